/*
 * Shows the description screen for one zodiac sign. onCreate reads the sign key and the user-sign
 * flag from the arguments and builds the presenter. onViewCreated reads zodiac.json from assets
 * and asks the presenter for the description, which comes back through showSign and showText. The
 * forecast button either opens a subscription dialog or goes to the horoscope screen, and the
 * subscription and ad callbacks repeat that navigation with the saved horoscopeArgs. A main-thread
 * coroutine collects updateFlow's channel, reloads the description on each true value and is
 * cancelled with the view.
 */
package net.pelnoria.midheaven.ui.aboutsign

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AboutSignFragmentBinding
import app.zodiac2.ZodiacPreferences
import com.squareup.moshi.Moshi
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import net.pelnoria.domain.interactors.LocalizedTextInteractor
import net.pelnoria.midheaven.R
import net.pelnoria.midheaven.providers.AdsProvider
import net.pelnoria.midheaven.providers.BillingProvider
import net.pelnoria.midheaven.providers.LocaleResolver
import net.pelnoria.midheaven.service.UpdateFlow
import net.pelnoria.midheaven.ui.dashboard.SignDescriptionModel
import net.pelnoria.midheaven.ui.mooncalendar.adapters.TextBlockAdapter
import net.pelnoria.midheaven.ui.subscription.SubscriptionDialog
import net.pelnoria.midheaven.utils.UiHelper
import net.pelnoria.midheaven.utils.clearListeners
import net.pelnoria.midheaven.utils.getDrawableRes
import net.pelnoria.midheaven.utils.getStringRes
import net.pelnoria.midheaven.utils.isDarkTheme
import net.pelnoria.midheaven.utils.setGone
import net.pelnoria.midheaven.utils.setOnSafeClick
import net.pelnoria.midheaven.utils.setOnTouchDebounce
import net.pelnoria.midheaven.utils.setVisible
import app.astrology.TextBlock
import app.astrology.TextModel
import org.koin.android.ext.android.inject
import java.util.Locale

/**
 * Fragment for showing description about certain zodiac sign
 */
class AboutSignFragment : Fragment(), AboutSignView, SubscriptionDialog.OnSubscribeDialogContinueClickListener, CoroutineScope {
    /**
     * Argument keys. SIGN_KEY also names the sign in the bundle handed to the horoscope screen.
     */
    companion object {
        const val SIGN_KEY = "sign_key"
        const val USER_SIGN = "user_sign"
    }

    /**
     * Non-null only between onCreateView and onDestroyView, which is why showText checks it before
     * touching views.
     */
    private var binding: AboutSignFragmentBinding? = null
    private var signKey: String? = null
    private var userSign = false
    /**
     * Set only when the forecast button is clicked; while it is null, onAdFinished and
     * onSubscribed do nothing.
     */
    private var horoscopeArgs: Bundle? = null
    /**
     * Collector of the update channel, cancelled and cleared in onDestroyView.
     */
    private var job: Job? = null
    /**
     * Asset text kept so the update collector can pass the same JSON to the presenter again.
     */
    private var aboutText: String? = null
    private lateinit var presenter: AboutSignPresenter

    /**
     * Delegates to scope, so every launch in this fragment runs on the main dispatcher and is
     * stopped only through the job field.
     */
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    private val scope = CoroutineScope(Dispatchers.Main)
    private val adsProvider: AdsProvider by inject()
    private val billingProvider: BillingProvider by inject()

    private val localizedTextInteractor: LocalizedTextInteractor by inject()
    private val moshi: Moshi by inject()
    private val updateFlow: UpdateFlow by inject()
    private val zodiacPreferences: ZodiacPreferences by inject()

    /**
     * Throws if called before onCreateView or after onDestroyView.
     */
    private fun requireBinding(): AboutSignFragmentBinding = binding!!

    private fun getFilledIconId(sign: String): Int {
        return requireContext().resources.getIdentifier(
            "ic_${sign}filled", "drawable", requireContext().packageName
        )
    }

