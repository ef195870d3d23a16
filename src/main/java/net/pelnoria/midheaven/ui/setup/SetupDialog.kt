/*
 * Shows a setup dialog with a staged, animated progress bar while a SetupPresenter, created with
 * this dialog as its SetupCallbacks, does its work, then hands control back to the host through
 * fragment results. Steps reported to onStepChanged reach MultistageSmoothProgress, whose stage
 * listener swaps header texts with a fade and whose finish listener dismisses and posts
 * "show_main_rk" or "setup_rk". The error callbacks restyle the screen, stop the progress and
 * reveal the close button. The shared navigateOnResume flag decides whether onPause tears down and
 * whether onResume closes the dialog. onCreateDialog must run first, since it inflates the binding
 * and builds the presenter.
 */
package net.pelnoria.midheaven.ui.setup

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import app.ui.binding.FragmentSetupBinding
import app.zodiac2.ZodiacPreferences
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.pelnoria.domain.interactors.RendaLiaInteractor
import net.pelnoria.domain.interactors.WebDataInteractor
import net.pelnoria.midheaven.LaunchActivity
import net.pelnoria.midheaven.R
import net.pelnoria.midheaven.providers.BillingProvider
import net.pelnoria.midheaven.utils.MultistageSmoothProgress
import net.pelnoria.midheaven.utils.UiHelper
import net.pelnoria.midheaven.utils.setInvisible
import net.pelnoria.midheaven.utils.setOnTouchDebounce
import net.pelnoria.midheaven.utils.setVisible
import org.koin.android.ext.android.getKoin
import kotlin.coroutines.CoroutineContext

/**
 * The class is its own CoroutineScope, so each bare launch in the callbacks runs on the main
 * thread and stays tied to this scope rather than to the view lifecycle.
 */
class SetupDialog : DialogFragment(), SetupCallbacks, CoroutineScope {

