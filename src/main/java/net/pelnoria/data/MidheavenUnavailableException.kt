/*
 * A Throwable, not an Exception subclass, with a fixed server-unavailable message.
 */
package net.pelnoria.data

class MidheavenUnavailableException : Throwable("Midheaven Api server is not available")
