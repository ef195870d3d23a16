/*
 * Shows a static onboarding screen. onCreateView inflates the view binding layout without
 * attaching it to the container and returns its root as the fragment's view.
 */
package net.pelnoria.midheaven.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.OnboardingEverythingBinding

class OnboardingEverythingFragment : Fragment(){
    private var _binding: OnboardingEverythingBinding? = null
    /**
     * Non-null accessor that throws if it is read before onCreateView sets _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = OnboardingEverythingBinding.inflate(inflater, container, false)
        return binding.root
    }
}
