/*
 * Runs the birth-time step of onboarding: a time picker seeded from the stored birth date-time, a
 * day or night image that follows the picked hour, and next, skip and back actions. onViewCreated
 * reads the stored string, sets up the picker and wires the listeners. Next and skip both go
 * through saveBirthTime, which writes the stored date back to the same preference with a new hour
 * and minute, then navigates to the birth-location step. Coroutines run on the main thread in a
 * scope owned by the fragment; the scope's children are cancelled when the view is destroyed, and
 * the scope itself when the fragment is destroyed.
 */
package net.pelnoria.midheaven.ui.onboarding

import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.binding.OnboardingBirthTimeBinding
import com.yandex.metrica.YandexMetrica
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.pelnoria.midheaven.R
import net.pelnoria.midheaven.utils.UiHelper
import net.pelnoria.midheaven.utils.dpToPxInt
import net.pelnoria.midheaven.utils.setMargins
import net.pelnoria.midheaven.utils.setOnSafeClick
import net.pelnoria.midheaven.utils.setOnTouchDebounce
import org.joda.time.DateTime
import org.koin.android.ext.android.inject

class OnboardingBirthTimeFragment : Fragment(), CoroutineScope {
    private var _binding: OnboardingBirthTimeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private var editProfile = false
    private var birthTimeSkipped = false

    /**
     * Every launch in this fragment runs here through coroutineContext below, on the main thread,
     * so code after a delay can touch views directly.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    private val prefs by inject<SharedPreferences>()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key reads as false, so without arguments the picker starts at 12:00 on the
            // first view.
            editProfile = it.getBoolean("edit_profile")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = OnboardingBirthTimeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cancels the delayed header and listener coroutines so none reaches binding after
        // _binding is cleared below; the scope stays usable for a view built later.
        scope.coroutineContext.cancelChildren()
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        // Ends the scope itself, so nothing can be launched in it afterwards.
        scope.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyCompactLayout()

        launch {
            // Requires this fragment to sit two levels below an OnboardingFragment; otherwise the
            // cast throws when the delay ends.
            delay(450)
            (parentFragment?.parentFragment as OnboardingFragment)
                .showText(
                    getString(R.string.onboarding_birthtime_header),
                    getString(R.string.onboarding_birthtime_subheader),
                    getString(R.string.onboarding_birthtime_text)
                )
        }

        var storedBirthDateTime = prefs.getString("pref_key_birth_day_and_time", "")
        val lang = LocaleListCompat.getDefault()[0]
        // The same pattern parses here and formats in saveBirthTime, so a saved string reads back;
        // Locale.US keeps the digits independent of the device language.
        val format = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)
        // A missing or empty pref uses DateTime(). A stored string that doesn't match the pattern makes
        // parse throw ParseException.
        val startDate: DateTime = if (storedBirthDateTime.isNullOrEmpty()) {
            DateTime()
        } else {
            DateTime(format.parse(storedBirthDateTime))
        }

        // Locale equality compares language and country, so any default locale other than en-US,
        // en-GB included, forces the 24-hour view.
        if (lang != Locale.US) {
            binding.timePicker.setIs24HourView(true)
        }
        // Keeps the picker's child views from taking focus.
        binding.timePicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

        // birthTimeSkipped is false on a fresh instance, so the first view starts at 12:00 unless a
        // profile is being edited. It stays set if this instance later builds a new view.
        val defaultHour = if (birthTimeSkipped || editProfile) startDate.hourOfDay else 12
        val defaultMinute = if (birthTimeSkipped || editProfile) startDate.minuteOfHour else 0
        setPickerTime(defaultHour, defaultMinute)

        // Обновляем иконку в зависимости от текущего времени
        updateDayNightIcon(getPickerHour())

        val skipButton = binding.helpText
        skipButton.setOnTouchDebounce {
            YandexMetrica.reportEvent("TOB Skip")
            birthTimeSkipped = true
            UiHelper.vibrate(requireContext())
            // saveBirthTime stores 12:00 and sets skipped_birth_time to false; the edit on the
            // next line runs after it in the same click and overwrites that with true, so this
            // order must stay.
            saveBirthTime(startDate, format, skipped = true)
            prefs.edit { putBoolean("skipped_birth_time", true) }
        }

        // Keeps the image in step with the hour as the user scrolls; minutes are ignored.
        binding.timePicker.setOnTimeChangedListener { _, hourOfDay, _ ->
            updateDayNightIcon(hourOfDay)
        }

        launch {
            // Next and back do nothing for the first 500 ms because their listeners are attached
            // only then; if the view is destroyed first, cancellation means they are never
            // attached.
            delay(500)

            binding.nextButton.setOnSafeClick {
                // Set so that a view rebuilt by this instance starts from the saved time rather
                // than 12:00.
                birthTimeSkipped = true
                YandexMetrica.reportEvent("TOB Next")
                saveBirthTime(startDate, format)
            }

            binding.backButton.setOnTouchDebounce {
                YandexMetrica.reportEvent("TOB Back")
                findNavController().popBackStack()
            }
        }
    }

    // Метод для обновления иконки
    private fun updateDayNightIcon(hour: Int) {
        // The range is inclusive, so 7:00 through 17:59 shows the day image while 6:59 and 18:00
        // show night.
        val isDay = hour in 7..17
        val iconRes = if (isDay) R.drawable.ic_day else R.drawable.ic_night
        binding.birthtimeImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), iconRes))
    }

    /**
     * Keeps the date and seconds of startDate and replaces only hour and minute. Example:
     * startDate 03/14/1990 00:00:00 with the picker at 21:05 saves "03/14/1990 21:05:00". With
     * nothing stored, startDate is the current time, so today's date is saved.
     */
    private fun saveBirthTime(startDate: DateTime, format: SimpleDateFormat, skipped: Boolean = false) {
        val hour = if (skipped) 12 else getPickerHour()
        val minute = if (skipped) 0 else getPickerMinute()
        val selectedDate = startDate
            .withHourOfDay(hour)
            .withMinuteOfHour(minute)

        prefs.edit {
            putString("pref_key_birth_day_and_time", format.format(selectedDate.toDate()))
            putBoolean("skipped_birth_time", false)
        }
        (parentFragment?.parentFragment as OnboardingFragment).fadeOutText()

        val navController = findNavController()
        // Guards against a second call, such as a repeated tap, after the first has already
        // navigated: navigating by an action that the current destination lacks throws
        // IllegalArgumentException.
        if (navController.currentDestination?.id == R.id.onboardingBirthTimeFragment) {
            navController.navigate(R.id.action_onboardingBirthTimeFragment_to_onboardingBirthLocationFragment)
        }
    }

