/*
 * Pairs two points with an aspect under a key, all as plain strings.
 */
package app.api.model

data class TransitsApiModel(
    val key: String,
    val point1: String,
    val point2: String,
    val aspect: String
)
