package net.pelnoria.midheaven

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.navigation.CompatibilityFragment
import app.navigation.DashboardFragment
import app.navigation.TodayFragment

class MainPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Must equal the number of keys in fragments, or createFragment throws on the missing
     * position.
     */
    override fun getItemCount(): Int = 3

    /**
     * Built once with the adapter. createFragment and getFragment hand out the same instance for a
     * position.
     */
    private val fragments = hashMapOf(
        0 to TodayFragment(),
        1 to CompatibilityFragment(),
        2 to DashboardFragment()
    )

    override fun createFragment(position: Int): Fragment {
        return fragments[position]!!
    }

    fun getFragment(position: Int): Fragment? {
        return fragments[position]
    }

}
