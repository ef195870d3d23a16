/*
 * Holds a sign key and six string-to-string maps of its texts.
 */
package net.pelnoria.midheaven.ui.dashboard

data class SignDescriptionModel(
    val key: String,
    val names: Map<String, String>,
    val titles: Map<String, String>,
    val descriptions: Map<String, String>,
    val element: Map<String, String>,
    val ruler: Map<String, String>,
    val modality: Map<String, String>,
)

/**
 * An alias for the same class, not a separate type.
 */
typealias SignTextInfo = SignDescriptionModel
