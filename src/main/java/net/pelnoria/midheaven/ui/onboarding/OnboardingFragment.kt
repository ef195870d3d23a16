/*
 * Drives the onboarding screen in a fixed order: a splash that depends on date and time, a
 * three-page features pager with dots and captions, a name step inside a nested navigation host,
 * then setup and subscription dialogs, and finally navigation to the main destination. Each step
 * starts the next from an animator end listener or from a delayed coroutine on the main
 * dispatcher. The steps share the view binding, the current pager page, the back-press callback
 * and the setup dialog reference. The binding must be inflated in onCreateView before any helper
 * runs, and onViewCreated wires the listeners and starts the splash.
 */
package net.pelnoria.midheaven.ui.onboarding

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.OnboardingBinding
import city.OnboardingPagerAdapter
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.pelnoria.data.TimeProvider
import net.pelnoria.midheaven.LaunchActivity
import net.pelnoria.midheaven.R
import net.pelnoria.midheaven.ui.setup.SetupDialog
import net.pelnoria.midheaven.ui.subscription.SubscriptionDialog
import net.pelnoria.midheaven.utils.UiHelper
import net.pelnoria.midheaven.utils.dpToPxInt
import net.pelnoria.midheaven.utils.getColorRes
import net.pelnoria.midheaven.utils.getDrawableRes
import net.pelnoria.midheaven.utils.setGone
import net.pelnoria.midheaven.utils.setMargins
import net.pelnoria.midheaven.utils.setOnSafeClick
import net.pelnoria.midheaven.utils.setSize
import net.pelnoria.midheaven.utils.setVisible
import org.joda.time.DateTime
import org.koin.android.ext.android.getKoin

/**
 * Coroutines launched here run on the main thread. The scope is not tied to the fragment
 * lifecycle; onDestroyView cancels its children but leaves the scope usable for a later view.
 */
class OnboardingFragment : Fragment(), CoroutineScope by CoroutineScope(Dispatchers.Main) {

    companion object {
        /**
         * Fragment result key that, when received, triggers navigation to main with setup enabled
         * after a 200 ms delay.
         */
        const val SHOW_MAIN_RESULT_KEY = "show_main_rk"
        /**
         * Fragment result key that the setup dialog's completion is expected on; receiving it
         * opens the subscription dialog 700 ms later.
         */
        const val SETUP_RESULT_KEY = "setup_rk"
    }

    /**
     * Assigned in onViewCreated and toggled in onPause/onResume, so back presses are handled only
     * while the fragment is resumed.
     */
    private lateinit var callback: OnBackPressedCallback
    /**
     * Controller of the nested onboarding nav host, not the activity's controller.
     */
    private lateinit var navController: NavController

