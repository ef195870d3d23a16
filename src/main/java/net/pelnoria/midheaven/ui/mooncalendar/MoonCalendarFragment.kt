/*
 * Runs a moon calendar screen in which a horizontal day carousel (a RecyclerView with a snap
 * helper) and a ViewPager of day texts follow each other. The presenter is created in onCreate and
 * delivers data through showMoonCalendar. That call rebuilds both adapters, pads the carousel,
 * jumps to the middle day and posts a reveal that swaps the shimmers for content.
 * ScrollStateListener and ViewPagerSnapSwitcher pass positions between the carousel and the pager,
 * while scroll-end events go through SubscribeCollector to decide on the subscription prompt.
 * Share requests from the pager adapter render an off-screen 1080x1920 bitmap, save it as a JPEG
 * and hand out a FileProvider URI.
 */
package net.pelnoria.midheaven.ui.mooncalendar

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FragmentMoonCalendarBinding
import app.zodiac.ZodiacModel
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.moshi.Moshi
import com.yandex.metrica.YandexMetrica
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.math.floor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.joda.time.DateTime
import org.koin.android.ext.android.getKoin
import timber.log.Timber
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.zodiac2.ZodiacPreferences
import net.pelnoria.domain.interactors.SignListInteractor
import net.pelnoria.midheaven.LaunchActivity
import net.pelnoria.midheaven.R
import net.pelnoria.midheaven.providers.AdsProvider
import net.pelnoria.midheaven.providers.BillingProvider
import net.pelnoria.midheaven.providers.ShareImageProvider
import net.pelnoria.midheaven.service.UpdateFlow
import net.pelnoria.midheaven.ui.ShareBottomSheetFragment
import net.pelnoria.midheaven.ui.mooncalendar.adapters.DayPagerAdapter
import net.pelnoria.midheaven.ui.mooncalendar.adapters.DayStripAdapter
import net.pelnoria.midheaven.ui.subscription.SubscriptionDialog
import net.pelnoria.midheaven.utils.Enableable
import net.pelnoria.midheaven.utils.FlingLimitedSnapHelper
import net.pelnoria.midheaven.utils.ProminentLayoutManager
import net.pelnoria.midheaven.utils.RecyclerViewScrollEndDetector
import net.pelnoria.midheaven.utils.SafeClickListener
import net.pelnoria.midheaven.utils.UiHelper
import net.pelnoria.midheaven.utils.ViewPagerSnapSwitcher
import net.pelnoria.midheaven.utils.clearListeners
import net.pelnoria.midheaven.utils.dpToPxInt
import net.pelnoria.midheaven.utils.getDrawableRes
import net.pelnoria.midheaven.utils.getStringRes
import net.pelnoria.midheaven.utils.screenRect
import net.pelnoria.midheaven.utils.setGone
import net.pelnoria.midheaven.utils.setOnTouchDebounce
import net.pelnoria.midheaven.utils.setVisible
import app.astrology.MoonCalendarModel
import app.astrology.TextModel

/**
 * Acts as the presenter's view, as its own main-thread coroutine scope, as the target for
 * subscription dialog callbacks and as the share listener for DayPagerAdapter.
 */
