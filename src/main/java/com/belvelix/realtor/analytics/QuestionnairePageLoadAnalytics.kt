/*
 * Gives each questionnaire screen one singleton object that carries a fixed page-load tracking
 * Action. A caller picks the object for the screen being shown, and the Action passes up to
 * QuestionnaireAnalyticsActions through the constructor. Because the class is sealed, a Kotlin
 * `when` over it must handle every object here or supply an else branch.
 */
package com.belvelix.realtor.analytics

import com.belvelix.realtor_core.network.tracking.enums.Action

/**
 * The action is declared override and also passed to the parent constructor, so both levels hold
 * the same value.
 */
sealed class QuestionnairePageLoadAnalytics(override val action: Action) :
  QuestionnaireAnalyticsActions(action) {

  /**
   * The rent objects have sale counterparts, so a new rent screen usually needs a matching sale
   * object and Action constant.
   */
  data object PriceRangeForRentPageLoad :
    QuestionnairePageLoadAnalytics(Action.FTUE_QUESTIONNAIRE_PRICE_RANGE_FOR_RENT_PAGE_LOAD)

  data object LocationForRentPageLoad :
    QuestionnairePageLoadAnalytics(Action.FTUE_QUESTIONNAIRE_LOCATION_FOR_RENT_PAGE_LOAD)

  data object LocationInputForRentPageLoad : QuestionnairePageLoadAnalytics(action = Action.FTUE_QUESTIONNAIRE_LOCATION_INPUT_FOR_RENT_PAGE_LOAD)

  data object PropertyTypeForRentPageLoad :
    QuestionnairePageLoadAnalytics(Action.FTUE_QUESTIONNAIRE_PROPERTY_TYPE_FOR_RENT_PAGE_LOAD)

  data object BedBathsForRentPageLoad :
    QuestionnairePageLoadAnalytics(Action.FTUE_QUESTIONNAIRE_BEDS_BATHS_FOR_RENT_PAGE_LOAD)

  data object PriceRangeForSalePageLoad :
    QuestionnairePageLoadAnalytics(Action.FTUE_QUESTIONNAIRE_PRICE_RANGE_FOR_SALE_PAGE_LOAD)

  data object LocationForSalePageLoad :
    QuestionnairePageLoadAnalytics(Action.FTUE_QUESTIONNAIRE_LOCATION_FOR_SALE_PAGE_LOAD)

  data object LocationInputForSalePageLoad : QuestionnairePageLoadAnalytics(action = Action.FTUE_QUESTIONNAIRE_LOCATION_INPUT_FOR_SALE_PAGE_LOAD)

  data object PropertyTypeForSalePageLoad :
    QuestionnairePageLoadAnalytics(Action.FTUE_QUESTIONNAIRE_PROPERTY_TYPE_FOR_SALE_PAGE_LOAD)

  data object BedBathsForSalePageLoad :
    QuestionnairePageLoadAnalytics(Action.FTUE_QUESTIONNAIRE_BEDS_BATHS_FOR_SALE_PAGE_LOAD)

  data object ClaimHomeForSalePageLoad :
    QuestionnairePageLoadAnalytics(Action.FTUE_QUESTIONNAIRE_CLAIM_HOME_FOR_SALE_PAGE_LOAD)

  data object ClaimHomeNotForSalePageLoad :
    QuestionnairePageLoadAnalytics(Action.FTUE_QUESTIONNAIRE_CLAIM_HOME_NOT_FOR_SALE_PAGE_LOAD)

  /**
   * These search objects send the CLAIM_HOME_ADDRESS_SEARCH actions, not a SEARCH_INPUT constant.
   */
  data object SearchInputForSaleClaimHomePageLoad :
    QuestionnairePageLoadAnalytics(Action.FTUE_QUESTIONNAIRE_CLAIM_HOME_ADDRESS_SEARCH_FOR_SALE_PAGE_LOAD)

  data object SearchInputNotForSaleClaimHomePageLoad :
    QuestionnairePageLoadAnalytics(Action.FTUE_QUESTIONNAIRE_CLAIM_HOME_ADDRESS_SEARCH_NOT_FOR_SALE_PAGE_LOAD)

  /**
   * The Combo objects send the HOME_PROPERTIES actions.
   */
  data object QuestionnaireComboHomePropertiesForRentPageLoad :
    QuestionnairePageLoadAnalytics(Action.FTUE_QUESTIONNAIRE_HOME_PROPERTIES_FOR_RENT_PAGE_LOAD)

  data object QuestionnaireComboHomePropertiesForSalePageLoad :
    QuestionnairePageLoadAnalytics(Action.FTUE_QUESTIONNAIRE_HOME_PROPERTIES_FOR_SALE_PAGE_LOAD)

  /**
   * This object and the next one use Action constants without the FTUE_QUESTIONNAIRE prefix shared
   * by the objects above.
   */
  data object BuyRentSellPageLoad : QuestionnairePageLoadAnalytics(action = Action.QUESTIONNAIRE_ONE_PAGE_LOAD)

  data object SellMyHomePageLoad : QuestionnairePageLoadAnalytics(action = Action.SELL_INTERSTITIAL_PAGE_LOAD)
}
