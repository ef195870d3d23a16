/*
 * Shows a full-screen dialog where the user picks a birth date, previews a zodiac sign icon for
 * it, and saves it. The picked date is stored in the "app_shared_pref" SharedPreferences, as a
 * "MM/dd/yyyy HH:mm:ss" string plus a sign key, and is also sent back to the caller as a fragment
 * result. onViewCreated does the setup in order: screen-size tweaks, a latest allowed date, then
 * the starting date from the saved value or a fixed default. The Next and Back buttons both close
 * the dialog, and onDismiss then posts a separate dismiss result.
 */
package net.pelnoria.midheaven.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import app.ui.binding.EditBirthdateDialogBinding
import app.zodiac2.ZodiacPreferences
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import net.pelnoria.midheaven.R
import net.pelnoria.midheaven.utils.UiHelper
import net.pelnoria.midheaven.utils.dpToPxInt
import net.pelnoria.midheaven.utils.setOnSafeClick
import net.pelnoria.midheaven.utils.setMargins
import net.pelnoria.midheaven.utils.setSize
import org.koin.android.ext.android.inject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.coroutines.CoroutineContext

class BirthdateDialogFragment : DialogFragment(), CoroutineScope {

    private var _binding: EditBirthdateDialogBinding? = null

    override val coroutineContext: CoroutineContext = CoroutineScope(Dispatchers.Main).coroutineContext

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    private val service: ZodiacPreferences by inject()

    /**
     * Only the picker listener set up for an already saved date calls this, so the icon follows
     * the user's choice only in that case.
     */
    private fun onDateChanged(view: DatePicker, year: Int, month: Int, day: Int) {
        showZodiacIcon(day, month)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun ignoreDateChanged(view: DatePicker, year: Int, month: Int, day: Int) {
        // ignore all
    }

    private fun showZodiacIcon(day: Int, month: Int) {
        // Calendar and DatePicker months are 0-based, so one is added before the sign lookup; for
        // example, March arrives as 2 and is passed as 3.
        val zodiac = service.zodiacSystem.getSignForDate(day, month + 1)
        // The drawable is looked up by name, so every zodiacKey needs a matching "ic_<key>"
        // drawable in this package.
        val imageResource = resources.getIdentifier(
            "ic_${zodiac.zodiacKey}",
            "drawable",
            requireContext().packageName
        )
        binding.imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), imageResource))
    }

    /**
     * Changes the layout only on screens UiHelper reports as small; other screens keep the layout
     * file's values.
     */
    private fun applyScreenLayout() {
        if (UiHelper.isSmallScreen(requireContext())) {

            binding.ivEditBirthDateLines.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_starchildren1
                )
            )

            binding.actionsLayout.setMargins(
                extendedSpacingStart = dpToPxInt(70)
            )

            binding.yellowOvalLayout.setMargins(
                topMargin = dpToPxInt(-110)
            )

            binding.ivEditBirthDateLines.setMargins(
                topMargin = dpToPxInt(-65)
            )

            binding.headerTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            binding.headerSubtitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)

            binding.headerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

            binding.textLogoImage.setSize(
                width = dpToPxInt(177),
                height = dpToPxInt(59)
            )

            binding.textLayout.setMargins(
                extendedSpacingStart = dpToPxInt(20)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, so the FullScreenDialog style takes
        // effect.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = EditBirthdateDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, after Next or Back alike, so a caller can react to the dialog
        // closing whether or not a date was saved.
        setFragmentResult("dialog_dismiss_request_key", bundleOf())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val sharedPreference = activity?.getSharedPreferences(
            "app_shared_pref", Context.MODE_PRIVATE
        ) ?: return

        val datePicker = binding.datePicker
        // Stops the picker's fields from taking focus, so the date can only be changed through the
        // picker's own controls and not by typing.
        datePicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

        applyScreenLayout()

        val today: Calendar = Calendar.getInstance()
        today.time = Date()
        today[Calendar.YEAR] = today[Calendar.YEAR] - 13
        // The latest allowed date is exactly 13 years before now. timeInMillis is read here, so
        // the later changes to the same Calendar do not move this limit.
        datePicker.maxDate = today.timeInMillis

        if (sharedPreference.getString("pref_key_birth_day_and_time", "")!!.isNotEmpty()) {

            val dateTimeAsString = sharedPreference.getString("pref_key_birth_day_and_time", "")
            val sdf = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)
            val date: Date? = dateTimeAsString?.let { sdf.parse(it) }

            if (date != null) {
                // The same Calendar is reused, so it also takes the saved time of day. The Next
                // handler keeps that time when it replaces only the date.
                today.time = date
                showZodiacIcon(
                    today[Calendar.DAY_OF_MONTH],
                    today[Calendar.MONTH]
                )

                datePicker.init(
                    today[Calendar.YEAR],
                    today[Calendar.MONTH],
                    today[Calendar.DAY_OF_MONTH]
                ) { view, year, monthOfYear, dayOfMonth ->
                    onDateChanged(view, year, monthOfYear, dayOfMonth)
                }
            }
        } else {
            // When nothing is saved, the picker starts at this fixed date and ignores changes. No
            // icon is shown until a date has been saved.
            today[Calendar.YEAR] = 1961
            today[Calendar.MONTH] = Calendar.APRIL
            today[Calendar.DATE] = 12
            datePicker.init(
                today[Calendar.YEAR],
                today[Calendar.MONTH],
                today[Calendar.DAY_OF_MONTH]
            ) { view, year, monthOfYear, dayOfMonth ->
                ignoreDateChanged(view, year, monthOfYear, dayOfMonth)
            }
        }

        val btnNext = binding.nextButton
        btnNext.setOnSafeClick {
            YandexMetrica.reportEvent("Onboarding DOB Next")

            // save birthday in shared preferences
            today.set(datePicker.year, datePicker.month, datePicker.dayOfMonth)
            val dateTimeStr = today.time
            val sdf = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ROOT)

            // save date and sign in shared preferences
            val editor = sharedPreference.edit()
            editor.putString("pref_key_birth_day_and_time", sdf.format(dateTimeStr))
            // The stored sign comes from firstWesternSystem, while the preview icon uses
            // zodiacSystem. Again, the 0-based picker month is shifted by one.
            editor.putString(
                "pref_key_sign",
                service.firstWesternSystem
                    .getSignForDate(datePicker.dayOfMonth, datePicker.month + 1)
                    .zodiacKey
            )
            editor.apply()

            // pass this returned value back to caller
            setFragmentResult("date_request_key", bundleOf("value" to sdf.format(dateTimeStr)))
            dismiss()
        }

        val btnBack = binding.backButton
        btnBack.setOnSafeClick {
            dismiss()
        }
    }
}
