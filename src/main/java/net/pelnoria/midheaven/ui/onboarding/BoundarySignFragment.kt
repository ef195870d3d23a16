/*
 * Lets the user pick one of two zodiac signs that two western systems give for the same birth day
 * and month, during onboarding. onCreate resolves both signs from the arguments and preselects the
 * first. onViewCreated swaps the grandparent onboarding text, shows both sign cards at rest, and
 * wires card taps to animated swaps. The next button stores the chosen sign key and its system in
 * SharedPreferences, then moves on to the birth time step. Coroutines run on a main-dispatcher
 * scope whose children are cancelled in onDestroyView.
 */
package net.pelnoria.midheaven.ui.onboarding

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.SharedPreferences
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.yandex.metrica.YandexMetrica
import app.zodiac2.ZodiacPreferences
import app.ui.binding.FragmentBoundarySignBinding
import app.ui.binding.BoundarySignBinding
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.pelnoria.midheaven.R
import net.pelnoria.midheaven.utils.UiHelper
import net.pelnoria.midheaven.utils.getDrawableRes
import net.pelnoria.midheaven.utils.isDarkTheme
import net.pelnoria.midheaven.utils.dpToPxInt
import net.pelnoria.midheaven.utils.setInvisible
import net.pelnoria.midheaven.utils.setOnSafeClick
import net.pelnoria.midheaven.utils.setOnTouchDebounce
import net.pelnoria.midheaven.utils.setHeight
import net.pelnoria.midheaven.utils.setMargins
import net.pelnoria.midheaven.utils.setSize
import org.koin.android.ext.android.getKoin
import app.zodiac.ZodiacModel

