/*
 * Shows the text description for one natal chart entry, identified by a dash-separated key and a
 * type passed as fragment arguments. onCreate builds the presenter from the key once per fragment
 * instance. onViewCreated asks it for the description, which comes back through render to fill the
 * text list and hide the shimmer placeholder. Meanwhile onViewCreated fills the header, subheader,
 * toolbar title and images from string and drawable resources whose names are built from parts of
 * the key.
 */
package net.pelnoria.midheaven.ui.rendalia.aboutnatalchart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.moshi.Moshi
import app.astrology.TextModel
import app.ui.binding.AboutRendaLiaBinding
import net.pelnoria.domain.interactors.RendaLiaInteractor
import net.pelnoria.midheaven.R
import net.pelnoria.midheaven.ui.mooncalendar.adapters.TextBlockAdapter
import net.pelnoria.midheaven.utils.PlanetIcons
import net.pelnoria.midheaven.utils.clearListeners
import net.pelnoria.midheaven.utils.isDarkTheme
import net.pelnoria.midheaven.utils.setGone
import net.pelnoria.midheaven.utils.setOnTouchDebounce
import net.pelnoria.midheaven.utils.setVisible
import org.koin.android.ext.android.inject

class AboutRendaLiaFragment : Fragment(), RendaLiaView {

    /**
     * Created in onCreate, so it outlives view recreation; onViewCreated needs it to be set
     * already.
     */
    private lateinit var presenter: AboutRendaLiaPresenter
    private val moshi: Moshi by inject()
    private val interactor: RendaLiaInteractor by inject()
    private var binding: AboutRendaLiaBinding? = null
    /**
     * Nulled in onDestroyView and read again from the arguments in onViewCreated, so each new view
     * uses the current argument values.
     */
    private var rendaLiaKey: String? = null
    private var rendaLiaType: String? = null

    override fun render(model: TextModel) {
        // Throws if the text list is empty. An empty or null subtitle on the first block hides the
        // subheader; otherwise that subtitle replaces the subheader text.
        if (model.content.text[0].subtitle.isNullOrEmpty())
            binding!!.tvAboutRendaLiaSubheader.setGone()
        else binding!!.tvAboutRendaLiaSubheader.text = model.content.text[0].subtitle
        binding!!.textList.apply {
            isMotionEventSplittingEnabled = false
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // The first block's title and subtitle are cleared on the passed-in model after the
            // subtitle was read, so the adapter gets that block without them.
            model.content.text[0].title = null
            model.content.text[0].subtitle = null
            adapter = TextBlockAdapter(model.content.text)
            setVisible()
        }
        // The placeholder is removed only once content has arrived.
        binding!!.aboutRendaLiaShimmerText.hideShimmer()
        binding!!.aboutRendaLiaShimmerText.setGone()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            rendaLiaKey = it.getString(rendaLiaKeyArg)
            rendaLiaType = it.getString(rendaLiaTypeArg)
        }
        // Throws if the key argument is missing; the type may stay null.
        presenter = AboutRendaLiaPresenter(this, moshi, rendaLiaKey!!, interactor)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AboutRendaLiaBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Needs the binding to still be set; only the toolbar listeners are cleared here.
        binding!!.llToolbarAboutRendaLia.clearListeners()
        rendaLiaKey = null
        rendaLiaType = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read again because onDestroyView nulls both fields, and the key is dereferenced with !!
        // below.
        arguments?.let {
            rendaLiaKey = it.getString(rendaLiaKeyArg)
            rendaLiaType = it.getString(rendaLiaTypeArg)
        }
        presenter.getRendaLiaDescription()
        binding!!.llToolbarAboutRendaLia.setOnTouchDebounce {
            findNavController().navigateUp()
        }
        // Picks a new random art image each time the view is created, from the set that matches
        // the current theme.
        val artResId = (if (requireContext().isDarkTheme()) PlanetIcons.darkIconIds.random()
        else PlanetIcons.lightIconIds.random()).toInt()
        binding!!.chartArt.setImageResource(artResId)
        // The chart key is dash-separated; parts 0 and 2 select the texts and the icon
        val keyParts = rendaLiaKey!!.split("-")
        // For a key "x-in-y" this joins the strings named natal_chart_first_x and
        // about_natal_chart_second_y with a space.
        binding!!.header.text =
            getLocalizedString("natal_chart_first", keyParts[0]) +
                    " " + getLocalizedString("about_natal_chart_second", keyParts[2])
        // Planets-in-sign subtitles use key part 0 and signs-in-houses subtitles use part 2; any
        // other type leaves the subheader empty.
        binding!!.tvAboutRendaLiaSubheader.text = when(rendaLiaType) {
            planetsInSignArg -> "${getLocalizedString("about_natal_chart_subtitle_first", keyParts[0])} " +
                    "${requireContext().getString(R.string.about_natal_chart_describes)} " +
                    getLocalizedString("about_natal_chart_subtitle_second", keyParts[0])
            signsInHousesArg -> "${getLocalizedString("about_natal_chart_subtitle_first", keyParts[2])} " +
                    "${requireContext().getString(R.string.about_natal_chart_describes)} " +
                    getLocalizedString("about_natal_chart_subtitle_second", keyParts[2])
            else -> ""
        }
        binding!!.toolbarTitle.text = when(rendaLiaType) {
            planetsInSignArg -> getLocalizedString("natal_chart_first", keyParts[0])
            signsInHousesArg -> getLocalizedString("natal_chart_second", keyParts[2])
            else -> ""
        }
        binding!!.chartImage.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), getSignIconId(keyParts[0]))
        )
        binding!!.chartImage.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), getSignIconId(keyParts[0]))
        )
    }

    /**
     * The name has no separator before "filled", so sign "x" looks up ic_xfilled; an unknown name
     * gives 0.
     */
    private fun getSignIconId(sign: String): Int =
        requireContext().resources.getIdentifier("ic_${sign}filled",
            "drawable", requireContext().packageName)

    /**
     * Builds the resource name as prefix_key. If no such string exists, getIdentifier returns 0
     * and getString throws.
     */
    private fun getLocalizedString(prefix: String, key: String): String {
        return requireContext().getString(requireContext().resources?.getIdentifier("${prefix}_$key",
            "string", requireContext().packageName)!!)
    }

    /**
     * Argument bundle keys, and the two type values that the when blocks recognise.
     */
    companion object {
        const val rendaLiaKeyArg = "natal_chart_key"
        const val rendaLiaTypeArg = "natal_chart_type"
        const val planetsInSignArg = "planets_in_sign"
        const val signsInHousesArg = "signs_in_houses"
    }
}
