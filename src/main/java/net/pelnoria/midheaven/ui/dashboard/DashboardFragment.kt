/*
 * Shows the user's name, sign card, four chart points and up to three celebrities, with a shimmer
 * placeholder shown while data loads. onCreate builds the DashboardPresenter from injected
 * dependencies and starts a collector for each update-flow channel that is not null. onViewCreated
 * reads zodiac.json, passes it to presenter.setup and wires the debounced clicks that navigate
 * away. The presenter answers through the DashboardView callbacks, and each of them returns early
 * or skips its work once onDestroyView has cleared the binding. The collectors last until
 * onDestroy, so they survive view re-creation.
 */
package net.pelnoria.midheaven.ui.dashboard

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.astrology.Celebrity
import app.astrology.RendaLiaKey
import app.ui.binding.CelebrityItemBinding
import app.ui.binding.FragmentDashboardBinding
import app.zodiac2.ZodiacPreferences
import com.bumptech.glide.Glide
import com.squareup.moshi.Moshi
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.pelnoria.data.serverUrl
import net.pelnoria.domain.interactors.LocalizedTextInteractor
import net.pelnoria.domain.interactors.RendaLiaInteractor
import net.pelnoria.midheaven.R
import net.pelnoria.midheaven.providers.LocaleResolver
import net.pelnoria.midheaven.service.UpdateFlow
import net.pelnoria.midheaven.utils.UiHelper
import net.pelnoria.midheaven.utils.getDrawableRes
import net.pelnoria.midheaven.utils.getStringRes
import net.pelnoria.midheaven.utils.isDarkTheme
import net.pelnoria.midheaven.utils.setGone
import net.pelnoria.midheaven.utils.setOnSafeClick
import net.pelnoria.midheaven.utils.setVisible
import org.koin.android.ext.android.inject

/**
 * Dashboard screen fragment, the start destination of the dashboard tab. It shows the
 * presenter's DashboardView callbacks and reloads on the update flow: the shimmer channel shows
 * the loading state, the update channel sets the presenter up again.
 */
class DashboardFragment : Fragment(), DashboardView, CoroutineScope {

    /**
     * Coroutines launched from this fragment run on the main thread; coroutineContext hands this
     * scope's context to launch.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    override val coroutineContext get() = scope.coroutineContext

    private val moshi by inject<Moshi>()
    private val rendaLiaInteractor by inject<RendaLiaInteractor>()
    private val localizedTextInteractor by inject<LocalizedTextInteractor>()
    private val preferences by inject<SharedPreferences>()
    private val zodiacPreferences by inject<ZodiacPreferences>()
    private val updateFlow by inject<UpdateFlow>()

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: DashboardPresenter
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentDashboardBinding? = null
    private var updateJob: Job? = null
    private var shimmerJob: Job? = null

    /** The zodiac.json text, read once the view exists; setup parses it for the sign card. */
    var zodiacData: String? = null