class BoundarySignFragment : Fragment(), CoroutineScope {
    /**
     * Both dependencies are resolved from Koin only on first access, not when the fragment is
     * constructed.
     */
    private val repository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<ZodiacPreferences>() }
    private val preferences by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<SharedPreferences>() }

    private var _binding: FragmentBoundarySignBinding? = null

    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding: FragmentBoundarySignBinding get() = _binding!!

    /**
     * Holds either firstSign or secondSign; the tap handlers compare it with == to decide whether
     * a swap is needed.
     */
    private var selectedSign: ZodiacModel? = null
    private var firstSign: ZodiacModel? = null
    private var secondSign: ZodiacModel? = null
    /**
     * This scope is separate from the fragment's lifecycle scope. cancelChildren in onDestroyView
     * leaves its Job active, so the scope can launch again if the view is recreated.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext
    /**
     * Used for tap-driven swaps; the initial layout in bindSigns passes isAnimated = false and
     * gets duration 0 instead.
     */
    private var animationDuration: Long = 350L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments all three sign fields stay null, and the !! reads in bindSigns and the
        // next button depend on them.
        arguments?.let {
            // Both systems are queried with the same day and month; the first system's result is
            // the default selection.
            firstSign = repository.firstWesternSystem.getSignForDate(it.getInt(ARG_DAY), it.getInt(ARG_MONTH))
            secondSign = repository.secondWesternSystem.getSignForDate(it.getInt(ARG_DAY), it.getInt(ARG_MONTH))
            selectedSign = firstSign
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentBoundarySignBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cancels any pending launches, such as the 450 ms text swap and the 250 ms button wiring,
        // so they don't run against a destroyed view.
        scope.coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fades out the grandparent's current text, waits 450 ms, then shows this step's texts.
        // The cast requires the grandparent fragment to be an OnboardingFragment.
        launch {
            (parentFragment?.parentFragment as OnboardingFragment).fadeOutText()
            delay(450)
            (parentFragment?.parentFragment as OnboardingFragment).showText(
                title = getString(R.string.boundary_sign_title),
                subtitle = getString(R.string.boundary_sign_subtitle),
                text = getString(R.string.boundary_sign_text),
            )
        }

        // bindSigns sets both cards to their resting sizes before applyTabletLayout adjusts
        // visibility and margins.
        bindSigns()
        applyTabletLayout()

        // The guard makes a tap on the already selected card a no-op. Otherwise the tapped card is
        // animated to active, the other to inactive, and the device vibrates.
        binding.vItemBoundarySignFirst.root.setOnSafeClick {
            if (selectedSign == secondSign) {
                animateSigns(binding.vItemBoundarySignFirst, true, true)
                animateSigns(binding.vItemBoundarySignSecond, false, true)
                selectedSign = firstSign
                UiHelper.vibrate(requireContext())
            }
        }
        binding.vItemBoundarySignSecond.root.setOnSafeClick {
            if (selectedSign == firstSign) {
                animateSigns(binding.vItemBoundarySignFirst, false, true)
                animateSigns(binding.vItemBoundarySignSecond, true, true)
                selectedSign = secondSign
                UiHelper.vibrate(requireContext())
            }
        }

        // Both buttons are wired only after a 250 ms delay, so taps in that window after view
        // creation do nothing.
        launch {
            delay(250)
            binding.nextButton.setOnSafeClick {
                YandexMetrica.reportEvent("DOB Next")
                val editor = preferences.edit()
                // selectedSign is non-null here only if onCreate received arguments.
                editor.putString("pref_key_sign", selectedSign!!.zodiacKey)
                editor.putString(
                    "zodiac_system",
                    when (selectedSign in repository.secondWesternSystem.signs) {
                        true -> "zodiac_system_west_2"
                        else -> "zodiac_system_west_1"
                    }
                )
                editor.apply()
                (parentFragment?.parentFragment as OnboardingFragment).fadeOutText()
                // Navigates only while this fragment is still the current destination, which
                // prevents a second navigate call when the destination has already changed.
                if (findNavController().currentDestination?.id == R.id.boundarySignFragment) {
                    findNavController()
                        .navigate(R.id.action_boundarySignFragment_to_onboardingBirthTimeFragment)
                }
            }

            binding.backButton.setOnTouchDebounce {
                YandexMetrica.reportEvent("DOB Back")
                (parentFragment?.parentFragment as OnboardingFragment).fadeOutText()
                findNavController().navigateUp()
            }
        }
    }

    /**
     * isFirstSign = true drives the card to the enlarged active state and false to the reduced
     * inactive state, whichever card is passed. Each animator starts from a fixed value, not the
     * view's current one, so calling it twice in the same direction replays from the start value.
     */
    private fun animateSigns(
        sign: BoundarySignBinding,
        isFirstSign: Boolean,
        isAnimated: Boolean,
    ) {
        // With zero duration, the set jumps to its end values as soon as it starts.
        val duration = when (isAnimated) {
            true -> animationDuration
            else -> 0L
        }
        // Small screens use smaller frame and icon sizes. For example, the active frame is 80 dp
        // there and 96 dp otherwise.
        val isSmallScreen = UiHelper.isSmallScreen(requireContext())
        val animatorSet = AnimatorSet()
        // Shrinks the square image frame from 96 to 74 dp (80 to 60 dp on small screens) for the
        // inactive state.
        val signFrameSizeAnimator =
            ValueAnimator.ofInt(if (isSmallScreen) dpToPxInt(80) else dpToPxInt(96), if (isSmallScreen) dpToPxInt(60) else dpToPxInt(74)).apply {
                addUpdateListener {
                    val size = it.animatedValue as Int
                    sign.fBoundarySignImage.setSize(size, size)
                }
            }
        val signFrameSizeAnimatorBack =
            ValueAnimator.ofInt(if (isSmallScreen) dpToPxInt(60) else dpToPxInt(74), if (isSmallScreen) dpToPxInt(80) else dpToPxInt(96)).apply {
                addUpdateListener {
                    val size = it.animatedValue as Int
                    sign.fBoundarySignImage.setSize(size, size)
                }
            }
        // Animates the icon's padding inside the frame: 29 to 22 dp (25 to 18 dp on small screens)
        // for inactive, and the reverse for active.
        val signSizeAnimator =
            ValueAnimator.ofInt(if (isSmallScreen) dpToPxInt(25) else dpToPxInt(29), if (isSmallScreen) dpToPxInt(18) else dpToPxInt(22)).apply {
                addUpdateListener {
                    val padding = it.animatedValue as Int
                    sign.ivBoundarySign.setPadding(padding, padding, padding, padding)
                }
            }
        val signSizeAnimatorBack =
            ValueAnimator.ofInt(if (isSmallScreen) dpToPxInt(18) else dpToPxInt(22), if (isSmallScreen) dpToPxInt(25) else dpToPxInt(29)).apply {
                addUpdateListener {
                    val padding = it.animatedValue as Int
                    sign.ivBoundarySign.setPadding(padding, padding, padding, padding)
                }
            }
        // The background padding goes 8 to 5 dp when inactive and 5 to 8 dp when active.
        val backgroundSizeAnimator =
            ValueAnimator.ofInt(dpToPxInt(8), dpToPxInt(5)).apply {
                addUpdateListener {
                    val padding = it.animatedValue as Int
                    sign.ivBoundarySignBackground.setPadding(padding, padding, padding, padding)
                }
            }
        val backgroundSizeAnimatorBack =
            ValueAnimator.ofInt(dpToPxInt(5), dpToPxInt(8)).apply {
                addUpdateListener {
                    val padding = it.animatedValue as Int
                    sign.ivBoundarySignBackground.setPadding(padding, padding, padding, padding)
                }
            }
        val labelSizeAnimator =
            ValueAnimator.ofFloat(18f, 14f).apply {
                addUpdateListener {
                    sign.signLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.animatedValue as Float)
                }
            }
        val labelSizeAnimatorBack =
            ValueAnimator.ofFloat(14f, 18f).apply {
                addUpdateListener {
                    sign.signLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.animatedValue as Float)
                }
            }
        // Unlike the other pairs, the forward arc animator grows the arc height (120 to 166 dp)
        // and is used for the active state.
        val arcSizeAnimator =
            ValueAnimator.ofInt(dpToPxInt(120), dpToPxInt(166)).apply {
                addUpdateListener {
                    sign.ivItemBoundaryArc.setHeight(it.animatedValue as Int)
                }
            }
        val arcSizeAnimatorBack =
            ValueAnimator.ofInt(dpToPxInt(166), dpToPxInt(120)).apply {
                addUpdateListener {
                    sign.ivItemBoundaryArc.setHeight(it.animatedValue as Int)
                }
            }
        // The label colour goes from the inactive colour to the active one when isFirstSign is
        // true, and the reverse otherwise. Each end uses the dark variant when the context is in
        // dark theme.
        val colorAnimator =
            ObjectAnimator.ofInt(
                sign.signLabel,
                "textColor",
                if (isFirstSign) ContextCompat.getColor(
                    requireContext(),
                    if (requireContext().isDarkTheme()) R.color.boundary_sign_not_active_dark
                    else R.color.boundary_sign_not_active_text_color
                ) else ContextCompat.getColor(
                    requireContext(),
                    if (requireContext().isDarkTheme()) R.color.boundary_sign_active_dark
                    else R.color.skyBlue
                ),
                if (isFirstSign) ContextCompat.getColor(
                    requireContext(),
                    if (requireContext().isDarkTheme()) R.color.boundary_sign_active_dark
                    else R.color.skyBlue
                ) else ContextCompat.getColor(
                    requireContext(),
                    if (requireContext().isDarkTheme()) R.color.boundary_sign_not_active_dark
                    else R.color.boundary_sign_not_active_text_color
                )
            ).apply { setEvaluator(ArgbEvaluator()) }
        // Active: the alpha mask fades to 0 and the your-sign label to 1. Inactive: the mask goes
        // to 0.5 and the label to 0.
        when (isFirstSign) {
            true -> animatorSet.playTogether(
                signFrameSizeAnimatorBack,
                signSizeAnimatorBack,
                backgroundSizeAnimatorBack,
                labelSizeAnimatorBack,
                arcSizeAnimator,
                colorAnimator,
                ObjectAnimator.ofFloat(sign.signAlphaMask, "alpha", 0f),
                ObjectAnimator.ofFloat(sign.yourSignLabel, "alpha", 1f)
            )

            else -> animatorSet.playTogether(
                signFrameSizeAnimator,
                signSizeAnimator,
                backgroundSizeAnimator,
                labelSizeAnimator,
                arcSizeAnimatorBack,
                colorAnimator,
                ObjectAnimator.ofFloat(sign.signAlphaMask, "alpha", 0.5f),
                ObjectAnimator.ofFloat(sign.yourSignLabel, "alpha", 0f)
            )
        }
        // The set's duration is applied to every child animator, so all of them finish together.
        animatorSet.duration = duration
        animatorSet.start()
    }

    /**
     * Sets the first card active and the second inactive with no animation. Each icon is loaded by
     * the sign key plus "_bold".
     */
    private fun bindSigns() {
        animateSigns(binding.vItemBoundarySignFirst, true, false)
        animateSigns(binding.vItemBoundarySignSecond, false, false)
        binding.vItemBoundarySignFirst.ivBoundarySign.setImageDrawable(
            context?.let { getDrawableRes(it, firstSign!!.zodiacKey + "_bold") }
        )
        binding.vItemBoundarySignSecond.ivBoundarySign.setImageDrawable(
            context?.let { getDrawableRes(it, secondSign!!.zodiacKey + "_bold") }
        )
        binding.vItemBoundarySignFirst.signLabel.text = getString(firstSign!!.zodiacName)
        binding.vItemBoundarySignSecond.signLabel.text = getString(secondSign!!.zodiacName)
        // The second card starts in the inactive state, so its your-sign label is hidden right
        // away.
        binding.vItemBoundarySignSecond.yourSignLabel.alpha = 0f
        // Mirrors the second card's arc and background horizontally, so they face the opposite way
        // to the first card's.
        binding.vItemBoundarySignSecond.ivItemBoundaryArc.rotationY = 180f
        binding.vItemBoundarySignSecond.ivBoundarySignBackground.rotationY = 180f
    }

    /**
     * Acts only on small screens: it hides both arcs and pulls the cards together with 20 dp
     * negative margins so they overlap.
     */
    private fun applyTabletLayout() {
        if (UiHelper.isSmallScreen(requireContext())) {
            binding.vItemBoundarySignFirst.ivItemBoundaryArc.setInvisible()
            binding.vItemBoundarySignSecond.ivItemBoundaryArc.setInvisible()
            binding.signsLayout.setMargins(extendedSpacingStart = dpToPxInt(20))
            binding.vItemBoundarySignFirst.root.setMargins(bottomMargin = -dpToPxInt(20))
            binding.vItemBoundarySignSecond.root.setMargins(extendedSpacingEnd = -dpToPxInt(20))
        }
    }

    companion object {
        /**
         * Argument keys for the birth day and month that onCreate reads.
         */
        const val ARG_DAY = "day"
        const val ARG_MONTH = "month"
    }
}
