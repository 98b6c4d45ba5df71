/*
 * Handles lead-form events for the tour email form. It uses the held FragmentManager to close the
 * lead dialog, and it uses the user store to decide whether a sticky EventBus message marks a
 * listing as contacted.
 */
package com.belvelix.leadform.rentalscheduletour.domain.internal

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.belvelix.ldplib.utils.WebLink
import com.belvelix.leadform.ILeadFormCallback
import com.belvelix.realtor_core.javalib.messages.SaveContactedMessage
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.settings.IUserStore
import org.greenrobot.eventbus.EventBus

internal class RentalScheduleTourEmailLeadFormCallback(
    private val fragmentManager: FragmentManager,
    private val userStore: IUserStore
) : ILeadFormCallback {
    override fun onLeadSubmit() {
        // Nothing is dismissed unless a fragment was added under exactly this tag and is a
        // DialogFragment.
        val fragment = fragmentManager.findFragmentByTag("SrpLeadDialogFragment")
        (fragment as? DialogFragment)?.dismiss()
    }

    override fun onPrivacyPolicyLinkClick(context: Context, url: String?) {
        WebLink.openWebLink(context, url, null)
    }

    override fun onMovingQuoteDismiss() {
        // noop
    }

    override fun saveContactedListing(propertyIndex: PropertyIndex?) {
        if (userStore.isGuestOrActiveUser) {
            // A sticky post stays available to subscribers that register later; the possibly null
            // propertyIndex is passed through as is.
            EventBus.getDefault().postSticky(SaveContactedMessage(propertyIndex))
        }
    }
}
