/*
 * Removes every double-quote character from the string, leaving everything else unchanged.
 */
package app.inject

fun quote(quoted: String): String {
    return quoted.replace("\"", "")
}
