/*
 * A Throwable that carries only the message string it is given.
 */
package errors

class MessageException(s: String) : Throwable(s)
