/*
 * Hosts the app's navigation container and coordinates startup work around it. On creation it asks
 * Play for an app update, builds a MainPresenter, initializes the billing and ads providers, pins
 * font scale to 1.0, wires the NavHostFragment and fades the container in. Each resume starts a
 * HoroscopeChangeDetector that polls every five minutes and re-checks the stored locale, and each
 * pause stops the detector. A locale change or a logout clears cached state and starts refreshes
 * through WebDataInteractor and UpdateFlow. Coroutines launched from the activity run on Main
 * under a SupervisorJob, which onDestroy cancels.
 */
package net.pelnoria.midheaven

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.OnSuccessListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.ui.binding.ActivityLaunchBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import net.pelnoria.data.ImageStorage
import net.pelnoria.domain.interactors.HoroscopeInteractor
import net.pelnoria.domain.interactors.WebDataInteractor
import net.pelnoria.midheaven.providers.AdsProvider
import net.pelnoria.midheaven.providers.BillingProvider
import net.pelnoria.midheaven.providers.LocaleResolver
import net.pelnoria.midheaven.providers.ShareImageProvider
import net.pelnoria.midheaven.service.UpdateFlow
import net.pelnoria.midheaven.ui.dialog.LogoutDialogFragment
import net.pelnoria.midheaven.ui.subscription.SubscriptionDialog
import net.pelnoria.midheaven.utils.HoroscopeChangeDetector
import net.pelnoria.midheaven.utils.isDarkTheme
import org.koin.android.ext.android.getKoin
import timber.log.Timber
import app.zodiac2.ZodiacPreferences

class LaunchActivity : AppCompatActivity() , CoroutineScope, LogoutDialogFragment.OnDialogButtonClickListener, SubscriptionDialog.OnSubscribeDialogContinueClickListener, CacheInvalidator , HoroscopeChangeDetector.ChangeListener {
    private lateinit var binding: ActivityLaunchBinding

    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Parent of every coroutine started through this activity's own launch. Because it is a
     * SupervisorJob, one failing child does not cancel its siblings, and cancelling it in
     * onDestroy stops all of them.
     */
    private val job = SupervisorJob()

