/*
 * Supplies the three onboarding pages to a ViewPager2, mapping positions 0 to 2 to fixed fragment
 * instances that are created once, together with the adapter.
 */
package city

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import net.pelnoria.midheaven.ui.onboarding.OnboardingAstrologicalForecastFragment
import net.pelnoria.midheaven.ui.onboarding.OnboardingEverythingFragment
import net.pelnoria.midheaven.ui.onboarding.OnboardingWelcome

class OnboardingPagerAdapter(
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {

    private val fragments: HashMap<Int, Fragment> = hashMapOf(
        0 to OnboardingWelcome(),
        1 to OnboardingAstrologicalForecastFragment(),
        2 to OnboardingEverythingFragment()
    )

    /**
     * Each position returns the same instance every time; a position outside 0..2 throws
     * NullPointerException from the !! operator.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]!!
    }

    /**
     * This count matches the three map keys, so positions never reach a missing key.
     */
    override fun getItemCount(): Int = 3
}
