/*
 * Shows a help screen whose Markdown source is the text already set in the layout, with a toolbar
 * that navigates back. The binding exists only between onCreateView and onDestroyView.
 * onViewCreated adjusts the margin, attaches the debounced back handler and renders the text.
 */
package net.pelnoria.midheaven.ui.rendalia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.binding.RendaLiaHelpBinding
import io.noties.markwon.Markwon
import net.pelnoria.midheaven.utils.UiHelper
import net.pelnoria.midheaven.utils.clearListeners
import net.pelnoria.midheaven.utils.dpToPxInt
import net.pelnoria.midheaven.utils.setOnTouchDebounce

class RendaLiaHelpFragment : Fragment() {

    private var _binding: RendaLiaHelpBinding? = null
    /**
     * Throws if read while _binding is null, so it may be used only while the view exists.
     */
    private val binding get() = _binding!!

    private fun applyBottomMargin() {
        if (UiHelper.isSmallScreen(requireContext())) {
            val layoutParams =
                binding.helpText.layoutParams as ViewGroup.MarginLayoutParams
            // Only small screens get the 10dp bottom margin; reassigning layoutParams applies the
            // change to the view.
            layoutParams.bottomMargin = 10.dpToPxInt()
            binding.helpText.layoutParams = layoutParams
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RendaLiaHelpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners are cleared before _binding is nulled, because the binding getter would throw
        // afterwards.
        binding.llToolbarRendaLiaHelp.clearListeners()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyBottomMargin()
        binding.llToolbarRendaLiaHelp.setOnTouchDebounce {
            findNavController().navigateUp()
        }
        val markwon = Markwon.create(requireContext())
        // The TextView's own layout text is the Markdown source, rendered back into the same view.
        markwon.setMarkdown(binding.helpText, binding.helpText.text.toString())
    }
}
