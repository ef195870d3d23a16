/*
 * A full-screen dialog that lets the user choose between the two zodiac signs that
 * firstWesternSystem and secondWesternSystem give for one birth day and month. onCreate resolves
 * both candidates from the arguments. onViewCreated sizes and labels the two items, and tapping an
 * item swaps the highlight through animateSignItem and records the pick in currentSign. After a
 * short delay the Next button saves the pick and its system to SharedPreferences, posts it as a
 * fragment result and dismisses; Back only dismisses. All coroutines run on the main dispatcher,
 * and their jobs are cancelled when the view is destroyed.
 */
package net.pelnoria.midheaven.ui.dialog

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import app.ui.binding.DialogEditBoundarySignBinding
import app.ui.binding.BoundarySignBinding
import app.zodiac.ZodiacModel
import app.zodiac2.ZodiacPreferences
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.pelnoria.midheaven.R
import net.pelnoria.midheaven.utils.UiHelper
import net.pelnoria.midheaven.utils.dpToPxInt
import net.pelnoria.midheaven.utils.getDrawableRes
import net.pelnoria.midheaven.utils.isDarkTheme
import net.pelnoria.midheaven.utils.setInvisible
import net.pelnoria.midheaven.utils.setHeight
import net.pelnoria.midheaven.utils.setMargins
import net.pelnoria.midheaven.utils.setOnSafeClick
import net.pelnoria.midheaven.utils.setOnTouchDebounce
import net.pelnoria.midheaven.utils.setSize
import org.koin.android.ext.android.inject

/**
 * Coroutines launched here run on the main thread. Only the scope's children are cancelled, in
 * onDestroyView, so the same scope can still launch if the view is created again.
 */
