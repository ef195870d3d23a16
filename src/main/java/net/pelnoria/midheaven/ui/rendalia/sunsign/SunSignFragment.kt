/*
 * Shows the description of a sun sign passed as a fragment argument, with a subheader that
 * combines the user's zodiac sign and an ascendant sign. onCreate builds the presenter from the
 * sun sign. onViewCreated asks it for the description, which comes back through showDescription to
 * fill the list and remove the shimmer placeholder. The background art is a random theme-matched
 * image chosen each time the view is created.
 */
package net.pelnoria.midheaven.ui.rendalia.sunsign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.moshi.Moshi
import app.astrology.TextModel
import app.ui.binding.SunSignFragmentBinding
import net.pelnoria.domain.interactors.RendaLiaInteractor
import net.pelnoria.midheaven.R
import net.pelnoria.midheaven.ui.mooncalendar.adapters.TextBlockAdapter
import net.pelnoria.midheaven.utils.PlanetIcons
import net.pelnoria.midheaven.utils.getStringRes
import net.pelnoria.midheaven.utils.isDarkTheme
import net.pelnoria.midheaven.utils.setGone
import net.pelnoria.midheaven.utils.setOnTouchDebounce
import net.pelnoria.midheaven.utils.setVisible
import org.koin.android.ext.android.inject

class SunSignFragment : Fragment(), SunSignView {

    private lateinit var presenter: SunSignPresenter
    private val moshi: Moshi by inject()
    private val interactor: RendaLiaInteractor by inject()
    private var binding: SunSignFragmentBinding? = null
    /**
     * Read only in onCreate to build the presenter, unlike the two signs below, which feed only
     * the subheader.
     */
    private var sunSign: String? = null
    private var userZodiacSign: String? = null
    private var ascZodiacSign: String? = null

    override fun showDescription(model: TextModel) {
        // Throws if the text list is empty. The first block loses its title and subtitle on the
        // passed-in model before it reaches the adapter.
        binding!!.signList.apply {
            isMotionEventSplittingEnabled = false
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            model.content.text[0].title = null
            model.content.text[0].subtitle = null
            adapter = TextBlockAdapter(model.content.text)
            setVisible()
        }
        // The placeholder stays until a description arrives.
        binding!!.aboutSunSignShimmerText.hideShimmer()
        binding!!.aboutSunSignShimmerText.setGone()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            sunSign = it.getString(sunSignKeyArg)
            userZodiacSign = it.getString(userZodiacKeyArg)
            ascZodiacSign = it.getString(ascZodiacKeyArg)
        }
        // Throws if the sun sign argument is missing.
        presenter = SunSignPresenter(this, moshi, sunSign!!, interactor)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SunSignFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on the presenter already existing, which holds because onCreate runs before this.
        presenter.getRendaLiaDescription()
        binding!!.toolbarLayout.setOnTouchDebounce {
            findNavController().navigateUp()
        }
        binding!!.naturalChartArt.setImageResource(
            (if (requireContext().isDarkTheme()) PlanetIcons.darkIconIds.random()
            else PlanetIcons.lightIconIds.random()).toInt()
        )
        // A missing sign argument still produces a resource name, ending in "null", because Kotlin
        // string templates print null that way.
        binding!!.subheaderText.text = String.format(
            getString(R.string.sun_sign_format),
            context?.getStringRes("sign_match_share_$userZodiacSign"),
            context?.getStringRes("natal_chart_second_$ascZodiacSign")
        )
    }

    /**
     * Bundle keys for the three sign arguments.
     */
    companion object {
        const val sunSignKeyArg = "sun_sign_key"
        const val ascZodiacKeyArg = "asc_zodiac_key"
        const val userZodiacKeyArg = "user_zodiac_key"
    }
}
