/*
 * Hosts a nested navigation graph in a child NavHostFragment and owns the system back button for
 * it. onViewCreated finds the host, stores its NavController and registers a back callback scoped
 * to the view lifecycle, which onResume enables and onPause disables. Back pops one destination,
 * or finishes the activity at the start destination. goToStartDestination pops the back stack down
 * to the graph's start.
 */
package app.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.FragmentTodayNavigationContainerBinding
import net.pelnoria.midheaven.R

class TodayFragment : Fragment() {
    /** Return handling */
    private lateinit var backCallback: OnBackPressedCallback
    /**
     * Null before onViewCreated, so the callback and goToStartDestination skip their work until
     * then.
     */
    private var navController: NavController? = null
    private lateinit var binding: FragmentTodayNavigationContainerBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToRoot false; the fragment manager attaches the returned root.
        binding = FragmentTodayNavigationContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // While paused, the dispatcher passes back presses to other enabled callbacks.
        backCallback.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        backCallback.isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host is a child of this fragment, hence childFragmentManager; the cast throws if the
        // id holds no NavHostFragment.
        val navHostFragment = childFragmentManager
            .findFragmentById(
                R.id.today_navigation_container) as NavHostFragment
        navController = navHostFragment.navController
        /** Return handling */
        backCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                navController?.let { hostNavController ->
                    if (hostNavController.currentDestination?.id ==
                        hostNavController
                        .graph
                        .getStartDestination()) {
                        // The start destination has nothing beneath it in this graph, so back
                        // closes the activity.
                        requireActivity().finish()
                    } else {
                        hostNavController.popBackStack()
                    }
                }
            }
        }
        val dispatcher: OnBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        // Starts disabled until onResume; viewLifecycleOwner unregisters it when the view is
        // destroyed.
        dispatcher.addCallback(viewLifecycleOwner, backCallback)
    }

    /**
     * Pop the back stack to the graph's start destination unless it is already shown.
     */
    fun goToStartDestination() {

        val navOptions = NavOptions.Builder()
            .setEnterAnim(R.anim.enter_slide_up)
            .setExitAnim(R.anim.exit_slide_down)
            .setPopEnterAnim(R.anim.enter_slide_up)
            .setPopExitAnim(R.anim.exit_slide_down)

        navController?.let { controller ->
            val firstDestination = controller.graph.getStartDestination()
            val current = controller.currentDestination
            if (current?.id != firstDestination) {
                // inclusive false keeps the start entry and drops those above it; nothing is
                // popped if the start is absent from the stack.
                controller.popBackStack(firstDestination, false)
            }
        }
    }

}
