/*
 * Shows the user's saved searches on a shared menu-list screen. It selects the SAVED_SEARCHES
 * display option, takes its view model factory from injection, and supplies the image, title and
 * description shown when the list is empty.
 */
package com.belvelix.realtor.mylistings.savedsearches

import android.os.Bundle
import com.belvelix.realtor.R
import com.belvelix.realtor.main.menu.ui.MenuListArrayAdapter
import com.belvelix.realtor.mylistings.vm.MySearchesViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Saved searches: the searches the user saved, as the menu list shows them.
 */
@AndroidEntryPoint
class SavedSearchesFragment : Hilt_SavedSearchesFragment() {

    @Inject
    override lateinit var viewModelFactory: MySearchesViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // The option is set before the superclass's onCreate runs, so it is already in place for
        // everything that call does.
        setListType(MenuListArrayAdapter.DisplayOption.SAVED_SEARCHES)
        super.onCreate(savedInstanceState)
    }

    override fun noResultsImageResource() = R.drawable.ic_empty_searches

    override fun noResultsTitleId() = R.string.my_listings_no_properties_saved_searches_title_uplift

    override fun noResultsDescriptionId() = R.string.my_listings_no_properties_saved_searches_description
}
