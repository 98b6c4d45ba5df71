/*
 * Pairs each first-time questionnaire screen with one tracking Action, as a fixed set of singleton
 * events. Each data object passes its Action to this sealed parent, which hands it on to
 * QuestionnaireAnalyticsActions, so callers emit a page-load event by picking an object rather
 * than an enum value. Because the class is sealed, a when over it must cover all sixteen objects
 * unless it has an else branch.
 */
package com.obdato.feature.ftue.domain.model

import com.belvelix.realtor_core.network.tracking.enums.Action

/**
 * The action is both overridden here and passed to the parent constructor, so reading it through
 * either type yields the Action chosen by the object.
 */
sealed class QuestionnairePageLoadAnalytics(
    override val action: Action
) : QuestionnaireAnalyticsActions(action) {
    /**
     * Its Action name, like the sell interstitial's below, lacks the FTUE_QUESTIONNAIRE prefix
     * that the later pages use.
     */
    data object BuyRentSellPageLoad : QuestionnairePageLoadAnalytics(
        action = Action.QUESTIONNAIRE_ONE_PAGE_LOAD
    )

    data object SellMyHomePageLoad : QuestionnairePageLoadAnalytics(
        action = Action.SELL_INTERSTITIAL_PAGE_LOAD
    )

    /**
     * The five sale objects from here mirror the five rent objects starting at
     * LocationForRentPageLoad, each pair differing only in its Action.
     */
    data object LocationForSalePageLoad : QuestionnairePageLoadAnalytics(
        action = Action.FTUE_QUESTIONNAIRE_LOCATION_FOR_SALE_PAGE_LOAD
    )

    data object LocationInputForSalePageLoad : QuestionnairePageLoadAnalytics(
        action = Action.FTUE_QUESTIONNAIRE_LOCATION_INPUT_FOR_SALE_PAGE_LOAD
    )

    data object PropertyTypeForSalePageLoad : QuestionnairePageLoadAnalytics(
        action = Action.FTUE_QUESTIONNAIRE_PROPERTY_TYPE_FOR_SALE_PAGE_LOAD
    )

    data object QuestionnaireComboHomePropertiesForSalePageLoad : QuestionnairePageLoadAnalytics(
        action = Action.FTUE_QUESTIONNAIRE_HOME_PROPERTIES_FOR_SALE_PAGE_LOAD
    )

    data object BedBathsForSalePageLoad : QuestionnairePageLoadAnalytics(
        action = Action.FTUE_QUESTIONNAIRE_BEDS_BATHS_FOR_SALE_PAGE_LOAD
    )

    data object ClaimHomeForSalePageLoad : QuestionnairePageLoadAnalytics(
        action = Action.FTUE_QUESTIONNAIRE_CLAIM_HOME_FOR_SALE_PAGE_LOAD
    )

    data object LocationForRentPageLoad : QuestionnairePageLoadAnalytics(
        action = Action.FTUE_QUESTIONNAIRE_LOCATION_FOR_RENT_PAGE_LOAD
    )

    data object LocationInputForRentPageLoad : QuestionnairePageLoadAnalytics(
        action = Action.FTUE_QUESTIONNAIRE_LOCATION_INPUT_FOR_RENT_PAGE_LOAD
    )

    data object PropertyTypeForRentPageLoad : QuestionnairePageLoadAnalytics(
        action = Action.FTUE_QUESTIONNAIRE_PROPERTY_TYPE_FOR_RENT_PAGE_LOAD
    )

    data object QuestionnaireComboHomePropertiesForRentPageLoad : QuestionnairePageLoadAnalytics(
        action = Action.FTUE_QUESTIONNAIRE_HOME_PROPERTIES_FOR_RENT_PAGE_LOAD
    )

    data object BedBathsForRentPageLoad : QuestionnairePageLoadAnalytics(
        action = Action.FTUE_QUESTIONNAIRE_BEDS_BATHS_FOR_RENT_PAGE_LOAD
    )

    /**
     * Claim-home pages split on whether the home is for sale, not on sale versus rent.
     */
    data object ClaimHomeNotForSalePageLoad : QuestionnairePageLoadAnalytics(
        action = Action.FTUE_QUESTIONNAIRE_CLAIM_HOME_NOT_FOR_SALE_PAGE_LOAD
    )

    /**
     * The two address-search objects keep the same for-sale and not-for-sale split as the
     * claim-home pages.
     */
    data object SearchInputForSaleClaimHomePageLoad : QuestionnairePageLoadAnalytics(
        action = Action.FTUE_QUESTIONNAIRE_CLAIM_HOME_ADDRESS_SEARCH_FOR_SALE_PAGE_LOAD
    )

    data object SearchInputNotForSaleClaimHomePageLoad : QuestionnairePageLoadAnalytics(
        action = Action.FTUE_QUESTIONNAIRE_CLAIM_HOME_ADDRESS_SEARCH_NOT_FOR_SALE_PAGE_LOAD
    )
}
