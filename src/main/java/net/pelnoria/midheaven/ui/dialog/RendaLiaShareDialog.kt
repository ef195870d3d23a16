/*
 * Shows a rendered chart in a zoomable full-screen dialog and, on request, builds a separate
 * 1080x1920 share picture off-screen, saves it as a JPEG in app storage and passes its content URI
 * to a share sheet or a story intent. The chart data travels in the fragment arguments and is read
 * back from them on each access. Each share button first calls show() to draw the picture, then
 * one of the two share methods. Both share methods write the same file, so each share overwrites
 * the last one. The subtitle comes from the stored name and birth date, and imageProvider supplies
 * the optional background.
 */
package net.pelnoria.midheaven.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.astrology.RendaLiaImageModel
import app.astrology.RendaLiaKey
import dalrorix.RendaLiaRenderer
import com.google.firebase.analytics.FirebaseAnalytics
import com.ortiz.touchview.TouchImageView
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import net.pelnoria.midheaven.R
import net.pelnoria.midheaven.providers.ShareImageProvider
import net.pelnoria.midheaven.ui.ShareBottomSheetFragment
import net.pelnoria.midheaven.utils.UiHelper
import net.pelnoria.midheaven.utils.getStringRes
import net.pelnoria.midheaven.utils.isDarkTheme
import net.pelnoria.midheaven.utils.setOnTouchDebounce
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.CoroutineContext

/**
 * Shows the natal chart full screen, with actions to share it as an image or as a story. Entries
 * in rendaLia may be null, and a null rendaLiaImageData leaves the chart image empty.
 */
