// Stand-in for AppMetrica (mobmetricalib): the served SDK refuses to start with the app's
// placeholder API key, and its servers can't be reached here. A plain stand-in for the analytics
// service that accepts the app's calls and sends nothing anywhere.
package com.yandex.metrica

import android.app.Application
import android.content.Context
import com.yandex.metrica.profile.UserProfile

object YandexMetrica {
    @JvmStatic fun activate(context: Context, config: YandexMetricaConfig) {}
    @JvmStatic fun enableActivityAutoTracking(application: Application) {}
    @JvmStatic fun reportEvent(eventName: String) {}
    @JvmStatic fun setUserProfileID(profileId: String?) {}
    @JvmStatic fun reportUserProfile(profile: UserProfile) {}
}

class YandexMetricaConfig private constructor(val apiKey: String) {
    class Builder(private val apiKey: String) {
        fun build() = YandexMetricaConfig(apiKey)
    }

    companion object {
        @JvmStatic fun newConfigBuilder(apiKey: String) = Builder(apiKey)
    }
}
