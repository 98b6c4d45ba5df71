/*
 * A mutable holder for lead-form data. Every property starts null except isConsumerIntent, which
 * starts false, and callers set only the fields a given form uses, so readers must handle nulls.
 * The nested enums map intents and lead categories to codes. Because the whole object is Java
 * serializable, any non-null object it references must be serializable too.
 */
package com.belvelix.realtor_core.javalib.model.domain

import com.belvelix.realtor.common.ui.components.screens.agent_profile.AgentProfileLeadAndTrackingData
import com.belvelix.realtor_core.javalib.model.LeadFormSellBy
import com.belvelix.realtor_core.network.tracking.enums.PageName
import java.io.Serializable

class LeadDataViewModel : Serializable {
    var sellByData: LeadFormSellBy? = null

    /**
     * Name of actual lead form
     */
    var formName: String? = null

    /**
     * Name of section
     */
    var fromSection: String? = null
    var eventName: String? = null
    var pageName: PageName? = null
    var fromFirstName: String? = null
    var fromLastName: String? = null
    var fromEmail: String? = null
    var fromPhone: String? = null
    var fromFormattedPhone: String? = null
    var fromName: String? = null
    var fromZip: String? = null
    var toPhone: String? = null
    var toZip: String? = null
    var advertiserId: String? = null
    var messageSubject: String? = null
    var messageBody: String? = null
    var messageModified: Boolean? = null
    var revenueLead: String? = null
    var initialRevenueLead: String? = null
    var isMilitaryAgent: Boolean? = null
    var isMAL: Boolean? = null
    var leadGuid: String? = null
    var leadCategory: LeadCategory? = null
    var tourType: String? = null
    var moveSize: Int? = null
    var moveInDate: String? = null
    var lexParamsViewModel: LexParamsViewModel? = null
    var contactPreferences: List<String>? = null
    var consumerIntentType: ConsumerIntentType? = null
    var isVeteran: Boolean? = null
    /**
     * This starts false rather than null, unlike the other nullable flags, so an unset value reads
     * as false.
     */
    var isConsumerIntent: Boolean? = false
    var agentProfileLeadAndTrackingData: AgentProfileLeadAndTrackingData? = null

    /**
     * Each constant carries its lowercase code in type; for example, SELL_AND_BUY gives
     * "sell_and_buy".
     */
    enum class UserIntentType(
        val type: String
    ) {
        BUY("buy"),
        SELL("sell"),
        SELL_AND_BUY("sell_and_buy")
    }

    /**
     * Several categories share one leadMethod: TEXT_LEAD, SCHEDULE_TOUR_TEXT and
     * SCHEDULE_TOUR_CALL all give "text", so leadMethod alone cannot tell them apart.
     */
    enum class LeadCategory(
        val leadMethod: String
    ) {
        EMAIL("email"),
        PHONE("call"),
        MOVING_LEAD(""),
        TEXT_LEAD("text"),
        SCHEDULE_TOUR_TEXT("text"),
        SCHEDULE_TOUR_CALL("text")
    }

    /**
     * Each of the three intents appears twice, once plain and once with the _UPNEST suffix, and
     * unlike the other enums these carry no string code.
     */
    enum class ConsumerIntentType {
        BUY,
        BUY_UPNEST,
        SELL,
        SELL_UPNEST,
        SELL_AND_BUY,
        SELL_AND_BUY_UPNEST
    }
}
