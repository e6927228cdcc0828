/*
 * Pager adapter that reports two pages and returns a new MoreFragment for every position it is
 * asked for, including positions outside that count.
 */
package com.talravia.dalvivio.view.subscriptionNew

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.talravia.dalvivio.view.more.MoreFragment

class SubscriptionPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        return 2
    }

    override fun getItem(position: Int): Fragment {
        return when(position) {
            0 -> MoreFragment()
            1 -> MoreFragment()
            else -> MoreFragment()
        }
    }

}
