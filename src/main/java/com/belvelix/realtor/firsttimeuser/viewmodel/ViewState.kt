/*
 * Lists the states a first-time-user questionnaire flow can be in. Four question or sell screens
 * are stateless singletons. QuestionnaireCompleted carries the collected answers.
 * FailedToLoadFtueScreens marks that the screens could not be loaded.
 */
package com.belvelix.realtor.firsttimeuser.viewmodel

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyType
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion

sealed class ViewState {
    object BuyRentSellQuestionScreen : ViewState()
    object PropertyTypeQuestionScreen : ViewState()
    object LocationQuestionScreen : ViewState()
    object SellMyHomeScreen : ViewState()
    /**
     * Every field defaults to false or null, so a completion can be built with only the answers
     * that were actually given.
     */
    data class QuestionnaireCompleted(
        val isBuying: Boolean = false,
        val isRenting: Boolean = false,
        val suggestedLocation: LocationSuggestion? = null,
        val minBeds: Int? = null,
        val minBaths: Int? = null,
        val minPrice: Int? = null,
        val maxPrice: Int? = null,
        val propertyTypes: List<PropertyType>? = null,
    ) : ViewState()

    object FailedToLoadFtueScreens : ViewState()
}
