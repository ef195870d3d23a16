/*
 * Inflates the welcome layout as the fragment's view and holds the binding only while that view
 * exists.
 */
package net.pelnoria.midheaven.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.OnboardingWelcomeBinding

class OnboardingWelcome : Fragment() {
    private var _binding: OnboardingWelcomeBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = OnboardingWelcomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the binding stops holding the destroyed views; reading binding
        // after this throws.
        _binding = null
    }
}
