/*
 * Shows the compatibility reading for two zodiac signs whose indices arrive in the fragment
 * arguments, and lets the user share it as an image. onCreate builds the presenter, onViewCreated
 * fills the sign headers and asks the presenter for the text, and the presenter answers through
 * showCompatibilityText or one of the two error callbacks. showCompatibilityText stores the text
 * blocks in descriptions and reads the percentage. renderShareCard later draws both of these into
 * an off-screen bitmap, which is written under the app's files directory and handed out as a
 * FileProvider URI. A collector on the update flow asks for the text again whenever it emits true.
 */
package net.pelnoria.midheaven.ui.compatibility.description

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FragmentCompatibilityDescriptionBinding
import app.zodiac.ZodiacModel
import app.zodiac2.ZodiacPreferences
import app.astrology.TextBlock
import app.astrology.TextModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.Moshi
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import net.pelnoria.domain.interactors.TranslationInteractor
import net.pelnoria.midheaven.R
import net.pelnoria.midheaven.providers.ShareImageProvider
import net.pelnoria.midheaven.service.UpdateFlow
import net.pelnoria.midheaven.ui.ShareBottomSheetFragment
import net.pelnoria.midheaven.ui.mooncalendar.adapters.TextBlockAdapter
import net.pelnoria.midheaven.utils.PlanetIcons
import net.pelnoria.midheaven.utils.UiHelper
import net.pelnoria.midheaven.utils.clearListeners
import net.pelnoria.midheaven.utils.dpToPxInt
import net.pelnoria.midheaven.utils.getDrawableRes
import net.pelnoria.midheaven.utils.isDarkTheme
import net.pelnoria.midheaven.utils.setGone
import net.pelnoria.midheaven.utils.setMargins
import net.pelnoria.midheaven.utils.setOnTouchDebounce
import net.pelnoria.midheaven.utils.setVisible
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream

/**
 * Delegating CoroutineScope to a main-dispatcher scope lets launch be called directly, and it puts
 * every coroutine started here on the UI thread, so they may touch views.
 */
class CompatibilityDescriptionFragment : Fragment(), CompatibilityDescriptionView, CoroutineScope by CoroutineScope(Dispatchers.Main) {
    /**
     * Set in onCreateView and read with !! everywhere else, so views may only be touched between
     * onCreateView and the end of onDestroyView.
     */
    private var binding: FragmentCompatibilityDescriptionBinding? = null
    /**
     * Created in onCreate, so it exists before onViewCreated calls setupRecyclerView on it.
     */
    private lateinit var presenter: CompatibilityDescriptionPresenter
    /**
     * Filled from the argument indices and cleared in onDestroyView; the share card and the sign
     * headers read it with !!.
     */
    private var firstSign: ZodiacModel? = null
    private var secondSign: ZodiacModel? = null
    /**
     * The single live collector of the update flow; onViewCreated replaces it and onDestroy
     * cancels it.
     */
    private var collectJob: Job? = null

    /**
     * The text blocks from the last successful load; renderShareCard takes the share text from its
     * first block, and it stays null until text has arrived.
     */
    private var descriptions: List<TextBlock>? = null

    /**
     * Its zodiacSystem.signs is indexed by the Int arguments, so each argument must be a valid
     * index into that list.
     */
    private val repository by inject<ZodiacPreferences>()
    private val moshi by inject<Moshi>()
    private val interactor by inject<TranslationInteractor>()
    private val service by inject<UpdateFlow>()
    private val provider by inject<ShareImageProvider>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 for a missing key, so a Bundle without these keys shows the sign at
        // index 0 rather than null.
        arguments?.let { args ->
            firstSign = repository.zodiacSystem.signs[args.getInt(firstZodiacKey)]
            secondSign = repository.zodiacSystem.signs[args.getInt(secondZodiacKey)]
        }
        // The presenter gets this fragment as its view, so its results come back through the
        // override methods below.
        presenter = CompatibilityDescriptionPresenter(this, moshi, interactor)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCompatibilityDescriptionBinding.inflate(inflater, container, false)