class MoonCalendarFragment : Fragment(),
    MoonCalendarView,
    CoroutineScope,
    SubscriptionDialog.OnSubscribeDialogContinueClickListener,
    DayPagerAdapter.ShareListener {

    /**
     * Resolved from Koin only on the first read of value; the other lazy fields below follow the
     * same pattern.
     */
    private val interactor = lazy {
        getKoin().get<SignListInteractor>(
            SignListInteractor::class,
            null,
            null
        )
    }
    private val moshi = lazy {
        getKoin().get<Moshi>(
            Moshi::class,
            null,
            null
        )
    }

    /**
     * Non-null only from onCreateView until the end of onDestroyView, so every binding!! call must
     * run inside that window.
     */
    private var binding: FragmentMoonCalendarBinding? = null
    /**
     * Replaced by a new instance on each showMoonCalendar and nulled in onDestroyView, so
     * callbacks that may run outside that window check it first.
     */
    private var layoutManager: ProminentLayoutManager? = null
    /**
     * Queried for isAdReady when deciding whether a settled scroll opens the subscription dialog.
     */
    private val preferences = lazy {
        getKoin().get<AdsProvider>(
            AdsProvider::class,
            null,
            null
        )
    }
    /**
     * Queried for hasPremiumAccess; premium access skips the subscription prompt entirely.
     */
    private val localProvider = lazy {
        getKoin().get<BillingProvider>(
            BillingProvider::class,
            null,
            null
        )
    }
    /**
     * Its updateChannel, if present at create time, drives presenter reloads, and emitClear is
     * called when there is no internet.
     */
    private val moonService = lazy {
        getKoin().get<UpdateFlow>(
            UpdateFlow::class,
            null,
            null
        )
    }
    /**
     * Its image, when present, becomes the background of rendered share images, and updateImage is
     * called after each share file is written.
     */
    private val bitmapCache = lazy {
        getKoin().get<ShareImageProvider>(
            ShareImageProvider::class,
            null,
            null
        )
    }
    /**
     * Handed to DayPagerAdapter; its zodiacSystem also resolves the sign key when a share image is
     * rendered.
     */
    private val lunarRepository = lazy {
        getKoin().get<ZodiacPreferences>(
            ZodiacPreferences::class,
            null,
            null
        )
    }

    /**
     * Set by SubscribeCollector to the carousel position that was snapped when the last scroll
     * ended.
     */
    private var currentPosition = 0

    /**
     * Detaches the snap helper and every scroll and page listener, so that the next setupCarousel
     * does not stack duplicates on the same views. Needs a live binding.
     */
    private fun clearMoonCalendar() {
        snapHelper?.attachToRecyclerView(null)
        binding!!.carousel.clearOnScrollListeners()
        pageSync = null
        binding!!.vpMoonCalendarText.clearOnPageChangeListeners()
        scrollListener.target = null
    }

    /**
     * Turns off scrolling and stretches the app bar to full height, so it cannot collapse. Used on
     * view creation and while the subscription dialog is open.
     */
    private fun expandAppBar() {
        val params =
            binding!!.moonCalendarAppBar.layoutParams as AppBarLayout.LayoutParams
        params.scrollFlags = 0
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding!!.moonCalendarAppBar.layoutParams = params
    }

    /**
     * Restores scroll plus exit-until-collapsed behaviour at wrap-content height. The early return
     * matters because delayed coroutines call this after the view may be gone.
     */
    private fun collapseAppBar() {
        if (binding == null) return
        val params =
            binding!!.moonCalendarAppBar.layoutParams as AppBarLayout.LayoutParams
        params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding!!.moonCalendarAppBar.layoutParams = params
    }

    /**
     * Created in showMoonCalendar; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var scrollEndDetector: RecyclerViewScrollEndDetector

    /**
     * Acts only while the prompt is flagged visible: it clears the flag and collapses the app bar
     * 500 ms later.
     */
    private fun hideSubscribe() {
        if (subscribeVisible) {
            AnimationUtils.loadAnimation(requireContext(), R.anim.exit_slide_down)
                .interpolator = AccelerateDecelerateInterpolator()
            subscribeVisible = false
            launch {
                delay(500)
                collapseAppBar()
            }
        }
    }

    /**
     * Nulled in onDestroyView and recreated by setupCarousel when the view is built again.
     */
    private var snapHelper: FlingLimitedSnapHelper? = FlingLimitedSnapHelper()

    /**
     * Couples pager page changes to the carousel; built in setupCarousel with SPACING and dropped
     * in clearMoonCalendar.
     */
    private var pageSync: ViewPagerSnapSwitcher? = null
    /**
     * One instance is reused across rebuilds; only its target is swapped.
     */
    private val scrollListener = ScrollStateListener()

    /**
     * Handles carousel scroll states. It is Enableable, so pageSync (via setSwitchable) can switch
     * it off. A drag disables the target and re-enables this listener; an idle state pushes the
     * snapped position to the pager, but only while this listener is enabled.
     */
    inner class ScrollStateListener : RecyclerView.OnScrollListener(), Enableable {

        var target: Enableable? = null
        private var enabled = true

        override fun isEnabled(): Boolean {
            return enabled
        }

        override fun setEnabled(value: Boolean) {
            enabled = value
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            // Ignores callbacks that arrive before a layout manager exists or while it cannot
            // scroll horizontally.
            if (layoutManager == null) return
            if (!layoutManager!!.canScrollHorizontally()) return

            // Every state change is reported to the scroll end detector
            launch { scrollEndDetector.emitState(newState) }

            when (newState) {

                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    // Dragging the carousel disables the linked pager listener
                    target?.let {
                        it.setEnabled(false)
                        setEnabled(true)
                    }
                    // Skips the activity call when the fragment is detached. Otherwise the
                    // LaunchActivity is told false while dragging and true once the carousel
                    // settles.
                    val activityObj = activity
                    if (activityObj != null) {
                        val activity = requireActivity()
                        if (activity is LaunchActivity) {
                            activity.updateMainFragment(false)
                        }
                    }
                }

                RecyclerView.SCROLL_STATE_IDLE -> {
                    // Scroll has settled: sync the pager with the centered day
                    val snapView = snapHelper?.findSnapView(layoutManager)
                    // Assumes the snap helper finds a view; the !! throws if the carousel has no
                    // snap view.
                    val centerPosition = layoutManager!!.getPosition(snapView!!)
                    layoutManager!!.applyCarouselScale(0)

                    // While pageSync has disabled this listener, the settle does not move the
                    // pager.
                    if (isEnabled()) {
                        binding!!.vpMoonCalendarText.setCurrentItem(centerPosition, true)
                    }
                    val activityObj = activity
                    if (activityObj != null) {
                        val activity = requireActivity()
                        if (activity is LaunchActivity) {
                            activity.updateMainFragment(true)
                        }
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * Returns true when the snapped day is already the middle one, floor(size / 2). Otherwise it
     * scrolls both the carousel and the pager toward the middle and returns false. A post then
     * corrects the remaining offset once layout is done.
     */
    private fun scrollToCenterIfNeeded(): Boolean {
        val snapView = snapHelper?.findSnapView(layoutManager)
        val centerPosition = layoutManager!!.getPosition(snapView!!)

        if (centerPosition == floor(moonCalendars!!.size / 2.0).toInt())
            return true
        else {
            var back: Int
            // Example with 61 days: the middle is 30. A snap at 40 targets 31, while a snap at 10
            // targets 30.
            if (centerPosition > 30)
                back = moonCalendars!!.size / 2 + 1
            else
                back = floor(moonCalendars!!.size / 2.0).toInt()
            binding!!.carousel.smoothScrollToPosition(back)
            binding!!.vpMoonCalendarText.setCurrentItem(back, true)

            // After reaching the final layout pass, smooth-scroll to exact center alignment if needed.
            binding!!.carousel.post {
                this.smoothScrollToIndex(this, back)
            }
            return false
        }
    }

    /**
     * Asks the snap helper for the remaining offset of the view at position and scrolls by it only
     * when that offset is non-zero. If the view is not laid out yet, nothing happens.
     */
    private fun smoothScrollToIndex(fragment: MoonCalendarFragment, position: Int) {
        val targetView = fragment.layoutManager!!.findViewByPosition(position) ?: return
        val expected = fragment.snapHelper?.calculateDistanceToFinalSnap(fragment.layoutManager!!, targetView)!!
        val dx = expected[0]
        val dy = expected[1]

        if (dx != 0 || dy != 0) {
            fragment.binding!!.carousel.smoothScrollBy(dx, dy)
        }
    }


    /**
     * Aligns the middle day (size / 2) exactly under the snap point, then schedules the reveal. If
     * the middle view is not laid out, the method returns before scheduling anything.
     */
    private fun revealContentAfterLayout(fragment: MoonCalendarFragment) {
        val targetView =
            fragment.layoutManager!!.findViewByPosition(fragment.moonCalendars!!.size / 2) ?: return
        val expected =
            fragment.snapHelper?.calculateDistanceToFinalSnap(fragment.layoutManager!!, targetView)!!
        val dx = expected[0]
        val dy = expected[1]


        if (dx != 0 || dy != 0) {
            fragment.binding!!.carousel.smoothScrollBy(dx, dy)
        }
        // The content is revealed whether or not the middle day needed that scroll.
        launch {
            // One second later, and only if the view still exists, the carousel, pager, arrow and
            // spacer are shown, both shimmers are stopped and hidden, and the app bar collapses.
            delay(1000)
            if (fragment.binding == null) return@launch

            with(fragment) {
                binding!!.carousel.setVisible()
                binding!!.shimmerLayout.stopShimmer()
                binding!!.shimmerLayout.setGone()
                binding!!.vSpacerMoonCalendar.getRoot().setVisible()
                binding!!.vLunarCalendaShimmerSpacer.getRoot().setGone()
                binding!!.vpMoonCalendarText.setVisible()
                binding!!.ivMoonCalendarArrow.setVisible()
                binding!!.moonCalendarShimmerText.stopShimmer()
                binding!!.moonCalendarShimmerText.setGone()
                collapseAppBar()
            }
        }
    }

    /**
     * Order matters: snapping must be attached before pageSync is built around the same helper,
     * and the two listeners are linked in both directions at the end.
     */
    private fun setupCarousel() {
        if (snapHelper == null) snapHelper = FlingLimitedSnapHelper()
        snapHelper?.attachToRecyclerView(binding!!.carousel)
        binding!!.carousel.addOnScrollListener(scrollListener)

        pageSync = ViewPagerSnapSwitcher(binding!!.carousel, snapHelper!!, SPACING)
        binding!!.vpMoonCalendarText.addOnPageChangeListener(pageSync!!)
        // Two-way link: pageSync can toggle scrollListener, and scrollListener disables pageSync
        // when a drag starts.
        pageSync!!.setSwitchable(scrollListener)
        scrollListener.target = pageSync
    }

    /**
     * Outlives the view: built in onCreate and destroyed in onDestroy, so it can call
     * showMoonCalendar again after the view is recreated.
     */
    private lateinit var presenter: MoonCalendarPresenter

    /**
     * Read by SubscribeCollector to decide whether a settled scroll vibrates.
     */
    private var firstVisit = true

    /**
     * Starts as empty mutable lists, so the first clear in showMoonCalendar is harmless. Both
     * become null after onDestroyView.
     */
    private var texts: List<TextModel>? = ArrayList()
    private var moonCalendars: List<MoonCalendarModel>? = ArrayList()
    /**
     * True while the subscription dialog is showing; it guards against opening the dialog twice
     * and gates hideSubscribe.
     */
    private var subscribeVisible = false

    /**
     * The presenter is built before any view exists. The update channel is collected only if it is
     * already non-null here, and the Job is kept so that onDestroy can cancel it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = MoonCalendarPresenter(this, interactor.value, moshi.value)

        if (moonService.value.updateChannel != null)
            collectJob = launch { moonService.value.updateChannel!!.collect(PresenterRefreshCollector(this@MoonCalendarFragment)) }

    }

    /**
     * Handles each scroll end after the first. Without premium access and without a ready ad,
     * positions 29, 30 and 31 hide the prompt and any other position opens the subscription
     * dialog. Positions 29 and 31 also report analytics events.
     */
    private class SubscribeCollector(val fragment: MoonCalendarFragment) :
        FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            // Stops when the snap helper is gone or no view is snapped, for example after
            // onDestroyView.
            val view = fragment.snapHelper?.findSnapView(fragment.layoutManager) ?: return
            val centerPosition = fragment.layoutManager!!.getPosition(view)
            fragment.currentPosition = centerPosition
            if (!fragment.localProvider.value.hasPremiumAccess() && !fragment.preferences.value.isAdReady()) {
                if (centerPosition == 29 || centerPosition == 30 || centerPosition == 31){
                    fragment.hideSubscribe()
                } else {
                    fragment.openSubscribeDialog()
                }
            }
            if (centerPosition == 29) YandexMetrica.reportEvent("Calendar Yesterday")
            if (centerPosition == 31) YandexMetrica.reportEvent("Calendar Tomorrow")
            if (fragment.firstVisit) {
                UiHelper.vibrate(fragment.requireContext())
            }
        }
    }

    /**
     * Keeps the binding so that later methods can reach the views; it is released in
     * onDestroyView.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMoonCalendarBinding.inflate(inflater, container, false)
        return binding!!.getRoot()
    }

    /**
     * The app bar starts expanded and is collapsed later by the reveal. A debounced touch on the
     * toolbar navigates up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        expandAppBar()
        binding!!.llToolbarMoonCalendar.setOnTouchDebounce {
            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()
        }
    }

    /**
     * Cancels only the update-channel collection and the presenter; other launched coroutines are
     * not tied to this call.
     */
    override fun onDestroy() {
        super.onDestroy()
        collectJob?.cancel()
        presenter.onDestroy()
    }

    /**
     * Listeners are cleared and adapters detached while the binding still exists, because these
     * steps use binding!!. The binding is nulled last.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearMoonCalendar()
        pageSync = null
        texts = null
        moonCalendars = null
        snapHelper = null
        layoutManager = null
        binding!!.vpMoonCalendarText.adapter = null
        binding!!.carousel.adapter = null
        binding!!.llToolbarMoonCalendar.clearListeners()
        binding = null
    }

    private fun hideTutorial() {
    }

    private var collectJob: Job? = null
    override fun onDismissed() {
    }

    override fun onAdFinished() {
    }

    /**
     * Only hides the server-error layout; the shimmers are handled by the reveal after layout.
     */
    override fun showLoading() {
        binding!!.lMoonCalendarServerError.getRoot().setGone()
    }

    /**
     * Delegates to the update service's emitClear instead of changing the view.
     */
    override fun showNoInternet() {
        launch { moonService.value.emitClear() }
    }

    /**
     * The guard flag prevents stacked dialogs. The ADS type is passed under "sub_type", and
     * setTargetFragment routes the dialog's callbacks back here. The app bar is expanded while the
     * dialog is shown.
     */
    private fun openSubscribeDialog() {
        if (!subscribeVisible) {
            binding!!.vMoonCalendarClickBlocker.setVisible()
            val dialogFragment = SubscriptionDialog()
            dialogFragment.arguments =
                Bundle().apply { putSerializable("sub_type", SubscriptionDialog.Companion.SubscriptionDialogType.ADS) }
            dialogFragment.setTargetFragment(this, 0)
            dialogFragment.show(parentFragmentManager, "subscribe dialog")
            subscribeVisible = true
            expandAppBar()
        }
    }

    /**
     * Rebuilds the screen for new data. It drops old listeners, clears the old lists if they are
     * mutable, installs a new layout manager and both adapters, relinks the carousel, jumps to the
     * middle day and posts the reveal.
     */
    override fun showMoonCalendar(
        moonCalendar: List<MoonCalendarModel>,
        newTexts: List<TextModel>?
    ) {
        clearMoonCalendar()
        (texts as? MutableList<TextModel>)?.clear()
        (moonCalendars as? MutableList<MoonCalendarModel>)?.clear()
        texts = newTexts
        moonCalendars = moonCalendar
        binding!!.carousel.adapter = null
        binding!!.vpMoonCalendarText.adapter = null

        // Padding of half the screen width on each side lets the first and last days reach the
        // centre. On a 1080 px wide screen that is 540 px per side.
        val screenRect = screenRect()
        val centerX = screenRect.centerX()
        val edge = centerX
        binding!!.carousel.setPadding(edge, binding!!.carousel.paddingTop, edge, binding!!.carousel.paddingBottom)

        layoutManager = ProminentLayoutManager(requireContext())
        binding!!.carousel.layoutManager = layoutManager
        binding!!.carousel.adapter = DayStripAdapter(
            moonCalendars!!
        )
        binding!!.carousel.itemAnimator = null
        binding!!.vpMoonCalendarText.adapter =
            DayPagerAdapter(
                requireContext(),
                moonCalendars!!,
                texts,
                this,
                lunarRepository.value
            )

        binding!!.moonCalendarCenterButton.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(view: View?) {
                scrollToCenterIfNeeded()
            }
        })
        setupCarousel()

        // Layout is not guaranteed to be measured/laid out at this point.
        // Schedule the reveal+centering sequence to run after RecyclerView finishes its layout pass.
        binding!!.carousel.scrollToPosition(moonCalendars!!.size / 2)
        binding!!.carousel.post { this.revealContentAfterLayout(this) }
        // A new detector and a new collecting coroutine are created on every call. drop(1) skips
        // the first emission, so only later scroll ends reach SubscribeCollector.
        scrollEndDetector = RecyclerViewScrollEndDetector(this)

        launch {
            scrollEndDetector.getScrollEndFlow()
                .drop(1)
                .collect(
                    SubscribeCollector(this@MoonCalendarFragment)
                )
        }

        hideTutorial()
        showLoading()
    }


    /**
     * Builds the share layout off-screen. Measuring and laying it out at an exact 1080x1920 must
     * come before the bitmap is created and drawn. It fills in the date, phase, sign name and
     * icon, plus the lunar day if one is given. Phase keys have hyphens turned into underscores,
     * so "a-b" becomes "a_b". An unknown sign produces the key suffix "null".
     */
    @SuppressLint("InflateParams")
    private fun renderShareBitmap(
        lunarCalendar: MoonCalendarModel,
        goodAndBadDayText: TextModel,
        lunarDay: String?
    ): Bitmap? {
        val inflater = LayoutInflater.from(context)
        val viewInflated = inflater.inflate(R.layout.lunar_calendar_share, null)
        val windowManager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        windowManager.defaultDisplay.getSize(point)
        val width = 1080
        val height = 1920
        viewInflated.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        viewInflated.layout(0, 0, viewInflated.measuredWidth, viewInflated.measuredHeight)
        val bitmap =
            Bitmap.createBitmap(
                viewInflated.measuredWidth,
                viewInflated.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
        val canvas = Canvas(bitmap)

        val ivMoonCalendarShare = viewInflated.findViewById<ImageView>(R.id.iv_lunar_calendar_sign)
        val tvMoonCalendarShareDate =
            viewInflated.findViewById<TextView>(R.id.tv_lunar_calendar_day_date)
        val tvMoonCalendarSharePhase =
            viewInflated.findViewById<TextView>(R.id.tv_lunar_calendar_phase)
        val tvMoonCalendarShareSign =
            viewInflated.findViewById<TextView>(R.id.tv_lunar_calendar_sign)
        val tvMoonCalendarShareDay =
            viewInflated.findViewById<TextView>(R.id.tv_lunar_calendar_day)

        var moonCalendarDay = DateTime()
        moonCalendarDay = DateTime(lunarCalendar.date)

        tvMoonCalendarShareDate.text =
            SimpleDateFormat(
                context?.getString(R.string.moon_calendar_date_pattern),
                Locale.getDefault()
            ).format(moonCalendarDay.toDate())

        // Throws if the phase is null.
        tvMoonCalendarSharePhase.text =
            getStringRes(requireContext(), lunarCalendar.phase!!.replace("-", "_"))

        val slantZodiac: ZodiacModel? = lunarRepository.value.zodiacSystem.findSignByKey(
            lunarCalendar.sign
        )

        tvMoonCalendarShareSign.text =
            getStringRes(requireContext(), "lunar_calendar_" + slantZodiac?.zodiacKey)

        ivMoonCalendarShare.setImageDrawable(
            getDrawableRes(
                requireContext(),
                "ic_navigation_" + slantZodiac?.zodiacKey
            )
        )

        if (lunarDay != null) {
            tvMoonCalendarShareDay.text = lunarDay
        }
        // Without a cached image, the layout keeps its own background.
        if (bitmapCache.value.image != null)
            viewInflated.background = BitmapDrawable(resources, bitmapCache.value.image)

        viewInflated.draw(canvas)
        return bitmap
    }

    /**
     * Logs analytics and vibrates, then writes a quality-100 JPEG to files/images/horoscope.jpg,
     * replacing any previous one. It exposes the file through FileProvider and opens a chooser for
     * the Instagram add-to-story action with a read grant. Any exception is only logged.
     */
    private fun shareToInstagramStory(bitmap: Bitmap) {
        YandexMetrica.reportEvent("Horoscope Share")
        Bundle().apply {
            putString("content_type", "horoscope")
            FirebaseAnalytics.getInstance(requireContext()).logEvent("share", this)
        }
        UiHelper.vibrate(requireContext())
        val imagesFolder = File(requireContext().filesDir, "images")
        if (!imagesFolder.exists()) {
            val success = imagesFolder.mkdirs()
            if (!success) {
                Timber.d("failed to create directory")
            }
        }
        val file = File(imagesFolder, "horoscope.jpg")
        try {
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
            }
            val uri = FileProvider.getUriForFile(
                requireContext(),
                "net.pelnoria.midheaven.fileprovider",
                file
            )
            bitmapCache.value.updateImage()
            val intent = Intent("com.instagram.share.ADD_TO_STORY")
            intent.setDataAndType(uri, "image/*")
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(intent, "Share to"))
        } catch (e: Exception) {
            Timber.d(e.localizedMessage)
        }
    }

    /**
     * Uses the same file path and steps as the story share, except that it ends with
     * ShareBottomSheetFragment instead of a chooser.
     */
    private fun showShareDialog(bitmap: Bitmap) {
        YandexMetrica.reportEvent("Horoscope Share")
        Bundle().apply {
            putString("content_type", "horoscope")
            FirebaseAnalytics.getInstance(requireContext()).logEvent("share", this)
        }
        UiHelper.vibrate(requireContext())
        val imagesFolder = File(requireContext().filesDir, "images")
        if (!imagesFolder.exists()) {
            val success = imagesFolder.mkdirs()
            if (!success) {
                Timber.d("failed to create directory")
            }
        }
        val file = File(imagesFolder, "horoscope.jpg")
        try {
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
            }
            val uri = FileProvider.getUriForFile(
                requireContext(),
                "net.pelnoria.midheaven.fileprovider",
                file
            )
            bitmapCache.value.updateImage()
            ShareBottomSheetFragment(uri)
                .show(requireActivity().supportFragmentManager, "share")
        } catch (e: Exception) {
            Timber.d(e.localizedMessage)
        }
    }

    /**
     * Reports the stories event, then renders and sends the image through the story path.
     */
    override fun shareStory(
        goodDay: TextModel,
        lunarCalendar: MoonCalendarModel,
        lunarDay: String?
    ) {
        YandexMetrica.reportEvent("Lunar Calendar Stories")
        val bitmap = renderShareBitmap(lunarCalendar, goodDay, lunarDay)
        if (bitmap != null) {
            shareToInstagramStory(bitmap)
        }
    }

    /**
     * Reports the share event, then renders and shows the image through the bottom-sheet path.
     */
    override fun share(
        goodDay: TextModel,
        lunarCalendar: MoonCalendarModel,
        lunarDay: String?
    ) {
        YandexMetrica.reportEvent("Lunar Calendar Share")
        val bitmap = renderShareBitmap(lunarCalendar, goodDay, lunarDay)
        if (bitmap != null) {
            showShareDialog(bitmap)
        }
    }

    /**
     * Collects the update channel. A true value makes the presenter reload, and ensureActive stops
     * work once the collecting Job is cancelled.
     */
    private class PresenterRefreshCollector(
        val fragment: MoonCalendarFragment
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            currentCoroutineContext().ensureActive()
            if (value) {
                fragment.presenter.getMoonCalendar()
            }
        }
    }

    companion object {
        /**
         * Converted from 85 dp to pixels once, when the companion is initialised, and passed to
         * ViewPagerSnapSwitcher.
         */
        val SPACING = dpToPxInt(85)
    }

    /**
     * Dismissal and subscription take the same steps: remove the blocker, collapse the app bar
     * after 500 ms and recentre the carousel.
     */
    override fun onSubscriptionClosed() {
        binding!!.vMoonCalendarClickBlocker.setGone()
        launch { delay(500).also { collapseAppBar() } }
        scrollToCenterIfNeeded()
    }

    override fun onSubscribed() {
        binding!!.vMoonCalendarClickBlocker.setGone()
        launch { delay(500).also { collapseAppBar() } }
        scrollToCenterIfNeeded()
    }

    override fun showError() {
        binding!!.lMoonCalendarServerError.getRoot().setVisible()
    }

    /**
     * Only the Main dispatcher, with no Job. Coroutines launched here run on the main thread and
     * are not cancelled with the view, which is why the delayed blocks check binding.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main
}
