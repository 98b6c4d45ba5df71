/*
 * Shows one pager page per supported tab and keeps each tab's state in SearchEditorTabHolder. The
 * adapter hands each fragment it instantiates to its tab's data through populateFragment. The host
 * must call setSearchEditorCallback before the toolbar, the buttons or the preview searches reach
 * it; until then they do nothing. Selecting a page sets currentTab, which moves the pager, sets
 * the results button's enabled state and runs a preview search; the result count comes back
 * through setPreviewSearchNumResults.
 */
package com.belvelix.searcheditor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.belvelix.androidlib.ZalbetiaManager
import com.belvelix.realtor_core.javalib.model.domain.enums.SelectorEnum
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.searcheditor.fragment.AbstractSearchEditorTabFragment
import com.belvelix.searcheditor.fragment.BuySelectorSearchEditorTabFragment
import com.belvelix.searcheditor.fragment.IdSearchEditorTabFragment
import com.belvelix.searcheditor.fragment.RentSelectorSearchEditorTabFragment
import com.belvelix.searcheditor.fragment.SoldSelectorSearchEditorTabFragment
import javax.inject.Inject

/**
 * The search editor: one tab per supported kind of search (buy, rent, sold, id) in a pager, a
 * reset button and a button that runs the search. Its host talks to it through ISearchEditor and
 * hears back through ISearchEditorCallback.
 */
