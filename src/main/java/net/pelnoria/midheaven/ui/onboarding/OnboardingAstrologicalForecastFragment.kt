/*
 * Inflates the astrological forecast layout and returns its root as the fragment's view, with no
 * listeners or data attached. binding is valid only after onCreateView has assigned _binding, and
 * throws before that.
 */
package net.pelnoria.midheaven.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.AstrologicalForecastBinding

class OnboardingAstrologicalForecastFragment : Fragment() {
    private var _binding: AstrologicalForecastBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AstrologicalForecastBinding.inflate(inflater, container, false)
        return binding.root
    }
}
