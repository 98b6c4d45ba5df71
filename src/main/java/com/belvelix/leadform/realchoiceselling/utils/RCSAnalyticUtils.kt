/*
 * Declares one send call per tracking event, each taking an Action and that event's fields as
 * separate values. RCSTrackingUtilsImpl unpacks its models into these calls, and
 * RCSAnalyticUtilsImpl writes them onto an analytics event builder.
 */
package com.belvelix.leadform.realchoiceselling.utils

import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.tracking.enums.PageName

interface RCSAnalyticUtils {
    fun sendOnAgentProfilesModalAppearEvent(
        action: Action,
        modalName: String,
        modalTrigger: String
    )

    fun sendOnAgentProposalClickedEvent(
        action: Action,
        linkName: String,
        dynamicModules: String
    )

    /**
     * dynamicModules comes before linkName here, the reverse of sendOnAgentProposalClickedEvent,
     * so callers should pass them by name.
     */
    fun sendOnConnectButtonClickEvent(
        action: Action,
        dynamicModules: String,
        linkName: String
    )

    fun sendOnContactFormModalAppearsEvent(
        action: Action,
        modalName: String,
        modalTrigger: String,
        dynamicModules: String
    )

    /**
     * The only call that also carries a page name and a map of extra tracking parameters.
     */
    fun sendOnLeadFormSubmitsEvent(
        action: Action,
        dynamicModules: String,
        linkName: String,
        leadPlacement: String,
        notForSaleLeads: String,
        leadDelivery: String,
        sellersMarketplacePartners: String,
        trackingParams:Map<String,String>,
        pageName: PageName,
    )

    fun sendOnUserCloseModalEvent(
        action: Action,
        linkName: String,
        dynamicModules: String,
        modalName: String,
        modalTrigger: String,
    )


}
