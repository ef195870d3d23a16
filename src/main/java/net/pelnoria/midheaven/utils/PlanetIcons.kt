/*
 * Two parallel lists of drawable ids, one light and one dark, shared through the companion object.
 */
package net.pelnoria.midheaven.utils

import net.pelnoria.midheaven.R

class PlanetIcons {

    companion object {

        val lightIconIds = listOf(
            R.drawable.ic_transporter,
            R.drawable.ic_sputnik,
            R.drawable.ic_text_planet,
            R.drawable.ic_cosmonaut,
            R.drawable.ic_midheaven_wattermark,
            R.drawable.ic_blackhole
        )
        /**
         * Kept in the same order as lightIconIds, so the same index picks the matching dark
         * variant.
         */
        val darkIconIds = listOf(
            R.drawable.ic_transporter_dark,
            R.drawable.ic_sputnik_dark,
            R.drawable.ic_text_planet_dark,
            R.drawable.ic_cosmonaut_dark,
            R.drawable.ic_midheaven_wattermark_dark,
            R.drawable.ic_blackhole_dark
        )

    }

}
