/*
 * Shows one zodiac sign's horoscope for one period (today, tomorrow, week, month or year), with
 * the sign key and period type taken from the fragment arguments. onCreate reads those arguments,
 * and onViewCreated builds a HoroscopePresenter around them, sets the artwork and starts listening
 * to the update channel. showHoroscope and showNetworkError are the HoroscopeView callbacks handed
 * to that presenter; showHoroscope fills the header, subtitle and text list and attaches the two
 * share buttons. Both share paths draw an offscreen 1080×1920 layout to a bitmap, save it as a
 * JPEG in app storage, turn the file into a FileProvider URI and then hand that URI on. All
 * coroutines run in one main-thread scope that is cancelled in onDestroy, and the view binding
 * exists only between onCreateView and onDestroyView.
 */
package net.pelnoria.midheaven.ui.horoscope

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.astrology.HoroscopeModel
import app.astrology.TextBlock
import app.ui.binding.FragmentHoroscopeBinding
import app.zodiac2.ZodiacPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.yandex.metrica.YandexMetrica
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import net.pelnoria.domain.interactors.HoroscopeInteractor
import net.pelnoria.midheaven.R
import net.pelnoria.midheaven.providers.ShareImageProvider
import net.pelnoria.midheaven.service.UpdateFlow
import net.pelnoria.midheaven.ui.ShareBottomSheetFragment
import net.pelnoria.midheaven.ui.mooncalendar.adapters.TextBlockAdapter
import net.pelnoria.midheaven.utils.PlanetIcons
import net.pelnoria.midheaven.utils.UiHelper
import net.pelnoria.midheaven.utils.clearListeners
import net.pelnoria.midheaven.utils.getDrawableRes
import net.pelnoria.midheaven.utils.getStringRes
import net.pelnoria.midheaven.utils.isDarkTheme
import net.pelnoria.midheaven.utils.setGone
import net.pelnoria.midheaven.utils.setOnTouchDebounce
import net.pelnoria.midheaven.utils.setVisible
import org.joda.time.DateTime
import org.koin.android.ext.android.inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The fragment is its own CoroutineScope by delegating to scope, so a bare launch inside it runs
 * on the main thread and may touch views directly.
 */
class HoroscopeFragment : Fragment(), HoroscopeView, CoroutineScope {

    /**
     * Holds the binding only while the view exists; reading binding before onCreateView or after
     * onDestroyView throws NullPointerException because of the !!.
     */
    private var _binding: FragmentHoroscopeBinding? = null
    private val binding: FragmentHoroscopeBinding
        get() = _binding!!

    /**
     * Both values come from the arguments in onCreate and stay null if there is no arguments
     * bundle; when the bundle lacks the type key, Bundle.getInt returns 0, which the period
     * mappings below treat as today.
     */
    private var signKey: String? = null
    private var horoscopeType: Int? = null
    /**
     * The coroutine that collects the update channel; it is cancelled in both onDestroyView and
     * onDestroy.
     */
    private var loadJob: Job? = null
    /**
     * Created anew in each onViewCreated, so each view lifecycle gets its own presenter;
     * onDestroyView calls into it and expects it to be set.
     */
    private lateinit var horoscopePresenter: HoroscopePresenter

    private val scope = CoroutineScope(Dispatchers.Main)

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private val interactor: HoroscopeInteractor by inject()
    private val service: UpdateFlow by inject()
    private val shareProvider: ShareImageProvider by inject()
    private val signHelper: ZodiacPreferences by inject()

    /**
     * Small screens get a shorter toolbar title in place of the one from the layout.
     */
    private fun applyTitleForSmallDevice() {
        if (UiHelper.isSmallScreen(requireContext())) {
            binding.tvHoroscopeTitle.text = requireContext()
                .getString(R.string.forecast_title_little_device)
        }
    }

