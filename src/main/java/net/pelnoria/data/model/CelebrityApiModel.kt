/*
 * Moshi-mapped celebrity match, reading the snake_case JSON keys localized_name and has_image into
 * camelCase properties.
 */
package net.pelnoria.data.model

import com.squareup.moshi.Json

data class CelebrityApiModel(
    val similarity: Float,
    val celebrity: String,
    @Json(name = "localized_name")
    val localizedName: Map<String, String>,
    @Json(name = "has_image")
    val hasImage: Boolean,
    val wiki: Map<String, String>,
)
