package com.belvelix.realtor.analytics

import com.belvelix.realtor_core.network.tracking.enums.Action

/**
 * Sealed with a private constructor, so the only click events are the subclasses below and a when
 * over them needs no else branch. Each subclass fixes its own Action and redeclares linkName in
 * its constructor, so the data class equals, hashCode, toString and copy include it.
 */
sealed class QuestionnaireAnalyticsClickActions private constructor(
    override val action: Action,
    open val linkName: String,
) : QuestionnaireAnalyticsActions(action) {

    // user clicks on select city/zip content
    data class SearchBarClick(override val linkName: String) : QuestionnaireAnalyticsClickActions(
        action = Action.SEARCH_QUESTIONNAIRE_SEARCH_BAR_CLICK,
        linkName
    )

    // user clicks on suggestions in search bar
    data class SearchSuggestionClick(override val linkName: String) : QuestionnaireAnalyticsClickActions(
        action = Action.SEARCH_QUESTIONNAIRE_SEARCH_SUGGESTION_CLICK,
        linkName
    )

    // user clicks on use current location button
    data class CurrentLocationClick(override val linkName: String) : QuestionnaireAnalyticsClickActions(
        action = Action.SEARCH_QUESTIONNAIRE_USE_CURRENT_LOCATION_CLICK,
        linkName
    )

    /**
     * user clicks on skip button of the price range question
     */
    data class PriceRangeSkipClick(override val linkName: String) : QuestionnaireAnalyticsClickActions(
        action = Action.FTUE_QUESTIONNAIRE_PRICE_RANGE_SKIP_BUTTON_CLICK,
        linkName
    )

    /**
     * user clicks on the back button of the price range question
     */
    data class PriceRangeBackClick(override val linkName: String) : QuestionnaireAnalyticsClickActions(
        action = Action.FTUE_QUESTIONNAIRE_PRICE_RANGE_BACK_BUTTON_CLICK,
        linkName
    )

    // user clicks on continue button to go to the next question
    data class PriceRangeQuestionContinueClick(override val linkName: String) : QuestionnaireAnalyticsClickActions(
        action = Action.FTUE_QUESTIONNAIRE_PRICE_RANGE_CONTINUE_BUTTON_CLICK,
        linkName
    )

    // user clicks on the back button of the location input
    data class SearchLocationInputBackClick(override val linkName: String) : QuestionnaireAnalyticsClickActions(
        action = Action.FTUE_QUESTIONNAIRE_LOCATION_INPUT_BACK_BUTTON_CLICK,
        linkName
    )

    /**
     * user clicks on the back button of the beds/baths question
     */
    data class BedBathsBackClick(override val linkName: String) : QuestionnaireAnalyticsClickActions(
        action = Action.FTUE_QUESTIONNAIRE_BEDS_BATHS_BACK_BUTTON_CLICK,
        linkName
    )

    /**
     * user clicks on skip button of the beds/baths question
     */
    data class BedBathsSkipClick(override val linkName: String) : QuestionnaireAnalyticsClickActions(
        action = Action.FTUE_QUESTIONNAIRE_BEDS_BATHS_SKIP_BUTTON_CLICK,
        linkName
    )

    /**
     * user clicks on continue button of the beds/baths question to go to the next question
     */
    data class BedBathsQuestionContinueClick(override val linkName: String) : QuestionnaireAnalyticsClickActions(
        action = Action.FTUE_QUESTIONNAIRE_BEDS_BATHS_CONTINUE_BUTTON_CLICK,
        linkName
    )

    // user selects the continue button(rent/sell/buy) to go to the next question
    data class BuyRentSellQuestionContinueClick(override val linkName: String) : QuestionnaireAnalyticsClickActions(
        action = Action.QUESTIONNAIRE_ONE_CONTINUE_BUTTON_CLICK,
        linkName
    )

    // user selects the continue button(location) to go to the next question
    data class LocationQuestionContinueClick(override val linkName: String) : QuestionnaireAnalyticsClickActions(
        action = Action.FTUE_QUESTIONNAIRE_LOCATION_CONTINUE_BUTTON_CLICK,
        linkName
    )

    // user skips the property type question
    data class PropertyTypeSkipClick(override val linkName: String) : QuestionnaireAnalyticsClickActions(
        action = Action.FTUE_QUESTIONNAIRE_PROPERTY_TYPE_SKIP_BUTTON_CLICK,
        linkName
    )

    /**
     * user clicks on continue button of the property type question to go to the next question
     */
    data class PropertyTypeQuestionContinueClick(override val linkName: String) : QuestionnaireAnalyticsClickActions(
        action = Action.FTUE_QUESTIONNAIRE_PROPERTY_TYPE_CONTINUE_BUTTON_CLICK,
        linkName
    )
}
