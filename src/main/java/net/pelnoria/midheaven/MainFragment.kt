/*
 * Runs the main screen: a pager whose pages 0 to 2 are switched only from a bottom navigation bar,
 * plus overlay panels for no internet and server errors that react to events from the update
 * service. On view creation it opens the service's channels, starts one collecting coroutine per
 * channel, wires the navigation and reports a user profile to Yandex Metrica. Every coroutine runs
 * in a private main-thread scope. onDestroyView cancels that scope's children and drops the
 * binding, while onDestroy cancels the jobs, closes the channels and cancels the scope itself. A
 * separate pair of methods shows an update snackbar and, when its action is tapped, hides it after
 * refreshing the UI.
 */
package net.pelnoria.midheaven

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.view.iterator
import androidx.fragment.app.Fragment
import app.navigation.CompatibilityFragment
import app.navigation.DashboardFragment
import app.navigation.TodayFragment
import app.ui.binding.MainActivityBinding
import app.zodiac2.ZodiacPreferences
import com.google.android.material.snackbar.Snackbar
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.profile.Attribute
import com.yandex.metrica.profile.UserProfile
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.pelnoria.midheaven.providers.BillingProvider
import net.pelnoria.midheaven.service.UpdateFlow
import net.pelnoria.midheaven.utils.UiHelper
import net.pelnoria.midheaven.utils.isDarkTheme
import net.pelnoria.midheaven.utils.setGone
import net.pelnoria.midheaven.utils.setOnTouchDebounce
import net.pelnoria.midheaven.utils.setVisible
import org.joda.time.DateTime
import org.joda.time.Years
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * Acts as its own CoroutineScope by delegating to scope, so every bare launch here runs on the
 * main thread and is cancelled along with scope.
 */
