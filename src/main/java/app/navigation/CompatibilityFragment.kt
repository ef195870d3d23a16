/*
 * Hosts a nested navigation graph in a child NavHostFragment and takes over the system back button
 * for it. onCreateView inflates the container, then onViewCreated finds the host, caches its
 * NavController and registers a back callback bound to the view lifecycle. onResume and onPause
 * switch that callback on and off, so it handles back only while this fragment is resumed. Back
 * pops one destination, or finishes the activity when the start destination is showing.
 * goToStartDestination lets callers return the nested graph to its start with slide animations.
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
import app.ui.binding.CompatibilityNavContainerBinding
import net.pelnoria.midheaven.R

class CompatibilityFragment : Fragment() {
    /** Return handling */
    private var navController: NavController? = null
    /**
     * Assigned in onViewCreated, which the fragment lifecycle runs before onResume and onPause
     * touch it.
     */
    private lateinit var backCallback: OnBackPressedCallback
    private lateinit var binding: CompatibilityNavContainerBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = CompatibilityNavContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // While disabled the dispatcher skips this callback and offers back to the next enabled
        // one.
        backCallback.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        backCallback.isEnabled = true
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The host sits in this fragment's own layout, so it is found through
        // childFragmentManager; the cast throws if that id holds no NavHostFragment.
        val navHostFragment = childFragmentManager.findFragmentById(
                R.id.compatibility_navigation_container
        ) as NavHostFragment
        navController = navHostFragment.navController
        /** Return handling */
        backCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                navController?.let { hostNavController ->
                    if (hostNavController.currentDestination?.id == hostNavController.graph
                            .getStartDestination()
                    ) {
                        // At the start destination there is nothing left to pop in this graph, so
                        // back closes the whole activity.
                        activity!!.finish()
                    } else {
                        hostNavController.popBackStack()
                    }
                }
            }
        }
        val dispatcher: OnBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        // Created disabled and enabled in onResume; tying it to viewLifecycleOwner removes it when
        // the view is destroyed, and a new view registers a fresh one.
        dispatcher.addCallback(viewLifecycleOwner, backCallback)
    }

    /**
     * Navigate to the graph's start destination unless it is already shown, sliding up on enter
     * and down on exit.
     */
    fun goToStartDestination() {

        // The same slide pair is set for forward and pop transitions, so leaving the start
        // destination later animates the same way.
        val navOptions = NavOptions.Builder()
            .setEnterAnim(R.anim.enter_slide_up)
            .setExitAnim(R.anim.exit_slide_down)
            .setPopEnterAnim(R.anim.enter_slide_up)
            .setPopExitAnim(R.anim.exit_slide_down)

        navController?.let { controller ->
            val firstDestination = controller.graph.getStartDestination()
            val current = controller.currentDestination
            // A null current destination counts as different, so navigation still happens.
            if (current?.id != firstDestination) {
                // Without popUpTo this adds a start-destination entry on top, leaving the earlier
                // entries on the back stack.
                controller.navigate(
                    firstDestination,
                    null,
                    navOptions
                        .build()
                )
            }
        }
    }

}
