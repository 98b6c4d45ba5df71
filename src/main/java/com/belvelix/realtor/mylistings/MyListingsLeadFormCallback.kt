package com.belvelix.realtor.mylistings

import android.content.Context
import com.belvelix.androidlib.delegation.SavedListingsManager
import com.belvelix.androidlib.search.views.RealEstateListingView
import com.belvelix.ldplib.utils.WebLink
import com.belvelix.leadform.ILeadFormCallback
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.network.exceptions.ZeroIdException
import com.belvelix.realtor_core.settings.IUserStore

/**
 * Lead form callback for my listings. It dismisses the lead form on submit and saves
 * contacted listings for guest or active users through the [SavedListingsManager].
 */
class MyListingsLeadFormCallback(
    private val context: Context?,
    private val userStore: IUserStore,
    private val searchLeadAdapter: RealEstateListingView.SrpLeadButtonAdapter?,
    private val savedListingsManager: SavedListingsManager
) : ILeadFormCallback {
    /**
     * Dismissal only happens when an adapter was supplied; with a null adapter this call does
     * nothing.
     */
    override fun onLeadSubmit() {
        searchLeadAdapter?.dismissLeadForm()
    }

    override fun onMovingQuoteDismiss() {
    }

    override fun onPrivacyPolicyLinkClick(context: Context, url: String) {
        WebLink.openWebLink(context,url,null)
    }

    override fun saveContactedListing(index: PropertyIndex?) {
        // ZeroIdException is caught here so that a failed save cannot abort the lead-submit flow.
        try {
            // Saving is skipped when no context or listing was supplied or the user is neither a guest nor
            // active.
            if (context != null && index != null && userStore.isGuestOrActiveUser) {
                savedListingsManager.saveContactedListing(index)
            }
        } catch (e: ZeroIdException) {
            // Listings without a valid id are not saved.
        }
    }
}
