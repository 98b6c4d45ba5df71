/*
 * Handles lead-form callbacks for the key facts card by recording a contacted listing through
 * EventBus, closing the lead dialog after a submit and opening the privacy policy link.
 */
package com.belvelix.ldplib.card.presentation.ui.keyfacts

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.belvelix.ldplib.utils.WebLink
import com.belvelix.leadform.ILeadFormCallback
import com.belvelix.realtor_core.javalib.messages.SaveContactedMessage
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.settings.IUserStore
import org.greenrobot.eventbus.EventBus

class KeyFactsLeadFormCallback(private val fragmentManager: FragmentManager,
                               private val userStore: IUserStore) : ILeadFormCallback {

    override fun saveContactedListing(propertyIndex: PropertyIndex?) {
        // Only guest or active users post the message, and it is sticky, so a subscriber that
        // registers later still gets the latest one.
        if (userStore.isGuestOrActiveUser) {
            EventBus.getDefault().postSticky(SaveContactedMessage(propertyIndex))
        }
    }

    override fun onLeadSubmit() {
        // If no fragment has this tag, or it is not a DialogFragment, the as? cast gives null and
        // nothing is dismissed.
        val leadDialog = fragmentManager.findFragmentByTag("SrpLeadDialogFragment") as? DialogFragment
        leadDialog?.dismiss()
    }

    override fun onPrivacyPolicyLinkClick(context: Context, url: String?) {
        WebLink.openWebLink(context, url, null)
    }

    override fun onMovingQuoteDismiss() {

    }

}
