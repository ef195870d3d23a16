/*
 * Shows a paywall dialog that offers three subscription plans and an optional lifetime purchase
 * from BillingProvider, and in ADS mode also lets the user watch an ad instead. onAttach picks the
 * listener, onCreate reads the dialog type from the arguments, and onCreateDialog builds the whole
 * view from that type and the provider's SKU lists. The plan rows write the chosen SKU into
 * selectedSku, which the Continue button passes to the billing flow. Purchase and ad callbacks
 * close the dialog and report either to the listener or, in SETUP mode, through the "show_main_rk"
 * fragment result.
 */
package net.pelnoria.midheaven.ui.subscription

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import com.yandex.metrica.YandexMetrica
import app.ui.binding.SubscriptionDialogBinding
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.pelnoria.midheaven.R
import net.pelnoria.midheaven.providers.AdsProvider
import net.pelnoria.midheaven.providers.BillingProvider
import net.pelnoria.midheaven.service.UpdateFlow
import net.pelnoria.midheaven.utils.TypefaceSpan
import net.pelnoria.midheaven.utils.UiHelper
import net.pelnoria.midheaven.utils.dpToPxInt
import net.pelnoria.midheaven.utils.isDarkTheme
import net.pelnoria.midheaven.utils.setGone
import net.pelnoria.midheaven.utils.setMargins
import net.pelnoria.midheaven.utils.setOnSafeClick
import net.pelnoria.midheaven.utils.setOnTouchDebounce
import net.pelnoria.midheaven.utils.setVisible
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * Acts as its own coroutine scope and as the ads provider's callback, so the ad button can hand
 * itself to AdsProvider.
 */
class SubscriptionDialog : DialogFragment(), CoroutineScope, AdsProvider.Callback {

    /**
     * Set true in onResume and false in onPause; purchase callbacks act only while it is true.
     */
    private var resumed: Boolean = false

    /**
     * Inflated in onCreateDialog; every helper below reads it, so none may run before the dialog
     * is created.
     */
    private lateinit var binding: SubscriptionDialogBinding

    private val adService by inject<UpdateFlow>()

    private val adsProvider by inject<AdsProvider>()

    /**
     * Position 0 is the month plan, 1 the six-month plan and 2 the year plan; stays null unless
     * the provider's list is non-empty, and onCreateDialog reads indices 0 to 2 directly.
     */
    private var skuList: List<SkuDetails>? = null

    private var lifetimeSku: SkuDetails? = null

    /**
     * The SKU the Continue button purchases; while it is null, Continue does nothing.
     */
    private var selectedSku: SkuDetails? = null

    private var job: Job? = null

    private val billingProvider by inject<BillingProvider>()

    /**
     * Stays ADS unless the arguments supply another value in onCreate, which runs before
     * onCreateDialog reads it.
     */
    private var dialogType = SubscriptionDialogType.ADS

    private var listener: OnSubscribeDialogContinueClickListener? = null

    /**
     * Used while an ad loads: blocks the close button, Continue and cancelling, and swaps the
     * button label and logo for the progress bar; hideLoading undoes each step.
     */
    private fun showLoading() {
        binding.ivSubscriptionClose.isEnabled = false
        binding.btnSubscriptionContinue.isEnabled = false
        dialog?.setCancelable(false)
        binding.tvSubscribeDialogButtonText.setGone()
        binding.ivSubscribeDialogPlayLogo.setGone()
        binding.pbSubscribeDialog.setVisible()
    }

    private fun hideLoading() {
        binding.ivSubscriptionClose.isEnabled = true
        binding.btnSubscriptionContinue.isEnabled = true
        dialog?.setCancelable(true)
        binding.tvSubscribeDialogButtonText.setVisible()
        binding.ivSubscribeDialogPlayLogo.setVisible()
        binding.pbSubscribeDialog.setGone()
    }

    // Splits the price into currency and amount parts; long prices are wrapped onto a second line.
    private fun formatPrice(item: SkuDetails): String {
        Timber.d(item.price)
        // Group 1 is leading symbols, group 2 is digits with spaces, no-break spaces, commas or
        // dots, and group 3 is trailing symbols; a price that does not fit is returned unchanged.
        val japanese = Regex("^([^ \\xA00-9,.]*?)\\s*([0-9 \\xA0,.]+)\\s*([^ \\xA00-9,.]*?)$")
        val m = japanese.find(item.price) ?: return item.price
        val groups = m.groupValues.drop(1)
        // Counts only visible characters; for example "US$12,345.99" gives 3 + 9 + 0 = 12.
        val len = groups.sumOf { it.trim().length }
        // Joins the groups with a placeholder, then swaps it for a newline when the total exceeds
        // 11 or for a space otherwise; "US$12,345.99" becomes "US$\n12,345.99" after trim drops
        // the empty third part, while "$4.99" becomes "$ 4.99".
        return groups.joinToString("------") { it.trim() }.replace("------", if (len > 11) "\n" else " ").trim()
    }

