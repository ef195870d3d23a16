/*
 * Full-screen dialog that lets the user set the time of day of a stored birth date-time. On view
 * creation it reads the saved "MM/dd/yyyy HH:mm:ss" string from shared preferences, or builds a
 * noon default, loads its hour and minute into the time picker, and keeps a day or night icon in
 * step with the picked hour. Next writes the picked time and Skip writes noon; both store the
 * result with a skipped flag, post it under "time_request_key" and dismiss. Every dismissal then
 * posts an empty "dialog_dismiss_request_key" result after any time result.
 */
package net.pelnoria.midheaven.ui.dialog

import android.content.Context.MODE_PRIVATE
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import app.ui.binding.DialogEditBirthtimeBinding
import com.yandex.metrica.YandexMetrica
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import net.pelnoria.midheaven.R
import net.pelnoria.midheaven.utils.UiHelper
import net.pelnoria.midheaven.utils.dpToPxInt
import net.pelnoria.midheaven.utils.setMargins
import net.pelnoria.midheaven.utils.setOnSafeClick
import net.pelnoria.midheaven.utils.setOnTouchDebounce
import net.pelnoria.midheaven.utils.setSize
import org.joda.time.DateTime

class BirthTimeDialog : DialogFragment(), CoroutineScope {
    /**
     * Main-thread scope that supplies this fragment's coroutine context.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    override val coroutineContext = scope.coroutineContext


    /**
     * Holds the binding only between onCreateView and onDestroyView; getBinding throws outside
     * that window.
     */
    private var binding: DialogEditBirthtimeBinding? = null
    private val getBinding get() = binding!!
    private lateinit var sharedPref: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogEditBirthtimeBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an activity the method returns here, leaving the view with no listeners or
        // picker values.
        sharedPref = activity?.getSharedPreferences("app_shared_pref", MODE_PRIVATE)
            ?: return

        applyLayoutStyle()

        // Any first locale other than exactly en_US, such as en_GB, switches the picker to 24-hour
        // mode.
        val locale = androidx.core.os.LocaleListCompat.getAdjustedDefault()[0]