open class SearchEditorFragment : Fragment(), ISearchEditor,
    AbstractSearchEditorTabFragment.ISearchEditorTabCallback {

    @Inject
    lateinit var iSettings: ISettings

    @Inject
    lateinit var zalbetiaManager: ZalbetiaManager

    private val tabHolder = SearchEditorTabHolder()
    /**
     * The default list leaves out SOLD; the host changes it through setSupportedSearchEditorTabs.
     */
    private var tabs: List<SearchEditorTabHolder.Tab> =
        listOf(SearchEditorTabHolder.Tab.BUY, SearchEditorTabHolder.Tab.RENT, SearchEditorTabHolder.Tab.ID)
    private var searchEditorCallback: ISearchEditorCallback? = null
    private var pagerAdapter: SearchEditorPagerAdapter? = null
    private var viewPager: ViewPager? = null
    private var tabLayout: TabLayout? = null
    private var viewResultsButton: Button? = null
    private var progressBar: ProgressBar? = null
    /**
     * This matters only while the ID tab is current. It starts true, so the button is enabled
     * before the id tab reports anything.
     */
    private var idTextValid = true

    override var currentTab: SearchEditorTabHolder.Tab = SearchEditorTabHolder.Tab.BUY
        set(value) {
            field = value
            // Example: on ID with invalid text the button is disabled; switching to BUY enables it
            // again whatever idTextValid holds.
            viewResultsButton?.isEnabled = value != SearchEditorTabHolder.Tab.ID || idTextValid
            // A tab that is not in the supported list is still stored, but the pager stays where
            // it is.
            val index = tabs.indexOf(value)
            if (index >= 0) {
                viewPager?.currentItem = index
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.search_editor_fragment_uplift, container, false)
        viewPager = rootView.findViewById(R.id.search_editor_view_pager)
        tabLayout = rootView.findViewById(R.id.search_editor_toolbar_tabs)
        viewResultsButton = rootView.findViewById(R.id.search_editor_view_results_btn)
        progressBar = rootView.findViewById(R.id.search_editor_view_results_progress_bar)
        // The progress bar stays hidden until a selection change starts a preview search.
        progressBar?.visibility = View.GONE

        rootView.findViewById<Toolbar>(R.id.search_editor_toolbar)?.setNavigationOnClickListener {
            searchEditorCallback?.close(false)
        }
        rootView.findViewById<View>(R.id.search_editor_reset_btn)?.setOnClickListener { resetCurrentTab() }
        viewResultsButton?.setOnClickListener {
            // The search runs only when the current tab has a fragment with selections; otherwise
            // the tap does nothing.
            currentSelections()?.let { searchEditorCallback?.runSearch(it, true) }
        }

        pagerAdapter = SearchEditorPagerAdapter(childFragmentManager)
        viewPager?.adapter = pagerAdapter
        tabLayout?.setupWithViewPager(viewPager)
        // A single tab needs no tab strip.
        tabLayout?.visibility = if (tabs.size > 1) View.VISIBLE else View.GONE
        viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // position indexes tabs, which the adapter's getCount also reads, so the page and
                // the tab match. Unlike onSelectionsChanged, this preview search does not show the
                // progress bar.
                currentTab = tabs[position]
                currentSelections()?.let { searchEditorCallback?.runPreviewSearch(it, this@SearchEditorFragment) }
            }
        })
        // Assigning currentTab to itself re-runs the setter now that the views exist, which
        // restores the button state and the page for the tab kept across view recreation.
        currentTab = currentTab
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so the view fields are dropped here; later calls reach
        // them through ?. and do nothing.
        viewPager = null
        tabLayout = null
        viewResultsButton = null
        progressBar = null
    }

    /**
     * Null when the current tab has no data or no fragment yet.
     */
    private fun currentSelections(): SearchEditorSelections? =
        tabHolder.getTabData(currentTab)?.fragment?.searchEditorSelections

    /**
     * Gives the current tab empty selections, keeping only which kind of search the tab runs.
     */
    private fun resetCurrentTab() {
        val tabData = tabHolder.getTabData(currentTab) ?: return
        // The fragment's live selections come first, and the ones stored on the tab's data are the
        // fallback.
        val old = tabData.fragment?.searchEditorSelections ?: tabData.searchEditorSelections
        tabData.searchEditorSelections = SearchEditorSelections().apply {
            if (old != null) {
                isRental = old.isRental
                sold = old.sold
                newYorkExperience = old.newYorkExperience
                // Saving the comparison at once makes both hasMoved checks false after a reset.
                // With no old selections, all three flags stay false.
                saveSearchFilterForComparison()
            }
        }
        // populateFragment runs before notifyReset, so the fragment learns of the reset only after
        // populateFragment has run with the new selections.
        tabData.populateFragment()
        tabData.fragment?.notifyReset()
    }

    private fun forEachTab(action: (SearchEditorTabHolder.TabData) -> Unit) {
        // Walks every Tab value, not just the supported ones, and skips any tab without data.
        for (tab in SearchEditorTabHolder.Tab.values()) {
            tabHolder.getTabData(tab)?.let(action)
        }
    }

    override fun setIncreaseSearchAreaVisible(visible: Boolean) {
        forEachTab {
            // The value is kept on the tab data as well as pushed to the fragment, which may still
            // be null.
            it.isIncreaseSearchAreaVisible = visible
            it.fragment?.setIncreaseSearchAreaVisible(visible)
        }
    }

    override fun setLocationSuggestions(locationSuggestions: Array<String>?) {
        // Only the current tab gets the suggestions, and null becomes an empty array.
        tabHolder.getTabData(currentTab)?.fragment?.setLocationSuggestions(locationSuggestions ?: emptyArray())
    }

    override fun setStrokedRadioButtons(stroked: Boolean) {
        forEachTab {
            it.setStrokedRadioButtons(stroked)
            it.fragment?.setStrokedRadioButtons(stroked)
        }
    }

    override fun setSearchEditorCallback(searchEditorInterface: ISearchEditorCallback) {
        searchEditorCallback = searchEditorInterface
    }

    override fun setTabSearchEditorSelections(tab: SearchEditorTabHolder.Tab, searchEditorSelections: SearchEditorSelections?) {
        tabHolder.getTabData(tab)?.let {
            it.searchEditorSelections = searchEditorSelections
            it.populateFragment()
        }
    }

    override fun setSupportedSearchEditorTabs(searchEditorTabs: List<SearchEditorTabHolder.Tab?>) {
        tabs = searchEditorTabs.filterNotNull()
        pagerAdapter?.notifyDataSetChanged()
        // Example: with tabs BUY, RENT, ID and the pager at position 2, a new list of BUY, RENT
        // drops ID, so the position is clamped to 1 and RENT becomes current. An empty list leaves
        // currentTab as it was.
        currentTab = if (currentTab !in tabs && tabs.isNotEmpty()) {
            tabs[(viewPager?.currentItem ?: 0).coerceIn(0, tabs.size - 1)]
        } else {
            currentTab
        }
        tabLayout?.visibility = if (tabs.size > 1) View.VISIBLE else View.GONE
    }

    override fun hideSearchEditorTabSelectors(searchEditorTab: SearchEditorTabHolder.Tab,
                                              selectors: List<Class<out SelectorEnum?>?>) {
        tabHolder.getTabData(searchEditorTab)?.let {
            it.hiddenSelectors = selectors
            it.populateFragment()
        }
    }

    override fun setAutomationFieldVisible(visible: Boolean) {
        forEachTab {
            it.isAutomationFieldVisible = visible
            it.fragment?.setAutomationFieldVisible(visible)
        }
    }

    override fun setPreviewSearchNumResults(numResults: Int) {
        progressBar?.visibility = View.GONE
        // Hides the progress bar that onSelectionsChanged showed and puts the count into the
        // view_num_results string.
        viewResultsButton?.text = getString(R.string.view_num_results, numResults)
    }

    override fun reconfigureFilters() {
        forEachTab { it.fragment?.reconfigureFilters() }
    }

    override fun closeAndRunSearch(searchEditorSelections: SearchEditorSelections) {
        // Makes the same call as the results button, but with the selections the tab passes
        // instead of the current tab's.
        searchEditorCallback?.runSearch(searchEditorSelections, true)
    }

    override fun onSelectionsChanged(searchEditorSelections: SearchEditorSelections) {
        progressBar?.visibility = View.VISIBLE
        searchEditorCallback?.runPreviewSearch(searchEditorSelections, this)
    }

    override fun notifyIdTextValid(valid: Boolean) {
        idTextValid = valid
        // Example: with ID current and valid false the button is disabled; on any other tab it
        // stays enabled.
        viewResultsButton?.isEnabled = currentTab != SearchEditorTabHolder.Tab.ID || valid
    }

    private inner class SearchEditorPagerAdapter(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Reads tabs live, which is why setSupportedSearchEditorTabs calls notifyDataSetChanged
         * after changing the list.
         */
        override fun getCount(): Int = tabs.size

        /**
         * Each page gets a new fragment of its tab's kind; the fragment manager reuses a fragment
         * it already holds for the item id instead of calling this.
         */
        override fun getItem(position: Int): Fragment = when (tabs[position]) {
            SearchEditorTabHolder.Tab.BUY -> BuySelectorSearchEditorTabFragment()
            SearchEditorTabHolder.Tab.RENT -> RentSelectorSearchEditorTabFragment()
            SearchEditorTabHolder.Tab.SOLD -> SoldSelectorSearchEditorTabFragment()
            SearchEditorTabHolder.Tab.ID -> IdSearchEditorTabFragment()
        }

        /**
         * The tab ordinal is the item id, so a tab keeps its fragment when the supported tabs
         * change.
         */
        override fun getItemId(position: Int): Long = tabs[position].ordinal.toLong()

        /**
         * POSITION_NONE makes the pager drop and re-add every page on notifyDataSetChanged, so the
         * pages follow a changed tab list.
         */
        override fun getItemPosition(item: Any): Int = POSITION_NONE

        /**
         * Also runs for fragments the fragment manager restored, so each tab's data always holds
         * the fragment shown.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as AbstractSearchEditorTabFragment
            // Set on every instantiation, restored fragments included, so tab events always come
            // back to this fragment.
            fragment.editorCallback = this@SearchEditorFragment
            tabHolder.getTabData(tabs[position])?.let {
                it.fragment = fragment
                it.populateFragment()
            }
            return fragment
        }

        override fun getPageTitle(position: Int): CharSequence? =
            tabHolder.getTabData(tabs[position])?.getTitle(context)
    }
}
