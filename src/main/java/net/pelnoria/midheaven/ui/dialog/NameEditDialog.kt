/*
 * Shows a full-screen dialog that asks for a name, saves it to shared preferences and hands it
 * back to the caller as a fragment result. onViewCreated wires it together: a global-layout
 * listener tracks the soft keyboard and reports each change through onEnabledChanged, and a text
 * watcher enables the Next button only for non-blank input. Focusing the input hides the button
 * row and the skip link and slides the text block upward with a negative top margin. Losing focus,
 * or the keyboard closing, slides the block back and shows the controls again. The binding exists
 * only between onCreateView and onDestroyView, and slideOutAnimator is kept so slideIn can stop
 * it.
 */
package net.pelnoria.midheaven.ui.dialog

import android.animation.ValueAnimator
import android.content.Context
import android.content.DialogInterface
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
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import app.ui.binding.DialogEditNameBinding
import com.yandex.metrica.YandexMetrica
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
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
import net.pelnoria.midheaven.utils.setSize
import net.pelnoria.midheaven.utils.setVisible
import timber.log.Timber

class NameEditDialog : DialogFragment() , CoroutineScope, ToggleListener {
    private val scope = CoroutineScope(Dispatchers.Main)

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private var _binding: DialogEditNameBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding, which is why delayed or callback code checks
     * _binding before using it.
     */
    private val binding get() = _binding!!
    private lateinit var textWatcher: TextWatcher
    /**
     * Kept so slideIn can cancel an unfinished slide-out; otherwise two animators would write the
     * same topMargin on each frame.
     */
    private var slideOutAnimator: ValueAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogEditNameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including skip, Next and back, so the caller receives this
        // empty result separately from any name result.
        setFragmentResult("dialog_dismiss_request_key", bundleOf())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no attached activity it returns before any listener or prefill is set up.
        val prefs = activity?.getSharedPreferences(
            "app_shared_pref",
            Context.MODE_PRIVATE
        ) ?: return

        // Needs the binding inflated in onCreateView; the dialog itself receives the keyboard
        // changes as the ToggleListener.
        observeKeyboard(this)
        applyOnboardingLayout()

        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val nameText = sequence.toString().trim()
                // The text is trimmed first, so whitespace-only input such as "  " becomes empty
                // and leaves Next disabled.
                launch {
                    if (nameText.isEmpty()) {
                        UiHelper.updateButtonState(binding.btnEditNameNext, context!!, false)
                    } else {
                        UiHelper.updateButtonState(binding.btnEditNameNext, context!!, true)
                    }
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        }
        // The watcher is added before the prefill below, so setting the stored name already
        // updates the Next button state.
        binding.nameInput.addTextChangedListener(textWatcher)

        // Prefills the stored name, or the stub string when none is stored, but leaves the field
        // alone when the skip marker is stored, so the marker is never shown as a name.
        if (prefs?.getString("pref_key_name", getString(R.string.dashboard_name_stub)) != "skipped_text_token") {
            binding.nameInput.setText(
                prefs?.getString(
                    "pref_key_name",
                    getString(R.string.dashboard_name_stub)
                )
            )
        }

        binding.nameInput.setOnFocusChangeListener { v, hasFocus -> onNameFocusChanged(v, hasFocus) }

        // Skipping stores the skip marker as the name, yet the result still carries whatever text
        // is currently in the field.
        binding.tvEditSkipName.setOnTouchDebounce {
            YandexMetrica.reportEvent("Name Skip")
            UiHelper.vibrate(requireContext())
            prefs?.edit {
                this.putString("pref_key_name", "skipped_text_token")
            }
            setFragmentResult(
                "name_request_key",
                bundleOf("value" to binding.nameInput.text.toString())
            )
            dismiss()
        }

