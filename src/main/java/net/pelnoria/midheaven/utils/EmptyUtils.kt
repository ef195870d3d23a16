/*
 * Declares a class with no members, state or behaviour of its own.
 */
package net.pelnoria.midheaven.utils

class EmptyUtils
