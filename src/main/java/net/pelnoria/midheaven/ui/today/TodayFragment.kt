/*
 * Shows and drives the daily screen. A presenter built in onCreate loads data and calls back
 * through the TodayView methods, which fill the horoscope row, sign matches, lunar card, song of
 * the day and quote, hide sections that fail, and reveal content once onDataLoaded clears the
 * shimmer. Up to three coroutine jobs collect flows from the injected UpdateFlow service from
 * onCreate until onDestroy, and several callbacks check binding and context before touching views.
 * A tap on a periodic horoscope either navigates at once or opens a subscription dialog, whose
 * success callbacks return through openSelectedHoroscope and rely on selectedHoroscope,
 * pendingMode and navArgs being set beforehand. One MediaPlayer plays song previews, with a
 * CountDownTimer moving the progress bar. Share buttons render offscreen 1080 by 1920 layouts into
 * a bitmap, save it to app storage and pass a FileProvider URI to a share sheet or a story intent.
 */
package net.pelnoria.midheaven.ui.today

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.core.content.FileProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.astrology.MoonCalendarModel
import app.astrology.QuoteModel
import app.astrology.SignMatch
import app.astrology.TextModel
import app.astrology.TodaySongModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.Moshi
import com.yandex.metrica.YandexMetrica
import app.ui.binding.FragmentTodayBinding
import app.ui.binding.TodaySignMatchItemBinding
import io.noties.markwon.Markwon
import io.noties.markwon.SoftBreakAddsNewLinePlugin
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.pelnoria.data.HoroscopeType
import net.pelnoria.domain.interactors.HoroscopeInteractor
import net.pelnoria.domain.interactors.SignListInteractor
import net.pelnoria.domain.interactors.WebDataInteractor
import net.pelnoria.midheaven.R
import net.pelnoria.midheaven.providers.AdsProvider
import net.pelnoria.midheaven.providers.BillingProvider
import net.pelnoria.midheaven.providers.ShareImageProvider
import net.pelnoria.midheaven.service.UpdateFlow
import net.pelnoria.midheaven.ui.ShareBottomSheetFragment
import net.pelnoria.midheaven.ui.subscription.SubscriptionDialog
import net.pelnoria.midheaven.utils.UiHelper
import net.pelnoria.midheaven.utils.clearListeners
import net.pelnoria.midheaven.utils.disallowParentInterceptOnScroll
import net.pelnoria.midheaven.utils.getDrawableRes
import net.pelnoria.midheaven.utils.getStringRes
import net.pelnoria.midheaven.utils.gone
import net.pelnoria.midheaven.utils.isDarkTheme
import net.pelnoria.midheaven.utils.setOnSafeClick
import net.pelnoria.midheaven.utils.visible
import org.joda.time.DateTime
import org.koin.android.ext.android.inject
import timber.log.Timber
import app.zodiac2.ZodiacPreferences