    /**
     * Logs two analytics events, vibrates, renders the share bitmap, saves it and opens a chooser
     * for a story-sharing intent. The outer catch handles only OutOfMemoryError, which the
     * 1080×1920 ARGB_8888 bitmap can raise (1080 × 1920 × 4 = 8,294,400 bytes); errors from the
     * file write, URI lookup or activity start are logged by the inner catch.
     */
    private fun shareToStory(item: HoroscopeModel) {
        YandexMetrica.reportEvent("Horoscope Share")
        val bundle = Bundle().apply {
            putString("content_type", "horoscope")
        }
        FirebaseAnalytics.getInstance(requireContext()).logEvent("share", bundle)
        UiHelper.vibrate(requireContext())
        try {
            val bitmap = renderShareBitmap(item)
            val path = File(requireContext().filesDir, "images")
            // If mkdirs fails, the failure is only logged; the FileOutputStream below then throws
            // and the inner catch logs it.
            if (!path.exists()) {
                val isDirCreated = path.mkdirs()
                if (!isDirCreated) {
                    Timber.d("failed to create directory")
                }
            }
            // Both share paths write to the same fixed file name, so each share overwrites the
            // last image.
            val imagePath = File(path, "horoscope.jpg")
            try {
                FileOutputStream(imagePath).use { stream ->
                    bitmap?.apply {
                        compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    }
                    stream.flush()
                }
                // The authority string has to match the FileProvider authority registered for the
                // app, or getUriForFile throws and the inner catch swallows it.
                val uri = FileProvider.getUriForFile(
                    requireContext(),
                    "net.pelnoria.midheaven.fileprovider",
                    imagePath
                )
                shareProvider.updateImage()
                // The read-URI grant lets the receiving app open the private file, and wrapping
                // the intent in a chooser lets the user pick the target.
                Intent("com.instagram.share.ADD_TO_STORY").apply {
                    setDataAndType(uri, "image/*")
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(
                        Intent.createChooser(
                            this,
                            "Share to"
                        )
                    )
                }

            } catch (e: Exception) {
                Timber.d(e.localizedMessage)
            }
        } catch (e: OutOfMemoryError) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }


    /**
     * Inflating with a null parent is deliberate: the view is never attached, only measured, laid
     * out and drawn into a bitmap. The sign line is copied from the on-screen header, so this has
     * to run after showHoroscope has set that header and while the binding still exists.
     */
    @SuppressLint("InflateParams")
    private fun renderShareBitmap(item: HoroscopeModel): Bitmap {
        val view = LayoutInflater.from(context).inflate(
            R.layout.horoscope_share,
            null
        )
        val signTextView = view.findViewById<TextView>(R.id.tv_horoscope_share_sign)
        val horoscopeForTextView =
            view.findViewById<TextView>(R.id.tv_horoscope_share_horoscope_for)
        val horoscopeTextTextView =
            view.findViewById<TextView>(R.id.tv_horoscope_share_text)
        val appointmentDate = DateTime(item.date)
        signTextView.text = binding.tvItemHoroscopeTextHeader.text.toString()
        // The type codes follow the same order as the period images: 0 today, 1 tomorrow, 2 week,
        // 3 month, 4 year. Codes 0 and 1 share one date format.
        when (item.type) {
            0 -> {
                val sdf = SimpleDateFormat(
                    getString(R.string.horoscope_item_date_format),
                    Locale.getDefault()
                )
                horoscopeForTextView.text = sdf.format(appointmentDate.toDate())
            }
            1 -> {
                val sdf = SimpleDateFormat(
                    getString(R.string.horoscope_item_date_format),
                    Locale.getDefault()
                )
                horoscopeForTextView.text = sdf.format(appointmentDate.toDate())
            }
            2 -> {
                val sdf = SimpleDateFormat(
                    getString(R.string.horoscope_subtitle_date_format_week),
                    Locale.getDefault()
                )
                Timber.d(appointmentDate.dayOfWeek.toString())

                // The week label shows the date seven days after item.date, so a week starting on
                // the 1st is labelled with the 8th.
                horoscopeForTextView.text = getString(R.string.week_item_first_word) + " " +
                        sdf.format(appointmentDate.plusDays(7).toDate())
            }
            3 -> {
                val sdf = SimpleDateFormat(
                    getString(R.string.month_item_pattern),
                    Locale.getDefault()
                )
                var text = sdf.format(appointmentDate.toDate())

                // Some locales format month names in lower case; only the first character is
                // title-cased, and an empty result is left as it is.
                if (text.isNotEmpty()) {
                    text = text.replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                    }
                }
                horoscopeForTextView.text = text
            }
            4 -> {
                // A sharingTitle entry in meta takes priority. Without one, the label is the month
                // subtitle plus a named year string for 2021 or 2022; any other year leaves only
                // the subtitle and a trailing space.
                horoscopeForTextView.text =
                    if (item.meta?.containsKey("sharingTitle") == true)
                        item.meta!!["sharingTitle"]
                    else {
                        val year = when (appointmentDate.year) {
                            2021 -> requireContext().getString(R.string.horoscope_year_ox)
                            2022 -> requireContext().getString(R.string.horoscope_year_tiger)
                            else -> ""
                        }
                        "${getString(R.string.horoscope_month_subtitle)} $year"
                    }
            }
            else -> horoscopeForTextView.text = ""
        }
        // Only the first text block goes into the image, with its paragraphs joined by blank lines
        // and every asterisk removed. An empty text list throws IndexOutOfBoundsException here,
        // outside the OutOfMemoryError catch.
        horoscopeTextTextView.text = item.text[0].content
            .joinToString("\n\n").replace("*", "")
        // When the provider has a background image, it replaces the layout's own background.
        shareProvider.image?.let {
            view.background = BitmapDrawable(resources, it)
        }
        val wm = requireContext()
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val screenSize = Point()
        wm.defaultDisplay.getSize(screenSize)
        // The size is fixed at exactly 1080×1920 whatever the device screen, so every shared image
        // has the same pixel dimensions.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(
            view.measuredWidth, view.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    private fun getHoroscopeImage(position: Int, context: Context, signIndex: Int): Drawable? {
        // Picks one of three image variants from the day of the year and the sign, so the art
        // changes daily and differs between signs. Example: day 100, sign index 2 gives
        // (100 + 2) % 3 = 0; day 101 gives 103 % 3 = 1.
        val index = (DateTime().dayOfYear + signIndex) % 3
        // position is the horoscope type code; any unknown code falls back to the today images.
        // The drawable is looked up by name, so a name with no matching resource comes back
        // through getDrawableRes as its nullable result.
        val imageId = when (position) {
            0 -> "today_horoscope_image_$index"
            1 -> "tomorrow_horoscope_image_$index"
            2 -> "week_horoscope_image_$index"
            3 -> "month_horoscope_image_$index"
            4 -> "year_horoscope_image_$index"
            else -> "today_horoscope_image_$index"
        }
        return getDrawableRes(context, imageId)
    }


