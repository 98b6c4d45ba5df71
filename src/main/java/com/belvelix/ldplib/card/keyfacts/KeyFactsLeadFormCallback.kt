/*
 * Connects the key facts lead form to the app. After a lead is submitted it closes the lead
 * dialog, and it opens privacy policy links. For guest or active users it posts a sticky message
 * that marks a listing as contacted. The moving-quote dismissal does nothing.
 */
package com.belvelix.ldplib.card.keyfacts

import android.content.Context

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.belvelix.ldplib.utils.WebLink
import com.belvelix.leadform.ILeadFormCallback
import com.belvelix.realtor_core.javalib.messages.SaveContactedMessage
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.settings.IUserStore

import org.greenrobot.eventbus.EventBus

class KeyFactsLeadFormCallback(
    private val fragmentManager: FragmentManager,
    private val userStore: IUserStore
) : ILeadFormCallback {

    override fun onMovingQuoteDismiss() {
    }

    override fun onLeadSubmit() {
        // The dialog is found by tag and is dismissed only if it is a DialogFragment. If no
        // fragment has that tag, or the fragment is of another type, nothing happens.
        fragmentManager.findFragmentByTag("SrpLeadDialogFragment")?.let { leadDialog ->
            (leadDialog as? DialogFragment)?.dismiss()
        }
    }

    override fun onPrivacyPolicyLinkClick(context: Context, url: String?) {
        WebLink.openWebLink(context, url, null)
    }

    override fun saveContactedListing(propertyIndex: PropertyIndex?) {
        if (userStore.isGuestOrActiveUser) {
            val saveContactedMessage = SaveContactedMessage(
                propertyIndex
            )
            // A sticky post stays on the bus, so subscribers that register later still receive it.
            EventBus.getDefault().postSticky(saveContactedMessage)
        }
    }
}