        // Nothing has cleared binding yet at this point, so the !! cannot fail here.
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancelled here rather than in onDestroyView, so the collector may still run between
        // those two calls.
        collectJob?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Nulling the signs and the text lets a share tap that arrives after the view is gone find
        // no stale data; onViewCreated sets the signs again from the arguments.
        firstSign = null
        secondSign = null

        descriptions = null

        // Detaching the adapter and listeners drops their references to the views that are being
        // destroyed.
        binding!!.rvCompatibilityDescriptionCompatibilityText.adapter = null
        binding!!.ivCompatibilityDescriptionShare.clearListeners()
        binding!!.llToolbarCompativilityDescription.clearListeners()
        binding!!.ivCompatibilityDescriptionShareStory.clearListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read again here as well as in onCreate, because onDestroyView nulled them and a view
        // created again from the back stack needs them back.
        arguments?.let { args ->
            firstSign = repository.zodiacSystem.signs[args.getInt(firstZodiacKey)]
            secondSign = repository.zodiacSystem.signs[args.getInt(secondZodiacKey)]
        }

        // Picks one decorative planet icon at random from the set that matches the current theme,
        // so a view created again may show a different one.
        val planets = if (requireContext().isDarkTheme()) {
            PlanetIcons.darkIconIds
        } else {
            PlanetIcons.lightIconIds
        }
        val planetIcon = planets.random()

        binding!!.ivCompatibilityDescriptionArt.setImageResource(planetIcon)

        // Passes the sign keys to the presenter; the result comes back later through
        // showCompatibilityText or an error callback.
        presenter.setupRecyclerView(firstSign?.zodiacKey, secondSign?.zodiacKey)
        applyDescriptionPadding()

        // Drawables are looked up by a name built from the key; for a key such as "leo" in dark
        // theme the name is "leo_image_dark". A null sign would give "null_image_dark".
        binding!!.ivCompatibilityDescriptionFirstSignImage.setImageDrawable(
            requireContext().getDrawableRes(
                if (requireContext().isDarkTheme()) {
                    firstSign?.zodiacKey + "_image_dark"
                } else {
                    firstSign?.zodiacKey + "_image_light"
                }
            )
        )

        binding!!.ivCompatibilityDescriptionSecondSignImage.setImageDrawable(
            requireContext().getDrawableRes(
                if (requireContext().isDarkTheme()) {
                    secondSign?.zodiacKey + "_image_dark"
                } else {
                    secondSign?.zodiacKey + "_image_light"
                }
            )
        )

        // Both signs must have been set from the arguments; without arguments the !! throws here.
        binding!!.tvCompatibilityDescriptionFirstSignName.text = getString(firstSign!!.zodiacName)
        binding!!.tvCompatibilityDescriptionFirstSignDates.text = getString(firstSign!!.zodiacDates.fullDate)

        binding!!.tvCompatibilityDescriptionSecondSignName.text = getString(secondSign!!.zodiacName)
        binding!!.tvCompatibilityDescriptionSecondSignDates.text = getString(secondSign!!.zodiacDates.fullDate)

        // The back handler navigates up one level in the nav graph.
        binding!!.llToolbarCompativilityDescription.setOnTouchDebounce {
            findNavController().navigateUp()
        }

        // Share taps cost one bitmap of 1080 by 1920 ARGB_8888 pixels, that is 1080 × 1920 × 4 =
        // 8,294,400 bytes. An OutOfMemoryError while rendering is caught, recorded and logged, so
        // the tap fails and the app keeps running.
        binding!!.ivCompatibilityDescriptionShare.setOnTouchDebounce {
            try {
                YandexMetrica.reportEvent("KOS Share")
                // renderShareCard is declared nullable, so a null result skips saving and sharing.
                val bitmap = renderShareCard()
                if (bitmap != null) {
                    saveAndShare(bitmap)
                }
            } catch (ex: OutOfMemoryError) {
                FirebaseCrashlytics.getInstance().recordException(ex)
                Timber.e(ex.localizedMessage)
            }
        }

