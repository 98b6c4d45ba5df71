/*
 * Binds the shared listings page fragment to the SAVED page and gives it the saved-homes
 * empty-state image, title and description.
 */
package com.belvelix.realtor.mylistings.savedhomes

import com.belvelix.realtor.R
import com.belvelix.realtor.mylistings.vm.MyListingsViewModel
import com.belvelix.realtor.mylistings.vm.MyListingsViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Saved homes: the listings the user saved.
 */
@AndroidEntryPoint
class SavedHomesFragment : Hilt_SavedHomesFragment() {

    /**
     * Set by inject() in the base class when the fragment attaches; because it is lateinit, an
     * earlier read throws.
     */
    @Inject
    override lateinit var viewModelFactory: MyListingsViewModelFactory

    override val page: MyListingsViewModel.Page
        get() = MyListingsViewModel.Page.SAVED

    override fun noResultsImageResource() = R.drawable.ic_empty_saved

    override fun noResultsTitleId() = R.string.my_listings_no_properties_saved_home_title_uplift

    override fun noResultsDescriptionId() = R.string.my_listings_no_properties_saved_home_description
}
