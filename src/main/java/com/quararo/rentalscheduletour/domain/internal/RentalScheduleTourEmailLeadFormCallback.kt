/*
 * Lead-form callback for the tour email flow: it opens the privacy policy link, closes the lead
 * dialog after a submit, and posts an event marking the listing as contacted. It needs the
 * fragment manager that holds the dialog and the user store that decides whether that event is
 * posted.
 */
package com.quararo.rentalscheduletour.domain.internal

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.belvelix.ldplib.utils.WebLink
import com.belvelix.leadform.ILeadFormCallback
import com.belvelix.realtor_core.javalib.messages.SaveContactedMessage
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.settings.IUserStore
import org.greenrobot.eventbus.EventBus

class RentalScheduleTourEmailLeadFormCallback constructor(
    private val fragmentManager: FragmentManager,
    private val userStore: IUserStore,
) : ILeadFormCallback {

    override fun onPrivacyPolicyLinkClick(context: Context, url: String?) {
        WebLink.openWebLink(context, url, null)
    }

    /**
     * Only a fragment tagged "SrpLeadDialogFragment" that is also a DialogFragment is dismissed;
     * if none is found, nothing happens.
     */
    override fun onLeadSubmit() {
        (
            fragmentManager.findFragmentByTag("SrpLeadDialogFragment") as?
                DialogFragment
        )?.dismiss()
    }

    override fun onMovingQuoteDismiss() {
        // no-op
    }

    override fun saveContactedListing(propertyIndex: PropertyIndex?) {
        if (userStore.isGuestOrActiveUser()) {
            // A sticky post keeps the message so that subscribers registering later still receive
            // it.
            EventBus.getDefault().postSticky(SaveContactedMessage(propertyIndex))
        }
    }
}
