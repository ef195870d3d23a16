/*
 * Reads the payload string extra from each received broadcast intent, skipping a null intent.
 */
package net.pelnoria.midheaven.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class SilentPushReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.getStringExtra(".extra.payload")
    }
}
