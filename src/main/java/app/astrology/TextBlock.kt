/*
 * Holds an optional title and subtitle plus a mutable list of text strings.
 */
package app.astrology

data class TextBlock(
        var title: String?,
        var subtitle:String?,
        val text: MutableList<String>
)