    /**
     * Moves the highlight border to one row (0 month, 1 six months, 2 year, 3 lifetime) and clears
     * the others; it does not touch selectedSku, which each caller sets itself.
     */
    private fun selectPlan(pos: Int) {
        val buttonText = when (pos) {
            0 -> {
                binding.vSubscribePlanMonth.root.background = ContextCompat.getDrawable(requireContext(), R.drawable.item_subscription_border)
                binding.vSubscribePlanSixMonth.root.background = null
                binding.vSubscribePlanYear.root.background = null
                binding.rlSubscriptionLifetime.background = null
                // Subscription rows show the free-trial label on the button only when the provider
                // reports trial eligibility.
                if (!billingProvider.isFreeTrialEligible()) {
                    requireContext().getString(R.string.subscribe_subscribe)
                } else {
                    requireContext().getString(R.string.subscribe_try_free_subscribe)
                }
            }
            1 -> {
                binding.vSubscribePlanMonth.root.background = null
                binding.vSubscribePlanSixMonth.root.background = ContextCompat.getDrawable(requireContext(), R.drawable.item_subscription_border)
                binding.vSubscribePlanYear.root.background = null
                binding.rlSubscriptionLifetime.background = null
                if (!billingProvider.isFreeTrialEligible()) {
                    requireContext().getString(R.string.subscribe_subscribe)
                } else {
                    requireContext().getString(R.string.subscribe_try_free_subscribe)
                }
            }
            2 -> {
                binding.vSubscribePlanMonth.root.background = null
                binding.vSubscribePlanSixMonth.root.background = null
                binding.rlSubscriptionLifetime.background = null
                binding.vSubscribePlanYear.root.background = ContextCompat.getDrawable(requireContext(), R.drawable.item_subscription_border)
                if (!billingProvider.isFreeTrialEligible()) {
                    requireContext().getString(R.string.subscribe_subscribe)
                } else {
                    requireContext().getString(R.string.subscribe_try_free_subscribe)
                }
            }
            3 -> {
                binding.rlSubscriptionLifetime.background = ContextCompat.getDrawable(requireContext(), R.drawable.item_subscription_border)
                binding.vSubscribePlanMonth.root.background = null
                binding.vSubscribePlanSixMonth.root.background = null
                binding.vSubscribePlanYear.root.background = null
                // The lifetime purchase always uses the plain subscribe label.
                requireContext().getString(R.string.subscribe_subscribe)
            }
            else -> return
        }

        binding.btnSubscriptionContinue.text = buttonText
    }

    /**
     * Attached only inside the skuList block of onCreateDialog, so skuList is non-null here.
     */
    private fun onMonthPlanClick(view: View) {
        selectedSku = skuList!![0]
        selectPlan(0)
        UiHelper.vibrate(requireContext())
    }

    private fun onSixMonthPlanClick(view: View) {
        selectedSku = skuList!![1]
        selectPlan(1)
        UiHelper.vibrate(requireContext())
    }

    private fun onYearPlanClick(view: View) {
        selectedSku = skuList!![2]
        selectPlan(2)
        UiHelper.vibrate(requireContext())
    }

    /**
     * Attached only when lifetimeSku is non-null.
     */
    private fun onLifetimeClick(view: View) {
        selectedSku = lifetimeSku
        selectPlan(3)
        UiHelper.vibrate(requireContext())
    }

