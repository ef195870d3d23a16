package email

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * Builds a mailto intent for the user's mail app: from(activity).to(address).subject(text).start().
 */
class EmailComposer private constructor(private val activity: Activity) {
    private var to = ""
    private var subject = ""

    fun to(address: String) = apply { to = address }

    fun subject(text: String) = apply { subject = text }

    /**
     * Opens the mail app with the address and subject filled in. Returns false when no app handles
     * mail.
     */
    fun start(): Boolean {
        val uri = Uri.parse("mailto:" + Uri.encode(to, "@") + "?subject=" + Uri.encode(subject))
        return try {
            activity.startActivity(Intent(Intent.ACTION_SENDTO, uri))
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    companion object {
        fun from(activity: Activity) = EmailComposer(activity)
    }
}
