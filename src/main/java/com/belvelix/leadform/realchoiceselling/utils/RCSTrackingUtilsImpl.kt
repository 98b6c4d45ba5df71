/*
 * Unpacks each tracking model into the matching RCSAnalyticUtils call, passing by name only the
 * fields that event needs. It adds no logic of its own, so the analytics builder receives exactly
 * the values the view model put into the model. Fields an event does not read are dropped here,
 * whatever the model holds.
 */
package com.belvelix.leadform.realchoiceselling.utils

import com.belvelix.leadform.realchoiceselling.data.model.RCSTrackingEventModel
import com.belvelix.leadform.realchoiceselling.data.model.RCSTrackingEventModelLead
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RCSTrackingUtilsImpl @Inject constructor(
    private val rcsAnalyticUtils: RCSAnalyticUtils

) : RCSTrackingUtils {

    /**
     * Reads only action, modal name and modal trigger; link name and modules on the model are
     * ignored.
     */
    override fun sendOnAgentProfilesModalAppears(analyticEventValues: RCSTrackingEventModel){
        rcsAnalyticUtils.sendOnAgentProfilesModalAppearEvent(
            action = analyticEventValues.action,
            modalName = analyticEventValues.modalName,
            modalTrigger = analyticEventValues.modalTrigger
        )
    }

    /**
     * Reads action, link name and dynamic modules; the modal fields are ignored.
     */
    override fun sendOnAgentProposalClicked(analyticEventValues: RCSTrackingEventModel) {
        rcsAnalyticUtils.sendOnAgentProposalClickedEvent(
            action = analyticEventValues.action,
            linkName = analyticEventValues.linkName,
            dynamicModules = analyticEventValues.dynamicModules
        )
    }

    /**
     * Reads modal name, trigger and modules but not the link name.
     */
    override fun sendOnContactFormModalAppears(analyticEventValues: RCSTrackingEventModel) {
        rcsAnalyticUtils.sendOnContactFormModalAppearsEvent(
            action = analyticEventValues.action,
            modalName = analyticEventValues.modalName,
            modalTrigger = analyticEventValues.modalTrigger,
            dynamicModules = analyticEventValues.dynamicModules,
        )
    }

    /**
     * Copies all nine fields of the lead model one to one.
     */
    override fun sendOnLeadFormSubmits(
        analyticEventValuesLeadSubmits: RCSTrackingEventModelLead
    ) {
        rcsAnalyticUtils.sendOnLeadFormSubmitsEvent(
            action = analyticEventValuesLeadSubmits.action,
            dynamicModules = analyticEventValuesLeadSubmits.dynamicModules,
            linkName = analyticEventValuesLeadSubmits.linkName,
            leadPlacement = analyticEventValuesLeadSubmits.leadPlacement,
            notForSaleLeads = analyticEventValuesLeadSubmits.notForSaleLeads,
            leadDelivery = analyticEventValuesLeadSubmits.leadDelivery,
            sellersMarketplacePartners = analyticEventValuesLeadSubmits.sellersMarketplacePartners,
            trackingParams = analyticEventValuesLeadSubmits.trackingParams,
            pageName = analyticEventValuesLeadSubmits.pageName
        )
    }

    /**
     * Named arguments keep linkName and dynamicModules apart, since RCSAnalyticUtils declares them
     * in the opposite order for this call.
     */
    override fun sendOnUserClicksOnConnectButton(analyticEventValues: RCSTrackingEventModel) {
        rcsAnalyticUtils.sendOnConnectButtonClickEvent(
            action = analyticEventValues.action,
            linkName = analyticEventValues.linkName,
            dynamicModules = analyticEventValues.dynamicModules
        )
    }


    /**
     * Forwards action, link name, modules and both modal fields, five of the model's values.
     */
    override fun sendOnUserCloseModal(analyticEventValues: RCSTrackingEventModel) {
        rcsAnalyticUtils.sendOnUserCloseModalEvent(
            action = analyticEventValues.action,
            linkName = analyticEventValues.linkName,
            dynamicModules = analyticEventValues.dynamicModules,
            modalName = analyticEventValues.modalName,
            modalTrigger = analyticEventValues.modalTrigger
        )
    }


}
