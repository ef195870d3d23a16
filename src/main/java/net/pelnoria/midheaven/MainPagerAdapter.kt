package net.pelnoria.midheaven

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.navigation.CompatibilityFragment
import app.navigation.DashboardFragment
import app.navigation.TodayFragment

class MainPagerAdapter(private val fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Must equal the number of keys in fragments, or createFragment throws on the missing
     * position.
     */
    override fun getItemCount(): Int = 3

    /**
     * Built once with the adapter and handed out by createFragment. Pages restored from saved
     * state are rebuilt by the fragment manager instead, so getFragment looks pages up there.
     */
    private val fragments = hashMapOf(
        0 to TodayFragment(),
        1 to CompatibilityFragment(),
        2 to DashboardFragment()
    )

    override fun createFragment(position: Int): Fragment {
        return fragments[position]!!
    }

    /**
     * The page the pager shows at position, under the "f" + item id tag FragmentStateAdapter gives
     * it, or null before that page is created.
     */
    fun getFragment(position: Int): Fragment? {
        return fragment.childFragmentManager.findFragmentByTag("f${getItemId(position)}")
    }

}
