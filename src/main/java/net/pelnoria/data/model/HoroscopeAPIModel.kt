/*
 * Moshi model for a horoscope response, in which only meta may be null.
 */
package net.pelnoria.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HoroscopeAPIModel(
    val content: List<LocalizedTextContent>,
    val appointmentDate: String,
    val sign: String,
    val meta: Map<String, String>?,
)