    /**
     * CoroutineScope adds a Job when the context has none, which is what lets
     * coroutineScope.cancel() in onDestroy cancel every block launched here.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    /**
     * Each dependency is resolved from Koin only on first use; providers is first touched in
     * onCreateDialog through ensureConnected.
     */
    private val domainInteractorLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<WebDataInteractor>() }
    private val dialogInteractorLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<RendaLiaInteractor>() }
    private val moshiLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<Moshi>() }
    private val providersLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<BillingProvider>() }
    private val preferencesLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<SharedPreferences>() }
    private val localStoreLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<ZodiacPreferences>() }

    private val domainInteractor by domainInteractorLazy
    private val dialogInteractor by dialogInteractorLazy
    private val providers by providersLazy
    private val preferences by preferencesLazy
    private val localStore by localStoreLazy
    private val moshi by moshiLazy
    private var binding: FragmentSetupBinding? = null
    /**
     * Throws if binding is null; binding is assigned in onCreateDialog and never cleared here, so
     * bind is usable from then on.
     */
    private val bind get() = binding!!

    private lateinit var presenter: SetupPresenter

    /**
     * Set to true on stage 4, at finish, or on either error. While it is true, onPause leaves
     * everything running, and onResume may dismiss.
     */
    private var navigateOnResume: Boolean = false

    /**
     * Kept so that onResume can see that the finish sequence is still in its delay and must not be
     * cut short by a dismiss.
     */
    private var finishJob: Job? = null

    /**
     * The animator has 4 stages and runs on lifecycleScope, not on coroutineScope, so it is not
     * cancelled by onDestroy's cancel call.
     */
    private val progressAnimator = MultistageSmoothProgress(lifecycleScope, 4)

    /**
     * Second half of the text swap: the new texts are set while the container is transparent, then
     * faded back to full alpha over 300 ms.
     */
    private fun fadeInWithTexts(header: String, subheader: String) {
        bind.tvSetupHeader.text = header
        bind.tvSetupAnalyzeTarget.text = subheader
        ObjectAnimator.ofFloat(bind.llSetupText, "alpha", 1f).apply {
            interpolator = AccelerateInterpolator()
            duration = 300L
        }.start()
    }

    private fun startProgressCoroutine() {

        progressAnimator.apply {
            speed = 3f
            finalizingSpeed = 2f
        }

        // The callback value is a percent. For example, 42.7 shows "42" and sets progress to 4270,
        // which fits the max of 10_000 set in onCreateDialog.
        progressAnimator.setProgressCallback { it ->
            bind.tvSetupPercent.text = it.toInt().toString()
            bind.pbSetup.progress = (it * 100).toInt()
        }

        // Stages 1 and 3 swap the texts, and stage 4 only sets the flag; any other stage leaves
        // the screen as it is.
        progressAnimator.addStageListener { stage ->
            when (stage) {
                1 -> fadeOutThenShowTexts(
                    getString(R.string.making_horoscope_header),
                    getString(R.string.making_horoscope_subheader)
                )
                3 -> fadeOutThenShowTexts(
                    getString(R.string.calculating_natal_chart_header),
                    getString(R.string.calculating_natal_chart_subheader)
                )
                4 -> navigateOnResume = true
            }
        }

        progressAnimator.addFinishListener {
            // The flag is set first so that a pause during the 1.5 s delay does not stop
            // everything and navigate away. After the delay the dialog dismisses and then posts
            // "show_main_rk" for premium access, or "setup_rk" otherwise.
            finishJob = launch {
                navigateOnResume = true
                bind.symbolShimmer.hideShimmer()
                bind.symbolShimmer.setInvisible()
                progressAnimator.stop()
                delay(1500)
                if (providers.hasPremiumAccess()) {
                    dismiss()
                    setFragmentResult("show_main_rk", bundleOf())
                } else {
                    dismiss()
                    setFragmentResult("setup_rk", bundleOf())
                }
            }
        }

        progressAnimator.start()
    }

    /**
     * Fades the text container to alpha 0 over 300 ms and only then calls fadeInWithTexts. The
     * listener is attached after start, but the end callback still arrives because the animation
     * finishes on a later frame.
     */
    private fun fadeOutThenShowTexts(header: String, subheader: String) {
        val anim = ObjectAnimator.ofFloat(bind.llSetupText, "alpha", 0f).apply {
            interpolator = AccelerateInterpolator()
            duration = 300L
        }
        anim.start()
        anim.addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    fadeInWithTexts(header, subheader)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            }
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // ensureConnected is called before the view is built. The binding is inflated here rather
        // than in onCreateView because the AlertDialog hosts the root view.
        val builder = AlertDialog.Builder(requireActivity(), R.style.SetupDialog)
        providers.ensureConnected()
        binding = FragmentSetupBinding.inflate(LayoutInflater.from(context))
        presenter = SetupPresenter(
            this,
            domainInteractor,
            dialogInteractor,
            preferences,
            moshi,
            localStore
        )
        builder.setView(bind.root)
        bind.pbSetup.max = 10_000
        bind.mainLoadStubCircularProgress.startAnimation(
            AnimationUtils.loadAnimation(requireContext(), R.anim.rotate)
        )
        // Must come after the binding exists, since the progress callbacks write to bind.
        startProgressCoroutine()

        // Closing vibrates only while the fragment is attached, then dismisses and always posts
        // "show_main_rk", whatever the premium state.
        bind.ivSetupClose.setOnTouchDebounce {
            if (context != null) {
                UiHelper.vibrate(requireContext())
            }
            dismiss()
            setFragmentResult("show_main_rk", bundleOf())
        }
        return builder.create()
    }

    /**
     * Acts only while attached. If the host is LaunchActivity it navigates to the main activity
     * without checking the current destination, unlike serverProblem and onPause.
     */
    override fun noInternetConnection() {
        if (context != null) {
            navigateOnResume = true
            if (activity != null && requireActivity() is LaunchActivity) {
                (requireActivity() as LaunchActivity).navController.navigate(
                    R.id.action_onboardingActivity_to_mainActivity
                )
            }
            bind.pbSetup.setIndicatorColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.compatibility_percents_35
                )
            )
            bind.tvSetupHeader.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.compatibility_percents_35
                )
            )
            bind.ivSetupErrorNumberStub.setVisible()
            bind.tvSetupPercent.setInvisible()
            bind.root.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.setup_screen_background_error
            )
            val header = getString(R.string.setup_internet_conection_error_header)
            val subheader = getString(R.string.setup_internet_conection_error_subheader)
            fadeOutThenShowTexts(header, subheader)
            // Stopping the progress makes isJobActive false, so later steps from onStepChanged are
            // ignored and onResume is free to dismiss.
            progressAnimator.stop()
            // The close button is made visible after 1 s and faded to alpha 1 over 500 ms, giving
            // the error text time to swap in first.
            launch {
                delay(1000)
                bind.ivSetupClose.setVisible()
                ObjectAnimator.ofFloat(bind.ivSetupClose, "alpha", 1f).apply {
                    duration = 500
                }.start()
            }
        }
    }

    /**
     * Same error look and the same internet-error strings as noInternetConnection, but the
     * navigation happens only when the current destination is onboardingActivity.
     */
    override fun serverProblem() {
        if (context != null) {
            navigateOnResume = true
            if (activity != null && requireActivity() is LaunchActivity) {
                val currentDest = (requireActivity() as LaunchActivity).navController.currentDestination
                if (currentDest != null && currentDest.id == R.id.onboardingActivity) {
                    (requireActivity() as LaunchActivity).navController.navigate(
                        R.id.action_onboardingActivity_to_mainActivity
                    )
                }
            }
            bind.pbSetup.setIndicatorColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.compatibility_percents_35
                )
            )
            bind.tvSetupHeader.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.compatibility_percents_35
                )
            )
            bind.ivSetupErrorNumberStub.setVisible()
            bind.tvSetupPercent.setInvisible()
            bind.root.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.setup_screen_background_error
            )
            val header = getString(R.string.setup_internet_conection_error_header)
            val subheader = getString(R.string.setup_internet_conection_error_subheader)
            fadeOutThenShowTexts(header, subheader)
            progressAnimator.stop()
            launch {
                delay(1000)
                bind.ivSetupClose.setVisible()
                ObjectAnimator.ofFloat(bind.ivSetupClose, "alpha", 1f).apply {
                    duration = 500
                }.start()
            }
        }
    }

    /**
     * Steps that arrive after the progress has stopped, from an error or a pause, are dropped
     * rather than restarting stage listeners.
     */
    override fun onStepChanged(step: Int) {
        if (progressAnimator.isJobActive()) {
            progressAnimator.dispatchStageChanged(step)
        }
    }

    /**
     * If no navigation was set up yet, leaving mid-setup clears the listeners, stops the progress,
     * moves onboarding on to the main screen and closes the dialog.
     */
    override fun onPause() {
        super.onPause()
        if (!navigateOnResume) {
            progressAnimator.clearListeners()
            progressAnimator.stop()
            if (activity != null && requireActivity() is LaunchActivity) {
                val currentDest = (requireActivity() as LaunchActivity).navController.currentDestination
                if (currentDest != null && currentDest.id == R.id.onboardingActivity) {
                    (requireActivity() as LaunchActivity).navController.navigate(
                        R.id.action_onboardingActivity_to_mainActivity
                    )
                }
            }
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag was set while paused or earlier, so the dialog closes once the fragment is
        // visible again, unless the progress or its finish listener is still on its way to the result.
        if (navigateOnResume && !progressAnimator.isJobActive() && finishJob?.isActive != true) {
            dismiss()
        }
    }

    /**
     * Cancelling before super ends any pending finish delay or close-button reveal, so none of
     * them touches the dialog after it is destroyed.
     */
    override fun onDestroy() {
        coroutineScope.cancel()
        super.onDestroy()
    }

}
