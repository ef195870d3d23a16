/*
 * Lets the user pick a birth date during onboarding and shows the matching zodiac image as the
 * picker changes. On creation it seeds the picker from the stored "pref_key_birth_day_and_time"
 * value when editing or returning, otherwise from a fixed default, and caps it at 13 years before
 * today. Next stores the date in shared preferences, then either opens the boundary-sign screen or
 * stores the sign and system and moves to the birth-time screen. The header text and click
 * handlers are set up in coroutines on the main thread.
 */
package net.pelnoria.midheaven.ui.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.binding.BirthDateBinding
import app.zodiac2.ZodiacPreferences
import com.yandex.metrica.YandexMetrica
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.pelnoria.midheaven.R
import net.pelnoria.midheaven.utils.UiHelper
import net.pelnoria.midheaven.utils.dpToPxInt
import net.pelnoria.midheaven.utils.setMargins
import net.pelnoria.midheaven.utils.setOnSafeClick
import net.pelnoria.midheaven.utils.setOnTouchDebounce
import net.pelnoria.midheaven.utils.toDate
import org.koin.android.ext.android.get

class OnboardingBirthDateFragment : Fragment(), CoroutineScope {
    private var _binding: BirthDateBinding? = null
    /**
     * Non-null only after onCreateView assigns _binding; reading it earlier throws.
     */
    private val binding get() = _binding!!

    private var editProfile = false
    /**
     * Only the children are cancelled in onDestroyView, so this Job stays active and the scope can
     * launch again when the view is recreated.
     */
    override val coroutineContext: CoroutineContext = Job() + Dispatchers.Main

    private val signService: ZodiacPreferences by lazy {
        get()
    }
    /**
     * Holds the last date saved by Next in the stored string format; while this instance survives,
     * a recreated view reloads the picker from preferences instead of the default.
     */
    private var birthDate = ""