class TodayFragment : Fragment(), TodayView, CoroutineScope, HoroscopeAdapter.HoroscopeClickListener,
    SubscriptionDialog.OnSubscribeDialogContinueClickListener {

    /**
     * Sections of the screen the presenter can report as failed; showSignPicker maps each one to
     * the view it hides.
     */
    companion object { enum class Section { HOROSCOPE, LUNAR, SIGN, SONG, QUOTE
    } }

    /**
     * What openSelectedHoroscope does after a dialog reports success: HOROSCOPE also marks and
     * opens the tapped horoscope, while ALL, set by the subscribe button, only unlocks the
     * periodic items.
     */
    enum class HoroscopeMode { HOROSCOPE, ALL }

    /**
     * Main-dispatcher scope, so launch calls made on this fragment run their bodies on the UI
     * thread and may touch views directly.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    override val coroutineContext get() = scope.coroutineContext
    /**
     * The same list instance is given to HoroscopeAdapter, so setting clicked or locked on its
     * items and then notifying the adapter redraws those rows.
     */
    private var horoscopes: List<TodayHoroscopeModel>? = null
    /**
     * Jobs for the UpdateFlow collections started in connectUpdateFlows, kept so onDestroy can
     * cancel them.
     */
    private var infoJob: Job? = null
    private var horoscopeJob: Job? = null
    private var songJob: Job? = null
    private val horoscopeInteractor by inject<HoroscopeInteractor>()
    private val periodicInteractor by inject<SignListInteractor>()
    private val subscriptionInteractor by inject<WebDataInteractor>()
    /**
     * Set in onCreateView; callbacks that may arrive without a view test it for null before
     * calling getBinding.
     */
    internal var binding: FragmentTodayBinding? = null
    private val moshi by inject<Moshi>()
    private val purchaseProvider by inject<AdsProvider>()
    private val premiumProvider by inject<BillingProvider>()
    /**
     * Created in onCreate with this fragment as its view, so it exists before onViewCreated calls
     * setupTodayScreen.
     */
    lateinit var presenter: TodayPresenter
    /**
     * Last tapped horoscope, kept so openSelectedHoroscope can mark it as clicked after a dialog
     * reports success.
     */
    private var selectedHoroscope: TodayHoroscopeModel? = null
    /**
     * Null until a horoscope tap or the subscribe button sets it; read only by
     * openSelectedHoroscope.
     */
    private var pendingMode: HoroscopeMode? = null
    /**
     * Non-null access to the view binding; it throws while binding is null, which is why guarded
     * callers check binding first.
     */
    private fun getBinding() = binding!!

    /**
     * Creates the state that has to survive view recreation: the presenter, the MediaPlayer and
     * the flow collectors all live until onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate")
        presenter = TodayPresenter(horoscopeInteractor, periodicInteractor,
            subscriptionInteractor, preferences, moshi, this,
            premiumProvider, purchaseProvider, horoscopeRepository)
        todayService.resetTabs()
        mediaPlayer = MediaPlayer()
        connectUpdateFlows()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Holds the enter transition until startPostponedEnterTransition runs; onViewCreated
        // schedules that only when transitionReady is false.
        postponeEnterTransition()
        binding = FragmentTodayBinding.inflate(layoutInflater, container, false)
        return getBinding().root
    }

    /**
     * Releases what onCreate made: the collection jobs, the presenter, the progress timer and the
     * MediaPlayer, whose native resources stay held until release is called.
     */
    override fun onDestroy() {
        super.onDestroy()
        infoJob?.cancel()
        stubJob?.cancel()
        songJob?.cancel()
        horoscopeJob?.cancel()
        presenter.onDestroy()
        progressTimer?.cancel()
        progressTimer = null
        // A released player cannot be used again, so the field is nulled and later null-safe calls
        // such as the one in onResume skip it.
        mediaPlayer?.release()
        mediaPlayer = null
        Timber.d("onDestroy")
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onDestroyView() {
        super.onDestroyView()
        // The player outlives the view; without this its listeners could still fire into stopSong
        // or startSongPlayback after the view is gone.
        mediaPlayer?.setOnCompletionListener(null)
        mediaPlayer?.setOnPreparedListener(null)
        getBinding().ivTodaySubscribe.clearListeners()
        getBinding().rlTodayLunar.clearListeners()
        getBinding().todaySignMatchBusinessSign.root.clearListeners()
        getBinding().todaySignMatchFriendshipSign.root.clearListeners()
        getBinding().todaySignMatchLoveSign.root.clearListeners()
        // Detaching the adapter drops its reference to this fragment as click listener.
        getBinding().rvTodayHoroscope.adapter = null
        getBinding().ivTodaySignMatchShare.clearListeners()
        getBinding().ivTodaySignMatchShareStory.clearListeners()
        getBinding().ivTodaySongOfDayShare.clearListeners()
        getBinding().ivTodaySongOfDayShareStory.clearListeners()
        getBinding().tvTodaySongFull.clearListeners()
        getBinding().ivTodaySongPlay.clearListeners()
        // These are filled again by presenter callbacks and taps on the next view.
        selectedSign = null
        horoscopes = null
        navArgs = null
    }

    /**
     * One player for the fragment's lifetime; stopSong resets it so a new data source can be set
     * on the next play.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Becomes true as soon as a play tap starts preparing, so a second tap during preparation
     * stops instead of preparing again.
     */
    private var isPlaying = false
    private val preferences by inject<SharedPreferences>()
    private val todayService by inject<UpdateFlow>()
    /**
     * Supplies the optional share background image, and its updateImage is called after each saved
     * share file.
     */
    private val settingsProvider by inject<ShareImageProvider>()

    /**
     * Three states: null means no update check has finished for this fragment, while true or false
     * keep its result so a recreated view reuses it.
     */
    private var hasUpdate: Boolean? = null
    private var stubJob: Job? = null
    /**
     * Holds the current sign and the sign system used to turn match and moon keys into names and
     * string keys.
     */
    private val horoscopeRepository by inject<ZodiacPreferences>()
    /**
     * Drives the song progress bar; replaced on each playback start and cancelled by stopSong and
     * onDestroy.
     */
    private var progressTimer: CountDownTimer? = null
    private val loadedSections = mutableListOf<Section>()

    /**
     * Arguments for the horoscope screen, built on each tap and reused by openSelectedHoroscope
     * once a dialog succeeds.
     */
    private var navArgs: Bundle? = null

    /**
     * Each non-null channel gets a collector bound to this fragment; a null channel starts no job
     * and leaves its field null.
     */
    private fun connectUpdateFlows() {
        todayService.updateChannel?.let {
            infoJob = launch {
                it.collect(ReloadTodayCollector(this@TodayFragment))
            }
        }
        todayService.loadChannel?.let {
            horoscopeJob = launch {
                it.collect(ShowQuoteLoadingCollector(this@TodayFragment))
            }
        }
        todayService.shimmerChannel?.let {
            songJob = launch {
                it.collect(ShimmerCollector(this@TodayFragment))
            }
        }
    }

    /**
     * Runs after an ad or a subscription. It unlocks weekly, monthly and yearly items and hides
     * the subscribe icon in both modes, then only in HOROSCOPE mode marks the tapped item and
     * navigates with the stored navArgs.
     */
    private fun openSelectedHoroscope() {
        resetPeriodicHoroscopes()
        showQuoteLoading()
        if (pendingMode == HoroscopeMode.HOROSCOPE) {
            val h = selectedHoroscope
            if (h != null && !h.clicked) {
                presenter.updateHoroscopeClickedStatus(h.id)
                horoscopes?.let {
                    val index = it.indexOf(h)
                    it[index].clicked = true
                    getBinding().rvTodayHoroscope.adapter?.notifyItemChanged(index)
                }
            }
            val navController = findNavController()
            // Navigating only from the today destination avoids the navigation library's error for
            // an action the current destination does not know, as after a quick repeat call.
            if (navController.currentDestination?.id == R.id.todayFragment) {
                navController.navigate(R.id.action_todayFragment_to_horoscopeFragment, navArgs)
            }
        }
    }

    private var selectedSign: SignMatch? = null
    private var selectedSong: TodaySongModel? = null

    /**
     * Hides the subscribe icon; openSelectedHoroscope calls it once access is granted.
     */
    override fun showQuoteLoading() {
        getBinding().ivTodaySubscribe.gone()
    }

    /**
     * Each tap stores its target first, so whichever path follows, direct navigation now or a
     * dialog callback later, opens the same horoscope.
     */
    override fun onItemClick(type: TodayHoroscopeModel) {
        navArgs = bundleOf(
            "sign_key" to horoscopeRepository.currentSign.zodiacKey,
            "horoscope_type" to type.type.typeId
        )
        selectedHoroscope = type
        pendingMode = HoroscopeMode.HOROSCOPE
        // Today and Tomorrow always open. Other periods open directly only with a ready ad or for
        // premium users; everyone else gets the ADS subscription dialog.
        val needsAds = type.type != HoroscopeType.Today &&
            type.type != HoroscopeType.Tomorrow

        // Example: a weekly tap with no ready ad and no premium access takes the else branch and
        // opens the ADS dialog, while a Today tap skips both checks.
        if (!needsAds || purchaseProvider.isAdReady()
            || premiumProvider.hasPremiumAccess()
        ) {
            // On the first open of an item this persists the clicked flag through the presenter
            // and updates the shared list item so the adapter redraws that row.
            if (!type.clicked) {
                presenter.updateHoroscopeClickedStatus(type.id)
                horoscopes?.let {
                    val index = it.indexOf(type)
                    it[index].clicked = true
                    getBinding().rvTodayHoroscope.adapter?.notifyItemChanged(index)
                }
            }
            val navController = findNavController()
            if (navController.currentDestination?.id == R.id.todayFragment) {
                navController.navigate(R.id.action_todayFragment_to_horoscopeFragment, navArgs)
            }
        } else {
            val dialog = SubscriptionDialog()
            dialog.arguments = bundleOf(
                "sub_type" to SubscriptionDialog.Companion.SubscriptionDialogType.ADS
            )
            // Makes this fragment the dialog's target fragment; this fragment implements the
            // dialog's listener interface.
            dialog.setTargetFragment(this@TodayFragment, 0)
            dialog.show(parentFragmentManager, "subscribe dialog")
        }

        // Analytics name by type id, reported after navigation or the dialog: id 3 gives "Forecast
        // Month", and ids outside 0 to 4 return without reporting.
        val eventName = when (type.type.typeId) {
            0 -> "Forecast Today"
            1 -> "Forecast Tomorrow"
            2 -> "Forecast Week"
            3 -> "Forecast Month"
            4 -> "Forecast Year"
            else -> return
        }
        YandexMetrica.reportEvent(eventName)
    }

    /**
     * Closing the dialog without success leaves selectedHoroscope and pendingMode set until the
     * next tap overwrites them.
     */
    override fun onSubscriptionClosed() {}

    override fun onDismissed() {}

    /**
     * Queries Play Core asynchronously. The success listener shows the shimmer's update row and
     * the banner only when an update is available and its version code is above 58, and records
     * the outcome in hasUpdate either way. If the query fails, hasUpdate stays null and the next
     * view checks again.
     */
    private fun checkAppUpdate() {
        val appUpdateManager = AppUpdateManagerFactory.create(requireContext())
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                58 < appUpdateInfo.availableVersionCode()
            ) {
                getBinding().todayShimmer.rlShimmerUpdateCheck.visible()
                hasUpdate = true
                getBinding().llTodayNewUpdate.visible()
            } else {
                hasUpdate = false
            }
        }
    }

    @SuppressLint("InflateParams", "UseCompatLoadingForDrawables")
    private fun buildHoroscopeShareBitmap(): Bitmap? {
        val view = LayoutInflater.from(context).inflate(R.layout.sign_match_share, null)
        val wm = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = Point()
        wm.defaultDisplay.getSize(size)
        val measuredWidth = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY)
        val measuredHeight = View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        view.measure(measuredWidth, measuredHeight)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(
            view.measuredWidth,
            view.measuredHeight, Bitmap.Config.ARGB_8888
        )
        val c = Canvas(bitmap)
        val dateText = view.findViewById<TextView>(R.id.tv_sign_match_share_subtitle)
        val title = view.findViewById<TextView>(R.id.tv_sign_match_share_title)
        val friendshipImage = view.findViewById<ImageView>(R.id.iv_sign_match_share_friendship)
        val loveImage = view.findViewById<ImageView>(R.id.iv_sign_match_share_love)
        val businessImage = view.findViewById<ImageView>(R.id.iv_sign_match_share_business)
        val friendshipText = view.findViewById<TextView>(R.id.tv_sign_match_share_friendship)
        val loveText = view.findViewById<TextView>(R.id.tv_sign_match_share_love)
        val businessText = view.findViewById<TextView>(R.id.tv_sign_match_share_business)

        // Without a sign match the card keeps whatever its layout holds, and only the optional
        // background is applied.
        if (selectedSign != null) {
            // Filled icons are found by name: a match key k loads the drawable named ic_kfilled.
            friendshipImage.setImageDrawable(
                requireContext().getDrawableRes(
                    "ic_${selectedSign?.friendshipSign}filled"
                )
            )
            loveImage.setImageDrawable(
                requireContext().getDrawableRes(
                    "ic_${selectedSign?.loveSign}filled"
                )
            )
            businessImage.setImageDrawable(
                requireContext().getDrawableRes(
                    "ic_${selectedSign?.businessSign}filled"
                )
            )
            // The title format takes one argument, the string named sign_match_share_ followed by
            // the current sign's zodiac key.
            val format = getString(R.string.sign_match_share_title_format)
            title.text = String.format(
                format,
                requireContext()
                    .getStringRes("sign_match_share_${horoscopeRepository.currentSign
                        .zodiacKey}")
            )
            val formatter = SimpleDateFormat(
                getString(R.string.horoscope_item_date_format),
                Locale.getDefault()
            )
            // The subtitle date comes from the first horoscope in the list, or today's date while
            // the list has not loaded.
            val date = formatter.format(horoscopes?.firstOrNull()?.let { DateTime(it.date).toDate() } ?: Date())
            dateText.text = date
            // Each match key is resolved through the first western system; a key with no sign
            // gives null, which leaves the text empty.
            loveText.text =
                horoscopeRepository.firstWesternSystem
                    .findSignByKey(selectedSign?.loveSign)?.let {
                        requireContext().getString(it.zodiacName)
                    }
            friendshipText.text =
                horoscopeRepository.firstWesternSystem
                    .findSignByKey(selectedSign?.friendshipSign)?.let {
                        requireContext().getString(it.zodiacName)
                    }
            businessText.text =
                horoscopeRepository.firstWesternSystem
                    .findSignByKey(selectedSign?.businessSign)?.let {
                        requireContext().getString(it.zodiacName)
                    }
        }

        // Optional background image from the share provider; without it the layout's own
        // background stays.
        if (settingsProvider.image != null) {
            view.background = BitmapDrawable(resources, settingsProvider.image)
        }

        // Drawing happens last, so the canvas gets the hierarchy with every text and image set
        // above.
        view.draw(c)
        return bitmap
    }

    @SuppressLint("InflateParams")
    private fun buildSongShareBitmap(): Bitmap? {
        YandexMetrica.reportEvent("Today Song Share")
        val view = LayoutInflater.from(context).inflate(R.layout.song_of_day_share, null)

        val wm = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = Point()
        wm.defaultDisplay.getSize(size)
        val measuredWidth = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY)
        val measuredHeight = View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        view.measure(measuredWidth, measuredHeight)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(
            view.measuredWidth,
            view.measuredHeight, Bitmap.Config.ARGB_8888
        )
        val c = Canvas(bitmap)
        val title = view.findViewById<TextView>(R.id.tv_song_of_day_share_subtitle)
        val record = view.findViewById<ImageView>(R.id.iv_song_of_day_share_logo)
        val name = view.findViewById<TextView>(R.id.tv_song_of_day_share_name)
        val artist = view.findViewById<TextView>(R.id.tv_song_of_day_share_artist)
        if (selectedSong != null) {
            // A fresh, mutated copy of the on-screen song drawable gives the share view its own
            // drawable state, so changes there do not reach the image shown on screen.
            val image = getBinding().songImage.drawable.constantState?.newDrawable()?.mutate()
            record.setImageDrawable(image)
            name.text = selectedSong?.name
            artist.text = selectedSong?.artists
            // The subtitle string is looked up as the current zodiac key followed by
            // _song_of_day_subtitle, then placed into the song_of_day_subtitle format.
            title.text = String.format(getString(R.string.song_of_day_subtitle),
                requireContext()
                    .getStringRes("${horoscopeRepository.currentSign
                        .zodiacKey}_song_of_day_subtitle"))
        }
        if (settingsProvider.image != null) {
            view.background = BitmapDrawable(resources, settingsProvider.image)
        }
        view.draw(c)
        return bitmap
    }

    /**
     * Hides content and starts the skeleton shimmer; does nothing when no view exists.
     */
    internal fun showShimmer() {
        binding?.let {
            getBinding().todayContent.gone()
            getBinding().todayShimmer.root.startShimmer()
            getBinding().todayShimmer.root.visible()
        }
    }

    /**
     * Runs for every view the fragment creates, so it rewires listeners and reuses the state kept
     * on the fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reuses a finished check: true shows the banner again, false does nothing, and null runs
        // checkAppUpdate.
        hasUpdate?.let {
            if (it) {
                getBinding().todayShimmer.rlShimmerUpdateCheck.visible()
                getBinding().llTodayNewUpdate.visible()
            }
        } ?: run { checkAppUpdate() }

        // Starts the presenter's loading for this view; results arrive through the TodayView
        // callbacks below.
        presenter.setupTodayScreen()
        mediaPlayer?.setOnCompletionListener {
            stopSong()
        }
        // 600 steps match the progressRange passed to startSongPlayback, so a full fraction fills
        // the bar exactly.
        getBinding().songProgress.max = 600
        // Preparation is asynchronous, so playback and the timer start only in this callback: 30 s
        // of timer ticking every 50 ms over 600 progress steps.
        mediaPlayer?.setOnPreparedListener { player ->
            startSongPlayback(30000L, 50L, 600L, player)
        }
        // The subscribe tap opens the NOADS dialog and sets ALL mode, so a later onSubscribed only
        // unlocks items and does not navigate.
        getBinding().ivTodaySubscribe.setOnSafeClick {
            YandexMetrica.reportEvent("Plus Tap")
            UiHelper.vibrate(requireContext())
            val dialog = SubscriptionDialog()
            dialog.arguments = bundleOf(
                "sub_type" to SubscriptionDialog.Companion.SubscriptionDialogType.NOADS
            )
            dialog.setTargetFragment(this@TodayFragment, 0)
            dialog.show(parentFragmentManager, "subscribe dialog")
            pendingMode = HoroscopeMode.ALL
        }

        loadedSections.clear()
        // Opens the store listing in whatever app handles the view intent; if no app does, the
        // exception is swallowed and nothing happens.
        getBinding().llTodayNewUpdate.setOnSafeClick {
            try {
                val uri = Uri.parse(
                    "https://play.google.com/store/apps/details?id=net.pelnoria.midheaven"
                )
                val viewIntent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(viewIntent)
            } catch (_: ActivityNotFoundException) {
            }
        }
        // The destination check stops a second navigation, for example from a repeat tap while
        // this screen is already being left.
        getBinding().rlTodayLunar.setOnSafeClick {
            val navController = findNavController()
            if (navController.currentDestination?.id == R.id.todayFragment) {
                YandexMetrica.reportEvent("Lunar Calendar")
                navController.navigate(R.id.action_todayFragment_to_moonCalendarFragment)
            }
        }
        // Placeholder horizontal list inside the shimmer layout, visible until the content is
        // revealed.
        getBinding().todayShimmer.skeletonList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = TodayAdapter()
        }
        if (!transitionReady) {
            launch {
                delay(300L)
                startPostponedEnterTransition()
            }
        }
    }

    /**
     * Hides the view of one section that could not be shown. The when is exhaustive over Section,
     * so a new section will not compile until it gets a view here.
     */
    override fun showSignPicker(error: Section) {
        val view = when (error) {
            Section.HOROSCOPE -> getBinding().rvTodayHoroscope
            Section.SIGN -> getBinding().llTodayHoroscopeSignMatches
            Section.LUNAR -> getBinding().rlTodayLunar
            Section.SONG -> getBinding().rlTodaySongOfDay
            Section.QUOTE -> getBinding().tvTodayQuote
        }
        view.gone()
    }

    /**
     * True until the first hideShimmerDelayed run. After that, loads skip the 500 ms wait and
     * hideShimmer, and new views resume the postponed transition themselves.
     */
    private var transitionReady: Boolean = true

    /**
     * On the first load it waits 500 ms and emits shimmer false before revealing content. Later
     * calls reveal it at once.
     */
    private fun hideShimmerDelayed() {
        binding?.let {
            launch {
                if (transitionReady) {
                    delay(500L)
                    todayService.hideShimmer()
                }
                getBinding().todayContent.visible()
                // The shimmer animation is stopped before its layout is hidden so it does not keep
                // running while invisible.
                getBinding().todayShimmer.root.stopShimmer()
                getBinding().todayShimmer.root.gone()
                transitionReady = false
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun resetPeriodicHoroscopes() {
        horoscopes?.let { list ->
            list.forEach {
                if (it.type == HoroscopeType.Weekly ||
                    it.type == HoroscopeType.Monthly ||
                    it.type == HoroscopeType.Yearly
                ) it.locked = false
            }
            getBinding().rvTodayHoroscope.adapter?.notifyDataSetChanged()
        }
    }

    fun showShimmerStatic() {

    }

    override fun showEmpty() {}

    /**
     * Fills the lunar card; on small screens the three texts are hidden but still filled.
     */
    override fun showLunarInfo(keys: MoonCalendarModel, moonDay: TextModel?) {
        if (binding != null) {
            context?.let { c ->
                getBinding().rlTodayLunar.visible()
                if (UiHelper.isSmallScreen(c)) {
                    getBinding().tvTodayLunarPhase.gone()
                    getBinding().tvTodayLunarDay.gone()
                    getBinding().tvTodayLunarSign.gone()
                }
                // Phase keys use hyphens where string names use underscores: a phase a-b loads the
                // string named a_b.
                getBinding().tvTodayLunarPhase.text =
                    c.getStringRes(keys.phase!!.replace("-", "_"))
                val sign = horoscopeRepository.firstWesternSystem.findSignByKey(keys.sign)
                // The moon's sign key is mapped to a sign, whose zodiac key selects the string
                // named lunar_calendar_ followed by that key.
                getBinding().tvTodayLunarSign.text =
                    c.getStringRes("lunar_calendar_${sign?.zodiacKey}")
                // The first text block holds three words: the day goes on one line, the rest below
                val dayText = if (moonDay != null) {
                    // Example: a title "x y z" becomes "x y" on the first line and "z" below it.
                    val parts = moonDay.content.text[0].title!!.split(" ")
                    "${parts[0]} ${parts[1]}\n${parts[2]}"
                } else {
                    ""
                }
                getBinding().tvTodayLunarDay.text = dayText
            }
        }
    }

    /**
     * Only forwards to the shared UpdateFlow from a main-thread coroutine.
     */
    override fun showNoInternetStub() {
        launch {
            todayService.emitClear()
        }
    }

    /**
     * Emits a refresh only when the service has a refresh channel; otherwise nothing happens.
     */
    override fun serverIsNotAvailable() {
        launch {
            if (todayService.refreshChannel != null) {
                todayService.emitRefresh()
            }
        }
    }

    /**
     * Binds the song card and stores the song for the share renderer; each call replaces the four
     * click listeners, which capture this song.
     */
    override fun showSongDetail(song: TodaySongModel) {
        binding?.let {
            getBinding().songNameText.text = song.name
            getBinding().tvTodaySongArtist.text = song.artists
            selectedSong = song

            // Glide loads the cover scaled to 300 by 300 and cropped to a circle, with a
            // placeholder matching the theme while it loads.
            val options = RequestOptions().override(300, 300)
            Glide.with(requireActivity()).load(song.images).circleCrop()
                .apply(options)
                .placeholder(if (isDarkTheme(requireContext()))
                    R.drawable.ic_person_dark else R.drawable.ic_person)
                .into(getBinding().songImage)

            // Opens the full track URL in whatever app handles the view intent.
            getBinding().tvTodaySongFull.setOnSafeClick {
                YandexMetrica.reportEvent("SOH Spotify")
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(song.songUrl)
                    )
                )
                UiHelper.vibrate(requireContext())
            }
            // Toggles playback: starts preparing the preview, or stops the current one.
            getBinding().ivTodaySongPlay.setOnSafeClick {
                playSong(song.previewUrl)
                UiHelper.vibrate(requireContext())
            }
            // Rendering and sharing run on the main thread inside the click; an OutOfMemoryError
            // from the bitmap is recorded and logged, and no share happens.
            getBinding().ivTodaySongOfDayShare.setOnSafeClick {
                try {
                    YandexMetrica.reportEvent("SOH Share")
                    val bitmap = buildSongShareBitmap()
                    if (bitmap != null) {
                        shareHoroscopeImage(bitmap)
                    }
                } catch (e: OutOfMemoryError) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    Timber.e(e.localizedMessage)
                }
            }
            getBinding().ivTodaySongOfDayShareStory.setOnSafeClick {
                try {
                    YandexMetrica.reportEvent("SOH Stories")
                    val bitmap = buildSongShareBitmap()
                    if (bitmap != null) {
                        shareHoroscopeToStory(bitmap)
                    }
                } catch (e: OutOfMemoryError) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    Timber.e(e.localizedMessage)
                }
            }
        }
    }

    /**
     * Returns player and UI to idle: reset puts the player back to the state where a new data
     * source can be set, the icon returns to play, the name goes back to end ellipsis, the bar
     * animates to 0 over 500 ms and the timer stops.
     */
    private fun stopSong() {
        binding?.let {
            context?.let {
                getBinding().songNameText.ellipsize = TextUtils.TruncateAt.END
                isPlaying = false
                mediaPlayer?.reset()
                getBinding().ivTodaySongPlay.setImageDrawable(
                    ContextCompat.getDrawable(
                        it, if (isDarkTheme(it)) R.drawable.ic_play_dark
                        else R.drawable.ic_play
                    )
                )
                val progressAnimator = ObjectAnimator.ofInt(getBinding().songProgress, "progress", 0)
                progressAnimator.interpolator = LinearInterpolator()
                progressAnimator.duration = 500L
                progressAnimator.start()
                progressTimer?.cancel()
            }
        }
    }

    /**
     * isPlaying is set before preparing, so a tap while the preview prepares reaches stopSong,
     * whose reset also drops the pending preparation.
     */
    private fun playSong(url: String?) {
        if (!isPlaying) {
            isPlaying = true
            try {
                mediaPlayer?.let { mp ->
                    YandexMetrica.reportEvent("SOH Play")
                    // setDataSource needs the idle state of a new or reset player, and
                    // prepareAsync later calls the prepared listener set in onViewCreated. If an
                    // IOException is caught, isPlaying stays true until the next tap runs
                    // stopSong.
                    mp.setDataSource(url)
                    mp.prepareAsync()
                }
            } catch (_: IOException) {
                Timber.e("prepare() failed")
            }
        } else {
            stopSong()
        }
    }

    /**
     * Binds the horoscope row. It stores the list and gives it to a new horizontal
     * HoroscopeAdapter with this fragment as click listener. It then shows the row and the
     * sign-match block that showLoading hides.
     */
    override fun showMoonCalendar(horoscope: List<TodayHoroscopeModel>) {
        binding?.let { _binding ->
            context?.let {
                horoscopes = null
                horoscopes = horoscope
                _binding.rvTodayHoroscope.apply {
                    layoutManager = LinearLayoutManager(requireContext(),
                        LinearLayoutManager.HORIZONTAL, false)
                    adapter = HoroscopeAdapter(horoscopes!!, this@TodayFragment,
                        horoscopeRepository)
                    disallowParentInterceptOnScroll()
                }
                getBinding().rvTodayHoroscope.visible()
                getBinding().llTodayHoroscopeSignMatches.visible()
            }
        }
    }

    override fun hideLoading() {
        getBinding().rlTodaySongOfDay.gone()
    }

    /**
     * The presenter's message becomes the subtitle; the title joins a leading word resource with
     * today's date in the resource date pattern and the device locale.
     */
    override fun showMessage(message: String?) {
        binding?.let {
            getBinding().tvTodayHeaderSubtitle.text = message
            val currentDate = Date()
            val dateFormat = SimpleDateFormat(
                getString(R.string.today_date_format), Locale.getDefault())
            val date = dateFormat.format(currentDate)
            getBinding().tvTodayHeaderTitle.text =
                "${getString(R.string.today_date_first_word)} $date"
        }
    }

    /**
     * The match is stored before the context check, so the share renderer sees it even when no
     * context is attached.
     */
    override fun showSignMatch(sm: SignMatch?) {
        if (binding != null) {
            selectedSign = sm
            context?.let { c ->
                if (sm != null) {
                    // A category opened before gets the ring background straight away, so that
                    // state carries over to new views.
                    if (sm.friendshipSignClicked) {
                        getBinding().todaySignMatchFriendshipSign.matchSignImage.background =
                            ContextCompat.getDrawable(
                                c, if (isDarkTheme(c)) R.drawable.celebrity_out_cirle_dark
                                else R.drawable.celebrity_out_cirle
                            )
                    }
                    if (sm.businessSignClicked) {
                        getBinding().todaySignMatchBusinessSign.matchSignImage.background =
                            ContextCompat.getDrawable(c, if (isDarkTheme(c))
                                R.drawable.celebrity_out_cirle_dark
                            else R.drawable.celebrity_out_cirle)
                    }
                    if (sm.loveSignClicked) {
                        getBinding().todaySignMatchLoveSign.matchSignImage.background =
                            ContextCompat.getDrawable(
                                c, if (isDarkTheme(c)) R.drawable.celebrity_out_cirle_dark
                                else R.drawable.celebrity_out_cirle
                            )
                    }
                    // Plain icons are named ic_ plus the key, unlike the share card's ic_ plus key
                    // plus filled.
                    getBinding().todaySignMatchFriendshipSign.matchSignImage.setImageDrawable(
                        c.getDrawableRes(
                            "ic_${sm.friendshipSign}"
                        )
                    )
                    getBinding().todaySignMatchBusinessSign.matchSignImage.setImageDrawable(
                        c.getDrawableRes(
                            "ic_${sm.businessSign}"
                        )
                    )
                    getBinding().todaySignMatchLoveSign.matchSignImage.setImageDrawable(
                        c.getDrawableRes(
                            "ic_${sm.loveSign}"
                        )
                    )
                    // Names come from the first western system; a key with no sign leaves the text
                    // empty.
                    getBinding().todaySignMatchBusinessSign.matchSignText.text =
                        horoscopeRepository.firstWesternSystem
                            .findSignByKey(sm.businessSign)?.let {
                                c.getString(it.zodiacName)
                            }
                    getBinding().todaySignMatchFriendshipSign.matchSignText.text =
                        horoscopeRepository.firstWesternSystem
                            .findSignByKey(sm.friendshipSign)?.let {
                                getString(it.zodiacName)
                            }
                    getBinding().todaySignMatchLoveSign.matchSignText.text =
                        horoscopeRepository.firstWesternSystem
                            .findSignByKey(sm.loveSign)?.let {
                                getString(it.zodiacName)
                            }
                    getBinding().todaySignMatchFriendshipSign.matchTypeText.text =
                        getString(R.string.horoscope_tab_sign_match_friendship)
                    getBinding().todaySignMatchBusinessSign.matchTypeText.text =
                        getString(R.string.horoscope_tab_sign_match_business)
                    getBinding().todaySignMatchLoveSign.matchTypeText.text =
                        getString(R.string.horoscope_tab_sign_match_love)
                    // Each click marks sm, the same object as selectedSign, and saves it.
                    getBinding().todaySignMatchLoveSign.setupSignMatchClick(sm.loveSign,
                        LoveSignUpdate(sm, this@TodayFragment))
                    getBinding().todaySignMatchBusinessSign.setupSignMatchClick(sm.businessSign,
                        BusinessSignUpdate(sm, this@TodayFragment))
                    getBinding().todaySignMatchFriendshipSign.setupSignMatchClick(sm.friendshipSign,
                        FriendshipSignUpdate(sm, this@TodayFragment))
                    // The share and story buttons render the same card and differ only in where it
                    // goes; an OutOfMemoryError from the bitmap is recorded and logged.
                    getBinding().ivTodaySignMatchShare.setOnSafeClick {
                        try {
                            YandexMetrica.reportEvent("HOS Share")
                            val bitmap = buildHoroscopeShareBitmap()
                            if (bitmap != null) {
                                shareHoroscopeImage(bitmap)
                            }
                        } catch (e: OutOfMemoryError) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                            Timber.e(e.localizedMessage)
                        }
                    }
                    getBinding().ivTodaySignMatchShareStory.setOnSafeClick {
                        try {
                            YandexMetrica.reportEvent("HOS Stories")
                            val bitmap = buildHoroscopeShareBitmap()
                            if (bitmap != null) {
                                shareHoroscopeToStory(bitmap)
                            }
                        } catch (e: OutOfMemoryError) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                            Timber.e(e.localizedMessage)
                        }
                    }
                }
            }
        }
    }

    /**
     * Wires one match tile. A tap runs the update handler, opens the sign's detail screen with the
     * key as sign_key, then draws the ring on the tile's background. The context check skips taps
     * that arrive after detach.
     */
    private fun TodaySignMatchItemBinding.setupSignMatchClick(key: String?, onClick: () -> Unit) {
        matchBackgroundClick.setOnSafeClick {
            context?.let {
                YandexMetrica.reportEvent("HOS")
                val bundle = bundleOf("sign_key" to key)
                onClick()
                val navController = findNavController()
                if (navController.currentDestination?.id == R.id.todayFragment) {
                    navController.navigate(R.id.action_todayFragment_to_aboutSignFragment, bundle)
                }
                matchBackground.background =
                    ContextCompat.getDrawable(
                        requireContext(), if (isDarkTheme(requireContext()))
                            R.drawable.celebrity_out_cirle_dark
                        else R.drawable.celebrity_out_cirle
                    )
            }
        }
    }

    /**
     * Starts the prepared player and the playback UI: stop icon, marquee on the song name, and a
     * timer that maps the player position onto the progress bar.
     */
    private fun startSongPlayback(
        duration: Long, interval: Long, progressRange: Long, player: MediaPlayer
    ) {
        player.start()
        isPlaying = true
        context?.let {
            getBinding().ivTodaySongPlay.setImageDrawable(
                ContextCompat.getDrawable(
                    it,
                    if (isDarkTheme(it)) R.drawable.ic_stop_dark
                    else R.drawable.ic_stop
                )
            )
        }
        getBinding().songNameText.setHorizontallyScrolling(true)
        getBinding().songNameText.isSelected = true
        getBinding().songNameText.ellipsize = TextUtils.TruncateAt.MARQUEE

        progressTimer = object : CountDownTimer(duration, interval) {
            override fun onTick(millisUntilFinished: Long) {
                // Example with range 600: at position 14,950 ms the fraction is 14950 / 29900 =
                // 0.5 and the bar shows 300; positions past 29,900 ms clamp to 1.0, which gives
                // 600.
                val progressFraction = (player.currentPosition / 29900.0).coerceIn(0.0, 1.0)
                binding?.let {
                    getBinding().songProgress.progress = (progressRange * progressFraction).toInt()
                }
            }

            // Fires after duration ms whatever the player is doing; the completion listener still
            // calls stopSong on its own when the track ends.
            override fun onFinish() {
                binding?.let {
                    getBinding().songProgress.progress = 0
                    getBinding().songNameText.ellipsize = null
                }
            }
        }.start()
    }

    /**
     * This and onSubscribed both continue through openSelectedHoroscope, so pendingMode decides
     * whether navigation follows.
     */
    override fun onAdFinished() {
        openSelectedHoroscope()
    }

    override fun showError() {
        getBinding().tvTodayQuote.gone()
    }

    /**
     * Hides the horoscope row and sign matches; showMoonCalendar shows them again.
     */
    override fun showLoading() {
        getBinding().rvTodayHoroscope.gone()
        getBinding().llTodayHoroscopeSignMatches.gone()
    }

    override fun onSubscribed() {
        openSelectedHoroscope()
    }

    override fun onDataLoaded() {
        hideShimmerDelayed()
    }

    /**
     * Logs a Firebase share event, then writes the bitmap as a quality-100 JPEG to
     * images/horoscope.jpg under the app's files dir and opens the share sheet with its content
     * URI. An exception in the write or URI step is logged, and no sheet is shown.
     */
    private fun shareHoroscopeImage(bitmap: Bitmap) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "horoscope")
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, bundle)
        UiHelper.vibrate(requireContext())
        val path = File(requireContext().filesDir, "images")
        if (!path.exists()) {
            if (!path.mkdirs()) {
                Timber.d("failed to create directory")
            }
        }
        // Fixed file name: each share overwrites the previous image, including the one written by
        // the story share.
        val file = File(path, "horoscope.jpg")
        try {
            FileOutputStream(file).use { fOut ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                fOut.flush()
            }

            // The authority string must equal the one declared for the FileProvider, or
            // getUriForFile fails and the catch logs it.
            val contentUri = FileProvider.getUriForFile(requireContext(),
                "net.pelnoria.midheaven.fileprovider", file)
            settingsProvider.updateImage()
            ShareBottomSheetFragment(contentUri).show(
                requireActivity().supportFragmentManager, "share"
            )
        } catch (e: Exception) {
            Timber.d(e.localizedMessage)
        }
    }

    /**
     * Same file steps as shareHoroscopeImage, but the content URI goes to a story-share action
     * through a chooser.
     */
    private fun shareHoroscopeToStory(bitmap: Bitmap) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "horoscope")
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, bundle)

        UiHelper.vibrate(requireContext())
        val path = File(requireContext().filesDir, "images")
        if (!path.exists()) {
            if (!path.mkdirs()) {
                Timber.d("failed to create directory")
            }
        }
        val file = File(path, "horoscope.jpg")
        try {
            FileOutputStream(file).use { fOut ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                fOut.flush()
            }

            val contentUri = FileProvider.getUriForFile(requireContext(),
                "net.pelnoria.midheaven.fileprovider", file)
            settingsProvider.updateImage()
            //Story intent
            val shareIntent = Intent("com.instagram.share.ADD_TO_STORY")
            shareIntent.setDataAndType(contentUri, "image/*")
            // Grants the receiving app read access to this content URI; without it the receiver
            // cannot open the file.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(shareIntent, "Share to"))
        } catch (e: Exception) {
            Timber.d(e.localizedMessage)
        }
    }

    /**
     * Renders the quote as Markdown: a given quote becomes its text plus the author in bold,
     * otherwise a random quote string from resources is shown.
     */
    override fun showQuote(quote: QuoteModel?) {
        binding?.let {
            context?.let { it1 ->
                val base = Markwon.builder(it1).usePlugin(SoftBreakAddsNewLinePlugin.create()).build()
                val view: TextView
                val content: String
                if (quote != null) {
                    view = getBinding().tvTodayQuote
                    content =
                        "${quote.text} **${quote.author.replace(" ", "\u00A0")}**"
                } else {
                    // The upper bound of nextInt is exclusive, so the pick is one of quote_1 to
                    // quote_59; for example 7 loads quote_7.
                    val number = Random.nextInt(1, 60)
                    view = getBinding().tvTodayQuote
                    content = requireContext().getStringRes("quote_$number")
                }
                view.text = base.toMarkdown(content)
            }
        }
    }

    /**
     * The player outlives the view, so a resumed view shows the stop icon while audio still plays
     * and otherwise sets the bar to zero.
     */
    override fun onResume() {
        super.onResume()
        mediaPlayer?.let { player ->
            binding?.let {
                if (player.isPlaying) getBinding().ivTodaySongPlay.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        if (isDarkTheme(requireContext())) R.drawable.ic_stop_dark
                        else R.drawable.ic_stop
                    )
                )
                else getBinding().songProgress.progress = 0
            }
        }
    }
}
