/*
 * Lets the user pick a pair of zodiac signs on two scrolling lists and opens the compatibility
 * description for that pair. Each list starts near position Int.MAX_VALUE / 2 so it can scroll
 * either way, and a snap helper settles it on one item. When a list stops, its snapped position
 * modulo 12 is stored as firstZodiac or secondZodiac, which the button and the subscription dialog
 * callbacks put in the navigation bundle. setupView runs on view creation and again whenever
 * UpdateFlow's channel emits true, so it first drops the snap helpers and scroll listeners of the
 * previous build. Coroutines run on the main thread, and the two collector jobs are cancelled in
 * onDestroyView.
 */
package net.pelnoria.midheaven.ui.compatibility

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FragmentCompatibilityBinding
import app.zodiac2.ZodiacPreferences
import com.yandex.metrica.YandexMetrica
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import net.pelnoria.midheaven.R
import net.pelnoria.midheaven.providers.AdsProvider
import net.pelnoria.midheaven.providers.BillingProvider
import net.pelnoria.midheaven.service.UpdateFlow
import net.pelnoria.midheaven.ui.subscription.SubscriptionDialog
import net.pelnoria.midheaven.ui.subscription.SubscriptionDialog.Companion.SubscriptionDialogType
import net.pelnoria.midheaven.utils.FlingLimitedSnapHelper
import net.pelnoria.midheaven.utils.RecyclerViewScrollEndDetector
import net.pelnoria.midheaven.utils.UiHelper
import net.pelnoria.midheaven.utils.clearListeners
import net.pelnoria.midheaven.utils.setGone
import net.pelnoria.midheaven.utils.setOnSafeClick
import net.pelnoria.midheaven.utils.setVisible
import org.koin.android.ext.android.inject

class CompatibilityFragment : Fragment(), CoroutineScope, SubscriptionDialog.OnSubscribeDialogContinueClickListener {

    /**
     * Launched work runs on the main thread, so it may touch views directly.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main
    /**
     * Collector that vibrates when a scroll ends; setupView cancels and replaces it, so only the
     * collector of the newest detector stays running.
     */
    private var collectJob: Job? = null
    /**
     * Collector of the update channel, started once per view in connectUpdateFlow.
     */
    private var connectJob: Job? = null

    private val zodiacRepository: ZodiacPreferences by inject()
    private val preferencesProvider: AdsProvider by inject()
    private val billingProvider: BillingProvider by inject()
    private val serviceLocator: UpdateFlow by inject()

    /**
     * Sign indices (0 to 11) chosen on the top and bottom lists; -1 means unset, and the button
     * then falls back to the user's sign and the first sign.
     */
    private var firstZodiac = -1
    private var secondZodiac = -1
    /**
     * Each list has its own helper, since a SnapHelper is attached to one RecyclerView at a time.
     */
    private val topSnapHelper = FlingLimitedSnapHelper()
    private val bottomSnapHelper = FlingLimitedSnapHelper()

    /**
     * Both lists feed their scroll states into this detector, and it is recreated on every
     * setupView.
     */
    lateinit var scrollEndDetector: RecyclerViewScrollEndDetector

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentCompatibilityBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentCompatibilityBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches both adapters and the button listener so the destroyed view no longer holds
        // them.
        binding!!.vpCompatibilityBottom.adapter = null
        binding!!.vpCompatibilityTop.adapter = null
        binding!!.btnCompatibility.clearListeners()
        // Cancelling the jobs stops setupView and requireContext from being called after the view
        // is gone.
        connectJob?.cancel()
        collectJob?.cancel()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        connectUpdateFlow()

