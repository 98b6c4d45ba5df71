/*
 * Implements the lead form callbacks used after submission: it closes the submitting dialog, opens
 * privacy links and records contacted listings. The fragment manager may be null, in which case
 * submitting closes nothing.
 */
package com.belvelix.leadform.di

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.belvelix.androidlib.delegation.SavedListingsManager
import com.belvelix.ldplib.utils.WebLink
import com.belvelix.leadform.ILeadFormCallback
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.settings.IUserStore

class LeadFormCallback(
    private val savedListingsManager: SavedListingsManager,
    private val userStore: IUserStore,
    private val fragmentManager: FragmentManager?
) : ILeadFormCallback {
    override fun onLeadSubmit() {
        // Only a fragment with this tag that is a DialogFragment is dismissed; a missing tag or
        // another fragment type does nothing.
        val dialogFragment = fragmentManager?.findFragmentByTag("SrpLeadDialogFragment") as? DialogFragment
        dialogFragment?.dismiss()
    }

    override fun onPrivacyPolicyLinkClick(context: Context?, url: String?) {
        WebLink.openWebLink(context, url, null)
    }

    override fun saveContactedListing(propertyIndex: PropertyIndex?){
        // Skips saving when the index is null or when the user store reports neither a guest nor
        // an active user.
        if (userStore.isGuestOrActiveUser && propertyIndex != null)
            savedListingsManager.saveContactedListing(propertyIndex)
    }

    /**
     * Intentionally does nothing on this event.
     */
    override fun onMovingQuoteDismiss() {}
 }
