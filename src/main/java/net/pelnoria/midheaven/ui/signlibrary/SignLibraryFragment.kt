/*
 * Hosts the sign library list screen. The presenter is built once in onCreate from injected Moshi,
 * preferences, interactor and repository. Each time a view is created, the fragment reads
 * zodiac.json from assets and hands it to the presenter, which answers through showZodiacs and
 * showNavigation. The enter transition is postponed while the view is inflated and resumed once
 * showZodiacs has installed the adapter. Sign taps lead to the about-sign screen with the sign key
 * and a user-sign flag.
 */
package net.pelnoria.midheaven.ui.signlibrary

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.astrology.TextModel
import com.squareup.moshi.Moshi
import net.pelnoria.domain.interactors.LocalizedTextInteractor
import net.pelnoria.midheaven.R
import net.pelnoria.midheaven.ui.dashboard.SignDescriptionModel
import net.pelnoria.midheaven.utils.UiHelper
import net.pelnoria.midheaven.utils.setOnTouchDebounce
import org.koin.android.ext.android.inject
import app.zodiac2.ZodiacPreferences
import app.ui.binding.FragmentSignLibraryBinding
import app.zodiac.ZodiacModel

class SignLibraryFragment : Fragment(), SignLibraryView, SignLibraryAdapter.OnSignClickListener {
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentSignLibraryBinding? = null
    private lateinit var presenter: SignLibraryPresenter
    private val moshi: Moshi by inject()
    private val interactor: LocalizedTextInteractor by inject()
    private val preferences: SharedPreferences by inject()
    private val repository: ZodiacPreferences by inject()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created per fragment instance rather than per view, so it survives view recreation.
        presenter = SignLibraryPresenter(moshi, this, preferences, interactor, repository)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The transition waits until showZodiacs calls startPostponedEnterTransition.
        postponeEnterTransition()
        _binding = FragmentSignLibraryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the adapter before the binding is dropped, so the list no longer holds the
        // adapter and its cards.
        binding.signsList.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The raw asset text is passed unparsed; the presenter does the parsing.
        val zodiacJson = UiHelper.readAssetText(requireContext(), "zodiac.json")
        presenter.setupView(zodiacJson)

        binding.toolbarLayout.setOnTouchDebounce {
            findNavController().navigateUp()
        }
    }


    override fun showZodiacs(
        zodiacList: List<ZodiacModel>,
        userZodiac: ZodiacModel,
        signTexts: List<SignDescriptionModel>?,
        model: List<TextModel>?
    ) {
        binding.signsList.run {
            // A new adapter is built on every call, with this fragment handling card taps.
            adapter = SignLibraryAdapter(zodiacList, userZodiac, signTexts, this@SignLibraryFragment, model)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        startPostponedEnterTransition()
    }

    override fun onSignSelected(zodiac: String, userSign: Boolean) {
        // The destination receives the key under "sign_key" and the flag under "user_sign".
        val bundle = bundleOf("sign_key" to zodiac, "user_sign" to userSign)
        // Navigate only while this screen is still the current destination
        if (findNavController().currentDestination?.id == R.id.signLibraryFragment) {
            // Uses the raw action id so the bundle can be attached.
            findNavController().navigate(R.id.action_signLibraryFragment_to_about_sign_fragment, bundle)
        }
    }

    /**
     * Sets the dark icon variants, named key plus "_image_dark"; nothing happens while the
     * fragment has no context.
     */
    override fun showNavigation(last: ZodiacModel, user: ZodiacModel, next: ZodiacModel) {
        context?.apply {
            binding.lastZodiacIcon.setImageResource(
                UiHelper.getResourceId(this, "drawable", "${last.zodiacKey}_image_dark"),
            )
            binding.userZodiacIcon.setImageResource(
                UiHelper.getResourceId(this, "drawable", "${user.zodiacKey}_image_dark"),
            )
            binding.nextZodiacIcon.setImageResource(
                UiHelper.getResourceId(this, "drawable", "${next.zodiacKey}_image_dark"),
            )
        }
    }
}
