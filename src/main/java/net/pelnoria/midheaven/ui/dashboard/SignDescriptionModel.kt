package net.pelnoria.midheaven.ui.dashboard

/**
 * Maps may be empty; no key set is enforced here.
 */
data class SignDescriptionModel(
    val sign: String,
    val element: Map<String, String>,
    val ruler: Map<String, String>,
    val modality: Map<String, String>,
)
