/*
 * Horoscope periods with fixed integer ids. fromTypeId scans every value and throws
 * NoSuchElementException for an unknown id, for example 5.
 */
package net.pelnoria.data

import java.util.NoSuchElementException

enum class HoroscopeType(val typeId: Int) {
    Today(0),
    Tomorrow(1),
    Weekly(2),
    Monthly(3),
    Yearly(4);

    companion object {

        fun fromTypeId(typeId: Int): HoroscopeType {
            values().forEach { if (it.typeId == typeId) return it }
            throw NoSuchElementException("Array contains no element matching the predicate.")
        }
    }
}
