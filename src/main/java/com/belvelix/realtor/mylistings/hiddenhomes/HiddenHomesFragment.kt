/*
 * Fixes the shared listings page fragment to the HIDDEN page and supplies that page's empty-state
 * image, title and description.
 */
package com.belvelix.realtor.mylistings.hiddenhomes

import com.belvelix.realtor.R
import com.belvelix.realtor.mylistings.vm.MyListingsViewModel
import com.belvelix.realtor.mylistings.vm.MyListingsViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hidden: the listings the user chose not to see in searches.
 */
@AndroidEntryPoint
class HiddenHomesFragment : Hilt_HiddenHomesFragment() {

    /**
     * Set by inject() in the base class during the first attach; because it is lateinit, reading
     * it any earlier throws.
     */
    @Inject
    override lateinit var viewModelFactory: MyListingsViewModelFactory

    override val page: MyListingsViewModel.Page
        get() = MyListingsViewModel.Page.HIDDEN

    override fun noResultsImageResource() = R.drawable.ic_empty_hidden

    override fun noResultsTitleId() = R.string.my_listings_no_properties_hidden_home_title_uplift

    override fun noResultsDescriptionId() = R.string.my_listings_no_properties_hidden_home_description
}
