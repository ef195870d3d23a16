// Stand-in for the AppLovin SDK entry point (see com.applovin.mediation.MaxAd): starts at once
// with an empty configuration.
package com.applovin.sdk

import android.content.Context

class AppLovinSdkConfiguration

class AppLovinSdk private constructor() {
    var mediationProvider: String? = null

    fun interface SdkInitializationListener {
        fun onSdkInitialized(configuration: AppLovinSdkConfiguration)
    }

    companion object {
        private val instance = AppLovinSdk()

        @JvmStatic fun getInstance(context: Context) = instance

        @JvmStatic fun initializeSdk(context: Context?, listener: SdkInitializationListener) {
            listener.onSdkInitialized(AppLovinSdkConfiguration())
        }
    }
}