    /**
     * Follows the same render-and-save path as shareToStory but shows ShareBottomSheetFragment
     * with the URI in place of an intent chooser. Its custom analytics event is reported by the
     * click handler in showHoroscope, not here.
     */
    fun shareAsImage(text: HoroscopeModel) {
        val bundle = Bundle().apply {
            putString("content_type", "horoscope")
        }
        FirebaseAnalytics.getInstance(requireContext()).logEvent("share", bundle)

        UiHelper.vibrate(requireContext())

        try {
            val bitmap = renderShareBitmap(text)
            val path = File(requireContext().filesDir, "images")
            if (!path.exists()) {
                val isDirCreated = path.mkdirs()
                if (!isDirCreated) {
                    Timber.d("failed to create directory")
                }
            }
            val imagePath = File(path, "horoscope.jpg")
            try {
                FileOutputStream(imagePath).use { stream ->
                    bitmap?.apply {
                        compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    }

                    stream.flush()
                }
                val uri = FileProvider.getUriForFile(
                    requireContext(),
                    "net.pelnoria.midheaven.fileprovider",
                    imagePath
                )
                shareProvider.updateImage()

                ShareBottomSheetFragment(uri)
                    .show(requireActivity().supportFragmentManager, "share")

            } catch (e: Exception) {
                Timber.d(e.localizedMessage)
            }
        } catch (e: OutOfMemoryError) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Emits a clear on the shared UpdateFlow from the main scope; nothing on this screen changes
     * directly.
     */
    override fun showNetworkError() {
        launch {
            service.emitClear()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            signKey = it.getString(SIGN_KEY)
            horoscopeType = it.getInt(HOROSCOPE_TYPE_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The enter transition waits until content is ready. It is released either by
        // showHoroscope or by the 500 ms fallback in onViewCreated, whichever comes first.
        postponeEnterTransition()
        _binding = FragmentHoroscopeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The main scope is cancelled with the fragment, stopping any coroutines it still runs.
        loadJob?.cancel()
        scope.cancel()
    }

    /**
     * The adapter and touch listeners are detached before the binding is dropped, so no view keeps
     * callbacks that refer back to this fragment. The presenter is told to stop before _binding is
     * set to null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.rvHoroscope.adapter = null
        binding.ivHoroscopeShare.clearListeners()
        binding.ivHoroscopeShareStory.clearListeners()
        binding.llToolbarHorosope.clearListeners()
        loadJob?.cancel()
        horoscopePresenter.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        horoscopePresenter = HoroscopePresenter(this, interactor, signKey, horoscopeType)
        applyTitleForSmallDevice()

        val context = requireContext()
        // Each view creation picks a random planet icon from the set that matches the current
        // light or dark theme.
        val planetLib = if (context.isDarkTheme()) PlanetIcons.darkIconIds
        else PlanetIcons.lightIconIds
        val icon = planetLib.random()
        binding.ivHoroscopeArt.setImageResource(icon)
        // The update channel is optional. When present, each true value makes the presenter reload
        // the horoscopes and each false value is ignored, for as long as loadJob runs.
        if (service.updateChannel != null) {
            loadJob = launch {
                service.updateChannel!!.collect {
                    if (it) horoscopePresenter.updateHoroscopes()
                }
            }
        }
        // Tapping the toolbar pops this screen off the navigation back stack.
        binding.llToolbarHorosope.setOnTouchDebounce {
            findNavController().popBackStack()
        }

        // The period image is set only when a type is known; the sign index picks the image
        // variant inside getHoroscopeImage.
        horoscopeType?.let {
            binding.ivHoroscopeImage.setImageDrawable(
                getHoroscopeImage(
                    it,
                    requireContext(),
                    signHelper.zodiacSystem.indexOfSignByKey(signKey)
                )
            )
        }
        // A fallback that starts the postponed transition after 500 ms, even if showHoroscope is
        // never called.
        launch {
            delay(500)
            startPostponedEnterTransition()
        }

    }

    /**
     * Builds the header from a string resource named after signKey, then picks the subtitle by
     * this fragment's horoscopeType. Note that the share image picks its label by the model's own
     * type instead.
     */
    override fun showHoroscope(horoscope: HoroscopeModel) {
        val appointmentDate = DateTime(horoscope.date)

        // set title

        binding.tvItemHoroscopeTextHeader.text = String.format(
            getString(R.string.horoscope_title_format),
            getStringRes(requireContext(), "${signKey}_song_of_day_subtitle")
        )

        // set subtitle
        val subTitle = when (horoscopeType) {
            HoroscopePresenter.TYPE_TODAY -> {
                val sdf = SimpleDateFormat(
                    requireContext().getString(R.string.horoscope_item_date_format),
                    Locale.getDefault()
                )
                getString(R.string.horoscope_today_subtitle) + ", " + sdf.format(appointmentDate.toDate())
            }
            HoroscopePresenter.TYPE_TOMORROW -> {
                val sdf = SimpleDateFormat(
                    requireContext().getString(R.string.horoscope_item_date_format),
                    Locale.getDefault()
                )
                getString(R.string.horoscope_tomorrow_subtitle) + ", " + sdf.format(appointmentDate.toDate())
            }
            HoroscopePresenter.TYPE_WEEKLY -> {
                val sdf = SimpleDateFormat(
                    requireContext().getString(R.string.horoscope_subtitle_date_format_week),
                    Locale.getDefault()
                )
                // The weekly subtitle, like the weekly share label, shows the date seven days
                // after the horoscope date.
                val nextDate = appointmentDate.plusDays(7)
                getString(R.string.horoscope_week_subtitle) + " " + sdf.format(nextDate.toDate())
            }
            HoroscopePresenter.TYPE_MONTHLY -> {
                val sdf = SimpleDateFormat(
                    requireContext().getString(R.string.month_item_pattern),
                    Locale.getDefault()
                )
                getString(R.string.horoscope_month_subtitle) + " " + sdf.format(appointmentDate.toDate())
            }
            HoroscopePresenter.TYPE_YEARLY -> {
                // An existing subTitle entry wins, and a null value under that key becomes an
                // empty string. Otherwise the same 2021/2022 year naming as the share image
                // applies.
                if (horoscope.meta?.containsKey("subTitle") == true)
                    horoscope.meta!!["subTitle"] ?: ""
                else {
                    val year = when (appointmentDate.year) {
                        2021 -> requireContext().getString(R.string.horoscope_year_ox)
                        2022 -> requireContext().getString(R.string.horoscope_year_tiger)
                        else -> ""
                    }
                    "${getString(R.string.horoscope_month_subtitle)} $year"
                }
            }

            else -> ""
        }
        binding.tvItemHoroscopeSubheader.text = subTitle
        // This clears the first block's title on the model itself, so the list shows no heading
        // above it. The same model object is later captured by both share handlers.
        horoscope.text[0].title = null
        binding.rvHoroscope.layoutManager = LinearLayoutManager(
            binding.rvHoroscope.context,
            LinearLayoutManager.VERTICAL,
            false
        )
        // Each block is copied into a TextBlock with its own mutable content list, so the adapter
        // does not hold the model's lists.
        binding.rvHoroscope.adapter = TextBlockAdapter(
            horoscope.text.map { TextBlock(it.title, it.subtitle, it.content.toMutableList()) }
        )
        // Both handlers capture this horoscope, so each call to showHoroscope replaces them with
        // handlers for the newest data.
        binding.ivHoroscopeShare.setOnTouchDebounce {
            YandexMetrica.reportEvent("Forecast Share")
            shareAsImage(horoscope)
        }
        binding.ivHoroscopeShareStory.setOnTouchDebounce {
            YandexMetrica.reportEvent("Forecast Stories")
            shareToStory(horoscope) }
        // The loading placeholder is hidden and the text container is shown, and then the
        // postponed transition is released.
        binding.horoscopeShimmer.root.startShimmer()
        binding.horoscopeShimmer.root.setGone()
        binding.rlHoroscopeText.setVisible()

        startPostponedEnterTransition()
    }

    /**
     * These are the argument keys onCreate reads, so whoever creates this fragment must use them.
     */
    companion object {
        const val SIGN_KEY = "sign_key"
        const val HOROSCOPE_TYPE_KEY = "horoscope_type"
    }
}
