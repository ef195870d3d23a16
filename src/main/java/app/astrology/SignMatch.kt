/*
 * Stores a key with friendship, business and love signs, each paired with its own mutable clicked
 * flag.
 */
package app.astrology

data class SignMatch (
        val key: String,
        val friendshipSign: String,
        val businessSign: String,
        val loveSign: String,
        var friendshipSignClicked: Boolean,
        var businessSignClicked: Boolean,
        var loveSignClicked: Boolean
)
