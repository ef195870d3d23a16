/*
 * Shows a chart screen: a rendered chart image, two sideways-scrolling grids of keys
 * ("planetsInSigns" and "signsInHouses"), a sun-sign and ascendant summary, and the user's name,
 * birth date and city read from preferences. The presenter is built in onCreate and started in
 * onViewCreated, and it calls back into showChartImage and showChartData, which replace the
 * shimmer and skeleton placeholders with real content. Tapping a key saves its navigation
 * arguments in aboutArgs first. A locked key with no ad ready and no premium access opens a
 * subscription dialog, and onAdFinished or onSubscribed later unlock every key and replay that
 * navigation. Everything tied to the view is released in onDestroyView.
 */
package net.pelnoria.midheaven.ui.rendalia

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.astrology.LocationModel
import app.astrology.RendaLiaImageModel
import app.astrology.RendaLiaKey
import app.ui.binding.FragmentRendaLiaBinding
import app.zodiac2.ZodiacPreferences
import dalrorix.RendaLiaRenderer
import com.squareup.moshi.Moshi
import com.yandex.metrica.YandexMetrica
import skeleton.SkeletonAdapter
import rendalia.ChartListener
import rendalia.RendaLiaAdapter
import net.pelnoria.domain.interactors.RendaLiaInteractor
import net.pelnoria.midheaven.R
import net.pelnoria.midheaven.providers.AdsProvider
import net.pelnoria.midheaven.providers.BillingProvider
import net.pelnoria.midheaven.ui.dialog.RendaLiaShareDialog
import net.pelnoria.midheaven.ui.subscription.SubscriptionDialog
import net.pelnoria.midheaven.utils.UiHelper
import net.pelnoria.midheaven.utils.clearListeners
import net.pelnoria.midheaven.utils.disallowParentInterceptOnScroll
import net.pelnoria.midheaven.utils.getDrawableRes
import net.pelnoria.midheaven.utils.getStringRes
import net.pelnoria.midheaven.utils.isDarkTheme
import net.pelnoria.midheaven.utils.setGone
import net.pelnoria.midheaven.utils.setInvisible
import net.pelnoria.midheaven.utils.setOnSafeClick
import net.pelnoria.midheaven.utils.setOnTouchDebounce
import net.pelnoria.midheaven.utils.setVisible
import org.koin.android.ext.android.inject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Acts as the presenter's view, the adapters' tap listener, the subscription dialog's callback
 * target and a coroutine scope whose context is the Main-dispatcher scope, so the bare launch in
 * onViewCreated runs on the main thread.
 */
internal class RendaLiaFragment : Fragment(), RendaLiaView, ChartListener, SubscriptionDialog.OnSubscribeDialogContinueClickListener, CoroutineScope  {

    private var _binding: FragmentRendaLiaBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException from the !! operator.
     */
    private val binding get() = _binding!!
    private lateinit var presenter: RendaLiaPresenter
    /**
     * Arguments of the most recently tapped key, kept so the unlock callbacks can finish the
     * navigation the tap started.
     */
    private var aboutArgs: Bundle? = null
    /**
     * The lists in this map are the same ones handed to the adapters, so flipping their locked
     * flags and notifying the adapters redraws the grids without building new adapters.
     */
    private var rendaLiaData: Map<String, List<RendaLiaKey>>? = null
    private var chartBitmap: Bitmap? = null
    private var chartImageData: RendaLiaImageModel? = null
    private val scope = CoroutineScope(Dispatchers.Main)
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private val moshi: Moshi by inject()
    private val preferences: SharedPreferences by inject()
    private val adsProvider: AdsProvider by inject()
    private val billingProvider: BillingProvider by inject()
    private val interactor: RendaLiaInteractor by inject()
    private val zodiacPreferences: ZodiacPreferences by inject()