    /**
     * Looks up a drawable by name, e.g. "fire" resolves ic_fire; getIdentifier returns 0 when no
     * such resource exists.
     */
    private fun getIconId(iconName: String): Int {
        return requireContext().resources.getIdentifier(
            "ic_$iconName", "drawable", requireContext().packageName
        )
    }

    /**
     * On small screens the title drops to 16sp; otherwise the layout's size stays.
     */
    private fun adjustTitleTextSize() {
        val context = requireContext()
        if (UiHelper.isSmallScreen(context)) {
            requireBinding().horoscopeTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }
    }

    /**
     * This screen sits in the graph under two destination ids, each with its own action, so the
     * current id decides which action is legal; after the first navigate the destination changes
     * and the second check no longer matches.
     */
    override fun onAdFinished() {
        horoscopeArgs?.let {
            if (findNavController().currentDestination?.id == R.id.aboutSignFragment) {
                findNavController().navigate(R.id.action_aboutSignFragment_to_horoscopeFragment, it)
            }
            if (findNavController().currentDestination?.id == R.id.about_sign_fragment) {
                findNavController().navigate(R.id.action_about_sign_fragment_to_horoscopeFragment3, it)
            }
        }
    }

    /**
     * Takes the first text element as a TextBlock, so an empty list or another block type throws.
     */
    override fun showText(data: TextModel) {
        if (binding == null) return
        val block = (data.content.text[0] as TextBlock)
        // Changes the block in place before the adapter gets the list. Lowercases, capitalizes the
        // first character and spells out the ampersand, e.g. "FIRE & AIR" becomes "Fire and air".
        block.subtitle = (data.content.text[0] as TextBlock).subtitle?.lowercase()?.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(
                Locale.getDefault()
            ) else it.toString()
        }?.replace("&", "and")
        requireBinding().rvAboutSignText.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        requireBinding().rvAboutSignText.adapter = TextBlockAdapter(data.content.text)
        requireBinding().rvAboutSignText.setVisible()
        requireBinding().rlAboutSignCheckHoroscope.setVisible()
        // The shimmer placeholder is stopped and hidden only once the real text is in place.
        requireBinding().aboutSignShimmerText.showShimmer(false)
        requireBinding().aboutSignShimmerText.setGone()
        requireBinding().rlAboutSignCheckHoroscope.setVisible()
    }

    override fun onSubscriptionClosed() {}

    /**
     * Called back by the subscription dialog; follows the same destination-dependent navigation as
     * onAdFinished.
     */
    override fun onSubscribed() {
        horoscopeArgs?.let {
            if (findNavController().currentDestination?.id == R.id.aboutSignFragment) {
                findNavController().navigate(R.id.action_aboutSignFragment_to_horoscopeFragment, it)
            }
            if (findNavController().currentDestination?.id == R.id.about_sign_fragment) {
                findNavController().navigate(R.id.action_about_sign_fragment_to_horoscopeFragment3, it)
            }
        }
    }

    override fun showSign(data: SignDescriptionModel) {
        // Skipped when the fragment is detached; the sign key must match a sign in the current
        // zodiac system or the lookup throws.
        context?.let {
            val sign = zodiacPreferences.zodiacSystem.findSignByKey(signKey!!)!!
            val language = LocaleResolver.resolveLocale()
            requireBinding().nameText.text = getString(sign.zodiacName)
            requireBinding().datesText.text = getString(sign.zodiacDates.fullDate)
            requireBinding().signImage.setImageDrawable(
                getDrawableRes(it, signKey + if (it.isDarkTheme()) "_image_dark" else "_image_light")
            )
            // Labels use the resolved locale, and a missing language yields null text; icons
            // always use the English name, which must be present.
            requireBinding().elementText.text = data.element[language]
            requireBinding().elementIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    it, getIconId(
                        data.element["en"]!!.lowercase(Locale.getDefault())
                    )
                )
            )
            requireBinding().rulerText.text = data.ruler[language]
            requireBinding().modalityText.text = data.modality[language]
            requireBinding().modalityIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    it,
                    getIconId(
                        data.modality["en"]!!.lowercase(Locale.ROOT)
                    )
                )
            )
        }
    }

    override fun onDismissed() {}

    /**
     * The sign key argument is required, since the presenter cannot be built without it; USER_SIGN
     * defaults to false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            signKey = it.getString(SIGN_KEY)
            userSign = it.getBoolean(USER_SIGN)
        }
        presenter = AboutSignPresenter(this, signKey!!, moshi, localizedTextInteractor)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = AboutSignFragmentBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The collector's lifetime follows the view; cancelling again here is harmless.
        job?.cancel()
    }

    /**
     * Work is undone before binding is nulled, because requireBinding is still needed to detach
     * the adapter and listeners.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        horoscopeArgs = null
        aboutText = null
        job?.cancel()
        job = null
        requireBinding().rvAboutSignText.adapter = null
        requireBinding().ivAboutSignCheckHoroscope.clearListeners()
        requireBinding().llToolbarAboutSign.clearListeners()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The asset is read again each time the view is created and handed to the presenter, whose
        // reply fills the view.
        aboutText = UiHelper.readAssetText(requireContext(), "zodiac.json")
        presenter.getSignDescription(aboutText)

        requireBinding().llToolbarAboutSign.setOnTouchDebounce {
            findNavController().navigateUp()
        }
        adjustTitleTextSize()
        // Small screens get the short planet header.
        requireBinding().rulerHeaderText.text = getStringRes(
            requireContext(),
            if (UiHelper.isSmallScreen(requireContext())) "about_sing_planet_short" else "about_sing_planet"
        )

        // Reports an analytics event, then saves the navigation bundle so a later dialog or ad
        // callback can reuse it.
        requireBinding().ivAboutSignCheckHoroscope.setOnSafeClick {
            YandexMetrica.reportEvent("LOS Forecast")
            horoscopeArgs = bundleOf(SIGN_KEY to signKey)
            // The dialog appears only when no ad is ready, the user has no premium access and this
            // is not the user's own sign; any of those lets the user straight through.
            if (!adsProvider.isAdReady() && !billingProvider.hasPremiumAccess() && !userSign) {
                val subDialog = SubscriptionDialog()
                subDialog.arguments = bundleOf("sub_type" to SubscriptionDialog.Companion.SubscriptionDialogType.ADS)
                // Makes this fragment the dialog's target so its subscribe callbacks reach
                // onSubscribed and onSubscriptionClosed.
                subDialog.setTargetFragment(this, 0)
                subDialog.show(parentFragmentManager, "subscribe dialog")
            } else {
                if (findNavController().currentDestination?.id == R.id.aboutSignFragment) {
                    findNavController().navigate(R.id.action_aboutSignFragment_to_horoscopeFragment, horoscopeArgs)
                }
                if (findNavController().currentDestination?.id == R.id.about_sign_fragment) {
                    findNavController().navigate(R.id.action_about_sign_fragment_to_horoscopeFragment3, horoscopeArgs)
                }
            }
        }

        if (userSign) requireBinding().yourSignText.setVisible()
        // Fills the localized template with a sign-specific string named about_sign_forecast_ plus
        // the key.
        requireBinding().horoscopeSubtitleText.text = String.format(
            getString(R.string.about_sign_astrological_forecast_text),
            getStringRes(requireContext(), "about_sign_forecast_$signKey")
        )
        requireBinding().headerTitleText.text = getString(
            zodiacPreferences.zodiacSystem.findSignByKey(signKey)!!.zodiacName
        )

        // The collector starts only if the channel exists when the view is created.
        updateFlow.updateChannel?.let {
            job = launch {
                updateFlow.updateChannel!!.collect {
                    // Stops handling values once the job is cancelled; each true value makes the
                    // presenter reload from the cached asset text.
                    currentCoroutineContext().ensureActive()
                    if (it) {
                        presenter.getSignDescription(aboutText)
                    }
                }
            }
        }
    }

    fun onAdReload() {}
}