        binding.nameInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(p0: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Both the Enter key and the Done action take focus away from the input, which
                // slides the block back and hides the keyboard. Returning true consumes the
                // action.
                return if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                    refocusName()
                    true
                } else false
            }
        })

        binding.btnEditNameNext.setOnSafeClick {
            YandexMetrica.reportEvent("Onboarding Name Next")
            prefs?.edit {
                // The untrimmed field text is saved and sent, so leading or trailing spaces are
                // kept.
                this.putString("pref_key_name", binding.nameInput.text.toString())
            }
            setFragmentResult(
                "name_request_key",
                bundleOf("value" to binding.nameInput.text.toString())
            )
            dismiss()
        }

        binding.backButton.setOnSafeClick {
            dismiss()
        }

    }

    /**
     * Only the keyboard closing is handled. It removes focus from the input, waits 100 ms, and
     * then shows the buttons and skip link that onNameFocusChanged hid. The _binding check covers
     * the view being destroyed during the delay.
     */
    override fun onEnabledChanged(visible: Boolean) {
        launch {
            if (!visible) {
                refocusName()
                delay(100)
                if (_binding == null) return@launch
                binding.llEditNameButtons.setVisible()
                binding.tvEditSkipName.setVisible()
            }
        }
    }

    private fun observeKeyboard(rootView: ToggleListener) {
        val rootViewLayout = binding.root

        val listener = KeyboardVisibilityListener(rootViewLayout, rootView)

        rootViewLayout.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    private class KeyboardVisibilityListener(
        private val layout: RelativeLayout,
        private val toggleListener: ToggleListener
    )
        : ViewTreeObserver.OnGlobalLayoutListener {
        private val baseThreshold: Int = 100
        /**
         * 148 dp in total. On a screen with density 3.0 that is 444 px.
         */
        private val keyboardThresholdDp: Int = baseThreshold + 48
        private val visibleFrame = Rect()
        private var keyboardVisible = false

        // The keyboard counts as shown once the visible frame is at least the threshold shorter than the root view.
        override fun onGlobalLayout() {
            val thresholdPixels = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                keyboardThresholdDp.toFloat(),
                layout.resources.displayMetrics
            ).toInt()
            layout.getWindowVisibleDisplayFrame(visibleFrame)
            val screenHeight = layout.rootView.height
            // Example: a root height of 2400 px and a visible frame of 1500 px leave 900 px, which
            // is at least 444 px, so the keyboard counts as visible.
            val keyboardVisible = (screenHeight - visibleFrame.height()) >= thresholdPixels
            // Only transitions are forwarded, so repeated layout passes while the keyboard stays
            // open do not call onEnabledChanged again.
            if (keyboardVisible == this.keyboardVisible) {
                Timber.i("Ignoring global layout change...")
                return
            } else {
                this.keyboardVisible = keyboardVisible
                toggleListener.onEnabledChanged(keyboardVisible)
            }
        }
    }

    /**
     * Gaining focus opens the keyboard, hides the controls and slides the block up. Losing focus
     * slides it back, and the cursor reset is posted so it runs after the current focus change has
     * been handled.
     */
    private fun onNameFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            UiHelper.toggleKeyboard(requireContext())
            binding.llEditNameButtons.setGone()
            binding.tvEditSkipName.setGone()
            slideOut()
        } else {
            slideIn()
            binding.nameInput.post {
                moveCursorToStart()
            }
        }
    }

    private fun moveCursorToStart() {
        binding.nameInput.setSelection(0, 0)
    }

    private fun refocusName() {
        if (context == null || _binding == null) return

        // Moves focus to the root so the input loses it, which fires onNameFocusChanged with
        // false.
        binding.root.requestFocus()

        UiHelper.hideKeyboard(requireContext(), requireView())
    }

    fun slideOut() {
        // The text block is measured at the root width and its current height, and that height
        // sets how far it must move up.
        binding.llEditNameText.measure(
            View.MeasureSpec.makeMeasureSpec(binding.root.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(binding.llEditNameText.height, View.MeasureSpec.EXACTLY)
        )

        val stubHeight: Int = if (UiHelper.isSmallScreen(requireContext())) {
            dpToPxInt(0)
        } else {
            dpToPxInt(10)
        }

        val startMarginTop = if (UiHelper.isSmallScreen(requireContext())) 20 else 50
        // The end margin is the block height plus the stub, negated, so the block moves fully
        // above its start. Example: a 300 px block with a 20 px stub ends at -320.
        val fixedTopMarginEnd = -binding.llEditNameText.height - stubHeight

        val animator = ValueAnimator.ofInt(dpToPxInt(startMarginTop), fixedTopMarginEnd)
        slideOutAnimator = animator
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = 500L
        // Each frame writes the new top margin and reassigns layoutParams so the layout is
        // recomputed.
        animator.addUpdateListener {
            val topMargin = it.animatedValue as Int
            val layoutParams = binding.llEditNameText.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = topMargin
            binding.llEditNameText.layoutParams = layoutParams
        }
        animator.start()
    }

    fun slideIn() {
        // Cancelling stops the slide-out from overwriting the margin. Starting from the current
        // topMargin keeps the motion continuous when focus is lost mid-animation.
        slideOutAnimator?.cancel()
        binding.llEditNameText.measure(
            View.MeasureSpec.makeMeasureSpec(binding.root.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val marginTop = if (UiHelper.isSmallScreen(requireContext())) 20 else 50
        val animator = ValueAnimator.ofInt(
            ((binding.llEditNameText.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0),
            dpToPxInt(marginTop)
        )
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = 500L
        animator.addUpdateListener {
            val layoutParams = binding.llEditNameText.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = it.animatedValue as Int
            binding.llEditNameText.layoutParams = layoutParams
        }
        animator.start()
    }

    private fun applyOnboardingLayout() {
        // Only small screens are adjusted: a different drawable plus tighter margins, text sizes
        // and logo size. Other screens keep the values from the layout.
        if (UiHelper.isSmallScreen(requireContext())) {
            binding.ivEditNameLines.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_starchildren1
                )
            )
            binding.actionsLayout.setMargins(extendedSpacingStart = dpToPxInt(70))
            binding.yellowOvalLayout.setMargins(topMargin = dpToPxInt(-110))
            binding.ivEditNameLines.setMargins(topMargin = dpToPxInt(-65))
            binding.tvEditSkipName.updatePadding(bottom = dpToPxInt(15))

            binding.headerTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            binding.headerSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
            binding.headerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            binding.textLogoImage.setSize(width = dpToPxInt(177), height = dpToPxInt(59))
            binding.llEditNameText.setMargins(extendedSpacingStart = dpToPxInt(20))
        }
    }

}