    @SuppressLint("NotifyDataSetChanged")
    override fun onAdFinished() {
        rendaLiaData?.let { data ->
            data["planetsInSigns"]?.forEach { it.locked = false }
            data["signsInHouses"]?.forEach { it.locked = false }
            binding.rvRendaLiaPlanetsInSign.adapter?.notifyDataSetChanged()
            binding.rvRendaLiaSignsInHouses.adapter?.notifyDataSetChanged()
        }
        aboutArgs?.let {
            if (findNavController().currentDestination?.id == R.id.natal_chart_fragment) {
                findNavController().navigate(
                    R.id.action_natal_chart_fragment_to_about_natal_chart_fragment,
                    it
                )
            }
        }
    }

    /**
     * Renders the chart at size 800f without aspects and keeps the model for the share dialog. The
     * outlined background appears here only if the image was tapped in an earlier session, because
     * the click handler sets that flag.
     */
    override fun showChartImage(imageData: RendaLiaImageModel) {
        context?.let { ctx ->
            val dark = isDarkTheme(ctx)
            val renderer = RendaLiaRenderer(requireContext(), 800f, dark)
            chartImageData = imageData
            chartBitmap = renderer.renderWithoutAspects(imageData)
            if (preferences.getBoolean("natal_chart_image_clicked", false)) {
                binding.ivNatal.background = ContextCompat.getDrawable(
                    requireContext(),
                    if (isDarkTheme(requireContext())) R.drawable.celebrity_out_cirle_dark
                    else R.drawable.celebrity_out_cirle
                )
            }
            binding.ivNatal.setImageBitmap(chartBitmap)
            binding.ivNatal.setVisible()
            // Stops the placeholder animation and hides it while keeping its space, so the image
            // takes its place.
            binding.rendaLiaImageShimmer.hideShimmer()
            binding.rendaLiaImageShimmer.setInvisible()
        }
    }

