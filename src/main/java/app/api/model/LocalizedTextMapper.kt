/*
 * Builds HoroscopeText positionally: title, a null second argument, then content.
 */
package app.api.model

import app.astrology.HoroscopeText
import net.pelnoria.data.model.LocalizedTextContent

fun LocalizedTextContent.toTextModel() = HoroscopeText(
    title,
    null,
    content,
)
