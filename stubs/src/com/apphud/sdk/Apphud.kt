// Stand-in for the Apphud purchase-analytics SDK (served versions lack syncPurchases): a plain
// stand-in that accepts the app's calls and sends nothing anywhere.
package com.apphud.sdk

import android.content.Context

object Apphud {
    fun start(context: Context, apiKey: String, userId: String? = null) {}

    fun syncPurchases() {}
}
