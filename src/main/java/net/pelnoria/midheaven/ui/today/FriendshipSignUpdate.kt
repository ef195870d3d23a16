/*
 * Records a friendship sign click on a SignMatch and forwards the changed object to the fragment's
 * presenter.
 */
package net.pelnoria.midheaven.ui.today

import app.astrology.SignMatch
import kotlin.jvm.internal.Lambda

internal class FriendshipSignUpdate(
    private val signMatch: SignMatch,
    private val fragment: TodayFragment,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Flag is set first so updateSignMatchStatus receives the already updated state.
        signMatch.friendshipSignClicked = true
        fragment.presenter.updateSignMatchStatus(signMatch)
    }
}
