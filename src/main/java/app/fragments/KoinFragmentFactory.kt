package app.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import org.koin.core.component.KoinComponent
import org.koin.core.scope.Scope

/**
 * Builds fragments from Koin definitions and falls back to the default no-argument constructor
 * when none match.
 */
class KoinFragmentFactory(private val scope: Scope? = null) : FragmentFactory(), KoinComponent {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // Throws ClassNotFoundException if className cannot be loaded.
        val fragmentClass = Class.forName(className).kotlin
        // Resolve from the given scope if there is one, otherwise from the global Koin instance
        val fragment = if (scope != null) {
            scope.getOrNull<Fragment>(fragmentClass, null, null)
        } else {
            getKoin().getOrNull<Fragment>(fragmentClass, null, null)
        }
        // Null means no Koin definition exists for this class.
        return fragment ?: super.instantiate(classLoader, className)
    }

}
