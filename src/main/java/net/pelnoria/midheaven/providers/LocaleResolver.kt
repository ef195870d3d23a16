/*
 * Picks the app language from the device's first preferred locale, or the fallback when it isn't
 * allowed.
 */
package net.pelnoria.midheaven.providers

import androidx.core.os.LocaleListCompat

class LocaleResolver {

    companion object {
        fun resolveLocale(
            allowedValues: Array<String> = arrayOf("ru", "en"),
            fallbackLocale: String = "en"
        ): String {
            // "ru-RU" gives "ru"; "de-DE" gives "de", so "en" is returned.
            val lang = LocaleListCompat.getDefault()[0].toLanguageTag().substring(0, 2)
            return if (lang in allowedValues) lang else fallbackLocale
        }
    }
}