    private fun setPickerTime(hour: Int, minute: Int) {
        val picker = binding.timePicker
        // API 23 added hour and minute; older releases use currentHour and currentMinute, and the
        // getters below split the same way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) picker.hour = hour else picker.currentHour = hour
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) picker.minute = minute else picker.currentMinute = minute
    }

    private fun getPickerHour(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.timePicker.hour
        } else {
            binding.timePicker.currentHour
        }
    }

    private fun getPickerMinute(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.timePicker.minute
        } else {
            binding.timePicker.currentMinute
        }
    }

    private fun applyCompactLayout() {
        // Only small screens change; other sizes keep the layout as inflated.
        if (UiHelper.isSmallScreen(requireContext())) {
            binding.birthtimeLinesImage.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_starchildren3)
            )
            binding.actionsLayout.setMargins(70.dpToPxInt())
            binding.yellowOval.setMargins(topMargin = (-110).dpToPxInt())
            binding.birthtimeLinesImage.setMargins(topMargin = (-65).dpToPxInt())

            // Only the bottom padding changes, to 15 dp, and the other three sides keep their
            // current values.
            binding.helpText.setPadding(
                binding.helpText.paddingLeft,
                binding.helpText.paddingTop,
                binding.helpText.paddingRight,
                15.dpToPxInt()
            )
        }
    }
}
