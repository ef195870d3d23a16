/*
 * Stateless helpers in a companion object for UI chores. They cover button text colour by theme, a
 * network reachability probe, asset and resource lookup, keyboard control, screen-size checks, a
 * haptic click and small string and time formatting. Each function takes what it needs from its
 * arguments, mostly a Context, and shares no fields with the others. updateButtonState relies on
 * Context.isDarkTheme from the view extensions.
 */
package net.pelnoria.midheaven.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.format.DateFormat
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import androidx.core.content.ContextCompat.getColor
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.nio.charset.Charset
import java.util.Calendar
import java.util.Locale
import kotlin.math.pow
import kotlin.math.sqrt
import net.pelnoria.data.serverUrl
import net.pelnoria.midheaven.R
import timber.log.Timber

class UiHelper {

    companion object{

        /**
         * An enabled button always gets deepBlue. A disabled one gets pureWhite_50_opacity when
         * isMuted in either theme, otherwise the dark-theme disabled colour or shadow_blue in
         * light theme.
         */
        fun updateButtonState(btn: Button, context: Context, isEnabled: Boolean,isMuted:Boolean=false) {
            btn.isEnabled = isEnabled
            btn.setTextColor(getColor(context,
                if (isEnabled) {
                    R.color.deepBlue
                } else {
                    if (context.isDarkTheme()) {
                        if (isMuted) {R.color.pureWhite_50_opacity} else R.color.dark_theme_disable_button_text_color
                    } else
                        if (isMuted) {R.color.pureWhite_50_opacity} else R.color.shadow_blue

                }))
        }

        /**
         * Succeeds only if a TCP connect to the URL's host and port completes within 1500 ms. It
         * blocks the calling thread for the DNS lookup and the connect, and an unknown host or a
         * timeout surfaces as an IOException and yields false.
         */
        fun isOnline(): Boolean {
            return try {
                // The setting that points the API at another server points the probe there too.
                val server = java.net.URI(serverUrl("http://api.service.example:80"))
                val host = server.host
                val port = server.port
                val timeout = 1500
                val inetAddress = InetAddress.getByName(host)
                val socket = Socket()
                val socketAddress = InetSocketAddress(inetAddress, port)
                // use closes the socket whether or not connect throws.
                socket.use { it.connect(socketAddress, timeout) }
                true
            } catch (e: IOException) {
                Timber.e(e)
                false
            }
        }

        fun joinWithSpaces(strArray: Array<String?>): String {
            // Null elements are written as the text null, so ["a", null] gives "a null".
            return strArray.joinToString(separator = " ")
        }

        /**
         * The input is in seconds and becomes milliseconds, so 0 prints as "January 01 12:00" in
         * UTC. The hour is 12-hour with no AM/PM marker.
         */
        fun formatTimestamp(timestamp: Long): String {
            val calendar = Calendar.getInstance(Locale.ENGLISH).apply {
                timeInMillis = timestamp * 1000L
            }
            val formatter =DateFormat.format("MMMM dd h:mm", calendar)
            return formatter.toString()
        }

        fun splitBySpace(str: String): Array<String> {
            // Runs of spaces keep empty items, so "a  b" gives ["a", "", "b"] and "" gives [""].
            return str.split(" ").toTypedArray()
        }

        /**
         * A null fileName throws NullPointerException, which is not caught because only
         * IOException is. A missing asset returns null. The bytes are decoded as UTF-8.
         */
        fun readAssetText(context: Context, fileName: String?): String? {
            return try {
                val inputStream = context.assets.open(fileName!!)
                val buffer = ByteArray(inputStream.available())
                inputStream.read(buffer)
                inputStream.close()
                val charset = Charset.forName("UTF-8")
                String(buffer, charset)
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
        }

        fun getResourceId(context: Context, defType: String, id: String): Int {
            // Resources.getIdentifier returns 0 when no resource of that name and type exists.
            return context.resources.getIdentifier(id, defType, context.packageName)
        }

        fun hideKeyboard(context: Context, view: View) {
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /**
         * Smallest width does not change with rotation, so the result is the same in portrait and
         * landscape.
         */
        fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

        /**
         * The diagonal in inches is the hypotenuse of pixels over dpi per axis. For example
         * 1080x1920 at 420 dpi gives sqrt(2.57² + 4.57²) ≈ 5.25, so the result is false. Any xdpi
         * of at most 400 counts as small regardless of size.
         */
        fun isSmallScreen(context: Context): Boolean {
            val dm = context.resources.displayMetrics
            val x = (dm.widthPixels.toDouble() / dm.xdpi).pow(2)
            val y: Double = (dm.heightPixels.toDouble() / dm.ydpi).pow(2)
            val screenSize= sqrt(x + y)
            return screenSize <= 5 || dm.xdpi <= 400
        }

        fun toggleKeyboard(context: Context) {
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // SHOW_FORCED toggling shows the keyboard when hidden and hides it when shown.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
        fun vibrate(context: Context) {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // Predefined effects need API 29, so older devices get no vibration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                vibrator.vibrate(
                    VibrationEffect.createPredefined(
                    VibrationEffect.EFFECT_CLICK))
            }
        }
    }

}
