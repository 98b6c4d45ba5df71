/*
 * Holds the details gathered for one lead as a mutable, Java-serializable set of nullable
 * properties that callers fill one at a time before passing the object on. Nothing is required or
 * validated here. Every property starts null except isConsumerIntent, which starts false. The
 * nested enums give typed values for the lead's intent, category and moving-lead source.
 */
package com.belvelix.realtor_core.javalib.model.domain

import com.belvelix.realtor.common.ui.components.screens.agent_profile.AgentProfileLeadAndTrackingData
import com.belvelix.realtor_core.javalib.model.LeadFormSellBy
import com.belvelix.realtor_core.network.tracking.enums.PageName
import java.io.Serializable
import java.util.Date

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure and
 * adding or removing a property changes it.
 */
class LeadDataModel: Serializable {

    enum class UserIntentType(val type: String) {
        BUY("buy"),
        SELL("sell"),
        SELL_AND_BUY("sell_and_buy")
    }

    enum class LeadCategory(val leadMethod: String) {
        EMAIL("email"),
        /**
         * leadMethod is not unique: TEXT_LEAD and SCHEDULE_TOUR_TEXT both carry "text", so a
         * leadMethod cannot be mapped back to one category.
         */
        PHONE("call"),
        MOVING_LEAD(""),
        TEXT_LEAD("text"),
        SCHEDULE_TOUR_TEXT("text"),
        SCHEDULE_TOUR_CALL("text")
    }

    enum class MovingLeadSource {
        LINK,
        LEAD_FORM
    }

    /**
     * Each base intent has a paired variant with the same name plus a suffix.
     */
    enum class ConsumerIntentType {
        BUY,
        BUY_UPNEST,
        SELL,
        SELL_UPNEST,
        SELL_AND_BUY,
        SELL_AND_BUY_UPNEST
    }

    var eventName: String? = null
    var consumerIntentType: ConsumerIntentType? = null
    /**
     * An unset value reads false, not null, unlike the other Boolean flags.
     */
    var isConsumerIntent: Boolean? = false
    var formName: String? = null
    var fromName: String? = null
    var fromFirstName: String? = null
    var fromLastName: String? = null
    var fromPhone: String? = null
    var fromFormattedPhone: String? = null
    var fromEmail: String? = null
    var messageBody: String? = null
    var fromSection: String? = null
    var advertiserId: String? = null
    var leadGuid: String? = null
    var messageSubject: String? = null
    var lexParamsViewModel: LexParamsViewModel? = null
    var messageModified: Boolean? = null

    var initialRevenueLead: String? = null
    var revenueLead: String? = null
    var agentProfileLeadAndTrackingData: AgentProfileLeadAndTrackingData? = null

    var leadCategory: LeadCategory? = null
    var pageName: PageName? = null

    // Moving lead specific properties
    var rentalMovingLeadSource: MovingLeadSource? = null
    var fromZip: String? = null
    var toZip: String? = null
    var moveInDate: String? = null
    var moveSize: Int? = null
    var tourType: String? = null
    var tourDates: List<Date>? = null
    var contactPreferences: List<String>? = null

    var isVeteran: Boolean? = null
    var isMAL: Boolean? = null
    var isMilitaryAgent: Boolean? = null

    var toPhone: String? = null
    var sellByData: LeadFormSellBy? = null
}
