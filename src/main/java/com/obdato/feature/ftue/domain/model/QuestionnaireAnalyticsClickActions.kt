/*
 * Models the questionnaire's button and link clicks as analytics events, one data class per click.
 * Each subclass takes only a link name and fixes its own Action constant in the super call, which
 * passes the action up to QuestionnaireAnalyticsActions. Because the hierarchy is sealed, a when
 * over QuestionnaireAnalyticsClickActions can cover every click case without an else branch.
 */
package com.obdato.feature.ftue.domain.model

import com.belvelix.realtor_core.network.tracking.enums.Action

/**
 * Holds the action and link name shared by every click event; linkName is open so each data class
 * can declare it as its own constructor property, and internal so only this module can read it.
 */
sealed class QuestionnaireAnalyticsClickActions(
    override val action: Action,
    internal open val linkName: String
) : QuestionnaireAnalyticsActions(action) {

    /**
     * Only linkName is in the primary constructor, so equals, hashCode and copy look only at it:
     * SearchSuggestionClick("a") equals another SearchSuggestionClick("a") but not
     * SearchBarClick("a"), since the classes differ even with the same link name.
     */
    data class SearchSuggestionClick(override val linkName: String) :
        QuestionnaireAnalyticsClickActions(
            action = Action.SEARCH_QUESTIONNAIRE_SEARCH_SUGGESTION_CLICK,
            linkName = linkName
        )

    data class CurrentLocationClick(override val linkName: String) :
        QuestionnaireAnalyticsClickActions(
            action = Action.SEARCH_QUESTIONNAIRE_USE_CURRENT_LOCATION_CLICK,
            linkName = linkName
        )

    data class SearchLocationInputBackClick(override val linkName: String) :
        QuestionnaireAnalyticsClickActions(
            action = Action.FTUE_QUESTIONNAIRE_LOCATION_INPUT_BACK_BUTTON_CLICK,
            linkName = linkName
        )

    data class SearchBarClick(override val linkName: String) :
        QuestionnaireAnalyticsClickActions(
            action = Action.SEARCH_QUESTIONNAIRE_SEARCH_BAR_CLICK,
            linkName = linkName
        )

    data class BuyRentSellQuestionContinueClick(override val linkName: String) :
        QuestionnaireAnalyticsClickActions(
            action = Action.QUESTIONNAIRE_ONE_CONTINUE_BUTTON_CLICK,
            linkName = linkName
        )

    data class LocationQuestionContinueClick(override val linkName: String) :
        QuestionnaireAnalyticsClickActions(
            action = Action.FTUE_QUESTIONNAIRE_LOCATION_CONTINUE_BUTTON_CLICK,
            linkName = linkName
        )

    data class PropertyTypeQuestionContinueClick(override val linkName: String) :
        QuestionnaireAnalyticsClickActions(
            action = Action.FTUE_QUESTIONNAIRE_PROPERTY_TYPE_CONTINUE_BUTTON_CLICK,
            linkName = linkName
        )

    /**
     * Skip and continue for the same question are separate classes with distinct Action constants,
     * so a skip is never recorded as a continue.
     */
    data class PropertyTypeSkipClick(override val linkName: String) :
        QuestionnaireAnalyticsClickActions(
            action = Action.FTUE_QUESTIONNAIRE_PROPERTY_TYPE_SKIP_BUTTON_CLICK,
            linkName = linkName
        )

    data class PriceRangeQuestionContinueClick(override val linkName: String) :
        QuestionnaireAnalyticsClickActions(
            action = Action.FTUE_QUESTIONNAIRE_PRICE_RANGE_CONTINUE_BUTTON_CLICK,
            linkName = linkName
        )

    data class PriceRangeSkipClick(override val linkName: String) :
        QuestionnaireAnalyticsClickActions(
            action = Action.FTUE_QUESTIONNAIRE_PRICE_RANGE_SKIP_BUTTON_CLICK,
            linkName = linkName
        )

    data class PriceRangeBackClick(override val linkName: String) :
        QuestionnaireAnalyticsClickActions(
            action = Action.FTUE_QUESTIONNAIRE_PRICE_RANGE_BACK_BUTTON_CLICK,
            linkName = linkName
        )

    data class BedBathsQuestionContinueClick(override val linkName: String) :
        QuestionnaireAnalyticsClickActions(
            action = Action.FTUE_QUESTIONNAIRE_BEDS_BATHS_CONTINUE_BUTTON_CLICK,
            linkName = linkName
        )

    data class BedBathsSkipClick(override val linkName: String) :
        QuestionnaireAnalyticsClickActions(
            action = Action.FTUE_QUESTIONNAIRE_BEDS_BATHS_SKIP_BUTTON_CLICK,
            linkName = linkName
        )

    /**
     * Back clicks exist here only for the location input, price range and beds and baths steps;
     * other steps have no back-click event in this hierarchy.
     */
    data class BedBathsBackClick(override val linkName: String) :
        QuestionnaireAnalyticsClickActions(
            action = Action.FTUE_QUESTIONNAIRE_BEDS_BATHS_BACK_BUTTON_CLICK,
            linkName = linkName
        )

}
