/*
 * Holds a server status reply in which every field may be null.
 */
package app.api.model

data class StatusApiModel(
    val applicationVersion: String?,
    val revisions: Revisions?,
    val serverUtcTime: String?,
    val up: Boolean?
)
