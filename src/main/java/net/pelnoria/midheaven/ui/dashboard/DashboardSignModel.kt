/*
 * Carries one sign to DashboardView.showSignDetails; both text fields may be null.
 */
package net.pelnoria.midheaven.ui.dashboard

import app.zodiac.ZodiacModel

data class DashboardSignModel(
    val signName: ZodiacModel,
    val elementsModel: SignDescriptionModel?,
    val description: String?,
)