    private fun updateZodiacImage(day: Int, month: Int) {
        // DatePicker months are 0-based, and getSignForDate takes a 1-based month, so April arrives as 3
        // and is passed as 4.
        val zodiacKey = signService.zodiacSystem.getSignForDate(day.toInt(), month.toInt() + 1)
        // Looks up the drawable by name at runtime: for a sign key k the resource is "ic_k".
        val id = resources.getIdentifier(
            "ic_" + zodiacKey.zodiacKey,
            "drawable",
            requireContext().packageName
        )
        binding.birthDateImage.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                id
            )
        )
    }

    private fun onDatePicked(datePicker: DatePicker?, year: Int, month: Int, day: Int) {
        updateZodiacImage(day, month)
    }

    private fun adjustLayoutMargins() {
        if (UiHelper.isSmallScreen(requireContext())) {
            binding.ivOnboardingBirthDateLines.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_starchildren2
                )
            )
            binding.actionsLayout.setMargins(70.dpToPxInt())
            binding.yellowOvalLayout.setMargins(topMargin = (-110).dpToPxInt())
            binding.ivOnboardingBirthDateLines.setMargins(topMargin = (-65).dpToPxInt())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getBoolean returns false when "edit_profile" is absent, so the default date is
        // used unless the caller asks for editing.
        arguments?.let { editProfile = it.getBoolean("edit_profile") }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        postponeEnterTransition()
        _binding = BirthDateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adjustLayoutMargins()

        // Fades out the parent onboarding text, waits 450 ms for the fade, then shows this step's
        // header, subheader and text.
        launch {
            (parentFragment?.parentFragment as OnboardingFragment).fadeOutText()
            delay(450L)
            (parentFragment?.parentFragment as OnboardingFragment).showText(
                getString(R.string.onboarding_birthdate_header),
                getString(R.string.onboarding_birthdate_subheader),
                getString(R.string.onboarding_birthdate_text)
            )
        }

        // Without an activity, setup stops here: the picker keeps its layout defaults and neither
        // button gets a handler.
        val prefs = activity?.getSharedPreferences(
            "app_shared_pref",
            Context.MODE_PRIVATE
        ) ?: return

        val datePicker = binding.datePicker
        // Blocks focus on the picker's inner fields, so the date can't be typed in.
        datePicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        // Latest selectable birth date is 13 years ago
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 13)
        datePicker.maxDate = calendar.timeInMillis
        // birthDate starts empty and is only set by Next, so a fresh instance starts at the
        // default date unless a profile is being edited.
        if (birthDate.isNotEmpty() || editProfile) {
            val prefValue = prefs.getString("pref_key_birth_day_and_time", "")
            val format = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)
            if (prefValue.isNullOrEmpty()) {
                // Calendar months are 0-based, so 3 here is April; set keeps the current time of
                // day, which is also saved later.
                calendar.set(1961, 3, 12)
            } else {
                // Must use the same pattern and locale as Next writes, or parsing the stored
                // string fails.
                calendar.time = format.parse(prefValue) as Date
                // The image is only set from a stored date; the default-date path leaves the
                // layout's image until the user changes the picker.
                updateZodiacImage(
                    calendar.get(Calendar.DAY_OF_MONTH),
                    calendar.get(Calendar.MONTH)
                )
            }
        } else {
            calendar.set(1961, 3, 12)
        }
        // The listener fires only on user changes, not for these initial values.
        datePicker.init(
            calendar[Calendar.YEAR],
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ) { datePicker, year, month, day ->
            onDatePicked(
                datePicker,
                year,
                month,
                day
            )
        }


        // Handlers are attached after 250 ms, so taps during the enter transition do nothing.
        launch {
            delay(250L)
            binding.nextButton.setOnSafeClick {
                YandexMetrica.reportEvent("DOB Next")
                (parentFragment?.parentFragment as OnboardingFragment).fadeOutText()
                val date = datePicker.toDate()
                val format = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)

                val pref = prefs.edit()
                pref.putString("pref_key_birth_day_and_time", format.format(date))
                pref.apply()

                // Kept in memory as well so a recreated view takes the preference-loading branch.
                birthDate = format.format(date)
                val day = datePicker.dayOfMonth
                val month = datePicker.month + 1

                // Both day and month are 1-based here, e.g. the picker's month 3 becomes 4 for
                // April.
                if (signService.isSignChangedBetweenSystems(day, month)) {
                    // Navigates only while this fragment is still the current destination, so a
                    // repeated tap after navigation has begun does not run the action from another
                    // destination.
                    if (findNavController()?.currentDestination?.id == R.id.onboardingBirthDateFragment)
                        findNavController()
                            ?.navigate(
                                R.id.action_onboardingBirthDateFragment_to_boundarySignFragment,
                                bundleOf("day" to datePicker.dayOfMonth, "month" to datePicker.month + 1)
                            )
                } else {
                    // A sign that matches in both systems is saved directly with the western
                    // system id, skipping the boundary screen.
                    val pref = prefs.edit()
                    pref.putString(
                        "pref_key_sign",
                        signService.zodiacSystem.getSignForDate(
                            datePicker.dayOfMonth,
                            datePicker.month + 1
                        ).zodiacKey
                    )
                    pref.putString("zodiac_system", "zodiac_system_west_1")
                    pref.apply()

                    if (findNavController()?.currentDestination?.id == R.id.onboardingBirthDateFragment)
                        findNavController()
                            ?.navigate(R.id.action_onboardingBirthDateFragment_to_onboardingBirthTimeFragment)
                }
            }

            binding.backButton.setOnTouchDebounce {
                YandexMetrica.reportEvent("DOB Back")
                (parentFragment?.parentFragment as OnboardingFragment).fadeOutText()
                findNavController().popBackStack()
            }

        }

        // Ends the postponement from onCreateView after 100 ms so the enter transition runs once
        // the layout is set.
        launch {
            delay(100L)
            startPostponedEnterTransition()
        }


    }


}
