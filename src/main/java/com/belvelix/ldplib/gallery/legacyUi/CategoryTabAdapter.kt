/*
 * ViewPager adapter for gallery category tabs, each backed by a ScrollableGalleryFragment that the
 * adapter creates and holds. Tabs are appended through addTab and looked up by position in three
 * parallel lists.
 */
package com.belvelix.ldplib.gallery.legacyUi

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

internal class CategoryTabAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {
    /**
     * The three lists share indexes, and addTab appends to all of them, so position i names the
     * same tab in each.
     */
    private val fragments: MutableList<ScrollableGalleryFragment> = ArrayList()
    private val titles: MutableList<String?> = ArrayList()
    private val names: MutableList<String?> = ArrayList()

    /**
     * Tabs keep the order of the addTab calls.
     */
    fun addTab(scrollPosition: Int, title: String, name: String) {
        val fragment = ScrollableGalleryFragment()
        fragment.scrollPosition = scrollPosition
        fragments.add(fragment)
        titles.add(title)
        names.add(name)
    }

    fun getTabName(position: Int): String? {
        return names[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE marks every page as changed, so notifyDataSetChanged rebuilds all pages
        // instead of keeping the old ones.
        return POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    fun applySpanSize(spanSize: Int) {
        for (f in fragments) {
            // Update the span size
            f.setupGridLayout(spanSize)
        }
    }
}
