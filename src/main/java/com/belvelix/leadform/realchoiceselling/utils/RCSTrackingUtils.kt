/*
 * Declares the model-based send calls the view model uses. Each takes a whole
 * RCSTrackingEventModel, except the lead-form submit, which takes the lead model with its extra
 * fields.
 */
package com.belvelix.leadform.realchoiceselling.utils

import com.belvelix.leadform.realchoiceselling.data.model.RCSTrackingEventModel
import com.belvelix.leadform.realchoiceselling.data.model.RCSTrackingEventModelLead

interface RCSTrackingUtils {
    fun sendOnAgentProfilesModalAppears(analyticEventValues: RCSTrackingEventModel)

    fun sendOnAgentProposalClicked(analyticEventValues: RCSTrackingEventModel)

    fun sendOnUserClicksOnConnectButton(analyticEventValues: RCSTrackingEventModel)

    fun sendOnContactFormModalAppears(analyticEventValues: RCSTrackingEventModel)

    fun sendOnLeadFormSubmits(
        analyticEventValuesLeadSubmits: RCSTrackingEventModelLead
    )

    fun sendOnUserCloseModal(analyticEventValues: RCSTrackingEventModel)
}
