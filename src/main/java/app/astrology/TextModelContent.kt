/*
 * Wraps the ordered list of TextBlock entries that forms a TextModel's content.
 */
package app.astrology

data class TextModelContent(
        val text: List<TextBlock>
)
