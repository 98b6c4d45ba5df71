/*
 * Backs a tab pager with fragments created up front. Each addTab call appends a gallery fragment
 * tagged with its position, a title and a name, which keeps three lists index-aligned so that
 * getItem, getPageTitle and getTabName agree for a given tab index. setSpanSize passes one column
 * count to every fragment held.
 */
package com.belvelix.ldplib.gallery.legacyUi

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class CategoryTabAdapterUplift(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {
    private val fragments: MutableList<ScrollableGalleryFragmentUplift> = mutableListOf()
    private val titles: MutableList<String> = mutableListOf()
    private val names: MutableList<String> = mutableListOf()

    fun addTab(position: Int, title: String, name: String) {
        fragments.add(
            ScrollableGalleryFragmentUplift().apply {
                setPosition(position)
            }
        )

        titles.add(title)
        names.add(name)
    }

    fun getTabName(position: Int): String {
        return names[position]
    }

    fun setSpanSize(spanSize: Int) {
        fragments.forEach {
            it.setupLayoutManager(spanSize)
        }
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * Returning POSITION_NONE for every page makes the pager treat all pages as changed, so it
     * recreates them whenever notifyDataSetChanged is called.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }
}