    /**
     * Runs only when SKUs are available; sets the Continue label and styles the subheader.
     */
    private fun updateAdsTitle() {
        val subheader = binding.subheader.text.toString()
        binding.btnSubscriptionContinue.text =
            requireContext().getString(
                if (!billingProvider.isFreeTrialEligible()) {
                    R.string.subscribe_subscribe
                } else {
                    R.string.subscribe_try_free_subscribe
                }
            )

        // The subheader text is expected to contain this word, because start goes straight into
        // setSpan.
        val start = subheader.indexOf("Midheaven")
        val ss = SpannableString(subheader)
        // Colour and font run from the word to the end of the text; EXCLUSIVE_INCLUSIVE means text
        // added at the end also takes the style.
        ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.yellow)), start, subheader.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        ss.setSpan(
            TypefaceSpan(Typeface.create("sans-serif-medium", Typeface.NORMAL)),
            start, subheader.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        binding.subheader.text = ss
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // SETUP mode uses its own style; the other two types share the full-screen style.
        val builder = AlertDialog.Builder(
            requireActivity(),
            if (dialogType == SubscriptionDialogType.SETUP)
                R.style.SetupDialog else R.style.FullScreenDialog
        )

        binding = SubscriptionDialogBinding.inflate(LayoutInflater.from(context))
        builder.setView(binding.root)

        // Users who already have premium access are reported as subscribed and dismissal is
        // requested, but the method still goes on to build and return a dialog.
        if (billingProvider.hasPremiumAccess()) {
            listener?.onSubscribed()
            dismiss()
        }

        // NOADS and SETUP show the lifetime row and hide the watch-ad button; ADS does the reverse
        // and shows the ads info text. The lifetime row is hidden again below whenever no lifetime
        // SKU exists.
        when (dialogType) {
            SubscriptionDialogType.NOADS -> {
                binding.rlSubscriptionLifetime.setVisible()
                binding.btnSubscriptionWatchAd.setGone()

            }
            SubscriptionDialogType.ADS -> {
                binding.rlSubscriptionLifetime.setGone()
                binding.btnSubscriptionWatchAd.setVisible()
                binding.spacer.setGone()
                binding.tvSubscribeAdsInfo.setVisible()
                // Registers this dialog as the callback before loading, so onAdDismissed or
                // onAdReload can later clear the loading state set here.
                binding.btnSubscriptionWatchAd.setOnSafeClick {
                    YandexMetrica.reportEvent("Paywall Watch Ad")
                    showLoading()
                    adsProvider.setCallback(this)
                    adsProvider.loadAd()
                }
            }
            SubscriptionDialogType.SETUP -> {
                binding.rlSubscriptionLifetime.setVisible()
                binding.btnSubscriptionWatchAd.setGone()
                binding.root.background = null
            }
        }

        // With a null or empty list, skuList stays null, the plan block further down is skipped
        // and nothing is selected.
        if (billingProvider.skuDetailsList != null && billingProvider.skuDetailsList!!.isNotEmpty()) {
            skuList = billingProvider.skuDetailsList
            updateAdsTitle()
        }

        billingProvider.lifetimeSkuDetails?.let {
            lifetimeSku = it
        }


        // Closing in SETUP mode posts an empty "show_main_rk" result; every other type tells the
        // listener instead.
        binding.ivSubscriptionClose.setOnTouchDebounce {
            YandexMetrica.reportEvent("Paywall Close")
            context?.let {
                UiHelper.vibrate(it)
            }

            job?.cancel()
            dismiss()
            if (dialogType == SubscriptionDialogType.SETUP) {
                setFragmentResult("show_main_rk", bundleOf())
            } else {
                listener?.onSubscriptionClosed()
            }
        }

        // Hands the selected SKU to the provider's billing flow on the hosting activity; the
        // outcome comes back through the purchase listener set below.
        binding.btnSubscriptionContinue.setOnSafeClick {
            YandexMetrica.reportEvent("Paywall Subscribe Tap")
            selectedSku?.let {
                val flowParams = BillingFlowParams.newBuilder().setSkuDetails(it).build()
                billingProvider.launchBillingFlow(requireActivity(), flowParams)

            }
        }


        // Opens the redeem page with request code 222; markForceRequery runs only if
        // startActivityForResult did not throw, and a missing handler is silently ignored.
        binding.tvSubscribtionRedeemCode.setOnTouchDebounce {
            UiHelper.vibrate(requireContext())
            YandexMetrica.reportEvent("Paywall Redeem Code")
            try {
                val playUrl = "https://play.google.com/redeem?code="
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playUrl))
                startActivityForResult(intent, 222)
                billingProvider.markForceRequery()
            } catch (e: ActivityNotFoundException) {
            }
        }

        // Replaces any earlier purchase listener on the shared provider; onDestroy clears it
        // again.
        billingProvider.listener = object : BillingProvider.PurchaseListener {
            // Only while resumed: reports success, triggers adService.emitLoad on the main thread,
            // closes, then reports the same way as the close button except that the listener gets
            // onSubscribed.
            override fun onPurchaseCompleted() {
                if (resumed) {
                    YandexMetrica.reportEvent("Paywall Subscribe Success")
                    launch {
                        adService.emitLoad()
                    }
                    dismiss()
                    if (dialogType == SubscriptionDialogType.SETUP) this@SubscriptionDialog.setFragmentResult(
                        "show_main_rk",
                        bundleOf()
                    ) else listener?.onSubscribed()
                }
            }

            override fun onPurchaseCancelled() {
                if (resumed) {
                    YandexMetrica.reportEvent("Paywall Subscribe Dialog Close")
                }
            }

       }

        // Small-screen sizing is applied before the plan rows are filled.
        applyLayoutSizes()

        // Assumes the list holds at least three SKUs, one per plan row.
        skuList?.let {
            binding.vSubscribePlanMonth.price.text = formatPrice(it[0])
            binding.vSubscribePlanSixMonth.price.text = formatPrice(it[1])
            binding.vSubscribePlanYear.price.text = formatPrice(it[2])
            binding.vSubscribePlanMonth.title.text = context?.getString(R.string.item_subscribe_type)
            binding.vSubscribePlanSixMonth.title.text = context?.getString(R.string.item_subscribe_type_six_months)
            binding.vSubscribePlanYear.title.text = context?.getString(R.string.item_subscribe_type_year)
            binding.vSubscribePlanMonth.popularBadge.text = context?.getString(R.string.month_popular)
            binding.vSubscribePlanSixMonth.popularBadge.text = context?.getString(R.string.six_month_popular)
            binding.vSubscribePlanYear.popularBadge.text = context?.getString(R.string.year_popular)

            // Eligible users see the free-trial string on each row; the rest see the literal
            // "plus".
            binding.vSubscribePlanMonth.trialLabel.text = if (billingProvider.isFreeTrialEligible()) context?.getString(R.string.subscription_free_trial) else "plus"
            binding.vSubscribePlanSixMonth.trialLabel.text = if (billingProvider.isFreeTrialEligible()) context?.getString(R.string.subscription_free_trial) else "plus"
            binding.vSubscribePlanYear.trialLabel.text = if (billingProvider.isFreeTrialEligible()) context?.getString(R.string.subscription_free_trial) else "plus"


            // The six-month plan starts selected, both highlighted and stored in selectedSku, so
            // Continue works without a tap.
            selectPlan(1)
            selectedSku = it[1]

            binding.vSubscribePlanMonth.root.setOnClickListener { v -> onMonthPlanClick(v) }
            binding.vSubscribePlanSixMonth.root.setOnClickListener { v -> onSixMonthPlanClick(v) }
            binding.vSubscribePlanYear.root.setOnClickListener { v -> onYearPlanClick(v) }
            // Without a lifetime SKU the row is hidden whatever the dialog type.
            if (lifetimeSku != null) {
                binding.rlSubscriptionLifetime.setOnClickListener { v -> onLifetimeClick(v) }
                binding.lifetimeValue.text = formatPrice(lifetimeSku!!)
            } else {
                binding.rlSubscriptionLifetime.setGone()
            }

        }

        return builder.create()
    }

    /**
     * Called once the ad closes: clears the loading state, tells the listener, triggers
     * adService.emitLoad and closes the dialog.
     */
    override fun onAdDismissed() {
        hideLoading()
        listener?.onAdFinished()
        launch {
            adService.emitLoad()
        }
        dismiss()
    }

    /**
     * Only restores the buttons, so the user can try the ad again or choose a plan.
     */
    override fun onAdReload() {
        hideLoading()
    }


    /**
     * Every launch in this class runs on the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main


    /**
     * A set target fragment takes priority over the host context; if the chosen one does not
     * implement the listener, attaching fails with a ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            listener =
                if (targetFragment == null) {
                    context as OnSubscribeDialogContinueClickListener
                } else {
                    targetFragment as OnSubscribeDialogContinueClickListener
                }
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnSubscribeDialogContinueClickListener ")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The value stored under SUB_TYPE_ARG is read back as a SubscriptionDialogType;
            // without arguments the type stays ADS.
            dialogType = it.get(SUB_TYPE_ARG) as SubscriptionDialogType
        }
    }

    /**
     * Drops this dialog's purchase listener from the shared provider, so later purchase events no
     * longer reach it.
     */
    override fun onDestroy() {
        super.onDestroy()
        job?.cancel()
        billingProvider.listener = null
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    companion object {
        /**
         * Arguments key under which callers put a SubscriptionDialogType.
         */
        const val SUB_TYPE_ARG = "sub_type"

        /**
         * NOADS offers plans plus lifetime; ADS offers plans plus a rewarded ad; SETUP is like
         * NOADS with its own style and no root background, and reports through the fragment
         * result.
         */
        enum class SubscriptionDialogType {

            NOADS,
            ADS,
            SETUP
        }
    }

    /**
     * In this class, onSubscribed follows a purchase or existing premium access, onAdFinished
     * follows a dismissed ad, and onSubscriptionClosed follows the close button outside SETUP
     * mode.
     */
    interface OnSubscribeDialogContinueClickListener {
        fun onSubscribed()
        fun onAdFinished()
        fun onDismissed()
        fun onSubscriptionClosed()
    }

    /**
     * Changes sizes only when UiHelper reports a small screen; otherwise the layout file's sizes
     * stay as they are.
     */
    private fun applyLayoutSizes() {
        context?.let {
            if (UiHelper.isSmallScreen(it)) {

                // Picks the small logo variant matching the current dark or light theme.
                binding.logo.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        if (requireContext().isDarkTheme()) R.drawable.ic_pluslogo_dark_small else R.drawable.ic_midheaven_logo_little
                    )
                )
                // Changed params are assigned back, so the view lays itself out again with the new
                // size.
                binding.logo.layoutParams.let { params ->
                    params.height = dpToPxInt(122)
                    params.width = dpToPxInt(230)
                    binding.logo.layoutParams = params
                }

                // The redeem-code text size is set again at the end of this block, so 12sp is the
                // size that stays.
                binding.tvSubscribtionRedeemCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                (binding.logo.layoutParams as ViewGroup.MarginLayoutParams).let { lp ->
                    lp.topMargin = dpToPxInt(15)
                    binding.logo.layoutParams = lp
                }
                binding.tvSubscribeAdsInfo.setMargins(dpToPxInt(5))
                binding.tvSubscribeAdsInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                (binding.tvSubscribtionRedeemCode.layoutParams as ViewGroup.MarginLayoutParams).let {
                    it.bottomMargin = dpToPxInt(15)
                    binding.tvSubscribtionRedeemCode.layoutParams = it
                }

                (binding.lifetimeLayout.layoutParams as ViewGroup.MarginLayoutParams).let {
                    it.topMargin = dpToPxInt(10)
                    binding.lifetimeLayout.layoutParams = it
                }
                (binding.rlSubscriptionLifetime.layoutParams as ViewGroup.MarginLayoutParams).let {
                    it.topMargin = dpToPxInt(8)
                    binding.rlSubscriptionLifetime.layoutParams = it
                }
                binding.subheader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                binding.vSubscribePlanMonth.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                binding.vSubscribePlanSixMonth.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                binding.vSubscribePlanYear.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                binding.lifetimeLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                binding.vSubscribePlanMonth.popularBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
                binding.vSubscribePlanSixMonth.popularBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
                binding.vSubscribePlanYear.popularBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
                binding.popularLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
                binding.vSubscribePlanMonth.trialLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
                binding.vSubscribePlanSixMonth.trialLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
                binding.vSubscribePlanYear.trialLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
                binding.fullTimeSale.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
                binding.vSubscribePlanMonth.price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                binding.vSubscribePlanSixMonth.price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                binding.vSubscribePlanYear.price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                binding.lifetimeValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                // Only the vertical padding shrinks on each plan row; the left and right padding
                // keep their current values.
                binding.vSubscribePlanMonth.llItemSubsriptionData.let {
                    it.setPadding(it.paddingLeft, dpToPxInt(5), it.paddingRight, dpToPxInt(5))
                }
                binding.vSubscribePlanSixMonth.llItemSubsriptionData.let {
                    it.setPadding(it.paddingLeft, dpToPxInt(5), it.paddingRight, dpToPxInt(5))
                }
                binding.vSubscribePlanYear.llItemSubsriptionData.let {
                    it.setPadding(it.paddingLeft, dpToPxInt(5), it.paddingRight, dpToPxInt(5))
                }
                binding.fullTimeData.let {
                    it.setPadding(it.paddingLeft, dpToPxInt(7), it.paddingRight, dpToPxInt(7))
                }
                binding.fullTimeValue.let {
                    it.setPadding(it.paddingLeft, dpToPxInt(8), it.paddingRight, dpToPxInt(8))
                }
                binding.tvSubscribtionRedeemCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            }
        }
    }

}
