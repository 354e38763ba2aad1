package onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of the onboarding pager, in the order [OnboardingSuppliers] builds them.
 */
class OnboardingPagerAdapter(
    activity: FragmentActivity,
    private val pages: List<Fragment>,
) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment = pages[position]
}