    override fun onSubscriptionClosed() {

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onSubscribed() {
        rendaLiaData?.let { data ->
            data["planetsInSigns"]?.forEach { it.locked = false }
            data["signsInHouses"]?.forEach { it.locked = false }
            binding.rvRendaLiaPlanetsInSign.adapter?.notifyDataSetChanged()
            binding.rvRendaLiaSignsInHouses.adapter?.notifyDataSetChanged()
        }
        aboutArgs?.let {
            if (findNavController().currentDestination?.id == R.id.natal_chart_fragment) {
                findNavController().navigate(
                    R.id.action_natal_chart_fragment_to_about_natal_chart_fragment,
                    it
                )
            }
        }
    }

    /**
     * Both "planetsInSigns" and "signsInHouses" must be present, because each adapter is built
     * with !! on its list.
     */
    override fun showChartData(rendaLia: Map<String, List<RendaLiaKey>>) {
        rendaLiaData = null
        rendaLiaData = rendaLia
        rendaLia.let { data ->
            binding.rvRendaLiaPlanetsInSign.layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.HORIZONTAL, false)
            binding.rvRendaLiaPlanetsInSign.adapter = RendaLiaAdapter(rendaLiaData!!["planetsInSigns"]!!, this, RendaLiaAdapter.ChartType.PLANETS)
            binding.rvRendaLiaPlanetsInSign.disallowParentInterceptOnScroll()
            // The ascendant is the planet entry whose first is "ascendant", and its second is a
            // sign key. If that key were x, the subheader would use the string resource
            // "natal_chart_second_x" and the tap key would be "ascendant-in-x-for-" followed by
            // the sun sign's zodiacKey.
            val ascendant = data["planetsInSigns"]?.firstOrNull { it.first == "ascendant" }
            val sunSign = zodiacPreferences.currentSign
            binding.ivRendaLiaSunSign.setImageDrawable(context?.getDrawableRes("${sunSign.zodiacKey}_bold"))
            binding.tvRendaLiaSunSignSubheader.text = String.format(getString(R.string.natal_summary_format), context?.getString(sunSign.zodiacName), context?.getStringRes("natal_chart_second_${ascendant?.second}"))
            binding.rlRendaLiaSunSign.setOnTouchDebounce {
                // The key is built when tapped and takes the ascendant captured when the data
                // arrived. A missing ascendant gives the text "null" in the key.
                val selectedSignKey = "ascendant-in-${ascendant?.second}-for-${sunSign.zodiacKey}"
                if (findNavController().currentDestination?.id == R.id.natal_chart_fragment) {
                    findNavController().navigate(
                        R.id.action_natal_chart_fragment_to_sunSignFragment,
                        bundleOf(
                            "sun_sign_key" to selectedSignKey,
                            "user_zodiac_key" to sunSign.zodiacKey,
                            "asc_zodiac_key" to ascendant?.second
                        )
                    )
                }
            }

            binding.rvRendaLiaSignsInHouses.layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.HORIZONTAL, false)
            binding.rvRendaLiaSignsInHouses.adapter = RendaLiaAdapter(rendaLiaData!!["signsInHouses"]!!, this, RendaLiaAdapter.ChartType.HOUSES)
            binding.rvRendaLiaSignsInHouses.disallowParentInterceptOnScroll()

            // Shows the real content and removes the item shimmer from layout once both grids have
            // adapters.
            binding.rlRendaLiaKeys.setVisible()
            binding.rlRendaLiaSunSign.setVisible()
            binding.rendaLiaShimmerItems.hideShimmer()
            binding.rendaLiaShimmerItems.setGone()
        }
    }

    /**
     * Stores the arguments before the lock check so a later ad or subscription callback can
     * navigate with them. The dialog opens only when the key is locked, no ad is ready and there
     * is no premium access. Every other case, including a locked key while an ad is ready,
     * navigates directly.
     */
    override fun onChartSelected(rendaLia: RendaLiaKey, type: RendaLiaAdapter.ChartType) {
        val navType = when(type) {
            RendaLiaAdapter.ChartType.PLANETS -> "planets_in_sign"
            RendaLiaAdapter.ChartType.HOUSES -> "signs_in_houses"
        }
        aboutArgs = bundleOf(
            "natal_chart_key" to rendaLia.key,
            "natal_chart_type" to navType
        )
        if (rendaLia.locked && !adsProvider.isAdReady() && !billingProvider.hasPremiumAccess()) {
            val dialog = SubscriptionDialog()
            dialog.arguments = bundleOf("sub_type" to SubscriptionDialog.Companion.SubscriptionDialogType.ADS)
            // Making this fragment the dialog's target lets the dialog reach this fragment's
            // listener callbacks.
            dialog.setTargetFragment(this, 0)
            dialog.show(parentFragmentManager, "subscribe dialog")
            return
        }
        if (findNavController().currentDestination?.id == R.id.natal_chart_fragment) {
            findNavController().navigate(R.id.action_natal_chart_fragment_to_about_natal_chart_fragment, aboutArgs)
        }
    }

    /**
     * The presenter is created once per fragment instance, before any view exists. It is started
     * from onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = RendaLiaPresenter(this, interactor, adsProvider, billingProvider)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Holds back the enter transition until the delayed coroutine at the end of onViewCreated
        // starts it.
        postponeEnterTransition()
        _binding = FragmentRendaLiaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels only the child jobs, such as a pending delayed transition start, and leaves the
        // scope itself active so a recreated view can launch again.
        scope.coroutineContext.cancelChildren()
        binding.ivRendaLiaInfo.clearListeners()
        binding.llToolbarRendaLia.clearListeners()
        // Detaching the adapters and dropping the cached data and bitmap lets them be freed along
        // with the view.
        binding.rvRendaLiaPlanetsInSign.adapter = null
        binding.rvRendaLiaSignsInHouses.adapter = null
        rendaLiaData = null
        chartBitmap = null
        chartImageData = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The skeleton grids match the real two-row layout and are shown while the presenter
        // loads.
        binding.rvRendaLiaHousesInSignsSkeleton.layoutManager = object : GridLayoutManager(
            requireContext(),
            2,
            RecyclerView.HORIZONTAL,
            false
        ) {
            override fun canScrollVertically() = false
        }
        binding.rvRendaLiaHousesInSignsSkeleton.adapter = SkeletonAdapter()
        binding.rvRendaLiaPlanetsInSignSkeleton.layoutManager = object : GridLayoutManager(
            requireContext(),
            2,
            RecyclerView.HORIZONTAL,
            false
        ) {
            override fun canScrollVertically() = false
        }
        binding.rvRendaLiaPlanetsInSignSkeleton.adapter = SkeletonAdapter()
        // Runs after the skeletons are set up so placeholders are visible until the presenter's
        // callbacks arrive.
        presenter.setupRendaLiaView()

        // The stored birth value must match this pattern, for example "03/14/1990 08:30:00". A
        // missing value becomes Date(0), which shows as an empty birth date below.
        val dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)
        val birthDay = preferences.getString("pref_key_birth_day_and_time", "")
        val birthDate = if (!birthDay.isNullOrEmpty()) dateFormat.parse(birthDay) else Date(0)
        val name = preferences.getString("pref_key_name", "USER NAME")
        val adapterLM = moshi.adapter(LocationModel::class.java)
        val birthLocation = preferences.getString("pref_key_location", "")
        // The location is stored as JSON for LocationModel, and only its city is displayed. With
        // no stored location the city text is null.
        val contact = if (!birthLocation.isNullOrEmpty()) adapterLM.fromJson(birthLocation) else null
        val isTimeSkipped = preferences.getBoolean("skipped_birth_time", false)
        // When the birth time was skipped, a format without a time is used, so no time is shown.
        val format = if (isTimeSkipped) R.string.natal_chart_date_skip_time_format else R.string.natal_chart_date_format
        val dateFormatter = SimpleDateFormat(getString(format), Locale.getDefault())
        // A stored name equal to the placeholder token is replaced with the localized stub text.
        binding.tvRendaLiaName.text = if (name!! == "skipped_text_token") getString(R.string.dashboard_name_stub) else name
        binding.tvRendaLiaBirthDate.text = if (birthDate.time != 0L) dateFormatter.format(birthDate) else ""
        binding.tvRendaLiaBirthLocation.text = contact?.city

        binding.llToolbarRendaLia.setOnTouchDebounce {
            if (findNavController().currentDestination?.id == R.id.natal_chart_fragment) {
                findNavController().navigateUp()
            }
        }

        binding.ivRendaLiaInfo.setOnTouchDebounce {
            YandexMetrica.reportEvent("NC Info")
            if (findNavController().currentDestination?.id == R.id.natal_chart_fragment) {
                findNavController().navigate(R.id.action_natal_chart_fragment_to_rendaLiaHelpFragment)
                UiHelper.vibrate(requireContext())
            }
        }
       // Opens the share dialog with the planet list and the saved image model, so chart data must
       // already have arrived. The first tap also applies the outlined background and stores the
       // flag that showChartImage reads on later loads.
       binding. ivNatal.setOnSafeClick {
            YandexMetrica.reportEvent("NC Image")
            val clicked = preferences.getBoolean("natal_chart_image_clicked", false)
            RendaLiaShareDialog(rendaLiaData!!["planetsInSigns"]!!, chartImageData).show(parentFragmentManager, "natal_chart_image")
            if (!clicked) {
                binding.ivNatal.background = ContextCompat.getDrawable(
                    requireContext(),
                    if (isDarkTheme(requireContext())) R.drawable.celebrity_out_cirle_dark
                    else R.drawable.celebrity_out_cirle
                )
                preferences.edit {
                    putBoolean("natal_chart_image_clicked", true)
                }
            }
        }

        // Resume the postponed enter transition after a short delay
        launch {
            // This short delay gives the views time to lay out before the postponed transition
            // starts. If the view is destroyed first, onDestroyView cancels this job.
            delay(200)
            startPostponedEnterTransition()
        }
    }

    override fun onDismissed() {
    }
}
