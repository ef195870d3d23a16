// Stand-in for AppMetrica Push (mobmetricapushlib, not served): a plain stand-in for the push
// analytics service that accepts the app's calls and sends nothing anywhere.
package com.yandex.metrica.push

import android.content.Context

object YandexMetricaPush {
    @JvmStatic fun init(context: Context) {}
}