    /**
     * Kept so onDestroyView can unregister the same instance from the pager.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Resolved from Koin on first access under a synchronized lazy, then reused.
     */
    private val userDataLazy: TimeProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }

    private var binding: OnboardingBinding? = null
    /**
     * Throws if read before onCreateView has inflated the binding.
     */
    private val getBinding: OnboardingBinding get() = binding!!
    private val getUserData: TimeProvider get() = userDataLazy

    /**
     * Pager position whose caption is currently shown; it starts at 0 to match the initial page,
     * so settling on page 0 does not replay the caption.
     */
    private var currentPage = 0

    private var setupDialog: DialogFragment? = null

    /**
     * Tints exactly one of the three dots white and the other two inactive, e.g. position 1 lights
     * only the second dot; any position outside 0..2 leaves the tints unchanged.
     */
    private fun updateDotColors(position: Int) {
        when (position) {
            0 -> {
                getBinding.onboardingDotFirst.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.pureWhite
                    )
                )
                getBinding.onboardingDotSecond.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.dot_unactive_color
                    )
                )
                getBinding.onboardingDotThird.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.dot_unactive_color
                    )
                )
            }

            1 -> {
                getBinding.onboardingDotFirst.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.dot_unactive_color
                    )
                )
                getBinding.onboardingDotSecond.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.pureWhite
                    )
                )
                getBinding.onboardingDotThird.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.dot_unactive_color
                    )
                )
            }

            2 -> {
                getBinding.onboardingDotFirst.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.dot_unactive_color
                    )
                )
                getBinding.onboardingDotSecond.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.dot_unactive_color
                    )
                )
                getBinding.onboardingDotThird.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.pureWhite
                    )
                )
            }
        }
    }


    private fun hideFeaturesAndShowNameStep() {
        // Proceeds only when the features block is fully opaque, so a tap that arrives mid-fade or
        // after it is hidden does nothing.
        if (getBinding.rlOnboardingFeatures.alpha != 1f) return
        fadeOutText()
        val animator =
            ObjectAnimator.ofFloat(
                getBinding.rlOnboardingFeatures,
                "alpha",
                0f
            )
        animator.interpolator = AccelerateInterpolator()
        animator.duration = 600
        animator.start()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}

            // Leaves the bottom view at alpha 0 and the features block gone at alpha 0;
            // showOnboardingFeatures relies on that zero alpha to fade the block back in.
            override fun onAnimationEnd(animation: Animator) {
                getBinding.featuresBottomView.setAlpha(0f)
                showNameHeader()
                getBinding.rlOnboardingFeatures.setGone()
            }
        })
    }

    private fun navigateToMain(doSetup: Boolean) {
        // Checks activity for null first because requireActivity would throw on a detached
        // fragment.
        if (activity == null || (requireActivity() !is LaunchActivity)) return
        val launchActivity = requireActivity() as LaunchActivity
        val currId = launchActivity.navController.currentDestination?.id
        // Navigates only while LaunchActivity's controller is still on the onboarding destination,
        // so a second trigger after navigation has happened is ignored.
        if (currId != null && currId == R.id.onboardingActivity) {
            launchActivity.navController.navigate(
                R.id.action_onboardingActivity_to_mainActivity,
                bundleOf("setup" to doSetup)
            )
        }
    }

    private fun showSplashImages() {
        // Day index from the device clock ranges 0..4, and the hour comes from TimeProvider; e.g.
        // the 14th at 19:00 gives day 4, suffix 2, hence "splash_screen_4_photo_2".
        val day = DateTime().dayOfMonth % 5
        val hour = getUserData.getNow().hourOfDay
        // Morning 6–11 maps to 0, afternoon 12–17 to 1, and every other hour, including midnight
        // to 5, to 2.
        val suffix = when (hour) {
            in 6..11 -> 0
            in 12..17 -> 1
            else -> 2
        }
        getBinding.artSplashScreenPhoto.setImageDrawable(
            getDrawableRes(requireContext(), "splash_screen_${day}_photo_$suffix")
        )
        getBinding.artSplashScreenArt.setImageDrawable(
            getDrawableRes(requireContext(), "splash_screen_${day}_art_$suffix")
        )
        getBinding.splashScreenArtLogo.also {
            it.setColorFilter(
                getColorRes(
                    requireContext(),
                    "splash_screen_${day}_color_$suffix"
                )
            )
        }
    }

    private fun applyTabletTextSizes() {
        // Applies only when UiHelper reports a small screen; otherwise the layout's own sizes
        // remain.
        if (!UiHelper.isSmallScreen(requireContext())) return
        getBinding.onboardingHeaderTextTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            16f
        )
        getBinding.onboardingHeaderTextSubtitle.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            28f
        )
        getBinding.onboardingHeaderText.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            14f
        )
        getBinding.onboardingTextLogo.setSize(
            width = dpToPxInt(177),
            height = dpToPxInt(59)
        )
        getBinding.llOnboardingText.setMargins(
            dpToPxInt(20)
        )
    }


    private fun showArtSplashScreen(hideSplash: Boolean) {
        // Null when the fragment has no arguments, which counts as not a logout.
        val isLogout = arguments?.getBoolean("logout")
        launch {
            // A completed onboarding skips the flow: the art splash plays for about 3.85 s (1500 +
            // 2000 + 350 ms of delays) and then opens main without setup.
            if (hideSplash) {
                getBinding.splashLogoShimmer.stopShimmer()
                getBinding.artSplashScreen.setVisible()
                // Empties the onboarding content container; this branch returns before the content
                // would be faded in.
                getBinding.rlOnboardingContent.removeAllViews()
                delay(1500)
                getBinding.artSplashScreenPhoto.animate()
                    .alpha(0f)
                    .setDuration(1500)
                    .start()
                delay(2000)
                val logo = getBinding.brandLogo
                logo.animate()
                    .alpha(0.3f)
                    .setDuration(300)
                    .start()
                // Waits slightly longer than the 300 ms dim so the logo snaps back to full alpha
                // after that animation ends.
                delay(350)
                logo.alpha = 1f
                getBinding.splashLogoShimmer.startShimmer()
                navigateToMain(false)
                return@launch
            } else if (isLogout == true) {
                delay(1000)
            }
            // Content becomes visible and fades to alpha 1 over 500 ms.
            getBinding.rlOnboardingContent.also {
                it.setVisible()
                it.animate().alpha(1f).setDuration(500).start()
            }

        }
    }

    /**
     * Restores the bottom view that hideFeaturesAndShowNameStep set to alpha 0.
     */
    private fun fadeInBackground() {
        val animator =
            ObjectAnimator.ofFloat(getBinding.featuresBottomView, "alpha", 1f)
        animator.interpolator = AccelerateInterpolator()
        animator.duration = 300
        animator.start()
    }

    private fun showOnboardingFeatures() {
        // An exact alpha of 0 is the state left by hideFeaturesAndShowNameStep; any other alpha
        // means the block is already shown or still animating, and nothing happens.
        if (getBinding.rlOnboardingFeatures.alpha == 0f) {
            getBinding.rlOnboardingFeatures.setVisible()
            val animator =
                ObjectAnimator.ofFloat(getBinding.rlOnboardingFeatures, "alpha", 1f)
            animator.interpolator = AccelerateInterpolator()
            animator.duration = 600
            animator.start()
            launch {
                // Starts the background and caption 150 ms before the 600 ms fade-in ends.
                delay(450)
                fadeInBackground()
                // Skipped if the fragment lost its context during the delay; a pager item outside
                // 0..2 shows no caption.
                context?.also { ctx ->
                    val position = getBinding.onboardingFeaturesPager.currentItem
                    when (position) {
                        0 -> {
                            showText(
                                ctx.getString(R.string.onboarding_1_title),
                                ctx.getString(R.string.onboarding_1_subtitle),
                                ctx.getString(R.string.onboarding_1_text)
                            )
                        }

                        1 -> {
                            showText(
                                ctx.getString(R.string.onboarding_2_title),
                                ctx.getString(R.string.onboarding_2_subtitle),
                                ctx.getString(R.string.onboarding_2_text)
                            )
                        }

                        2 -> {
                            showText(
                                ctx.getString(R.string.onboarding_3_title),
                                ctx.getString(R.string.onboarding_3_subtitle),
                                ctx.getString(R.string.onboarding_3_text)
                            )
                        }
                    }
                }

            }
        }
    }

    /**
     * Slides the navigation container back to its layout position (translation 0) over 500 ms,
     * then fades in the name-step captions.
     */
    private fun showNameHeader() {
        val animator =
            ObjectAnimator.ofFloat(getBinding.onboardingNavigationContainer, "translationY", 0f)
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = 500
        animator.start()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                showText(
                    getString(R.string.onboarding_name_header),
                    getString(R.string.onboarding_name_subheader),
                    getString(R.string.onboarding_name_text)
                )
            }
        })
    }

    private fun showSetupDialog() {
        val setupDialog = SetupDialog()
        setupDialog.isCancelable = false
        this.setupDialog = setupDialog
        // Registered before the dialog is shown so its result is not missed; the extension listens
        // on the parent fragment manager, the same manager the dialog is shown on, and
        // re-registering replaces the earlier listener for this key.
        setFragmentResultListener(SETUP_RESULT_KEY) { _, _ ->
            launch {
                delay(700)
                showSubscriptionDialog()
            }
        }
        this.setupDialog?.show(parentFragmentManager, "setup")
    }

    private fun showSubscriptionDialog() {
        // Opens the non-cancelable subscription dialog in its SETUP mode under a tag distinct from
        // the setup dialog's.
        val dialog = SubscriptionDialog()
        dialog.arguments = bundleOf("sub_type" to SubscriptionDialog.Companion.SubscriptionDialogType.SETUP)
        dialog.isCancelable = false
        dialog.show(parentFragmentManager, "setup_dialog")
    }


    /**
     * Moves the caption block upward by animating its top margin over 500 ms, from 20 dp on small
     * screens or 50 dp otherwise down to minus its height minus the margin below.
     */
    fun animateTextIn() {
        getBinding.llOnboardingText.measure(
            View.MeasureSpec.makeMeasureSpec(
                getBinding.root.width,
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                getBinding.llOnboardingText.height,
                View.MeasureSpec.EXACTLY
            )
        )

        // Extra spacing beyond the block's own height: none on small screens, 10 dp otherwise.
        val margin = if (UiHelper.isSmallScreen(requireContext())) dpToPxInt(0) else dpToPxInt(10)

        // E.g. a normal screen at density 2 with a 300 px block animates the top margin from 100
        // px to -320 px.
        val animator = ValueAnimator.ofInt(
            dpToPxInt(if (UiHelper.isSmallScreen(requireContext())) 20 else 50),
            -getBinding.llOnboardingText.height - margin
        )

        animator.interpolator = AccelerateDecelerateInterpolator()

        animator.duration = 500

        // Reassigning layoutParams on each frame requests a new layout, which is what applies the
        // changed margin.
        animator.addUpdateListener { valueAnimator ->
            val animatedValue = valueAnimator.animatedValue as Int
            val params =
                getBinding.llOnboardingText.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = animatedValue
            getBinding.llOnboardingText.layoutParams = params
        }
        animator.start()
    }

    /**
     * Reverses animateTextIn: the top margin runs from its current value back to the same 20 or 50
     * dp start value over 500 ms.
     */
    fun animateTextOut() {
        getBinding.llOnboardingText.measure(
            View.MeasureSpec.makeMeasureSpec(
                getBinding.root.width,
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
        )


        // The start value falls back to 0 when the layout params carry no margins.
        val animator = ValueAnimator.ofInt(
            (getBinding.llOnboardingText.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                ?: 0,
            dpToPxInt(if (UiHelper.isSmallScreen(requireContext())) 20 else 50)
        )

        animator.interpolator = AccelerateDecelerateInterpolator()

        animator.duration = 500

        animator.addUpdateListener { valueAnimator ->
            val animatedValue = valueAnimator.animatedValue as Int
            val params =
                getBinding.llOnboardingText.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = animatedValue
            getBinding.llOnboardingText.layoutParams = params
        }
        animator.start()
    }

    /**
     * Fades the captions and slides the navigation container 500 dp down, then shows the setup
     * dialog 200 ms after the slide ends.
     */
    fun hideOnboardingContent() {
        fadeOutText()
        // Converts 500 dp to pixels for this display, e.g. 1375 px at density 2.75.
        val translationValue =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                500f,
                requireContext().resources.displayMetrics
            )
        val animator =
            ObjectAnimator.ofFloat(
                getBinding.onboardingNavigationContainer,
                "translationY",
                translationValue
            )
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = 500
        animator.start()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                launch {
                    delay(200)
                    showSetupDialog()
                }

            }
        })
    }

    /**
     * Does the reverse of hideFeaturesAndShowNameStep: it fades the captions, slides the name step
     * 500 dp down, and then fades the features block back in.
     */
    fun hideNameAndShowFeatures() {
        fadeOutText()
        val translationValue =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                500f,
                requireContext().resources.displayMetrics
            )
        val animator =
            ObjectAnimator.ofFloat(
                getBinding.onboardingNavigationContainer,
                "translationY",
                translationValue
            )
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = 500
        animator.start()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                showOnboardingFeatures()
            }
        })
    }

    /**
     * Fades from the current alpha to 0 over 450 ms, matching the duration of showText's fade-in.
     */
    fun fadeOutText() {
        val animator =
            ObjectAnimator.ofFloat(getBinding.llOnboardingText, "alpha", 0f)
        animator.interpolator = AccelerateInterpolator()
        animator.duration = 450
        animator.start()
    }

    /**
     * Swaps the three caption texts and then fades the block to alpha 1 over 450 ms, so callers
     * fade it out first to hide the swap.
     */
    fun showText(title: String, subtitle: String, text: String) {
        getBinding.onboardingHeaderTextTitle.text = title
        getBinding.onboardingHeaderTextSubtitle.text = subtitle
        getBinding.onboardingHeaderText.text = text
        val animator =
            ObjectAnimator.ofFloat(getBinding.llOnboardingText, "alpha", 1f)
        animator.interpolator = AccelerateInterpolator()
        animator.duration = 450
        animator.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here; the fragment manager adds the returned root itself.
        binding = OnboardingBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels pending delayed steps (splash sequence, dialog openings, navigation) so they do
        // not run against a destroyed view.
        coroutineContext.cancelChildren()
        pageChangeCallback?.let { callback ->
            getBinding.onboardingFeaturesPager.unregisterOnPageChangeCallback(callback)
        }
        pageChangeCallback = null
        // Dropping the adapter releases the pager's pages together with the view.
        getBinding.onboardingFeaturesPager.adapter = null
        setupDialog = null
    }

    override fun onPause() {
        super.onPause()
        // Disabling lets the back press fall through to other handlers while paused.
        callback.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        callback.isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the result arrives, waits 200 ms and opens main with setup enabled.
        setFragmentResultListener(SHOW_MAIN_RESULT_KEY) { _, _ ->
            launch {
                delay(200)
                navigateToMain(true)
            }
        }

        showSplashImages()

        applyTabletTextSizes()

        // Reads the onboarding-complete flag, which defaults to false, so a fresh install gets the
        // full onboarding instead of the short splash.
        val hideSplash =
            requireContext().getSharedPreferences("app_shared_pref", Context.MODE_PRIVATE)
                .getBoolean(
                    "pref_key_onboarding_complete",
                    false
                )

        // The nav host is looked up in the child fragment manager inside this fragment's layout.
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.onboarding_navigation_container) as NavHostFragment
        navController = navHostFragment.navController

        // Created disabled; onResume enables it.
        callback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                // At the nested graph's start destination a back press closes the activity;
                // elsewhere it steps back within the onboarding graph.
                if (navController.currentDestination?.id == navController.graph.startDestination) {
                    activity!!.finish()
                } else {
                    navController.navigateUp()
                }
            }
        }


        getBinding.welcomeContinueFrame.setOnSafeClick {
            YandexMetrica.reportEvent("Get Started")
            UiHelper.vibrate(requireContext())
            // Repeated taps during the fade are ignored by the alpha guard in
            // hideFeaturesAndShowNameStep.
            hideFeaturesAndShowNameStep()
        }

        // Tied to the view lifecycle, so the dispatcher removes the callback when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        pageChangeCallback =
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // Reacts only once scrolling settles, so the caption is not swapped mid-swipe;
                    // e.g. swiping 0→1 fades the caption out for 250 ms and then shows the page-2
                    // strings.
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        val currentPosition = getBinding.onboardingFeaturesPager.currentItem
                        // Ignores settles that land on the page already captioned, such as a swipe
                        // that bounced back.
                        if (currentPage == currentPosition) return
                        currentPage = currentPosition
                        val animator =
                            ObjectAnimator.ofFloat(getBinding.llOnboardingText, "alpha", 0f)
                        animator.interpolator = AccelerateInterpolator()
                        animator.duration = 250
                        animator.start()
                        animator.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {}
                            override fun onAnimationCancel(animation: Animator) {}
                            override fun onAnimationRepeat(animation: Animator) {}

                            override fun onAnimationEnd(animation: Animator) {
                                // Reads the pager's current item again after the fade, so a
                                // further swipe during those 250 ms shows the newest page's
                                // caption.
                                context?.also { ctx ->
                                    when (getBinding.onboardingFeaturesPager.currentItem) {
                                        0 -> {
                                            showText(
                                                ctx.getString(R.string.onboarding_1_title),
                                                ctx.getString(R.string.onboarding_1_subtitle),
                                                ctx.getString(R.string.onboarding_1_text)
                                            )
                                        }

                                        1 -> {
                                            showText(
                                                ctx.getString(R.string.onboarding_2_title),
                                                ctx.getString(R.string.onboarding_2_subtitle),
                                                ctx.getString(R.string.onboarding_2_text)
                                            )
                                        }

                                        2 -> {
                                            showText(
                                                ctx.getString(R.string.onboarding_3_title),
                                                ctx.getString(R.string.onboarding_3_subtitle),
                                                ctx.getString(R.string.onboarding_3_text)
                                            )
                                        }
                                    }
                                }
                            }
                        })
                    }
                }

                // Dots change as soon as a page is selected, before the caption changes at idle.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    updateDotColors(position)
                }
            }

        val pager = getBinding.onboardingFeaturesPager
        pager.adapter =
            OnboardingPagerAdapter(
                requireActivity()
            )
        (pager.getChildAt(0) as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER

        // Registered after the adapter is set; onDestroyView unregisters this same instance.
        pager.registerOnPageChangeCallback(pageChangeCallback!!)

        // Runs last, after all listeners and the back callback are in place.
        showArtSplashScreen(hideSplash)
    }
}
