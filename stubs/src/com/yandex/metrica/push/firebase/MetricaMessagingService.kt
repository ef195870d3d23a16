// Stand-in for AppMetrica Push's Firebase bridge (mobmetricapushlib, not served): accepts the
// pushes and tokens the app forwards and sends nothing anywhere.
package com.yandex.metrica.push.firebase

import android.content.Context
import com.google.firebase.messaging.RemoteMessage

class MetricaMessagingService {
    fun processPush(context: Context, message: RemoteMessage) {}

    fun processToken(context: Context, token: String) {}
}
