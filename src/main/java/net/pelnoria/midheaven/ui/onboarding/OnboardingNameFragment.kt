/*
 * Runs the name step of onboarding, in which the user types a name, skips the step, or goes back.
 * A watcher enables the Next button only while the trimmed text is non-empty. Next stores the
 * typed name under "pref_key_name" and Skip stores a fixed token there; both then navigate to the
 * birth-date step. A global layout listener watches whether the keyboard is open, and the field's
 * focus listener hides the buttons while typing. Header text and animations go through the
 * grandparent fragment, cast to OnboardingFragment. All coroutines run on the main dispatcher and
 * are cancelled in onDestroyView, before the binding is cleared.
 */
package net.pelnoria.midheaven.ui.onboarding

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.binding.FragmentOnboardingNameBinding
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.pelnoria.midheaven.R
import net.pelnoria.midheaven.utils.ToggleListener
import net.pelnoria.midheaven.utils.UiHelper
import net.pelnoria.midheaven.utils.dpToPxInt
import net.pelnoria.midheaven.utils.setGone
import net.pelnoria.midheaven.utils.setMargins
import net.pelnoria.midheaven.utils.setOnSafeClick
import net.pelnoria.midheaven.utils.setOnTouchDebounce
import net.pelnoria.midheaven.utils.setVisible
import kotlin.coroutines.CoroutineContext

/**
 * Acts as its own CoroutineScope by handing back the context of scope, so each bare launch below
 * runs on the main thread.
 */
class OnboardingNameFragment : Fragment(), CoroutineScope {

    private var _binding: FragmentOnboardingNameBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var nameTextWatcher: TextWatcher? = null
    /**
     * Read from the "edit_profile" argument; getBoolean gives false when the key is absent. When
     * true, the field is prefilled with the stored name.
     */
    private var editProfile = false
    private val scope = CoroutineScope(Dispatchers.Main)
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    /**
     * Set just before navigating forward. If this same instance gets its view back later,
     * onViewCreated sees true and restores the header texts.
     */
    private var navigatingForward = false
    private var keyboardListener: ToggleListener? = null
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            editProfile = it.getBoolean("edit_profile")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnboardingNameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // cancelChildren stops pending delayed jobs but leaves the scope usable, so launches from
        // a later onViewCreated still run.
        scope.coroutineContext.cancelChildren()
        super.onDestroyView()
        requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        layoutListener = null
        keyboardListener = null
        binding.etOnboardingName.removeTextChangedListener(nameTextWatcher)
        nameTextWatcher = null
        binding.etOnboardingName.setOnFocusChangeListener(null)
        binding.etOnboardingName.setOnEditorActionListener(null)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the fragment has no activity, this returns before any listener or handler is set up.
        val sharedPreferences: SharedPreferences =
            activity?.getSharedPreferences("app_shared_pref", Context.MODE_PRIVATE)
            ?: return

        adjustLayoutForScreen()

        keyboardListener = object : ToggleListener {
            override fun onEnabledChanged(enabled: Boolean) {
                // Opening the keyboard does nothing here. On closing, focus is cleared first, then
                // after 100 ms the buttons hidden during typing are shown again.
                launch {
                    if (enabled) {

                    } else {
                        focusAndHideKeyboard()
                        delay(100)
                        binding.llOnboardingNameButtons.setVisible()
                        binding.tvOnboardingSkipName.setVisible()
                    }
                }
            }
        }

        registerKeyboardListener(keyboardListener)

        //restore the header texts after coming back from the next step
        if (navigatingForward) {
            launch {
                // Waits 450 ms before pushing the header, subheader and text to the grandparent.
                // The cast throws if that fragment is missing or of another type.
                delay(450)
                val parent = parentFragment?.parentFragment as OnboardingFragment
                parent.showText(getString(R.string.onboarding_name_header), getString(R.string.onboarding_name_subheader), getString(R.string.onboarding_name_text))
            }
        }

        nameTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Trimming makes whitespace-only input count as empty. For example, "  " becomes
                // "" and the button stays disabled.
                val nameText = text.toString().trim()
                launch {
                    val button = binding.btnOnboardingNameNext
                    val ctx = context!!
                    if (nameText.isEmpty()) {
                        UiHelper.updateButtonState(button, ctx, false)
                    } else {
                        UiHelper.updateButtonState(button, ctx, true)
                    }
                }
            }
            override fun afterTextChanged(text: Editable?) {}
        }
        binding.etOnboardingName.addTextChangedListener(nameTextWatcher)

        binding.etOnboardingName.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // On focus gain, the keyboard is toggled, the buttons and skip link are hidden,
                // and the parent animates its text in.
                UiHelper.toggleKeyboard(requireContext())

                binding.llOnboardingNameButtons.setGone()
                binding.tvOnboardingSkipName.setGone()
                (parentFragment?.parentFragment as OnboardingFragment).animateTextIn()

                onKeyboardShown()
            } else {
                (parentFragment?.parentFragment as OnboardingFragment).animateTextOut()

                onKeyboardHidden()

                // Posted so the cursor goes back to the start after focus is lost. _binding? skips
                // this if the view is destroyed before the runnable runs.
                binding.etOnboardingName.post {
                    _binding?.etOnboardingName?.setSelection(0, 0)
                }
            }
        }

        binding.tvOnboardingSkipName.setOnTouchDebounce {
            YandexMetrica.reportEvent("Name Skip")
            UiHelper.vibrate(requireContext())

            val editor = sharedPreferences.edit()
            // A skip stores this fixed token in place of a name.
            editor.putString("pref_key_name", "skipped_text_token")
            editor.apply()

            // Navigates only while this fragment is the current destination. Calling the action
            // from another destination would make Navigation throw IllegalArgumentException, for
            // example on a second tap after navigating.
            findNavController().currentDestination?.let {
                if (it.id == R.id.onboardingNameFragment) {
                    navigatingForward = true
                    findNavController().navigate(R.id.action_onboardingNameFragment_to_onboardingBirthDateFragment)
                }
            }


        }

        binding.etOnboardingName.setOnEditorActionListener { _, actionId, event ->
            if ((event?.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                focusAndHideKeyboard()
                true
            } else {
                false
            }
        }

        // The Next and Back handlers are attached only after 500 ms; taps before then get no
        // handler from this code.
        launch {
            delay(500)
            binding.btnOnboardingNameNext.setOnSafeClick {
                YandexMetrica.reportEvent("Name Next")

                val editor = sharedPreferences.edit()
                // The raw text is stored untrimmed, so leading or trailing spaces are kept.
                editor.putString("pref_key_name", binding.etOnboardingName.text.toString())
                editor.apply()

                findNavController().currentDestination?.let {
                    if (it.id == R.id.onboardingNameFragment) {
                        navigatingForward = true
                        findNavController().navigate(R.id.action_onboardingNameFragment_to_onboardingBirthDateFragment)
                    }
                }
            }

            binding.btnOnboardingNameBack.setOnTouchDebounce {
                YandexMetrica.reportEvent("Name Back")

                val parent = parentFragment?.parentFragment as OnboardingFragment
                parent.hideNameAndShowFeatures()

                // The field is cleared 400 ms after Back. _binding? skips this if the view is
                // already gone.
                binding.etOnboardingName.postDelayed({
                    _binding?.etOnboardingName?.setText("")
                }, 400)
            }
        }

        if (editProfile) {
            // Falls back to "USER NAME" when no name is stored. setText fires the watcher, which
            // enables Next for any non-blank value.
            binding.etOnboardingName.setText(sharedPreferences.getString("pref_key_name", "USER NAME"))
        }
    }

    private fun onKeyboardShown() {
    }

    private fun onKeyboardHidden() {
    }


    private fun registerKeyboardListener(listener: ToggleListener?) {
        layoutListener = null
        layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            private var wasOpened = false
            private val defaultKeyboardHeightDp = 100
            private val minHeightOfKb = defaultKeyboardHeightDp + 48
            private val r = Rect()
            override fun onGlobalLayout() {

                _binding?.let { binding ->
                    val heightDiff = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, minHeightOfKb.toFloat(), binding.root.resources.displayMetrics).toInt()
                    binding.root.getWindowVisibleDisplayFrame(r) // Получаем видимую область текущего фрагмента
                    val isOpen = binding.root.rootView.height - (r.bottom - r.top) >= heightDiff // Проверяем, отображается ли клавиатура

                    // Reports only changes of state. wasOpened starts false, so a first layout
                    // with the keyboard closed reports nothing.
                    if (isOpen != wasOpened) {
                        wasOpened = isOpen

                        listener?.onEnabledChanged(isOpen)
                    }
                }
            }
        }

        // Added to the observer of the binding's root view.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }


    private fun focusAndHideKeyboard() {
        val ctx = context ?: return
        // Requests focus for the root before hiding the keyboard. When the root takes focus, the
        // field's focus-loss branch runs.
        binding.root.requestFocus()
        UiHelper.hideKeyboard(ctx, requireView())
    }

    private fun adjustLayoutForScreen() {
        // Only small screens change: the lines image is swapped and margins and padding are
        // tightened. Other screens keep the layout's values.
        if (UiHelper.isSmallScreen(requireContext())) {
            binding.ivOnboardingNameLines.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_starchildren1))

            binding.llOnboardingNameActions.setMargins(
                topMargin = 70.dpToPxInt()
            )

            binding.rlOnboardingNameYellowOval.setMargins(
                bottomMargin = (-110).dpToPxInt()
            )

            binding.ivOnboardingNameLines.setMargins(
                bottomMargin = (-65).dpToPxInt()
            )

            binding.tvOnboardingSkipName.updatePadding(
                bottom = 15.dpToPxInt()
            )

        }
    }
}
