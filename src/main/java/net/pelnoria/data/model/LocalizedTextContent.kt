/*
 * Moshi-parsed title paired with its content as a list of strings.
 */
package net.pelnoria.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalizedTextContent(
    val title: String,
    val content: List<String>
)
