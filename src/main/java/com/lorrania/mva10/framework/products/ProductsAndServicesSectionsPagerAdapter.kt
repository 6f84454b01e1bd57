/*
 * Turns the tab list into pager pages: count, titles and fragments all come from the same list by
 * index, so a position outside the list throws. getItem hands back the tab's existing fragment
 * rather than creating a new one.
 */
package com.lorrania.mva10.framework.products

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.lorrania.mva10.framework.products.models.ProductsAndServicesTab

class ProductsAndServicesSectionsPagerAdapter(
    fm: FragmentManager,
    behavior: Int,
    private val tabsList: List<ProductsAndServicesTab>
) :
    FragmentPagerAdapter(fm, behavior) {

    override fun getPageTitle(position: Int): CharSequence? {
        return tabsList[position].title
    }

    override fun getItem(position: Int): Fragment {
        return tabsList[position].fragment
    }

    override fun getCount(): Int {
        return tabsList.size
    }
}
