/*
 * Labels TextModelContent with key, type and locale strings and a mutable string-to-string meta
 * map.
 */
package app.astrology

data class TextModel(
        val key: String,
        val content: TextModelContent,
        val type: String,
        val locale: String,
        val meta: MutableMap<String,String>
)
