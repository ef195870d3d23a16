/*
 * Sets up the process once at start, before any screen is created. The saved night-mode choice is
 * applied first, then Yandex Metrica analytics and push, Apphud purchases and Firebase are
 * started, and Koin dependency injection is started last. One private preferences file holds both
 * the theme switch and the user id that Apphud is started with.
 */
package net.pelnoria.midheaven

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.edit
import com.apphud.sdk.Apphud
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import com.yandex.metrica.push.YandexMetricaPush
import java.util.UUID
import net.pelnoria.midheaven.di.module
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class App : Application() {

    companion object {
        //TODO set yours keys
        private val apphudKey = "YOUR_APPHUD_API_KEY"
        private val metricaKey = "YOUR_METRICA_KEY"
    }

    override fun onCreate() {
        super.onCreate()

        // The same file name is opened by MainPresenter, so both read and write one preferences
        // store.
        val prefs = getSharedPreferences("app_shared_pref", Context.MODE_PRIVATE)
        // The default mode is set here, before any activity exists, so the first screen already
        // opens in the saved mode.
        applyThemeMode(prefs)

        initYandexMetrica()
        initApphud(prefs)
        setupFirebase()

        // The di module is registered with this Application as its Android context, and the Koin
        // logger reports only errors.
        startKoin {
            androidLogger(Level.ERROR)
            modules(listOf(module))
            androidContext(this@App)
        }
    }

    /**
     * Apphud purchases
     */
    private fun initApphud(prefs: SharedPreferences) {
        // A null or empty value both mean no id was saved yet, which is the case on first launch.
        val uuid = prefs.getString("uuid", "")
        if (uuid.isNullOrEmpty()) {
            // A new id is passed to Apphud and saved, so later launches take the else branch and
            // start Apphud with that same id.
            val randomUUID = UUID.randomUUID()
            Apphud.start(this, apphudKey, randomUUID.toString())
            // Core-ktx edit applies the change asynchronously unless commit is requested.
            prefs.edit {
                putString("uuid", randomUUID.toString())
            }
        } else {
            Apphud.start(this, apphudKey, uuid)
        }
    }

    /**
     * Analytics
     */
    private fun initYandexMetrica() {
        val config = YandexMetricaConfig.newConfigBuilder("YOUR_APP_METRICA_API_KEY").build()
        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)
        YandexMetricaPush.init(applicationContext)
    }

    /**
     * Crashlytics, Analytics and Messaging run on this app. The options stand in for the
     * google-services values, which are not part of the source.
     */
    private fun setupFirebase() {
        // A second Application in the same process (as under test) finds the app already set up.
        if (FirebaseApp.getApps(this).isEmpty()) FirebaseApp.initializeApp(
            this, FirebaseOptions.Builder()
                .setApplicationId("YOUR_FIREBASE_APP_ID")
                .setApiKey("YOUR_FIREBASE_API_KEY")
                .setProjectId("YOUR_FIREBASE_PROJECT_ID")
                .build()
        )
    }

    /** Use light theme by default */
    private fun applyThemeMode(prefs: SharedPreferences) = AppCompatDelegate.setDefaultNightMode(
        if (prefs.getBoolean("SwitchState", false)) {
            // The key "SwitchState" set to true selects dark mode; a missing key reads as false
            // and gives light mode.
            AppCompatDelegate.MODE_NIGHT_YES
        } else {
            AppCompatDelegate.MODE_NIGHT_NO
        }
    )

}