        // A fixed US locale keeps the stored text in one parseable form whatever the device
        // language.
        val sdf = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)

        if (locale != Locale.US) {
            getBinding.tpEditBirthtime.setIs24HourView(true)
        }

        // A missing key yields the empty default, which selects the fallback date below.
        val savedDateString = sharedPref.getString("pref_key_birth_day_and_time", "")!!
        val savedDate = if (savedDateString.isNotEmpty()) {
            // A stored string that does not match the pattern makes parse throw here.
            DateTime(sdf.parse(savedDateString))
        } else {
            // The current seconds and milliseconds carry over into this default, since only the
            // fields named here are replaced.
            DateTime().withYear(1961).withMonthOfYear(4).withDayOfMonth(12)
                .withHourOfDay(12).withMinuteOfHour(0)
        }

        updateIcon(savedDate.hourOfDay)

        getBinding.tvEditTimeHelp.setOnTouchDebounce {
            YandexMetrica.reportEvent("TOB Skip")
            requireContext().let { UiHelper.vibrate(it) }
            // Skipping ignores the picker and saves the loaded date at 12:00.
            savePicker(savedDate, sdf, skipped = true)
        }

        getBinding.tpEditBirthtime.setOnTimeChangedListener { _, hourOfDay, _ ->
            updateIcon(hourOfDay)
        }

        getBinding.btnEditBirthtimeBack.setOnSafeClick {
            dismiss()
        }

        // Blocks focus from reaching the picker's child views.
        getBinding.tpEditBirthtime.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS)

        setTimePickerValues(savedDate.hourOfDay, savedDate.minuteOfHour)

        getBinding.btnEditBirthtimeNext.setOnSafeClick {
            YandexMetrica.reportEvent("Onboarding TOB Next")
            savePicker(savedDate, sdf, skipped = false)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the one savePicker triggers, so listeners get this
        // after any time result.
        setFragmentResult("dialog_dismiss_request_key", bundleOf())
    }


    private fun setTimePickerValues(hour: Int, minute: Int) {
        // The hour and minute properties exist from API 23; older releases use currentHour and
        // currentMinute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getBinding.tpEditBirthtime.hour = hour
        } else {
            getBinding.tpEditBirthtime.currentHour = hour
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getBinding.tpEditBirthtime.minute = minute
        } else {
            getBinding.tpEditBirthtime.currentMinute = minute
        }
    }

    private fun updateIcon(hour: Int) {
        // Inclusive range: 17 shows the day icon, 18 and 6 show night.
        val isEditBirthTimeImageVisible = if (hour in 7..17) {
            R.drawable.ic_day
        } else {
            R.drawable.ic_night
        }
        getBinding.ivEditBirthtimeImage.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                isEditBirthTimeImageVisible
            )
        )
    }

    /**
     * Only hour and minute change, so the date and seconds come from the loaded value; hour 15,
     * minute 30 stores text ending "15:30:00".
     */
    private fun savePicker(savedDate: DateTime, sdf: SimpleDateFormat, skipped: Boolean = false) {
        val savedDateOfBirth =
            savedDate.withHourOfDay(if (!skipped) getSelectedHour() else 12).withMinuteOfHour(if (!skipped) getSelectedMinute() else 0)
        // apply writes to disk asynchronously, so the dialog can close before the write finishes.
        val editor = sharedPref.edit().also {
            it.putBoolean("skipped_birth_time", skipped)
            it.putString("pref_key_birth_day_and_time", sdf.format(savedDateOfBirth.toDate()))
            it.apply()
        }
        // The posted string is the same text that was just stored in preferences.
        setFragmentResult(
            "time_request_key",
            bundleOf("value" to sdf.format(savedDateOfBirth.toDate()))
        )
        dismiss()
    }

    private fun getSelectedHour(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getBinding.tpEditBirthtime.hour
        } else {
            getBinding.tpEditBirthtime.currentHour
        }
    }

    private fun getSelectedMinute(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getBinding.tpEditBirthtime.minute
        } else {
            getBinding.tpEditBirthtime.currentMinute
        }
    }

    private fun applyLayoutStyle() {
        // Only small screens are restyled; other screens keep the layout's own sizes, margins and
        // text sizes.
        val isSmallHeight = UiHelper.isSmallScreen(requireContext())

        if (isSmallHeight) {
            getBinding.ivEditBirthTimeLines.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_starchildren1
                )
            )
            getBinding.llEditBirthtimeActions.setMargins(extendedSpacingStart = dpToPxInt(70))
            // The negative top margins pull the oval and line art upward to save vertical space.
            getBinding.rlBirthTimeYellowOval.setMargins(topMargin = dpToPxInt(-110))
            getBinding.ivEditBirthTimeLines.setMargins(topMargin = dpToPxInt(-65))
            getBinding.tvEditTimeHelp.setPadding(
                getBinding.tvEditTimeHelp.paddingLeft,
                getBinding.tvEditTimeHelp.paddingTop,
                getBinding.tvEditTimeHelp.paddingRight,
                dpToPxInt(15)
            )
            getBinding.tvEditBirthtimeHeaderTextTitle.setTextSize(
                TypedValue.COMPLEX_UNIT_SP, 16F
            )
            getBinding.tvEditBirthtimeHeaderTextSubtitle.setTextSize(
                TypedValue.COMPLEX_UNIT_SP, 28F
            )
            getBinding.tvEditBirthtimeHeaderText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)

            getBinding.ivEditBirthtimeTextLogo.setSize(dpToPxInt(177), dpToPxInt(59))
            getBinding.llEditBirthTimeText.setMargins(extendedSpacingStart = dpToPxInt(20))
        }
    }
}
