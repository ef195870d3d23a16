/*
 * Opens the sign library and about-sign screens by navigating from the dashboard built by the
 * rendalia Screens helper, then reads the rows and labels they show. Lists are polled until their
 * adapters report 12 items, and rows are scrolled into place before being read, because a
 * RecyclerView binds holders only near the visible positions. One test aims the API at an
 * unreachable address to show the list needs no server. Another shows that the horoscope button
 * opens the paywall for another sign but navigates straight away for the user's own sign.
 */
package net.pelnoria.midheaven.ui.signlibrary

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import net.pelnoria.midheaven.R
import net.pelnoria.midheaven.ui.aboutsign.AboutSignFragment
import net.pelnoria.midheaven.ui.rendalia.Screens
import net.pelnoria.midheaven.ui.rendalia.Screens.shown
import net.pelnoria.midheaven.ui.subscription.SubscriptionDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Program
import testsupport.StandInServer

/** The sign library and the about-sign screen as the dashboard opens them, for an unpaid Leo. */
@RunWith(RobolectricTestRunner::class)
class SignLibraryTest {
    @After
    fun stop() = Program.stop()

    /**
     * findViewById here is unchecked, so a missing id throws when .text is read and the test
     * fails.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Scrolling first gives the row a holder, then the wait lets it bind; the !! fails the test if
     * no holder appears before idleUntil gives up.
     */
    private fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        Program.idleUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun listsTheTwelveSignsAndOpensOneWithItsElementRulerAndModality() {
        val (activity, nav) = Screens.dashboard()
        nav.navigate(R.id.signLibraryFragment)
        var list: RecyclerView? = null
        assertTrue(Program.idleUntil {
            // The list is captured inside the condition because the fragment and its view exist
            // only after the navigation has run.
            list = activity.shown<SignLibraryFragment>()?.view?.findViewById(R.id.rv_sign_library)
            list?.adapter?.itemCount == 12
        })
        // Positions follow zodiac order with aries at 0, so leo is 4 and scorpio is 7.
        val leo = list!!.row(4)
        assertEquals("Leo", leo.text(R.id.tv_dashboard_sign_zodiac_name))
        // The your-sign badge is visible only on the user's sign, leo here, and gone on the
        // others.
        assertEquals(View.VISIBLE, leo.findViewById<View>(R.id.tv_item_sign_library_your_sign).visibility)
        val scorpio = list!!.row(7)
        assertEquals("Scorpio", scorpio.text(R.id.tv_dashboard_sign_zodiac_name))
        assertEquals("Pluto", scorpio.text(R.id.tv_dashboard_sign_name))
        assertEquals(View.GONE, scorpio.findViewById<View>(R.id.tv_item_sign_library_your_sign).visibility)
        scorpio.performClick()
        var about: View? = null
        assertTrue(Program.idleUntil {
            about = activity.shown<AboutSignFragment>()?.view
            // The about screen counts as ready once its text list has an adapter.
            about?.findViewById<RecyclerView>(R.id.rv_about_sign_text)?.adapter != null
        })
        assertEquals("Scorpio", about!!.text(R.id.tv_about_sign_name))
        assertEquals("Water", about!!.text(R.id.tv_about_sign_element))
        assertEquals("Pluto", about!!.text(R.id.tv_about_sign_ruler))
        assertEquals("Fixed", about!!.text(R.id.tv_about_sign_modality))
    }

    @Test
    fun withoutTheServerTheLibraryStillListsTheSigns() {
        // pointedAt runs the block with the API aimed at NOWHERE; still reaching 12 items shows
        // the list is built without a server answer.
        StandInServer.pointedAt(StandInServer.NOWHERE) {
            val (activity, nav) = Screens.dashboard()
            nav.navigate(R.id.signLibraryFragment)
            assertTrue(Program.idleUntil {
                activity.shown<SignLibraryFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_sign_library)?.adapter?.itemCount == 12
            })
        }
    }

    @Test
    fun checkHoroscopeForAnotherSignNeedsPremiumOrAnAdButTheUsersOwnOpensAtOnce() {
        val (activity, nav) = Screens.dashboard()
        // user_sign false marks aries as not the user's sign, so the tap should open
        // SubscriptionDialog while navigation stays on about_sign.
        nav.navigate(R.id.about_sign_fragment, bundleOf("sign_key" to "aries", "user_sign" to false))
        assertTrue(Program.idleUntil { activity.shown<AboutSignFragment>() != null })
        activity.shown<AboutSignFragment>()!!.requireView().findViewById<View>(R.id.iv_about_sign_check_horoscope).performClick()
        assertTrue(Program.idleUntil { activity.shown<SubscriptionDialog>() != null })
        assertEquals(R.id.about_sign_fragment, nav.currentDestination!!.id)
        // The paywall is closed before the second navigation so it cannot block the next tap.
        activity.shown<SubscriptionDialog>()!!.dismiss()

        nav.navigate(R.id.about_sign_fragment, bundleOf("sign_key" to "leo", "user_sign" to true))
        // The wait ends only once the shown fragment is the new one, with leo in its arguments,
        // not the earlier aries one.
        assertTrue(Program.idleUntil { activity.shown<AboutSignFragment>()?.arguments?.getString("sign_key") == "leo" })
        // The condition never holds, so this just lets 1.5 s pass before the click.
        Program.idleUntil(1_500) { false }
        activity.shown<AboutSignFragment>()!!.requireView().findViewById<View>(R.id.iv_about_sign_check_horoscope).performClick()
        // For the user's own sign the same button navigates to horoscopeFragment3 with no paywall.
        assertTrue(Program.idleUntil { nav.currentDestination!!.id == R.id.horoscopeFragment3 })
    }
}