class MainFragment : Fragment(), CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Once onDestroy cancels this scope, any later launch starts nothing.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    private val updateService: UpdateFlow by inject()
    private val profileProvider: BillingProvider by inject()
    private val tabConfig: ZodiacPreferences by inject()

    private var binding: MainActivityBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView. Coroutines that read it rely on
     * onDestroyView cancelling them first.
     */
    private inline val layoutBinding: MainActivityBinding get() = binding!!
    private lateinit var prefs: SharedPreferences
    /**
     * Starts at 0, which no resource id equals, so the first tap on any tab always takes the
     * page-switching branch.
     */
    private var selectedTabId: Int = 0
    private var newVersionJob: Job? = null
    private var updateAvailableJob: Job? = null
    private var downloadJob: Job? = null
    private var updateErrorJob: Job? = null
    private var snackBar: Snackbar? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The transition resumes in onViewCreated only for the "setup" argument. Otherwise it
        // waits for a refresh error, a no-internet event or a shimmer event that is not done.
        postponeEnterTransition()
        binding = MainActivityBinding.inflate(inflater, container, false)
        return layoutBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the collectors and delayed UI jobs but keeps the scope alive, so a recreated
        // view can launch again through setupUpdateFlow.
        scope.coroutineContext.cancelChildren()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("onDestroy")
        newVersionJob?.cancel()
        downloadJob?.cancel()
        updateAvailableJob?.cancel()
        updateErrorJob?.cancel()
        // Pairs with createChannels in onViewCreated, but runs only once per fragment, however
        // many times the view was recreated.
        updateService.closeChannels()
        snackBar?.dismiss()
        scope.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing arguments bundle gives null, which is handled the same as false.
        val isOnboarding = arguments?.getBoolean("setup")
        if (isOnboarding == true) startPostponedEnterTransition()
        // Must run before setupUpdateFlow, because that method collects only the channels that are
        // non-null at that moment.
        updateService.createChannels()
        setupUpdateFlow()
        prefs = requireContext().getSharedPreferences("app_shared_pref", Context.MODE_PRIVATE)
        setUpNavigation()
        sendUserProfile()
        adjustTextSizes()
        layoutBinding.lTodayNoInternetStub.tvNoInternetReload.setOnTouchDebounce {
            UiHelper.vibrate(requireContext())
            checkInternetConnection()
        }
    }

    private fun sendUserProfile() {
        context?.let {
            val sharedPreferences = it.getSharedPreferences("app_shared_pref", Context.MODE_PRIVATE)
            // The uuid is read before the onboarding check, but it is used only once onboarding
            // has completed.
            val uuid = sharedPreferences.getString("uuid", "")
            val onboardingCompleted = sharedPreferences.getBoolean("pref_key_onboarding_complete", false)
            if (onboardingCompleted) {
                val name = sharedPreferences.getString("pref_key_name", "")
                // The stored birth date must match this pattern exactly, or parse throws.
                // Locale.US keeps the parsing independent of the device language.
                val dateFormatter = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)
                val age = getAgeFromBirthDate(sharedPreferences, dateFormatter)
                val notificationsEnabled = sharedPreferences.getBoolean("pref_key_notifications", true)
                // Sets the profile ID before reporting, so the profile below is filed under this
                // uuid.
                YandexMetrica.setUserProfileID(uuid)
                val userProfile = UserProfile.newBuilder()
                    .apply(Attribute.name().withValue(name!!))
                    .apply(Attribute.birthDate().withAge(age))
                    .apply(Attribute.customBoolean("subscription")
                        .withValue(profileProvider.hasPremiumAccess()))
                    .apply(Attribute.notificationsEnabled().withValue(notificationsEnabled))
                    .build()
                YandexMetrica.reportUserProfile(userProfile)
            }
        }
    }

    private fun checkInternetConnection() {
        // Checks connectivity off the main thread, then switches back to Main because every branch
        // touches views.
        launch(Dispatchers.Default) {
            val isOnline = UiHelper.isOnline()
            withContext(Dispatchers.Main) {
                if (!isOnline) {
                    setVisible(layoutBinding.lTodayNoInternetStub.root)
                    layoutBinding.lTodayNoInternetStub.root.animate().alpha(1.0f).setDuration(1000).start()
                } else {
                    // Billing reconnects and the UI refreshes only when recovering from a visible
                    // stub. A check while already online just fades the stub's alpha to 0.
                    if (layoutBinding.lTodayNoInternetStub.root.visibility == View.VISIBLE) {
                        profileProvider.ensureConnected()
                        updateService.updateUi()
                    }
                    val noInternetAnim =
                        ObjectAnimator.ofFloat(layoutBinding.lTodayNoInternetStub.root, "alpha", 0f)
                    noInternetAnim.duration = 1000
                    noInternetAnim.start()
                    // The listener is attached after start(), yet it still receives the end event,
                    // because the animation finishes on a later main-thread frame.
                    noInternetAnim.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            // Uses binding? because the view may already be destroyed by the time
                            // the one-second fade ends.
                            binding?.let { setGone(it.lTodayNoInternetStub.root) }
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationStart(animation: Animator) {
                        }
                    })
                }
            }
        }
    }

    /**
     * Counts whole elapsed years. For example, a birth date one day short of its 30th anniversary
     * gives 29. A missing or empty value gives 0.
     */
    private fun getAgeFromBirthDate(sharedPrefs: SharedPreferences, formatter: SimpleDateFormat): Int {
        val birthDate = sharedPrefs.getString("pref_key_birth_day_and_time", "")
        return if (birthDate.isNullOrEmpty()) {
            return 0
        } else {
            //get correct age
            val date = formatter.parse(birthDate)
            // Both instants use the default time zone, so the zone does not shift the year count.
            val start = DateTime(date)
            val end = DateTime()
            return Years.yearsBetween(start, end).years
        }
    }

    /**
     * Looked up on every access, so it follows the current sign. A sign whose zodiacKey is
     * "x" maps to drawable "ic_x_tab". getIdentifier returns 0 when no such drawable exists.
     */
    private inline val tabIconResId: Int
        get() {
            return resources.getIdentifier(
                "ic_" + tabConfig.currentSign.zodiacKey + "_tab",
                "drawable",
                requireContext().packageName
            )
        }

    private fun setUpNavigation() {
        // With swiping turned off, only onNavigationItemSelected can change the page.
        layoutBinding.mainPager.adapter = MainPagerAdapter(this@MainFragment)
        layoutBinding.mainPager.isUserInputEnabled = false
        layoutBinding.bottomNavigationView.setOnNavigationItemSelectedListener { item -> onNavigationItemSelected(item) }
        val menu = layoutBinding.bottomNavigationView.menu
        val size = menu.size()
        // Attaches onTabLongClick to each menu item's view. It returns true, so every long press
        // on a tab is consumed.
        if (size > 0) {
            var i = 0
            while (true) {
                val item = menu.getItem(i)
                val itemId = item.itemId
                layoutBinding.bottomNavigationView.findViewById<View>(itemId)
                        .setOnLongClickListener(::onTabLongClick)
                if (++i >= size) break
            }
        }
        // Replaces the first tab's icon with the one for the current sign.
        layoutBinding.bottomNavigationView.menu.getItem(0).setIcon(tabIconResId)
        launch {
            // After three seconds, keeps up to two pages on each side alive, which covers all
            // three pages from any position. Until then the pager uses its default limit.
            delay(3000)
            layoutBinding.mainPager.offscreenPageLimit = 2
        }

    }

    private fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Disables the bar and re-enables it 250 ms later, so a second tap within that window is
        // ignored.
        setNavigationEnabled(false)
        if (item.itemId != selectedTabId) {
            when (item.itemId) {
                R.id.today_screen -> {
                    layoutBinding.mainPager.setCurrentItem(0, false)
                    selectedTabId = R.id.today_screen
                }
                R.id.compatibility_screen -> {
                    layoutBinding.mainPager.setCurrentItem(1, false)
                    selectedTabId = R.id.compatibility_screen
                }
                R.id.dashboard_screen -> {
                    layoutBinding.mainPager.setCurrentItem(2, false)
                    selectedTabId = R.id.dashboard_screen
                }
            }
        } else {
            // Tapping the tab that is already selected sends the current page's fragment back to
            // its start destination instead of switching pages.
            val adapter = layoutBinding.mainPager.adapter
            // getFragment may return null. The is-checks below then simply match nothing.
            val fragment: Fragment? = (adapter as MainPagerAdapter).getFragment(layoutBinding.mainPager.currentItem)
            if (fragment is DashboardFragment) fragment.goToStartDestination()
            if (fragment is CompatibilityFragment) fragment.goToStartDestination()
            if (fragment is TodayFragment) fragment.goToStartDestination()
        }
        launch {
            delay(250)
            setNavigationEnabled(true)
        }
        return true
    }

    fun setNavigationEnabled(enabled: Boolean) {
        val menu = layoutBinding.bottomNavigationView.menu

        // Uses the androidx iterator extension on Menu.
        for (item in menu) {
            item.isEnabled = enabled
        }
    }


    private fun onTabLongClick(v: View): Boolean {
        return true
    }

    private fun setupUpdateFlow() {
        // The let only tests that the channel exists. The collector reads the property again
        // through !!, so it expects the channel to still be set when the coroutine starts.
        updateService.updateChannel?.let {
            newVersionJob = launch {
                updateService.updateChannel!!.collect { newVersion ->
                    currentCoroutineContext().ensureActive()
                    if (newVersion) {
                        layoutBinding.bottomNavigationView.menu.getItem(0).setIcon(tabIconResId)
                    }
                }
            }
        }

        updateService.refreshChannel?.let {
            updateAvailableJob = launch {
                updateService.refreshChannel!!.collect { error ->
                    currentCoroutineContext().ensureActive()
                    if (error) {
                        startPostponedEnterTransition()
                        // The visibility check starts the fade-in only on the first error, so
                        // repeated errors do not restart the animation.
                        if (layoutBinding.lServerIsNotAvailable.root.visibility != View.VISIBLE) {
                            setVisible(layoutBinding.lServerIsNotAvailable.root)
                            layoutBinding.lServerIsNotAvailable.root.animate().alpha(1.0f)
                                .setDuration(1000).start()
                        }
                    }
                }
            }
        }

        updateService.clearChannel?.let {
            downloadJob = launch {
                updateService.clearChannel!!.collect { noInternet ->
                    currentCoroutineContext().ensureActive()
                    // Shows the stub at once but starts its one-second fade-in only after two
                    // seconds. The nested launch is a child of this collector, so it is cancelled
                    // with it.
                    if (noInternet && layoutBinding.lTodayNoInternetStub.root.visibility != View.VISIBLE) {
                        startPostponedEnterTransition()
                        setVisible(layoutBinding.lTodayNoInternetStub.root)
                        launch {
                            delay(2000)
                            layoutBinding.lTodayNoInternetStub.root.animate().alpha(1.0f)
                                .setDuration(1000).start()
                        }
                    }
                }
            }
        }

        updateService.shimmerChannel?.let {
            updateErrorJob = launch {
                updateService.shimmerChannel!!.collect { done ->
                    currentCoroutineContext().ensureActive()
                    // A false value resumes the postponed enter transition.
                    if (!done) {
                        startPostponedEnterTransition()
                    }
                }
            }
        }
    }

    private fun adjustTextSizes() {
        val context = requireContext()
        // On small screens only, overrides the sizes of the two titles and the reload text, in sp.
        if (UiHelper.isSmallScreen(context)) {
            layoutBinding.lTodayNoInternetStub.tvNoInternetTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
            layoutBinding.lTodayNoInternetStub.tvNoInternetReload.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            layoutBinding.lServerIsNotAvailable.tvServerErrorTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
        }
    }

    /**
     * Called from outside to update the first tab's icon after the current sign changes.
     */
    fun refreshTabIcon() {
        Timber.i("Invalidate Cache")
        layoutBinding.bottomNavigationView.menu.getItem(0).setIcon(tabIconResId)
    }

    fun showUpdateSnackBar() {
        // Indefinite length, so the snackbar stays until onSnackBarRefreshClick dismisses it. A
        // new call overwrites the reference to any earlier snackbar.
        snackBar = Snackbar.make(
            requireView(),
            getString(R.string.update_snackbar_text),
            Snackbar.LENGTH_INDEFINITE
            )
        // Starts 200 px below its place and slides up after two seconds, over 500 ms.
        snackBar!!.view.translationY = 200f
        snackBar!!.animationMode = Snackbar.ANIMATION_MODE_FADE
        snackBar!!.view.elevation = 0f
        snackBar!!.setBackgroundTint(
            if (requireContext().isDarkTheme()) ContextCompat.getColor(
                requireContext(),
                R.color.sky_blue_dark)
            else ContextCompat.getColor(requireContext(), R.color.skyBlue)
        )
        snackBar!!.setActionTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.pureWhite)
        )
        snackBar!!.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.pureWhite)
        )
        snackBar!!.setAction(getString(R.string.snack_bar_refresh), this::onSnackBarRefreshClick)
        snackBar!!.show()
        launch {
            delay(2000)
            val animatorResetTranslateY = ObjectAnimator.ofFloat(snackBar!!.view, "translationY", 0f)
            animatorResetTranslateY.duration = 500
            animatorResetTranslateY.interpolator = DecelerateInterpolator()
            animatorResetTranslateY.start()
        }
    }

    private fun onSnackBarRefreshClick(v: View) {
        // Requires that showUpdateSnackBar ran first. Slides the snackbar 500 px down, then asks
        // for a UI update, waits two seconds, dismisses it and clears the reference.
        val animatorCancelTranslateY = ObjectAnimator.ofFloat(snackBar!!.view, "translationY", 500f)
        animatorCancelTranslateY.duration = 500
        animatorCancelTranslateY.interpolator = AccelerateDecelerateInterpolator()
        animatorCancelTranslateY.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                launch {
                    updateService.updateUi()
                    delay(2000)
                    snackBar!!.dismiss()
                    snackBar = null
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {

            }
        })
        animatorCancelTranslateY.start()
    }
}
