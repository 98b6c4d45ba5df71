/*
 * Renders an affiliation status screen as a top-aligned, centered column whose images, texts, test
 * tags and accessibility labels all come from the state's agentAffiliationStatusData. The order is
 * main image, optional realtor image, title, description, then a single button. The state's
 * shouldShowRealtorImage flag decides whether the realtor image appears, and its errorType picks
 * which button is shown. User actions leave only through onUiEvent, as Navigate or ReturnToSearch.
 * The private inviteSuccessData value is a ready-made data set for the Connected status.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.FilledButton
import com.belvelix.realtor.common.ui.components.GenericButton
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.theme.white
import com.obdato.functional.agent.presentation.model.AgentAffiliationStatus
import com.obdato.functional.agent.presentation.model.AgentAffiliationStatusData
import com.obdato.functional.agent.presentation.model.events.AgentAffiliationEvents
import com.obdato.functional.agent.presentation.model.states.AgentAffiliationStatusState
import com.obdato.functional.agent.presentation.model.states.RmnErrorTypes
import com.obdato.functional.rdc_agent.R

/**
 * Pairs the Connected status with the invite-success drawables, strings, test tags and
 * accessibility labels.
 */
private val inviteSuccessData = AgentAffiliationStatusData(
    AgentAffiliationStatus.Connected,
    imageResourceId = R.drawable.invite_success_image,
    imageTestTag = "invite_success_image",
    imageContentDescription = "Confetti Image",
    titleResourceId = R.string.invite_success_heading,
    titleTestTag = "invite_success_heading",
    descriptionResourceId = R.string.invite_success_body,
    descriptionTestTag = "invite_success_body",
    buttonTextResourceId = R.string.invite_success_continue_button,
    buttonTestTag = "invite_success_continue_button",
    buttonContentDescription = "Open dashboard",
    realtorImageResourceId = R.drawable.invite_success_realtor_image,
    realtorImageTestTag = "invite_success_realtor_image",
    realtorImageContentDescription = "Confetti Image",
)

/**
 * Draws only from uiState and reports clicks through onUiEvent, so the caller owns every state
 * change and must supply a new DisplayingContent to change what is shown.
 */
@Composable
fun AgentAffiliationStatusComponent(
    uiState: AgentAffiliationStatusState.DisplayingContent,
    onUiEvent: (AgentAffiliationEvents) -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
        modifier =
            Modifier
                .fillMaxHeight()
                .padding(all = 16.dp)
                .semantics(mergeDescendants = false) {
                    // Exposes every testTag below as an Android resource id, so UI automation
                    // outside the Compose test APIs can locate these nodes.
                    testTagsAsResourceId = true
                },
    ) {
        // contentDescription is null here because the accessibility label is set from the status
        // data in the semantics block instead.
        Image(
            painter = painterResource(id = uiState.agentAffiliationStatusData.imageResourceId),
            contentDescription = null,
            modifier =
                Modifier
                    .size(width = 243.dp, height = 169.dp)
                    .testTag(uiState.agentAffiliationStatusData.imageTestTag)
                    .semantics(mergeDescendants = false) {
                        contentDescription = uiState.agentAffiliationStatusData.imageContentDescription
                    },
        )

        Spacer(modifier = Modifier.height(16.dp))

        // When shown, this block adds 32dp of image plus a 36dp spacer, so the title sits 68dp
        // lower than when it is hidden.
        if (uiState.shouldShowRealtorImage) {
            Image(
                painter = painterResource(id = uiState.agentAffiliationStatusData.realtorImageResourceId),
                contentDescription = null,
                modifier =
                    Modifier
                        .size(width = 247.dp, height = 32.dp)
                        .testTag(uiState.agentAffiliationStatusData.realtorImageTestTag)
                        .semantics(mergeDescendants = false) {
                            contentDescription = uiState.agentAffiliationStatusData.realtorImageContentDescription
                        },
            )
            Spacer(modifier = Modifier.height(36.dp))
        }

        // The title resource is formatted with agentName as its argument, so the name appears only
        // if that string has a placeholder for it.
        RdcHeading2Text(
            text = stringResource(uiState.agentAffiliationStatusData.titleResourceId, uiState.agentName),
            modifier =
                Modifier
                    .padding(bottom = 8.dp)
                    .testTag(uiState.agentAffiliationStatusData.titleTestTag),
            textAlign = TextAlign.Center,
        )

        // The description takes no format arguments and gets 16dp of extra side padding on top of
        // the column's 16dp.
        RdcBody1Text(
            text = stringResource(uiState.agentAffiliationStatusData.descriptionResourceId),
            modifier =
                Modifier
                    .padding(horizontal = 16.dp)
                    .testTag(uiState.agentAffiliationStatusData.descriptionTestTag),
            textAlign = TextAlign.Center,
        )

        // Fixed 24dp gap before whichever button is chosen.
        Spacer(modifier = Modifier.height(24.dp))

        // Only an AgentDisconnectionError selects the filled button that emits Navigate; any other
        // errorType falls to the white GenericButton that emits ReturnToSearch.
        if (uiState.errorType is RmnErrorTypes.AgentDisconnectionError) {
            // Full width and a fixed 48dp height; the text, tag and label come from the same data
            // fields as the other branch, so only the look and the event differ.
            FilledButton(
                text = stringResource(uiState.agentAffiliationStatusData.buttonTextResourceId),
                onClick = {
                    onUiEvent(AgentAffiliationEvents.Navigate)
                },
                testTag = uiState.agentAffiliationStatusData.buttonTestTag,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .semantics(mergeDescendants = false) {
                            contentDescription = uiState.agentAffiliationStatusData.buttonContentDescription
                        },
            )
        } else {
            // No size modifier is applied here, so this button keeps the default sizing of
            // GenericButton.
            GenericButton(
                text = stringResource(uiState.agentAffiliationStatusData.buttonTextResourceId),
                onClick = { onUiEvent(AgentAffiliationEvents.ReturnToSearch) },
                backgroundColor = white,
                testTag = uiState.agentAffiliationStatusData.buttonTestTag,
                modifier =
                    Modifier.semantics(mergeDescendants = false) {
                        contentDescription = uiState.agentAffiliationStatusData.buttonContentDescription
                    },
            )
        }
    }
}
