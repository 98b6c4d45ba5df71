/*
 * Shows the contacted listings page, giving the shared listings page its page kind, its factory
 * and the contacted empty state.
 */
package com.belvelix.realtor.mylistings.contactedhomes

import com.belvelix.realtor.R
import com.belvelix.realtor.mylistings.vm.MyListingsViewModel
import com.belvelix.realtor.mylistings.vm.MyListingsViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Contacted: the listings the user sent a lead for.
 */
@AndroidEntryPoint
class ContactedHomesFragment : Hilt_ContactedHomesFragment() {

    @Inject
    override lateinit var viewModelFactory: MyListingsViewModelFactory

    /**
     * The base fragment reads this to pick filters and default arguments.
     */
    override val page: MyListingsViewModel.Page
        get() = MyListingsViewModel.Page.CONTACTED

    /**
     * The image, title and description shown when the page has no listings.
     */
    override fun noResultsImageResource() = R.drawable.ic_empty_contacted

    override fun noResultsTitleId() = R.string.my_listings_no_properties_contacted_home_title_uplift

    override fun noResultsDescriptionId() = R.string.my_listings_no_properties_contacted_home_description
}
