package net.pelnoria.midheaven.ui

import android.content.Intent
import android.net.Uri
import app.ui.binding.ShareBottomSheetBinding
import net.pelnoria.midheaven.ui.settings.Screens.tap
import net.pelnoria.midheaven.ui.settings.Screens.settle
import org.junit.After
import org.junit.Assert.assertEquals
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
        val activity = Program.launch().get()
        settle()
        val image = Uri.parse("content://net.pelnoria.midheaven.fileprovider/images/horoscope.jpg")
        val sheet = ShareBottomSheetFragment(image).apply { show(activity.supportFragmentManager, "share") }
        settle()

        tap(ShareBottomSheetBinding.bind(sheet.requireView()).llShareMore)

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        assertEquals(image, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }
}