class BoundarySignEditDialog : DialogFragment(), CoroutineScope by CoroutineScope(Dispatchers.Main) {
    private var secondSign: ZodiacModel? = null
    private var firstSign: ZodiacModel? = null
    /**
     * Holds the selected sign and is compared with == against firstSign and secondSign to tell
     * which item is highlighted.
     */
    private var currentSign: ZodiacModel? = null
    private var binding: DialogEditBoundarySignBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView has set binding.
     */
    private val requireBinding get() = binding!!
    private val signRepository: ZodiacPreferences by inject()
    private val preferences: SharedPreferences by inject()
    /**
     * Length in milliseconds of the highlight swap; animateSignItem uses it only when animated is
     * true.
     */
    private val animationDuration = 350L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog)
        arguments?.let {
            // Bundle.getInt returns 0 for a missing key, so a missing day or month reaches
            // getSignForDate as 0. Without any arguments both signs stay null, and the !! calls in
            // bindSignItems then throw while the view is built.
            firstSign = signRepository.firstWesternSystem.getSignForDate(it.getInt(DAY_ARG), it.getInt(MONTH_ARG))
            secondSign = signRepository.secondWesternSystem.getSignForDate(it.getInt(DAY_ARG), it.getInt(MONTH_ARG))
        }
        // Provisional default; bindSignItems sets currentSign again once the view exists.
        currentSign = firstSign
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogEditBoundarySignBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindSignItems runs first so that the items already have their zero-duration sizes.
        // applyCompactLayout then adjusts only margins, text sizes and images, and only on small
        // screens.
        bindSignItems()
        applyCompactLayout()

        requireBinding.vItemBoundarySignFirst.root.setOnSafeClick {
            // Tapping the item that is already selected does nothing. This matters because every
            // animator has fixed start values, so replaying the active animation would make the
            // item jump back to its small size first.
            if (currentSign == secondSign) {
                animateSignItem(binding!!.vItemBoundarySignFirst, true, true)
                animateSignItem(binding!!.vItemBoundarySignSecond, false, true)
                currentSign = firstSign
                UiHelper.vibrate(requireContext())
            }
        }

        requireBinding.vItemBoundarySignSecond.root.setOnSafeClick {
            if (currentSign == firstSign) {
                animateSignItem(binding!!.vItemBoundarySignFirst, false, true)
                animateSignItem(binding!!.vItemBoundarySignSecond, true, true)
                currentSign = secondSign
                UiHelper.vibrate(requireContext())
            }
        }

        // Runs on Main and is cancelled in onDestroyView. If the view goes away within the 250 ms
        // delay, the listeners are never attached and binding is never touched. Taps made during
        // the delay are ignored.
        launch {
            // Buttons get their listeners only after a short delay
            delay(250)

            requireBinding.btnEditBoundarySignNext.setOnSafeClick {
                YandexMetrica.reportEvent("DOB Next")
                preferences.edit {
                    // The system is decided by whether secondWesternSystem.signs contains
                    // currentSign by equality, not by which item was tapped. A sign found in that
                    // list is saved as "zodiac_system_west_2", and any other sign as
                    // "zodiac_system_west_1".
                    putString("pref_key_sign", currentSign!!.zodiacKey)
                    putString(
                        "zodiac_system",
                        if (signRepository.secondWesternSystem.signs.contains(currentSign)) "zodiac_system_west_2" else "zodiac_system_west_1"
                    )
                }
                // The result is sent after the preference edit, so the listener registered for
                // "sign_request_key" reads the zodiacKey under "value" while the in-memory
                // preferences already hold the new sign.
                setFragmentResult(
                    "sign_request_key",
                    bundleOf("value" to currentSign!!.zodiacKey)
                )
                dismiss()
            }

            requireBinding.btnEditBoundarySignBack.setOnTouchDebounce {
                YandexMetrica.reportEvent("DOB Back")
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    /**
     * Builds one AnimatorSet for a single item: growth animators when active is true, shrink
     * animators otherwise. With animated false the duration is 0, so the set goes straight to its
     * end values. This is how bindSignItems sets the starting state without visible motion.
     */
    private fun animateSignItem(
        item: BoundarySignBinding,
        active: Boolean,
        animated: Boolean
    ) {
        val duration = if (!animated) 0L else animationDuration
        val ctx = requireContext()
        val smallScreen = UiHelper.isSmallScreen(ctx)
        val set = AnimatorSet()

        // Every start and end value is fixed, so each call animates from the opposite state
        // whatever the item's current size. For example, on a small screen an item becoming active
        // grows its frame from 60 to 80 dp and its image padding from 18 to 25 dp; on other
        // screens these go from 74 to 96 dp and from 22 to 29 dp.
        val frameSizeActive = if (smallScreen) ValueAnimator.ofInt(60.dpToPxInt(), 80.dpToPxInt())
        else ValueAnimator.ofInt(74.dpToPxInt(), 96.dpToPxInt())

        val frameSizeNotActive = if (smallScreen) ValueAnimator.ofInt(80.dpToPxInt(), 60.dpToPxInt())
        else ValueAnimator.ofInt(96.dpToPxInt(), 74.dpToPxInt())

        val paddingActive = if (smallScreen) ValueAnimator.ofInt(18.dpToPxInt(), 25.dpToPxInt())
        else ValueAnimator.ofInt(22.dpToPxInt(), 29.dpToPxInt())

        val paddingNotActive = if (smallScreen) ValueAnimator.ofInt(25.dpToPxInt(), 18.dpToPxInt())
        else ValueAnimator.ofInt(29.dpToPxInt(), 22.dpToPxInt())

        val backgroundPaddingActive = ValueAnimator.ofInt(5.dpToPxInt(), 8.dpToPxInt())
        val backgroundPaddingNotActive = ValueAnimator.ofInt(8.dpToPxInt(), 5.dpToPxInt())
        // These values go to TextView.textSize and are therefore in sp: the label grows from 14 to
        // 18 sp when activated.
        val signSmallLabelActive = ValueAnimator.ofFloat(14f, 18f)
        val signSmallLabelNotActive = ValueAnimator.ofFloat(18f, 14f)
        // Arc height is animated from 120 to 166 dp on every screen size, including small screens
        // where applyCompactLayout hides the arcs.
        val arcSizeActive = ValueAnimator.ofInt(120.dpToPxInt(), 166.dpToPxInt())
        val arcSizeNotActive = ValueAnimator.ofInt(166.dpToPxInt(), 120.dpToPxInt())
        when (active) {
            true -> {
                frameSizeActive.addUpdateListener { animation ->
                    val sizes = animation.animatedValue as Int
                    val frame: FrameLayout = item.fBoundarySignImage
                    frame.setSize(sizes, sizes)
                }
                arcSizeActive.addUpdateListener { animation ->
                    val height = animation.animatedValue as Int
                    val arc: ImageView = item.ivItemBoundaryArc
                    arc.setHeight(height)
                }
                paddingActive.addUpdateListener { animation ->
                    val padding = animation.animatedValue as Int
                    item.ivBoundarySign.setPadding(padding, padding, padding, padding)
                }
                backgroundPaddingActive.addUpdateListener { animation ->
                    val padding = animation.animatedValue as Int
                    item.ivBoundarySignBackground.setPadding(padding, padding, padding, padding)
                }
                signSmallLabelActive.addUpdateListener { animation ->
                    val size = animation.animatedValue as Float
                    item.signLabel.textSize = size
                }
                val colorFrom = ContextCompat.getColor(
                    requireContext(),
                    if (requireContext().isDarkTheme()) R.color.boundary_sign_not_active_dark
                    else R.color.boundary_sign_not_active_text_color
                )
                val colorTo = ContextCompat.getColor(
                    requireContext(),
                    if (requireContext().isDarkTheme()) R.color.boundary_sign_active_dark
                    else R.color.skyBlue
                )
                // ObjectAnimator calls setTextColor(int) on the label through the "textColor"
                // property name. ArgbEvaluator blends each colour channel separately, where plain
                // int interpolation of packed ARGB values would pass through unrelated colours.
                val colorAnim =
                    ObjectAnimator.ofInt(
                        item.signLabel,
                        "textColor",
                        colorFrom,
                        colorTo
                    )
                colorAnim.setEvaluator(ArgbEvaluator())
                set.playTogether(
                    frameSizeActive,
                    paddingActive,
                    backgroundPaddingActive,
                    signSmallLabelActive,
                    arcSizeActive,
                    colorAnim,
                    ObjectAnimator.ofFloat(item.signAlphaMask, "alpha", 0f),
                    ObjectAnimator.ofFloat(item.yourSignLabel, "alpha", 1f)
                )
            }

            false -> {
                frameSizeNotActive.addUpdateListener { animation ->
                    val sizes = animation.animatedValue as Int
                    val frame: FrameLayout = item.fBoundarySignImage
                    frame.setSize(sizes, sizes)
                }
                paddingNotActive.addUpdateListener { animation ->
                    val padding = animation.animatedValue as Int
                    item.ivBoundarySign.setPadding(padding, padding, padding, padding)
                }
                arcSizeNotActive.addUpdateListener { animation ->
                    val height = animation.animatedValue as Int
                    val arc: ImageView = item.ivItemBoundaryArc
                    arc.setHeight(height)
                }
                backgroundPaddingNotActive.addUpdateListener { animation ->
                    val padding = animation.animatedValue as Int
                    item.ivBoundarySignBackground.setPadding(padding, padding, padding, padding)
                }
                signSmallLabelNotActive.addUpdateListener { animation ->
                    val size = animation.animatedValue as Float
                    item.signLabel.textSize = size
                }
                // The inactive branch mirrors the active one, with the colours swapped: it goes
                // from the theme's active colour to its inactive colour.
                val colorFrom = ContextCompat.getColor(
                    requireContext(),
                    if (requireContext().isDarkTheme()) R.color.boundary_sign_active_dark
                    else R.color.skyBlue
                )
                val colorTo = ContextCompat.getColor(
                    requireContext(),
                    if (requireContext().isDarkTheme()) R.color.boundary_sign_not_active_dark
                    else R.color.boundary_sign_not_active_text_color
                )
                val colorAnim =
                    ObjectAnimator.ofInt(
                        item.signLabel,
                        "textColor",
                        colorFrom,
                        colorTo
                    )
                colorAnim.setEvaluator(ArgbEvaluator())
                set.playTogether(
                    frameSizeNotActive,
                    paddingNotActive,
                    backgroundPaddingNotActive,
                    signSmallLabelNotActive,
                    arcSizeNotActive,
                    colorAnim,
                    ObjectAnimator.ofFloat(item.signAlphaMask, "alpha", 0.5f),
                    ObjectAnimator.ofFloat(item.yourSignLabel, "alpha", 0f)
                )
            }
        }
        // The set's duration overrides that of each child, so all properties move together for 350
        // ms or switch instantly.
        set.duration = duration
        set.start()
    }

    private fun bindSignItems() {
        // Only an exact match with firstSign highlights the first item. Any other value, including
        // null or a sign matching neither candidate, selects the second item.
        when (signRepository.currentSign == firstSign) {
            true -> {
                animateSignItem(binding!!.vItemBoundarySignFirst, true, false)
                animateSignItem(binding!!.vItemBoundarySignSecond, false, false)
                currentSign = firstSign
                binding!!.vItemBoundarySignSecond.yourSignLabel.alpha = 0f
            }
            false -> {
                animateSignItem(binding!!.vItemBoundarySignFirst, false, false)
                animateSignItem(binding!!.vItemBoundarySignSecond, true, false)
                currentSign = secondSign
                binding!!.vItemBoundarySignFirst.yourSignLabel.alpha = 0f
            }
        }

        // The icon is looked up by name as zodiacKey plus "_bold". If the fragment has no context,
        // null is passed to setImageDrawable.
        binding!!.vItemBoundarySignFirst.ivBoundarySign.setImageDrawable(context?.getDrawableRes("${firstSign!!.zodiacKey}_bold"))
        binding!!.vItemBoundarySignSecond.ivBoundarySign.setImageDrawable(context?.getDrawableRes("${secondSign!!.zodiacKey}_bold"))

        binding!!.vItemBoundarySignFirst.signLabel.text = getString(firstSign!!.zodiacName)
        binding!!.vItemBoundarySignSecond.signLabel.text = getString(secondSign!!.zodiacName)
        // The second item's arc and background are mirrored horizontally so that the two items
        // face each other.
        binding!!.vItemBoundarySignSecond.ivItemBoundaryArc.rotationY = 180f
        binding!!.vItemBoundarySignSecond.ivBoundarySignBackground.rotationY = 180f

        binding!!.vItemBoundarySignFirst.llItemBoundarySign.setMargins(extendedSpacingEnd = 10.dpToPxInt())
        binding!!.vItemBoundarySignSecond.llItemBoundarySign.setMargins(bottomMargin = 10.dpToPxInt())
    }

    // Shrinks and shifts the layout on small screens
    private fun applyCompactLayout() {
        val ctx = requireContext()
        // On small screens the negative margins pull the two items 20 dp into each other, and the
        // header and logo are shrunk to fit.
        if (UiHelper.isSmallScreen(ctx)) {
            requireBinding.vItemBoundarySignFirst.ivItemBoundaryArc.setInvisible()
            requireBinding.vItemBoundarySignSecond.ivItemBoundaryArc.setInvisible()
            requireBinding.llEditBoundarySign.setMargins(extendedSpacingStart = 20.dpToPxInt())
            requireBinding.vItemBoundarySignFirst.root.setMargins(bottomMargin = -20.dpToPxInt())
            requireBinding.vItemBoundarySignSecond.root.setMargins(extendedSpacingEnd = -20.dpToPxInt())
            requireBinding.ivEditBoundarySignLines.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_starchildren2
                )
            )
            requireBinding.rlEditBoundarySignActions.setMargins(extendedSpacingStart = 70.dpToPxInt())
            requireBinding.rlEditBoundarySignYellowOval.setMargins(topMargin = (-110).dpToPxInt())
            requireBinding.ivEditBoundarySignLines.setMargins(topMargin = (-65).dpToPxInt())
            // These text sizes are in sp.
            requireBinding.tvEditBoundarySignHeaderTextTitle.textSize = 16f
            requireBinding.tvEditBoundarySignHeaderTextSubtitle.textSize = 28f
            requireBinding.tvEditBoundarySignHeaderText.textSize = 14f
            requireBinding.ivEditBoundarySignTextLogo.setSize(177.dpToPxInt(), 59.dpToPxInt())
            requireBinding.llEditBoundarySignText.setMargins(extendedSpacingStart = 20.dpToPxInt())
        }
    }

    companion object {
        /**
         * Argument keys for the birth day and month; callers must supply both as Ints before the
         * dialog is created.
         */
        const val DAY_ARG = "day"
        const val MONTH_ARG = "month"
    }
}