        // Does the same as the share button, but the bitmap goes to the story-share intent instead
        // of the share sheet.
        binding!!.ivCompatibilityDescriptionShareStory.setOnTouchDebounce {
            try {
                YandexMetrica.reportEvent("KOS Stories")
                val bitmap = renderShareCard()
                if (bitmap != null) {
                    saveAndShareToStory(bitmap)
                }
            } catch (ex: OutOfMemoryError) {
                FirebaseCrashlytics.getInstance().recordException(ex)
                Timber.e(ex.localizedMessage)
            }
        }

        // Cancels any earlier collector before a new view is made, so a view created again does
        // not end up with two collectors that both reload the text.
        collectJob?.cancel()
        // Checks for null once here; the !! below relies on that check, with nothing in this
        // method clearing updateChannel in between.
        if (service.updateChannel != null) {
            collectJob = launch {
                service.updateChannel!!.collect(object : FlowCollector<Boolean> {
                    override suspend fun emit(value: Boolean) {
                        // Checking for cancellation before each value stops a value that arrives
                        // after onDestroy from reaching the presenter.
                        currentCoroutineContext().ensureActive()
                        // Only true reloads the text with the current signs; false is ignored.
                        if (value) {
                            presenter.setupRecyclerView(
                                firstSign?.zodiacKey,
                                secondSign?.zodiacKey
                            )
                        }
                    }
                })
            }
        }
    }

    private fun applyDescriptionPadding() {
        // On small screens it adds 25dp to the end spacing of the first sign block and to the
        // bottom margin of the second, so the two blocks sit further apart.
        if (UiHelper.isSmallScreen(requireContext())) {
            binding!!.llCompatibilityDescriptionFirstSign.setMargins(extendedSpacingEnd = 25.dpToPxInt())
            binding!!.llCompatibilityDescriptionSecondSign.setMargins(bottomMargin = 25.dpToPxInt())
        }
    }

    /**
     * The presenter calls this with the loaded model; a null model, or a fragment with no context
     * any more, leaves the shimmer running and the screen untouched.
     */
    override fun showCompatibilityText(model: TextModel?) {
        if (model != null && context != null) {
            descriptions = model.content.text

            // The percentage block is shown only when the meta map has this key; otherwise
            // llCompatibilityPercents keeps its layout visibility.
            if (model.meta.containsKey("percentage")) {
                // Strips every "%" and parses the rest, so "75%" gives 75. Text that is not a
                // number after stripping makes toInt throw NumberFormatException, and a null value
                // gives null.
                val percentage = model.meta["percentage"]?.replace("%", "")?.toInt()

                // Picks a tint, a text colour and a label from the ten-point band. For example 75
                // falls in 70..79, which gives the percents_70 tint, deepBlue text and the "above
                // average" label. Bands below 50 and 90..99 use white text. A null value matches
                // no range, so no branch runs.
                if (percentage in 0..39) {
                    binding!!.tvCompatibilityDescriptionPercentageStatus.backgroundTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.compatibility_percents_35)
                    binding!!.tvCompatibilityDescriptionPercentageStatus.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.pureWhite)
                    )
                    binding!!.tvCompatibilityDescriptionPercentageStatus.text = getString(R.string.compatibility_very_bad)
                } else if (percentage in 40..49) {
                    binding!!.tvCompatibilityDescriptionPercentageStatus.backgroundTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.compatibility_percents_40)
                    binding!!.tvCompatibilityDescriptionPercentageStatus.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.pureWhite)
                    )
                    binding!!.tvCompatibilityDescriptionPercentageStatus.text = getString(R.string.compatibility_bad)
                } else if (percentage in 50..59) {
                    binding!!.tvCompatibilityDescriptionPercentageStatus.backgroundTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.compatibility_percents_50)
                    binding!!.tvCompatibilityDescriptionPercentageStatus.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.deepBlue)
                    )
                    binding!!.tvCompatibilityDescriptionPercentageStatus.text =
                        getString(R.string.compatibility_below_average)
                } else if (percentage in 60..69) {
                    binding!!.tvCompatibilityDescriptionPercentageStatus.backgroundTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.compatibility_percents_60)
                    binding!!.tvCompatibilityDescriptionPercentageStatus.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.deepBlue)
                    )
                    binding!!.tvCompatibilityDescriptionPercentageStatus.text = getString(R.string.compatibility_average)
                } else if (percentage in 70..79) {
                    binding!!.tvCompatibilityDescriptionPercentageStatus.backgroundTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.compatibility_percents_70)
                    binding!!.tvCompatibilityDescriptionPercentageStatus.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.deepBlue)
                    )
                    binding!!.tvCompatibilityDescriptionPercentageStatus.text =
                        getString(R.string.compatibility_above_average)
                } else if (percentage in 80..89) {
                    binding!!.tvCompatibilityDescriptionPercentageStatus.backgroundTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.compatibility_percents_80)
                    binding!!.tvCompatibilityDescriptionPercentageStatus.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.deepBlue)
                    )
                    binding!!.tvCompatibilityDescriptionPercentageStatus.text = getString(R.string.compatibility_not_bad)
                } else if (percentage in 90..99) {
                    binding!!.tvCompatibilityDescriptionPercentageStatus.backgroundTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.compatibility_percents_90)
                    binding!!.tvCompatibilityDescriptionPercentageStatus.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.pureWhite)
                    )
                    binding!!.tvCompatibilityDescriptionPercentageStatus.text = getString(R.string.compatibility_good)
                } else if (percentage == 100) {
                    // Only 100 swaps the whole background for a drawable instead of tinting it,
                    // and it sets the top padding to 3dp while keeping the other three paddings.
                    binding!!.tvCompatibilityDescriptionPercentageStatus.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_compatibility_100_percents
                        )
                    binding!!.tvCompatibilityDescriptionPercentageStatus.setPadding(
                        binding!!.tvCompatibilityDescriptionPercentageStatus.paddingLeft,
                        3.dpToPxInt(),
                        binding!!.tvCompatibilityDescriptionPercentageStatus.paddingRight,
                        binding!!.tvCompatibilityDescriptionPercentageStatus.paddingBottom
                    )
                    binding!!.tvCompatibilityDescriptionPercentageStatus.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.pureWhite)
                    )
                    binding!!.tvCompatibilityDescriptionPercentageStatus.text = getString(R.string.compatibility_great)
                }
                // This text is read back later by renderShareCard for the share header.
                binding!!.tvCompatibilityDescriptionPercent.text = "$percentage%"

                binding!!.llCompatibilityPercents.setVisible()
                binding!!.ivCompatibilityDescriptionX.setGone()
            }

            // The adapter gets the model's text list itself; descriptions holds the same list for
            // the share card.
            binding!!.rvCompatibilityDescriptionCompatibilityText.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

            binding!!.rvCompatibilityDescriptionCompatibilityText.adapter = TextBlockAdapter(model.content.text)
            binding!!.rvCompatibilityDescriptionCompatibilityText.setVisible()

            // Stopping the shimmer and showing the share buttons only here means sharing is
            // possible only after text has loaded, so descriptions is set by the time
            // renderShareCard runs.
            binding!!.compatibilityDescriptionShimmerText.stopShimmer()
            binding!!.compatibilityDescriptionShimmerText.setGone()

            binding!!.ivCompatibilityDescriptionShare.setVisible()
            binding!!.ivCompatibilityDescriptionShareStory.setVisible()
            binding!!.ivCompatibilityDescriptionArt.setVisible()
            binding!!.ivCompatibilityDescriptionTextSpacer.setVisible()
        }
    }

    /**
     * A network error does not change the UI here; it sends a clear signal through the update
     * service when its clearChannel exists.
     */
    override fun showNetworkError() {
        launch {
            if (service.clearChannel != null) {
                service.emitClear()
            }
        }
    }

    /**
     * A timeout sends a refresh signal through the update service instead, when its refreshChannel
     * exists.
     */
    override fun showTimeoutError() {
        launch {
            if (service.refreshChannel != null) {
                service.emitRefresh()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            // Request 999 ensures the images directory exists and deletes any earlier comp.jpg,
            // whatever the grant result.
            999 -> {
                // The images directory under the app's internal files directory; every save in
                // this class writes there, and a failed mkdirs is only logged.
                val file = File(requireContext().getFilesDir(), "images")
                if (!file.exists()) {
                    if (!file.mkdirs()) {
                        Timber.d("failed to create directory")
                    }
                }

                val imagePath = File(file, "comp.jpg")
                if (imagePath.exists()) {
                    imagePath.delete()
                }
            }
            // Request 321 renders the share card and writes it to comp.jpg, but only if the first
            // permission in the result was granted.
            321 -> {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    val bitmap = renderShareCard()
                    val file = File(requireContext().getFilesDir(), "images")
                    if (!file.exists()) {
                        if (!file.mkdirs()) {
                            Timber.d("failed to create directory")
                        }
                    }

                    val imagePath = File(file, "comp.jpg")

                    try {
                        // use closes the stream even if compress throws; the catch below then logs
                        // the exception.
                        FileOutputStream(imagePath).use { fileOutputStream ->

                            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                            fileOutputStream.flush()
                        }

                        // getUriForFile throws IllegalArgumentException if the file lies outside
                        // the paths configured for this authority; the catch below logs that.
                        val contentUri = FileProvider.getUriForFile(
                            requireContext(),
                            "net.pelnoria.midheaven.fileprovider",
                            imagePath
                        )

                        val storyIntent = Intent("com.instagram.share.ADD_TO_STORY").setDataAndType(contentUri, "image/*")
                        // Grants read and then write access on the URI to the story app's package
                        // through the application context.
                        requireContext()
                            .applicationContext
                            .grantUriPermission(
                                "com.instagram.android",
                                contentUri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION
                            )

                        requireContext()
                            .applicationContext
                            .grantUriPermission(
                                "com.instagram.android",
                                contentUri,
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            )
                    } catch (e: Exception) {
                        Timber.d(e.localizedMessage)
                    }
                }

            }
        }
    }

    /**
     * Logs the share event, vibrates, and writes the bitmap as JPEG at quality 100. It then shows
     * the share bottom sheet with the file's content URI.
     */
    private fun saveAndShare(bitmap: Bitmap) {
        val params = Bundle()
        params.putString("content_type", "horoscope")

        FirebaseAnalytics.getInstance(requireContext()).logEvent("share", params)

        UiHelper.vibrate(requireContext())

        // Shares the images directory with the other save paths; a failed mkdirs is only logged,
        // and the stream open below then fails and is caught.
        val file = File(requireContext().getFilesDir(), "images")
        if (!file.exists()) {
            if (!file.mkdirs()) {
                Timber.d("failed to create directory")
            }
        }

        // Both share paths write the same horoscope.jpg, so each share overwrites the previous
        // image.
        val imagePath = File(file, "horoscope.jpg")
        try {
            FileOutputStream(imagePath).use { fileOutputStream ->

                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                fileOutputStream.flush()
            }

            val contentUri = FileProvider.getUriForFile(
                requireContext(),
                "net.pelnoria.midheaven.fileprovider",
                imagePath
            )

            // Called only after the file has been written and its URI obtained, so a failed write
            // skips the call.
            provider.updateImage()

            // The sheet is given the content URI and is shown on the activity's fragment manager
            // under the tag "share".
            val sheet = ShareBottomSheetFragment(contentUri)
            sheet.show(requireActivity().supportFragmentManager, "share")
        } catch (e: Exception) {
            Timber.d(e.localizedMessage)
        }
    }

    /**
     * Does what saveAndShare does, with an extra Yandex event, and then opens a chooser for the
     * story-share action instead of the bottom sheet.
     */
    private fun saveAndShareToStory(bitmap: Bitmap) {
        YandexMetrica.reportEvent("Compatibility Share")

        val params = Bundle()
        params.putString("content_type", "horoscope")

        FirebaseAnalytics.getInstance(requireContext()).logEvent("share", params)

        UiHelper.vibrate(requireContext())

        val file = File(requireContext().getFilesDir(), "images")
        if (!file.exists()) {
            if (!file.mkdirs()) {
                Timber.d("failed to create directory")
            }
        }

        val imagePath = File(file, "horoscope.jpg")

        try {
            FileOutputStream(imagePath).use { fileOutputStream ->

                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                fileOutputStream.flush()
            }

            val contentUri = FileProvider.getUriForFile(
                requireContext(),
                "net.pelnoria.midheaven.fileprovider",
                imagePath
            )

            provider.updateImage()

            // The read-grant flag on the intent lets whichever app the chooser starts read the
            // content URI.
            val storyIntent = Intent("com.instagram.share.ADD_TO_STORY").setDataAndType(contentUri, "image/*")
            storyIntent
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(storyIntent, "Share to"))
        } catch (e: Exception) {
            Timber.d(e.localizedMessage)
        }
    }

    // Draws the share card off-screen at a fixed 1080x1920 size
    @SuppressLint("InflateParams")
    private fun renderShareCard(): Bitmap? {
        // Inflated without a parent, so the root's layout params are dropped and the exact measure
        // specs below alone set its size.
        val view = LayoutInflater.from(context).inflate(R.layout.compatibility_share, null)
        val windowManager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        // Both specs are EXACTLY, so the layout is forced to 1080 × 1920 pixels whatever the
        // device screen size is.
        val widthSpec: Int = View.MeasureSpec.makeMeasureSpec(
            1080,
            View.MeasureSpec.EXACTLY
        )
        val heightSpec: Int = View.MeasureSpec.makeMeasureSpec(
            1920,
            View.MeasureSpec.EXACTLY
        )
        view.measure(widthSpec, heightSpec)
        // Layout must follow measure before draw, or the child views have no positions and the
        // canvas stays blank.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val w: Int = view.measuredWidth
        val h: Int = view.measuredHeight
        // The bitmap takes the measured size, which the EXACTLY specs pin to 1080 × 1920.
        val b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)

        val imageText = view.findViewById<TextView>(R.id.tv_compatibility_share_text)
        val textHeader = view.findViewById<TextView>(R.id.tv_compatibility_share_text_header)
        val shareHeader = view.findViewById<TextView>(R.id.tv_compatibility_share_for)

        // When the provider holds an image, it replaces the layout's own background for this card.
        if (provider.image != null) {
            view.background = BitmapDrawable(resources, provider.image)
        }

        // The header joins both sign names, for example "Aries + Leo"; a null sign here throws,
        // which the share handlers do not catch.
        textHeader.text = "${getString(firstSign!!.zodiacName)} + ${getString(secondSign!!.zodiacName)}"
        // Reuses the percent text already shown on screen, so the card shows whatever
        // showCompatibilityText last wrote there.
        shareHeader.text = "${getString(R.string.compatibility_share_header)} \u2014 ${binding!!.tvCompatibilityDescriptionPercent.text}"
        // Takes the first line of the first text block and removes every "*". The list must have
        // at least one block with at least one line, or the indexing throws; while descriptions is
        // null the layout's own text stays.
        descriptions?.let { it ->
            imageText.text = it[0].text[0].replace("*", "")
        }

        // The views are filled in after layout; their positions and sizes stay those measured with
        // the layout's own text.
        view.draw(c)

        return b
    }

    /**
     * Argument keys; callers put the index of each sign in signs under these names.
     */
    companion object {
        const val firstZodiacKey = "first_zodiac"
        const val secondZodiacKey = "second_zodiac"
    }
}
