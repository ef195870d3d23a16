/*
 * Calls NotificationsService.onMessageReceived directly under Robolectric and reads back what the
 * shadowed NotificationManager has posted. Each push builds and creates a new service, so only the
 * shared preferences carry between pushes within a test. The second test checks the
 * missing-message case first, while notifications are still on by default, and only then turns
 * them off. Program.stop runs after each test.
 */
package net.pelnoria.midheaven.service

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.Program

/** A push as Firebase hands it to the service that the manifest registers. */
@RunWith(RobolectricTestRunner::class)
class NotificationsServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read asks the shadow again and sees every notification posted so far.
     */
    private val notifications get() =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @After
    fun stop() = Program.stop()

    /**
     * The message carries only a data map with no notification payload, so any text shown has to
     * come from the data keys.
     */
    private fun push(vararg data: Pair<String, String>) =
        Robolectric.buildService(NotificationsService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(*data)).build())

    @Test
    fun aPushWithAMessageShowsItWhenNotificationsAreOn() {
        push("message" to "The moon is full")

        // Exactly one notification is posted, and its text is the value of the "message" key.
        assertEquals(1, notifications.size)
        assertEquals("The moon is full", notifications[0].extras.getString(NotificationCompat.EXTRA_TEXT))
    }

    @Test
    fun nothingIsShownWhenNotificationsAreOffOrThePushHasNoMessage() {
        // There is no "message" key here, so nothing is posted even though notifications are on.
        push("other" to "x")
        assertTrue(notifications.isEmpty())

        // commit writes the flag before it returns, so the next push already reads notifications
        // as off.
        Program.prefs.edit().putBoolean("pref_key_notifications", false).commit()
        push("message" to "The moon is full")
        assertTrue(notifications.isEmpty())
    }
}
