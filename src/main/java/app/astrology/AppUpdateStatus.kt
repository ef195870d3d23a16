/*
 * Holds two separate update flags, and both can be true at once.
 */
package app.astrology

data class AppUpdateStatus(
    val shouldUpdateInPlace: Boolean,
    val shouldUpdateFlexible: Boolean
)
