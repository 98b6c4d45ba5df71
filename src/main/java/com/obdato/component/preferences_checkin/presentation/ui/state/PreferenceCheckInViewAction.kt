/*
 * Lists the user interactions the preference check-in UI reports through its one callback, so a
 * handler can match on them in a single when. Data classes carry the chosen values, while data
 * objects mark plain events.
 */
package com.obdato.component.preferences_checkin.presentation.ui.state

import com.belvelix.realtor.functional.navigation.models.registrationparams.RegistrationNavigationParameters
import com.obdato.component.preferences_checkin.presentation.model.BathroomOptionUiModel
import com.obdato.component.preferences_checkin.presentation.model.BedroomOptionUiModel
import com.obdato.component.preferences_checkin.presentation.model.HomeTypeOptionUiModel
import com.obdato.component.preferences_checkin.presentation.model.PreferenceGoalOptionUiModel

sealed interface PreferenceCheckInViewAction {

    /**
     * Defaults to false, so a plain advance does not ask for preferences to be saved; the sender
     * sets it true when moving on should also persist the choices.
     */
    data class OnToNextQuestion(
        val shouldSavePreferences: Boolean = false
    ) : PreferenceCheckInViewAction

    data class OnUserGoalUpdate(val userGoalUiModel: PreferenceGoalOptionUiModel) :
        PreferenceCheckInViewAction

    /**
     * Both prices arrive as strings as the component produced them, not as parsed numbers, so any
     * conversion or checking is left to the handler.
     */
    data class OnPriceRangeUpdate(val minPrice: kotlin.String, val maxPrice: kotlin.String) :
        PreferenceCheckInViewAction

    data class OnHomeTypeUpdate(val homeTypeUiModel: HomeTypeOptionUiModel) :
        PreferenceCheckInViewAction

    data class OnBedroomsSelection(val bedroomsUiModel: BedroomOptionUiModel) :
        PreferenceCheckInViewAction

    data class OnBathroomsSelection(val bathroomsUiModel: BathroomOptionUiModel) :
        PreferenceCheckInViewAction

    /**
     * Carries the parameters the handler needs to open registration from the login step.
     */
    data class OnLoginButtonClick(
        val registrationNavigationParameters: RegistrationNavigationParameters
    ) :
        PreferenceCheckInViewAction

    data object OnLocationSearchClick : PreferenceCheckInViewAction

    data object OnCurrentLocationClick : PreferenceCheckInViewAction

    data object OnPreferenceSavedSearch : PreferenceCheckInViewAction

    /**
     * Sent by DiscoverPreferenceCheckInSection from its OneTimeEffect rather than by a user tap.
     */
    data object TrackExposureEvent : PreferenceCheckInViewAction

    data object OnCloseClick : PreferenceCheckInViewAction

    data object OnClearLocationClick : PreferenceCheckInViewAction
}
