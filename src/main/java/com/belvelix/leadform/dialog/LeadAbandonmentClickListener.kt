/*
 * Handles closing the form by hiding the keyboard, dismissing the dialog, then sending a
 * lead-abandonment analytics event tagged with the dialog's modal trigger.
 */
package com.belvelix.leadform.dialog

import android.view.View
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.tracking.enums.Action

internal class LeadAbandonmentClickListener(private val uplift: TextLeadFormDialogFragmentUplift) :
        View.OnClickListener {
    override fun onClick(v: View?) {
        uplift.closeSoftKeyboard()
        uplift.dismiss()
        AnalyticEventBuilder()
                .setAction(Action.LEAD_ABANDONMENT)
                .setSourceType(uplift.modalTrigger)
                .send()
    }
}
