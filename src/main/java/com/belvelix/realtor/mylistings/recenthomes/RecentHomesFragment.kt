/*
 * Fixes the shared listings page fragment to the RECENTLY_VIEWED page and supplies its empty-state
 * resources.
 */
package com.belvelix.realtor.mylistings.recenthomes

import com.belvelix.realtor.R
import com.belvelix.realtor.mylistings.vm.MyListingsViewModel
import com.belvelix.realtor.mylistings.vm.MyListingsViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Recently viewed: the listings the user opened on this device.
 */
@AndroidEntryPoint
class RecentHomesFragment : Hilt_RecentHomesFragment() {

    /**
     * Filled by inject() in the base class on attach; because it is lateinit, a read before then
     * throws.
     */
    @Inject
    override lateinit var viewModelFactory: MyListingsViewModelFactory

    override val page: MyListingsViewModel.Page
        get() = MyListingsViewModel.Page.RECENTLY_VIEWED

    /**
     * Uses the same empty-state image as the saved page.
     */
    override fun noResultsImageResource() = R.drawable.ic_empty_saved

    override fun noResultsTitleId() = R.string.recently_viewed_listings

    override fun noResultsDescriptionId() = R.string.no_recently_viewed_listings
}
