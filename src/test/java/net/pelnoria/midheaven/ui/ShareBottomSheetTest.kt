/*
 * Shows ShareBottomSheetFragment for an image Uri over the launched main screen, recreates the
 * activity, and then taps the sheet's More row. The test checks two things: the image passed to
 * the constructor survives the fragment manager rebuilding the sheet, and the chooser intent the
 * activity starts wraps an ACTION_SEND for that image. After the rotation the sheet is looked up
 * again by its tag, because the instance shown first belonged to the activity that was destroyed.
 */
package net.pelnoria.midheaven.ui

import android.content.Intent
import android.net.Uri
import app.ui.binding.ShareBottomSheetBinding
import net.pelnoria.midheaven.ui.settings.Screens.tap
import net.pelnoria.midheaven.ui.settings.Screens.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Program

/** The share sheet that the sharing screens open over the running program. */
@RunWith(RobolectricTestRunner::class)
class ShareBottomSheetTest {
    @After
    fun stop() = Program.stop()

    @Test
    fun moreStartsASystemChooserWithTheImage() {
        Program.onboarded()
        val first = Program.launch().get()
        assertTrue(Program.mainScreenStands(first))
        val image = Uri.parse("content://net.pelnoria.midheaven.fileprovider/images/horoscope.jpg")
        ShareBottomSheetFragment(image).show(first.supportFragmentManager, "share")
        settle()
        // A rotation rebuilds the sheet through the fragment manager, which keeps the image.
        val activity = Program.recreate()
        settle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("share") as ShareBottomSheetFragment

        // Taps the More row of the rebuilt sheet's own view, not the one from before the rotation.
        tap(ShareBottomSheetBinding.bind(sheet.requireView()).llShareMore)

        // nextStartedActivity takes the earliest intent the shadow has recorded, so the chooser
        // has to be the first activity started after the tap.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        assertEquals(image, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }
}
