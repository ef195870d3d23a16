/*
 * Gives whole hours of the default zone's raw offset, ignoring DST; for example, +5:30 gives 5.
 */
package net.pelnoria.data

import java.util.TimeZone

internal class TimeZoneUtils {

    companion object {
        val currentOffsetHours: Int
            get() = TimeZone.getDefault().rawOffset / 3600000
    }

}
