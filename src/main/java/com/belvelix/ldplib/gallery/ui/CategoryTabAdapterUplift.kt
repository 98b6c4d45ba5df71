package com.belvelix.ldplib.gallery.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

class CategoryTabAdapterUplift(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager) {
    /**
     * fragments, titles and names are appended together in addTab, so one position indexes all
     * three lists.
     */
    private val fragments = mutableListOf<ScrollableGalleryFragmentUplift>()
    private val titles = mutableListOf<String>()
    private val names = mutableListOf<String>()

    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position]

    override fun getPageTitle(position: Int) = titles[position]

    /**
     * POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged instead of keeping
     * cached fragments.
     */
    override fun getItemPosition(item: Any) = PagerAdapter.POSITION_NONE

    /**
     * @param position The position of the fragment in the list
     * @param title The title of the tab that will be its name on the View
     * @param name The name of the tab that will be used in the code
     */
    fun addTab(position: Int, title: String, name: String) {
        val fragment = ScrollableGalleryFragmentUplift()
        fragment.setCurrentPosition(position)
        fragments.add(fragment)
        titles.add(title)
        names.add(name)
    }

    fun getTabName(position: Int) = names[position]

    /**
     * Applies only to tabs already added; tabs added later keep their own span size.
     */
    fun setSpanSize(spanSize: Int) {
        fragments.forEach { it.updateSpanSize(spanSize) }
    }
}