    fun getBindingOrNull() = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = DashboardPresenter(this, moshi, rendaLiaInteractor, localizedTextInteractor,
            preferences, zodiacPreferences)
        // Collectors follow the fragment lifetime, as on the today screen.
        updateFlow.updateChannel?.let {
            // If a channel is null, no collector starts and its job stays null, so the cancel
            // calls in onDestroy do nothing.
            updateJob = launch { it.collect(PresenterVisibilityCollector(this@DashboardFragment)) }
        }
        updateFlow.shimmerChannel?.let {
            shimmerJob = launch { it.collect(RefreshOnSignCollector(this@DashboardFragment)) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentDashboardBinding.inflate(inflater, container, false)
        // The !! cannot fail, because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so returning from the back stack reads the asset again and
        // calls setup again.
        zodiacData = UiHelper.readAssetText(requireContext(), "zodiac.json")
        presenter.setup(zodiacData)
        val b = binding!!
        b.lDashboardSign.root.setOnSafeClick {
            YandexMetrica.reportEvent("Dashboard Sign Library")
            navigate(DashboardFragmentDirections.actionDashboardScreenToSignLibraryFragment())
        }
        b.lDashboardSign.zodiacIcon.setOnSafeClick {
            // navigate passes only the action id, so any arguments inside the directions object
            // are dropped and this bundle is what the destination receives.
            navigate(DashboardFragmentDirections.actionDashboardScreenToAboutSignFragment(),
                bundleOf("sign_key" to zodiacPreferences.currentSign.zodiacKey, "user_sign" to true))
        }
        b.llDashboardRendaLia.setOnSafeClick {
            YandexMetrica.reportEvent("Dashboard Natal Chart")
            navigate(DashboardFragmentDirections.actionDashboardScreenToRendaLiaFragment())
        }
        b.ivDashboardSettings.setOnSafeClick {
            navigate(DashboardFragmentDirections.actionDashboardScreenToSettingsFragment())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here on every view callback finds a null binding and does nothing.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled only here, so one pair of collectors serves every view the fragment creates.
        updateJob?.cancel()
        shimmerJob?.cancel()
    }

    /** Navigates only from this destination, so a late second tap fires no foreign action. */
    private fun navigate(directions: NavDirections, args: Bundle? = null) {
        val navController = findNavController()
        // After a first tap has moved away, currentDestination is the new screen, so the second
        // call is skipped.
        if (navController.currentDestination?.id == R.id.dashboard_screen) {
            navController.navigate(directions.actionId, args)
        }
    }

    override fun showUserName(userName: String?) {
        // A skipped name is stored as a token and shown as the localized stub.
        binding?.tvDashboardName?.text =
            if (userName == null || userName == "skipped_text_token") getString(R.string.dashboard_name_stub)
            else userName
    }

    override fun showSignDetails(signInfo: DashboardSignModel) {
        // Returns without work if the view is already gone.
        val sign = binding?.lDashboardSign ?: return
        val c = requireContext()
        // This locale key indexes the names, titles and descriptions maps, and a missing key
        // leaves that text null.
        val language = LocaleResolver.resolveLocale()
        sign.zodiacNameText.text = getString(signInfo.signName.zodiacName)
        sign.zodiacDatesText.text = getString(signInfo.signName.zodiacDates.shortDate)
        // Drawables are looked up by resource name, so a sign key k loads k_image.
        sign.zodiacIcon.setImageDrawable(c.getDrawableRes("${signInfo.signName.zodiacKey}_image"))
        sign.tvItemSignLibraryYourSign.setVisible()
        sign.planetText.text = c.getStringRes("about_sing_planet")
        sign.subtitleText.text = signInfo.description
        // Filled as a sign library row, from the sign's zodiac.json entry.
        signInfo.elementsModel?.let {
            sign.root.background = c.getDrawableRes("sign_library_${it.key}")
            sign.signName.text = it.names[language]
            // Icon names come from the English entry in lower case, so an English name Water gives
            // ic_water; the !! throws if the map has no "en" entry.
            sign.nameIcon.setImageDrawable(c.getDrawableRes("ic_${it.names["en"]!!.lowercase()}"))
            sign.titleText.text = it.titles[language]
            sign.descriptionText.text = it.descriptions[language]
            sign.descriptionIcon.setImageDrawable(c.getDrawableRes("ic_${it.descriptions["en"]!!.lowercase()}"))
        }
    }

    /** The profile icons: slots 0..3 are the ascendant, midheaven, sun and moon signs. */
    override fun showPlanets(planets: List<RendaLiaKey?>) {
        // The list is matched to slots by index: with two entries, the sun and moon images are set
        // to null and cleared.
        val b = binding ?: return
        listOf(b.ivDashboardProfileAsc, b.ivDashboardProfileMc, b.ivDashboardProfileSun,
            b.ivDashboardProfileMoon).forEachIndexed { i, image ->
            image.setImageDrawable(planets.getOrNull(i)?.let { requireContext().getDrawableRes("ic_${it.second}") })
        }
    }

    /** The profile texts, e.g. "Sun in Aries"; each opens that key's description. */
    override fun showRendaLiaPlanets(planets: List<RendaLiaKey?>) {
        val b = binding ?: return
        // Slot order is the same as in showPlanets; a missing or null entry hides that text.
        listOf(b.tvDashboardProfileAsc, b.tvDashboardProfileMc, b.tvDashboardProfileSun,
            b.tvDashboardProfileMoon).forEachIndexed { i, text -> showPoint(text, planets.getOrNull(i)) }
    }

    private fun showPoint(text: TextView, point: RendaLiaKey?) {
        if (point == null) {
            text.setGone()
            return
        }
        val c = requireContext()
        // Two string resources named after the key's parts are joined with a space: first a and
        // second b give natal_chart_first_a and natal_chart_second_b.
        text.text = "${c.getStringRes("natal_chart_first_${point.first}")} ${c.getStringRes("natal_chart_second_${point.second}")}"
        text.setVisible()
        // Each call sets a new listener, replacing the one bound to the previous key.
        text.setOnSafeClick {
            navigate(DashboardFragmentDirections.actionDashboardScreenToAboutRendaLiaFragment(),
                bundleOf("natal_chart_key" to point.key, "natal_chart_type" to "planets_in_sign"))
        }
    }

    override fun showCelebrities(celebrities: List<Celebrity>) {
        val b = binding ?: return
        // An empty list hides the whole block; with one celebrity, the second and third items are
        // hidden by showCelebrity.
        if (celebrities.isEmpty()) b.llDashboardCelebrity.setGone() else b.llDashboardCelebrity.setVisible()
        listOf(b.dashboardFirstCelebrity, b.dashboardSecondCelebrity, b.dashboardThirdCelebrity)
            .forEachIndexed { i, item -> showCelebrity(item, celebrities.getOrNull(i)) }
    }

    private fun showCelebrity(item: CelebrityItemBinding, celebrity: Celebrity?) {
        // A null celebrity or null data hides the item, which is how unused slots disappear.
        val data = celebrity?.data
        if (data == null) {
            item.root.setGone()
            return
        }
        item.root.setVisible()
        // When there is no name for the current locale, the raw celebrity value is shown, and it
        // is also used as the image file name.
        item.celebrityNameText.text = data.localizedName[LocaleResolver.resolveLocale()] ?: data.celebrity
        // The same address the repository preloads the portraits from.
        Glide.with(this).load("${serverUrl("https://static.horoscope-service.example")}/${data.celebrity}.jpg")
            .circleCrop()
            .placeholder(if (isDarkTheme(requireContext())) R.drawable.ic_person_dark else R.drawable.ic_person)
            .into(item.celebrityImage)
        // wasClicked lives on the Celebrity object, so the outline comes back whenever the same
        // object is shown again.
        if (celebrity.wasClicked) outline(item.celebrityImage)
        item.celebrityClickImage.setOnSafeClick {
            YandexMetrica.reportEvent("Dashboard Celebrity")
            // The flag and outline are set before the presenter is told, so the item looks clicked
            // at once.
            celebrity.wasClicked = true
            outline(item.celebrityImage)
            presenter.celebrityWasClicked(celebrity)
        }
    }

    private fun outline(image: ImageView) {
        image.background = ContextCompat.getDrawable(requireContext(),
            if (isDarkTheme(requireContext())) R.drawable.celebrity_out_cirle_dark
            else R.drawable.celebrity_out_cirle)
    }

    override fun showLoading() {
        val b = binding ?: return
        // The scroll content is hidden while the shimmer runs; finishSetup reverses both steps and
        // stops the animation.
        b.svDashboard.setGone()
        b.dashboardShimmer.root.startShimmer()
        b.dashboardShimmer.root.setVisible()
    }

    override fun finishSetup() {
        val b = binding ?: return
        b.svDashboard.setVisible()
        b.dashboardShimmer.root.stopShimmer()
        b.dashboardShimmer.root.setGone()
    }
}
