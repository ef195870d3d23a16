/*
 * Holds one quote's text and author, together with its locale string.
 */
package app.astrology

data class QuoteModel (
        val text: String,
        val author: String,
        val locale: String
)