class RendaLiaShareDialog ():
    DialogFragment(), CoroutineScope {
    // Both travel in the arguments, so the dialog the framework rebuilds after a restore keeps them.
    constructor(rendaLia: List<RendaLiaKey?>, rendaLiaImageData: RendaLiaImageModel?) : this() {
        // Copying into an ArrayList gives a Serializable value that the getter below can read
        // back; the image model is also read with getSerializable, so it has to be Serializable.
        arguments = bundleOf("rendaLia" to ArrayList(rendaLia), "rendaLiaImageData" to rendaLiaImageData)
    }

    /**
     * Both getters read the bundle again on every access, and requireArguments throws if the
     * no-argument constructor was used without arguments being set.
     */
    @Suppress("UNCHECKED_CAST")
    private val rendaLia get() = requireArguments().getSerializable("rendaLia") as List<RendaLiaKey?>
    private val rendaLiaImageData get() = requireArguments().getSerializable("rendaLiaImageData") as RendaLiaImageModel?
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * The CoroutineScope interface is met by handing back the context of scope, which runs on the
     * main dispatcher.
     */
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext
    /**
     * Both views are set in onCreateDialog, and reading them before that call throws.
     */
    private lateinit var image: TouchImageView
    private lateinit var close: ImageView
    private val imageProvider: ShareImageProvider by inject()
    private val preferences: SharedPreferences by inject()

    // Renders the share layout off-screen into a 1080x1920 bitmap
    private fun show(): Bitmap? {
        // With a null parent the root's layout params are ignored; the EXACTLY specs below set the
        // size instead.
        val shareImgView: View = LayoutInflater.from(context).inflate(R.layout.natal_chart_share, null)
        val wm = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        val screenWidth = 1080
        val screenHeight = 1920
        // The size is forced to 1080x1920 whatever the device screen is, and layout must run
        // before draw or the children have no size.
        shareImgView.measure(
            View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.EXACTLY)
        )
        shareImgView.layout(0, 0, shareImgView.measuredWidth, shareImgView.measuredHeight);
        // ARGB_8888 uses 4 bytes per pixel, so 1080 x 1920 x 4 = 8,294,400 bytes for each render,
        // which is why callers catch OutOfMemoryError.
        val bitmap = Bitmap.createBitmap(
            shareImgView.measuredWidth, shareImgView.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        val asc = shareImgView.findViewById<TextView>(R.id.natal_chart_share_asc_sign)
        val mc = shareImgView.findViewById<TextView>(R.id.natal_chart_share_mc_sign)
        val sun = shareImgView.findViewById<TextView>(R.id.natal_chart_share_sun_sign)
        val moon = shareImgView.findViewById<TextView>(R.id.natal_chart_share_moon_sign)
        val chart = shareImgView.findViewById<ImageView>(R.id.natal_chart_share_image)
        val name = shareImgView.findViewById<TextView>(R.id.tv_natal_chart_share_subtitle)

        // Unlike the on-screen renderer, this one is built without the theme flags.
        val rendaLia = RendaLiaRenderer(requireContext(), 800f)
        // find returns the first entry whose first equals the key, and null entries are skipped
        // through ?.; if there is no match the value is null.
        val ascData = this.rendaLia.find { it?.first == "ascendant" }
        val mcData = this.rendaLia.find { it?.first == "midheaven" }
        val sunData = this.rendaLia.find { it?.first == "sun" }
        val moonData = this.rendaLia.find { it?.first == "moon" }
        // The resource name is zodiac_ plus the sign, so a sun entry with second "leo" gives
        // zodiac_leo, and a missing entry gives zodiac_null.
        asc.text = getStringRes(
            requireContext(),
            "zodiac_${ascData?.second}"
        )
        mc.text = getStringRes(
            requireContext(),
            "zodiac_${mcData?.second}"
        )
        sun.text = getStringRes(
            requireContext(),
            "zodiac_${sunData?.second}"
        )
        moon.text = getStringRes(
            requireContext(),
            "zodiac_${moonData?.second}"
        )
        // The empty default means that when no birth date is stored, the subtitle shows only the
        // name.
        val birthDay = preferences?.getString("pref_key_birth_day_and_time", "")
        // When no name is stored, the default is used; the skipped_text_token value is swapped for
        // the stub string.
        val nameStr = preferences?.getString("pref_key_name", "USER NAME")!!.run {
            if (this == "skipped_text_token") {
                getString(R.string.dashboard_name_stub)
            } else {
                this
            }
        }
        if (!birthDay.isNullOrEmpty()) {
            // The stored text is parsed with a fixed ROOT pattern and shown again with the
            // localized profile_date_format, giving a subtitle like "Name, <date>".
            SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ROOT).parse(birthDay)?.let {
                SimpleDateFormat(
                    getString(R.string.profile_date_format),
                    Locale.getDefault()
                ).run {
                    name.text = "$nameStr, ${format(it)}"
                }
            }
        } else {
            name.text = nameStr
        }
        // A null model leaves the chart view as it was inflated.
        rendaLiaImageData?.let {
            val chartBitmap = rendaLia.render(it)
            chart.setImageBitmap(chartBitmap)
        }
        // The provider's image is used as the background only when it is set; otherwise the layout
        // keeps its own background.
        if (imageProvider.image != null) {
            shareImgView.background = BitmapDrawable(resources, imageProvider.image)
        }
        // Drawing onto a canvas backed by the bitmap fills the bitmap that is returned.
        shareImgView.draw(canvas)
        return bitmap
    }

    /**
     * Logs a share event, vibrates, saves the bitmap as images/horoscope.jpg at JPEG quality 100
     * and opens the bottom sheet with its URI.
     */
    private fun showShareDialog(bitmap: Bitmap) {
        val bundle = Bundle()
        bundle.putString("content_type", "horoscope")
        FirebaseAnalytics.getInstance(requireContext()).logEvent("share", bundle)
        UiHelper.vibrate(requireContext())
        val directory = File(requireContext().filesDir, "images")
        // A failed mkdirs is only logged; the FileOutputStream then throws, and the catch below
        // handles it.
        if (!directory.exists())
            if (!directory.mkdirs()) {
                Timber.d("failed to create directory")
            }
        val imagePath = File(directory, "horoscope.jpg")
        try {
            // use closes the stream even if compress throws.
            FileOutputStream(imagePath).use { fileOutputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                fileOutputStream.flush()
            }
            // The authority has to match a FileProvider declared for the app, and the file's
            // folder has to be one it is set up to serve, or this call throws.
            val uri = FileProvider.getUriForFile(requireContext(), "net.pelnoria.midheaven.fileprovider", imagePath)
            // updateImage runs only after the file is written and its URI is obtained.
            imageProvider.updateImage()
            val sheet = ShareBottomSheetFragment(uri)
            // The sheet is shown on the activity's fragment manager, so it does not depend on this
            // dialog staying open.
            sheet.show(requireActivity().supportFragmentManager, "share")
        } catch (e: Exception) {
            Timber.d(e.localizedMessage)
        }
    }

    /**
     * Saves the file the same way as showShareDialog, then sends it to a story-sharing intent
     * instead of the bottom sheet.
     */
    private fun shareToInstagramStory(stackBitmap: Bitmap) {
        val bundle = Bundle()
        bundle.putString("content_type", "horoscope")
        FirebaseAnalytics.getInstance(requireContext()).logEvent("share", bundle)
        UiHelper.vibrate(requireContext())
        val directory = File(requireContext().filesDir, "images")
        if (!directory.exists())
            if (!directory.mkdirs()) {
                Timber.d("failed to create directory")
            }
        val imagePath = File(directory, "horoscope.jpg")
        try {
            FileOutputStream(imagePath).use { fileOutputStream ->
                stackBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                fileOutputStream.flush()
            }
            val uri = FileProvider.getUriForFile(requireContext(), "net.pelnoria.midheaven.fileprovider", imagePath)
            imageProvider.updateImage()
            val intent = Intent("com.instagram.share.ADD_TO_STORY")
            intent.setDataAndType(uri, "image/*");
            // The read grant lets the receiving app open the content URI even though the file is
            // private to this app.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "Share to"))
        } catch (e: Exception) {
            Timber.d(e.localizedMessage)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity(), R.style.FullScreenDialog)
        val inflater = requireActivity().layoutInflater;
        val rootView = inflater.inflate(R.layout.natal_chart_image_dialog, null)
        builder.setView(rootView)
        image = rootView.findViewById(R.id.iv_natal_chart_image_dialog)
        close = rootView.findViewById(R.id.iv_natal_chart_image_close)
        val share =  rootView.findViewById<FrameLayout>(R.id.f_natal_chart_share)
        val shareStory =  rootView.findViewById<FrameLayout>(R.id.f_natal_chart_share_story)

        // The isDarkTheme flag lets the on-screen chart follow the current theme.
        val rendaLia = RendaLiaRenderer(requireContext(), 800f, requireContext().isDarkTheme(), true)
        rendaLiaImageData?.let {
            val chartBitmap = rendaLia.render(it)
            image.setImageBitmap(chartBitmap)
        }
        // A double tap zooms to 1.5x, and pinching can reach up to 10x.
        image.setDoubleTapScale(1.5f)
        image.setMaxZoomRatio(10f)
        // setOnTouchDebounce guards against repeated taps, so a fast double tap does not trigger
        // the action twice.
        close.setOnTouchDebounce {
            UiHelper.vibrate(requireContext())
            dismiss()
        }
        share.setOnTouchDebounce {
            try {
                YandexMetrica.reportEvent("NC Share")
                show()?.let { showShareDialog(it) }
            } catch (e: OutOfMemoryError){
                // the share image could not be rendered; nothing is shared
            }
        }
        shareStory.setOnTouchDebounce {
            try {
                YandexMetrica.reportEvent("NC Stories")
                show()?.let { shareToInstagramStory(it) }
            } catch (e: OutOfMemoryError){
                // the share image could not be rendered; nothing is shared
            }
        }
        return builder.create()
    }
}
