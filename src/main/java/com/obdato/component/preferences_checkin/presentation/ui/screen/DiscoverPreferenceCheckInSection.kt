/*
 * Shows one step of the preference check-in flow in a white card of fixed height, picking the
 * component from the subtype of the given question. Every child component reports input through
 * the single preferenceCheckInViewAction callback, so the caller holds all state and decides which
 * question comes next. The same callback also receives a TrackExposureEvent from an effect placed
 * after the card. Only the goal and login components receive the automation id map.
 */
package com.obdato.component.preferences_checkin.presentation.ui.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect
import com.belvelix.realtor.common.ui.components.theme.white
import com.obdato.component.preferences_checkin.presentation.model.PreferenceQuestion
import com.obdato.component.preferences_checkin.presentation.ui.component.BedBathComponent
import com.obdato.component.preferences_checkin.presentation.ui.component.GoalQuestionComponent
import com.obdato.component.preferences_checkin.presentation.ui.component.HomeTypeSelectionComponent
import com.obdato.component.preferences_checkin.presentation.ui.component.LocationSearchComponent
import com.obdato.component.preferences_checkin.presentation.ui.component.LogInSignUpComponent
import com.obdato.component.preferences_checkin.presentation.ui.component.PreferenceSavedComponent
import com.obdato.component.preferences_checkin.presentation.ui.component.PriceRangePersonalizeComponent
import com.obdato.component.preferences_checkin.presentation.ui.state.PreferenceCheckInViewAction
import com.obdato.component.preferences_checkin.util.PreferenceCheckinAutomationIds

/**
 * The question's subtype alone decides what is drawn, and automationIds defaults to the map from
 * PreferenceCheckinAutomationIds, so callers need only pass it to override the test tags.
 */
@Composable
fun DiscoverPreferenceCheckInSection(
    question: PreferenceQuestion,
    preferenceCheckInViewAction: (PreferenceCheckInViewAction) -> Unit,
    automationIds: Map<String, String> = PreferenceCheckinAutomationIds.getAutomationIdMap()
) {
    // Height is pinned at 258dp for every question, so moving from one question to the next keeps
    // the card the same size on screen while the width fills the parent less 20dp per side.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .height(258.dp),
        colors = CardDefaults.cardColors(containerColor = white),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
    ) {
        // Each branch hands the smart-cast question to its matching component; the login branch is
        // the exception, taking no question, only the callback and the test tags.
        when (question) {
            is PreferenceQuestion.GoalSection -> {
                GoalQuestionComponent(
                    question = question,
                    preferenceCheckInViewAction = preferenceCheckInViewAction,
                    tagIds = automationIds
                )
            }

            is PreferenceQuestion.LocationSection -> LocationSearchComponent(
                question = question,
                preferenceCheckInViewAction = preferenceCheckInViewAction
            )

            is PreferenceQuestion.PriceRangeSection -> PriceRangePersonalizeComponent(
                question = question,
                preferenceCheckInViewAction = preferenceCheckInViewAction
            )

            is PreferenceQuestion.HomeTypeSection -> HomeTypeSelectionComponent(
                question = question,
                preferenceCheckInViewAction = preferenceCheckInViewAction
            )

            is PreferenceQuestion.BedsBathSection -> BedBathComponent(
                question = question,
                preferenceCheckInViewAction = preferenceCheckInViewAction
            )

            is PreferenceQuestion.LoginSignUpSection -> LogInSignUpComponent(
                preferenceCheckInViewAction = preferenceCheckInViewAction,
                accessibilityTestTags = automationIds
            )

            is PreferenceQuestion.SaveSearchSection -> PreferenceSavedComponent(
                question = question,
                preferenceCheckInViewAction = preferenceCheckInViewAction
            )
        }
    }
    // Sitting outside the Card, exposure tracking belongs to the section as a whole rather than to
    // whichever question is shown; how often it fires is governed by OneTimeEffect.
    OneTimeEffect {
        preferenceCheckInViewAction(PreferenceCheckInViewAction.TrackExposureEvent)
    }
}