    /**
     * Koin resolves each dependency on first access and the result is cached. The synchronized
     * lazy makes concurrent first reads, such as one from the IO coroutines, resolve only once.
     */
    private val preferencesProvider: BillingProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<BillingProvider>(BillingProvider::class, null, null)
    }
    private val userInteractor: WebDataInteractor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<WebDataInteractor>(WebDataInteractor::class, null, null)
    }
    private val horoscopeInteractor: HoroscopeInteractor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<HoroscopeInteractor>(HoroscopeInteractor::class, null, null)
    }
    private val appStateProvider: AdsProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<AdsProvider>(AdsProvider::class, null, null)
    }
    private val horoscopeService: UpdateFlow by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<UpdateFlow>(UpdateFlow::class, null, null)
    }

    private val themeProvider: ShareImageProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<ShareImageProvider>(ShareImageProvider::class, null, null)
    }

    private val chartRepository: ZodiacPreferences by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<ZodiacPreferences>(ZodiacPreferences::class, null, null)
    }

    /**
     * Assigned in onCreate before anything can call resetCachedContent, which runs from onResume
     * at the earliest.
     */
    private lateinit var presenter: MainPresenter

    private lateinit var horoscopeChangeDetector: HoroscopeChangeDetector

    private lateinit var appUpdateManager: AppUpdateManager

    private var navFragment: NavHostFragment? = null
    lateinit var navController: NavController

    private var localeApplied = false

    /**
     * Counts update flows that returned a result other than RESULT_OK. It is never reset, so the
     * retry limit in onActivityResult applies for the whole life of the activity.
     */
    private var updateFailureCount = 0

    /**
     * A bare launch in this class therefore runs on the main thread and is a child of job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Picks the status bar colour from the current theme, then clears the light-status-bar
     * appearance so the icons draw light on either colour.
     */
    private fun applyStatusBarStyle() {
        val statusBarColorRes = if (isDarkTheme(this)) {
            R.color.dark_theme_onboarding_status_bar_color
        } else {
            R.color.skyBlue
        }
        window.statusBarColor = ContextCompat.getColor(this, statusBarColorRes)

        // Status bar icons are always drawn light
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On API 30 and up, passing 0 as the appearance with only the LIGHT_STATUS_BARS
                // mask clears that one bit and leaves the other appearance bits alone.
                window.insetsController?.setSystemBarsAppearance(
                    0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else {
                // Older APIs clear the same flag in the decor view's systemUiVisibility bitmask
                // and keep every other flag that is set.
                val flags = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                window.decorView.systemUiVisibility = flags
            }
        }
    }

    /**
     * The cast throws if the container is not a NavHostFragment. navController must be set here
     * before onLogoutConfirmed navigates with it.
     */
    private fun setupNavigation() {
        navFragment = supportFragmentManager.findFragmentById(R.id.main_navigation_container)
                as NavHostFragment
        navController = navFragment!!.navController
        // The callback is created disabled, so the dispatcher passes it over until something
        // enables it; once enabled, back finishes the activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    /**
     * Looks only at the first fragment in the nav host's child manager, and shows the snackbar
     * only when that fragment is a MainFragment.
     */
    private fun refreshMainFragment() {
        val mainFragment = if (navFragment?.childFragmentManager?.fragments?.get(0) is MainFragment)
            navFragment?.childFragmentManager?.fragments?.get(0) as MainFragment
        else null
        mainFragment?.showUpdateSnackBar()
    }

    /**
     * Forces fontScale to 1.0 and recomputes scaledDensity as fontScale times density. For
     * example, a density of 2.75 gives a scaledDensity of 2.75 whatever the system font size is.
     * The base context's resources are then updated with that configuration.
     */
    private fun resetFontScale(configuration: Configuration) {
        configuration.fontScale = 1.0f
        val metrics: DisplayMetrics = this.resources.displayMetrics
        val wm =
            this.getSystemService(WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)
        metrics.scaledDensity = configuration.fontScale * metrics.density
        baseContext.resources.updateConfiguration(configuration, metrics)
    }

    /**
     * Recreates the update manager on every call and queries Play. Work continues only when an
     * update is available and its version code is above 58. The backend is then asked on IO how to
     * apply it, and the result of any update flow comes back to onActivityResult under
     * UPDATE_REQUEST_CODE.
     */
    private fun checkForForceUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(this@LaunchActivity)

        val activity = this
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener(OnSuccessListener<AppUpdateInfo> { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                if (58 < appUpdateInfo.availableVersionCode()) {
                    activity.launch {
                        // Any failure in the IO fetch or in starting the flow is caught here and
                        // recorded in Crashlytics. It does not propagate, so the supervisor job
                        // and the other coroutines are unaffected.
                        kotlinx.coroutines.coroutineScope {
                            try {
                                val status = withContext(Dispatchers.IO) {
                                    userInteractor.fetchRevisionDiff(
                                        58,
                                        appUpdateInfo.availableVersionCode()
                                    )
                                }
                                Timber.d("$status")
                                status?.let {
                                    // The branches are checked in order, so an immediate update
                                    // wins when both flags are true. A null status, or a status
                                    // with neither flag set, starts no flow.
                                    when {
                                        status.shouldUpdateInPlace -> appUpdateManager.startUpdateFlowForResult(
                                            appUpdateInfo,
                                            AppUpdateType.IMMEDIATE,
                                            activity, UPDATE_REQUEST_CODE
                                        )
                                        status.shouldUpdateFlexible -> appUpdateManager.startUpdateFlowForResult(
                                            appUpdateInfo,
                                            AppUpdateType.FLEXIBLE,
                                            activity, UPDATE_REQUEST_CODE
                                        )
                                    }
                                }
                            } catch (e: Throwable) {
                                FirebaseCrashlytics.getInstance().recordException(e)
                                Timber.e(e)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Compares the stored "locale" with the resolved one. The default of "" makes an absent key
     * count as unset, and on that first run the value is only stored. On a mismatch the cache is
     * reset first and the new value is saved afterwards. For example, stored "en" and resolved
     * "de" calls resetCachedContent, then stores "de".
     */
    private fun applyLocalePreference() {
        val sharedPreferences = getSharedPreferences("app_shared_pref", MODE_PRIVATE)
        val languagePref = sharedPreferences.getString("locale", "")
        val locale = LocaleResolver.resolveLocale()
        if (!languagePref.isNullOrEmpty()) {
            // Language already set in shared preferences, check if it matches the current locale
            if (languagePref != locale) {
                resetCachedContent()
                val editor = sharedPreferences.edit()
                editor.putString("locale", locale)
                editor.apply()
            }
        } else {
            // Language not set in shared preferences yet, store the current locale
            val editor = sharedPreferences.edit()
            editor.putString("locale", locale)
            editor.apply()
        }
        localeApplied = true
    }

    /**
     * Clears the natal_chart_image_clicked flag and starts a refresh on IO. It invalidates the
     * presenter cache synchronously, then starts updateUi on Main. The two launches are
     * independent children of job, so their relative order is not fixed.
     */
    fun resetCachedContent() {
        val sharedPreferences = getSharedPreferences("app_shared_pref", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        val key = "natal_chart_image_clicked"
        editor.putBoolean(key, false)
        editor.apply() // Commit changes asynchronously

        launch(Dispatchers.IO) {
            userInteractor.refresh()
        }
        presenter.invalidateCache()
        launch {
            horoscopeService.updateUi()
        }
    }

    /**
     * Clears stored images and wipes app_shared_pref except SwitchState. SwitchState must be read
     * before clear() and written back afterwards. The interactor then refreshes and invalidates
     * its cache, in that order, on IO.
     */
    override fun onLogoutConfirmed() {
        val imageStorage = ImageStorage(this)
        imageStorage.clearAll()

        val switchState = getSharedPreferences("app_shared_pref", MODE_PRIVATE).getBoolean("SwitchState", false)

        getSharedPreferences("app_shared_pref", MODE_PRIVATE).edit().clear().apply()

        val editor = getSharedPreferences("app_shared_pref", MODE_PRIVATE).edit()
        editor.putBoolean("SwitchState", switchState)
        editor.apply()

        launch(Dispatchers.IO) {
            userInteractor.refresh()
            userInteractor.invalidateCache()
        }
        // Navigation to onboarding with logout=true happens only when the current destination is
        // mainActivity. From any other destination the result is null and nothing navigates.
        val currentDestId = navController.currentDestination?.id?.run {
            if (this == R.id.mainActivity) {
                R.id.action_mainActivity_to_onboardingActivity
            } else
                null
        }
        currentDestId?.let { destId ->
            navController.navigate(destId, bundleOf("logout" to true))
        }
        applyStatusBarStyle()
    }

    override fun onSubscribed() {
    }

    override fun onAdFinished()  {
    }

    override fun onSubscriptionClosed() {
    }

    /**
     * Implements CacheInvalidator by refreshing the tab icon, and only when the nav host's first
     * child is a MainFragment.
     */
    override fun invalidateCache() {
        if (navFragment?.childFragmentManager?.fragments?.get(0) is MainFragment) {
            (navFragment?.childFragmentManager?.fragments?.get(0) as MainFragment).refreshTabIcon()
        }
    }

    /**
     * Called by the change detector: a changed horoscope surfaces the update snackbar, and an
     * unchanged one re-runs updateUi on Main.
     */
    override fun onHoroscopeChanged() {
        refreshMainFragment()
    }

    override fun onHoroscopeUnchanged() {
        launch {
            horoscopeService.updateUi()
        }
    }

    override fun onDismissed() {
    }

    /**
     * Only results under UPDATE_REQUEST_CODE that are not RESULT_OK count as failures.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == UPDATE_REQUEST_CODE) {
            if (resultCode != RESULT_OK) {
                updateFailureCount++
                Timber.e("Update flow failed! Result code: $resultCode")
                // The first and second failures start a new check. The third failure raises the
                // count to 3 and stops further retries.
                if (updateFailureCount < 3) checkForForceUpdate()
            }
        }
    }

    /**
     * Android calls this only for configuration changes the activity declares it handles itself.
     * The activity is then recreated by finishing it and restarting it with its own intent, with
     * no transition animation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val nightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        finish()
        startActivity(intent)
        overridePendingTransition(0, 0)
    }

    /**
     * setTheme must come before super.onCreate so the theme is in place before views inflate. The
     * binding must be set as the content view before setupNavigation, because the nav container
     * lives in that layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_Horoscopeandroid_NoActionBar)
        super.onCreate(savedInstanceState)

        checkForForceUpdate()

        presenter = MainPresenter(userInteractor, this)

        binding =  ActivityLaunchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        preferencesProvider.initialize()
        resetFontScale(resources.configuration)
        appStateProvider.initialize(this)
        setupNavigation()
        themeProvider.loadImage()

        // A checkDelay of 5 * 60 * 1000 is 300000 ms, which is five minutes. The activity is
        // passed as the scope, so the detector uses Main plus job as its context.
        horoscopeChangeDetector = HoroscopeChangeDetector(
            checkDelay = 5 * 60 * 1000L,
            sharedPreferences = getSharedPreferences("app_shared_pref", MODE_PRIVATE),
            horoscopeInteractor = horoscopeInteractor,
            zodiacProvider = chartRepository,
            scope = this
        )

        // Animates the container's alpha up to 1 over 500 ms, starting from whatever alpha the
        // layout gives it.
        val animator = ObjectAnimator.ofFloat(binding.mainNavigationContainer, "alpha", 1f)
        animator.interpolator = AccelerateInterpolator()
        animator.duration = 500
        animator.start()
    }

    /**
     * Stopping the detector here, and starting it again in onResume, limits polling to the time
     * the activity is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        horoscopeChangeDetector.stop()
    }

    /**
     * job is cancelled before the ads provider is released, so no coroutine started here keeps
     * running after destroy begins.
     */
    override fun onDestroy() {
        job.cancel()
        appStateProvider.release(this)
        super.onDestroy()
    }

    /**
     * The locale is re-checked on every resume, so a language changed in system settings while the
     * app was in the background is noticed when the user returns.
     */
    override fun onResume() {
        super.onResume()
        horoscopeChangeDetector.start()
        horoscopeChangeDetector.setListener(this)
        applyLocalePreference()
    }

    /**
     * Has an effect only when the nav host's first child is a MainFragment; in every other case
     * the call does nothing.
     */
    fun updateMainFragment(isMainFragment: Boolean) {
        if (navFragment?.childFragmentManager?.fragments?.get(0) is MainFragment) {
            (navFragment?.childFragmentManager?.fragments?.get(0) as MainFragment).setNavigationEnabled(isMainFragment)
        }
    }

    companion object {
        /**
         * One request code is shared by immediate and flexible update flows, and onActivityResult
         * matches against it.
         */
        const val UPDATE_REQUEST_CODE = 404
    }
}
