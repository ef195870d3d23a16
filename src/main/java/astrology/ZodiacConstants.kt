/*
 * Holds the chart's shared constants: colour hex strings, zodiac sign keys, size and scale
 * factors, and the ordered sign list returned by getZodiacSigns.
 */
package astrology

class ZodiacConstants {

    companion object {

        /**
         * The order runs from Aries to Pisces, and getZodiacSigns returns this same read-only list
         * on every call.
         */
        private val ZODIAC_SIGNS =
            listOf(
                ZodiacConstants.ARIES,
                ZodiacConstants.TAURUS,
                ZodiacConstants.GEMINI,
                ZodiacConstants.CANCER,
                ZodiacConstants.LEO,
                ZodiacConstants.VIRGO,
                ZodiacConstants.LIBRA,
                ZodiacConstants.SCORPIO,
                ZodiacConstants.SAGITTARIUS,
                ZodiacConstants.CAPRICORN,
                ZodiacConstants.AQUARIUS,
                ZodiacConstants.PISCES
            )

        fun getZodiacSigns(): List<String> {
            return ZODIAC_SIGNS
        }

        /**
         * Several colour names share one value, such as PRIMARY_BLUE, ACCENT_BLUE and BORDER_BLUE,
         * so changing one leaves the others unchanged.
         */
        const val SUN_COLOR = "#FFF54D"
        const val PLANET_BLUE = "#365579"
        const val HIGHLIGHT_YELLOW = "#D9CE1C"
        const val DARK_BLUE = "#29476f"
        const val PRIMARY_BLUE = "#005bbb"
        const val LIGHT_BLUE = "#9bb7dc"
        const val WHITE = "#ffffff"
        const val NAVY = "#102E51"
        const val ACCENT_BLUE = "#005BBB"
        const val GREY = "#A3B3C2"
        const val BORDER_BLUE = "#005BBB"
        const val TEXT_LIGHT_BLUE = "#9bb7dc"
        const val TEXT_YELLOW = "#D9CE1C"
        const val TEXT_DARK_BLUE = "#29476f"

        const val HALF_CIRCLE_DEGREES = 180

        /**
         * Sign keys are lowercase strings and are the entries of ZODIAC_SIGNS.
         */
        const val ARIES = "aries"
        const val TAURUS = "taurus"
        const val GEMINI = "gemini"
        const val CANCER = "cancer"
        const val LEO = "leo"
        const val VIRGO = "virgo"
        const val LIBRA = "libra"
        const val SCORPIO = "scorpio"
        const val SAGITTARIUS = "sagittarius"
        const val CAPRICORN = "capricorn"
        const val AQUARIUS = "aquarius"
        const val PISCES = "pisces"

        const val LINE_WIDTH = 1.6f
        const val SPOKE_COUNT = 2
        /**
         * PlanetLayout.spreadAngles compares the gap between two pointer values with this value to
         * decide which way to nudge each angle.
         */
        const val ANGLE_THRESHOLD = 15
        const val STROKE_SCALE = 1.0f
        const val LABEL_SCALE = 1.9f
        const val RING_SIZE = 18f
        const val TEXT_SIZE = 8f
        const val MARGIN_SCALE = 1f

        const val BLACK        = "#111111"
        const val DEEP_NAVY    = "#0f2d50"
        const val MUTED_BLUE   = "#6a87ab"
        const val ACCENT_YELLOW = "#D9CE1C"
        const val PURE_WHITE   = "#FFFFFF"
        const val MIDNIGHT_BLUE = "#0A3153"
    }
}
