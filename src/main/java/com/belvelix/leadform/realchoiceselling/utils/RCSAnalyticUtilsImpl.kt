/*
 * Implements each send call by setting the given fields on a new AnalyticEventBuilder inside
 * apply, then calling send on the result. Each call gets its own builder from
 * getAnalyticsEventBuilder, so fields set for one event cannot reach the next, even though the
 * class is a singleton. Each event runs only the setters for the fields it takes.
 */
package com.belvelix.leadform.realchoiceselling.utils

import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.tracking.enums.PageName
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RCSAnalyticUtilsImpl @Inject constructor() : RCSAnalyticUtils {

    /**
     * Returns a new builder on each call; reusing one builder in this singleton would carry
     * earlier setter values into later events.
     */
    private fun getAnalyticsEventBuilder(): AnalyticEventBuilder {
        return AnalyticEventBuilder()
    }


    override fun sendOnAgentProfilesModalAppearEvent(
        action: Action,
        modalName: String,
        modalTrigger: String
    ) {
        // apply returns the builder after its setters run, so send sees every field set in the
        // block.
        getAnalyticsEventBuilder().apply {
            setAction(action)
            setModalName(modalName)
            setModalTrigger(modalTrigger)
        }.send()
    }

    override fun sendOnAgentProposalClickedEvent(
        action: Action,
        linkName: String,
        dynamicModules: String
    ) {
        getAnalyticsEventBuilder().apply {
            setAction(action)
            setLinkName(linkName)
            setDynamicModules(dynamicModules)
        }.send()
    }

    override fun sendOnConnectButtonClickEvent(
        action: Action,
        dynamicModules: String,
        linkName: String
    ) {
        getAnalyticsEventBuilder().apply {
            setAction(action)
            setDynamicModules(dynamicModules)
            setLinkName(linkName)
        }.send()
    }

    override fun sendOnContactFormModalAppearsEvent(
        action: Action,
        modalName: String,
        modalTrigger: String,
        dynamicModules: String
    ) {
        getAnalyticsEventBuilder().apply {
            setAction(action)
            setModalName(modalName)
            setModalTrigger(modalTrigger)
            setDynamicModules(dynamicModules)
        }.send()
    }

    /**
     * Sets nine fields, the most of any event: besides action, modules and link name it adds lead
     * placement, not-for-sale leads, lead delivery, partners, the whole trackingParams map and the
     * page name.
     */
    override fun sendOnLeadFormSubmitsEvent(
        action: Action,
        dynamicModules: String,
        linkName: String,
        leadPlacement: String,
        notForSaleLeads: String,
        leadDelivery: String,
        sellersMarketplacePartners: String,
        trackingParams: Map<String, String>,
        pageName: PageName
    ) {
        getAnalyticsEventBuilder().apply {
            setAction(action)
            setDynamicModules(dynamicModules)
            setLinkName(linkName)
            setLeadPlacement(leadPlacement)
            setNotForSaleLeads(notForSaleLeads)
            setLeadDelivery(leadDelivery)
            setSellersMarketPlacePartners(sellersMarketplacePartners)
            setTrackingParams(trackingParams)
            setPageName(pageName)
        }.send()
    }

    /**
     * Sets link name, dynamic modules and both modal fields together, the widest set among the
     * non-lead events.
     */
    override fun sendOnUserCloseModalEvent(
        action: Action,
        linkName: String,
        dynamicModules: String,
        modalName: String,
        modalTrigger: String
    ) {
        getAnalyticsEventBuilder().apply {
            setAction(action)
            setLinkName(linkName)
            setDynamicModules(dynamicModules)
            setModalName(modalName)
            setModalTrigger(modalTrigger)
        }.send()
    }


}