        // The shimmer placeholder stays up for 300 ms; showContent uses binding?. so it does
        // nothing if the view was destroyed first.
        launch {
            delay(300)
            showContent()
        }
    }

    private fun showContent() {
        binding?.apply {
            shimmerCompatibility.stopShimmer()
            shimmerCompatibility.setGone()
            contentLayout.setVisible()
        }
    }

    private fun setupView() {
        val prefs =
            requireContext().getSharedPreferences("app_shared_pref", Context.MODE_PRIVATE)
        // indexOf gives -1 if the current sign is not in the list, which leaves firstZodiac at -1.
        val signList = zodiacRepository.run { zodiacSystem.signs }
        val currentSign = zodiacRepository.currentSign
        // The pair starts as the centred signs: the user's sign on top and the first sign below.
        firstZodiac = signList.indexOf(currentSign)
        secondZodiac = 0
        val topRecyclerView = binding!!.vpCompatibilityTop
        val bottomRecyclerView = binding!!.vpCompatibilityBottom
        bottomRecyclerView.stopScroll()
        topRecyclerView.stopScroll()
        // A rebuild drops the listeners of the previous build, whose layout managers are gone.
        topSnapHelper.attachToRecyclerView(null)
        bottomSnapHelper.attachToRecyclerView(null)
        topRecyclerView.clearOnScrollListeners()
        bottomRecyclerView.clearOnScrollListeners()
        val topLayoutManager = CompatibilityLayoutManager(requireContext(), "top")
        val bottomLayoutManager = CompatibilityLayoutManager(requireContext(), "bottom")

        topRecyclerView.apply {
            layoutManager = topLayoutManager
            adapter = ZodiacAdapter(signList, "top")
            itemAnimator = null
        }
        topSnapHelper.attachToRecyclerView(topRecyclerView)

        bottomRecyclerView.apply {
            layoutManager = bottomLayoutManager
            adapter = ZodiacAdapter(signList, "bottom")
        }

        bottomSnapHelper.attachToRecyclerView(bottomRecyclerView)
        bottomRecyclerView.itemAnimator = null
        (bottomRecyclerView.adapter as ZodiacAdapter).setStateRestorationPolicy(
            RecyclerView.Adapter.StateRestorationPolicy.ALLOW
        )

        // Int.MAX_VALUE / 2 is 1073741823, which leaves remainder 3 modulo 12, so subtracting 3
        // makes the target position modulo 12 equal the sign index. For sign index 5, scrollTopTo
        // is 2, the position is 1073741825, and 1073741825 % 12 is 5. With a missing sign (-1) it
        // is -4, giving position 1073741819.
        val scrollTopTo = if (firstZodiac >= 0) {
            firstZodiac - 3
        } else {
            signList.indexOf(currentSign) - 3
        }

        // secondZodiac is 0 here, so scrollBottomTo is -3 and the bottom list goes to 1073741820,
        // which is 0 modulo 12.
        val scrollBottomTo = if (secondZodiac >= 0) {
            secondZodiac - 3
        } else {
            0
        }
        topRecyclerView.scrollToPosition(scrollTopTo + Int.MAX_VALUE / 2)
        // The post runs after the layout pass, so the target view can be found; the snap distance
        // is then applied so the list rests exactly on it. If the view is not laid out, no
        // correction is made.
        topRecyclerView.post {
            val view = topLayoutManager.findViewByPosition(scrollTopTo + Int.MAX_VALUE / 2)
            if (view != null) {
                val snapDistance = topSnapHelper.calculateDistanceToFinalSnap(topLayoutManager, view)!!
                if (snapDistance[0] != 0 || snapDistance[1] != 0) {
                    topRecyclerView.scrollBy(snapDistance[0], snapDistance[1])
                }
            }
        }

        bottomRecyclerView.scrollToPosition(scrollBottomTo + Int.MAX_VALUE / 2)
        bottomRecyclerView.post {
            val view =
                bottomLayoutManager.findViewByPosition(scrollBottomTo + Int.MAX_VALUE / 2)
            if (view != null) {

                val snapDistance = bottomSnapHelper.calculateDistanceToFinalSnap(
                    bottomLayoutManager,
                    view
                )!!

                if (snapDistance[0] != 0 || snapDistance[1] != 0) {
                    bottomRecyclerView.scrollBy(snapDistance[0], snapDistance[1])
                }
            }
        }

        // A fresh detector per build; the old collector is cancelled because it listens to the
        // previous detector.
        scrollEndDetector = RecyclerViewScrollEndDetector(this)

        collectJob?.cancel()
        collectJob = launch {
            // The first value of the flow is dropped, so only later scroll ends vibrate.
            scrollEndDetector.getScrollEndFlow()
                .drop(1)
                .collect {
                    UiHelper.vibrate(requireContext())
                }
        }

        // updateChildScales gets 1 on every scroll step and 0 once the list is idle.
        bottomRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                bottomLayoutManager.updateChildScales(1)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // emitState is called from a coroutine; both lists send their states to the same
                // detector.
                launch {
                    scrollEndDetector.emitState(newState)
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // On idle, the snapped centre view's adapter position modulo 12 is the chosen
                    // sign: position 1073741830 gives 10.
                    val centerView = bottomSnapHelper.findSnapView(bottomLayoutManager)!!
                    val pos = bottomLayoutManager.getPosition(centerView)
                    secondZodiac = pos % 12
                    bottomLayoutManager.updateChildScales(0)
                }
            }
        })

        topRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                topLayoutManager.updateChildScales(1)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                launch {
                    scrollEndDetector.emitState(newState)
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val centerView = topSnapHelper.findSnapView(topLayoutManager)!!
                    val pos = topLayoutManager.getPosition(centerView)
                    firstZodiac = pos % 12
                    topLayoutManager.updateChildScales(0)
                }
            }
        })

        // The first press stores the first-time flag and navigates without checking ads. Later
        // presses show the ADS subscription dialog when the user has no premium access and no ad
        // is ready, and otherwise navigate directly.
        binding!!.btnCompatibility.setOnSafeClick {
            YandexMetrica.reportEvent("KOS Check")
            val bundle =
                if (firstZodiac != -1 && secondZodiac != -1) {
                    bundleOf("first_zodiac" to firstZodiac, "second_zodiac" to secondZodiac)
                } else {
                    bundleOf(
                        "first_zodiac" to signList.indexOf(currentSign),
                        "second_zodiac" to 0
                    )
                }
            // The preference defaults to true, so a missing key counts as the first time.
            if (!prefs.getBoolean("first_time_compatibility_description", true)) {
                if (!billingProvider.hasPremiumAccess() && !preferencesProvider.isAdReady()) {
                    SubscriptionDialog().apply {
                        arguments = bundleOf(
                            "sub_type" to SubscriptionDialogType.ADS
                        )
                    }.also {
                        // This fragment is the dialog's target, so onAdFinished and onSubscribed
                        // below are called back here.
                        it.setTargetFragment(this, 0)
                    }.show(parentFragmentManager, "subscribe dialog")
                } else if (findNavController().currentDestination?.id == R.id.compatibility_screen) {
                    findNavController().navigate(
                        R.id.action_compatibility_screen_to_compatibilityDescriptionFragment,
                        bundle
                    )
                }
            } else {
                with(prefs.edit()) {
                    putBoolean("first_time_compatibility_description", false)
                    apply()
                }
                if (findNavController().currentDestination?.id == R.id.compatibility_screen) {
                    findNavController().navigate(
                        R.id.action_compatibility_screen_to_compatibilityDescriptionFragment,
                        bundle
                    )
                }
            }
        }
    }

    /**
     * Only connects if the channel exists when the view is created; each true value rebuilds the
     * lists while the binding is still set.
     */
    private fun connectUpdateFlow() {
        if (serviceLocator.updateChannel != null) {
            connectJob = launch {
                serviceLocator.updateChannel!!.collect {
                    // Stops processing values as soon as the job is cancelled in onDestroyView.
                    currentCoroutineContext().ensureActive()
                    if (it && binding != null) {
                        setupView()
                    }
                }
            }
        }
    }

    /**
     * Sends the current fields as they are, without the button's fallback for -1.
     */
    override fun onAdFinished() {
        val bundle = bundleOf(
            "first_zodiac" to firstZodiac,
            "second_zodiac" to secondZodiac
        )
        if (findNavController().currentDestination?.id == R.id.compatibility_screen) {
            findNavController().navigate(
                R.id.action_compatibility_screen_to_compatibilityDescriptionFragment,
                bundle
            )
        }
    }

    /**
     * Dismissing the dialog leaves the user on this screen.
     */
    override fun onDismissed() {
        // ignore
    }

    override fun onSubscriptionClosed() {
        // ignore
    }

    /**
     * After subscribing, navigates with the same pair as onAdFinished.
     */
    override fun onSubscribed() {
        val bundle = bundleOf(
            "first_zodiac" to firstZodiac,
            "second_zodiac" to secondZodiac
        )
        if (findNavController().currentDestination?.id == R.id.compatibility_screen) {
            findNavController().navigate(
                R.id.action_compatibility_screen_to_compatibilityDescriptionFragment,
                bundle
            )
        }
    }
}
