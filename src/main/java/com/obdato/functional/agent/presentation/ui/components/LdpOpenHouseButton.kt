/*
 * Renders an open-house call-to-action button for a listing and routes user actions as events to
 * LdpOpenHouseButtonViewModel. LdpOpenHouseButton collects the model's state, sends Initialize
 * once with the property info, then draws from the current ui state: the button with a cancel-tour
 * pane, the button with an optional bottom sheet, or an activity launch for NavigateTo. Most
 * private helpers wrap a single event so the lambdas handed to child composables stay short.
 * Results from launched activities return through a remembered launcher that forwards them to the
 * model as HandleActivityResult.
 */
package com.obdato.functional.agent.presentation.ui.components

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belvelix.realtor.common.ui.components.FilledLoadingButton
import com.belvelix.realtor.common.ui.components.GenericButton
import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.obdato.functional.agent.domain.model.RequestTourSource
import com.obdato.functional.agent.presentation.model.LdpOpenHouseButtonConfig
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo
import com.obdato.functional.agent.presentation.model.events.LdpOpenHouseButtonEvent
import com.obdato.functional.agent.presentation.model.states.LdpOpenHouseButtonUiState
import com.obdato.functional.agent.presentation.ui.screen.RequestTourPane
import com.obdato.functional.agent.presentation.vm.LdpOpenHouseButtonViewModel
import com.obdato.functional.rdc_agent.R

/**
 * Used by the default launcher, so activity results reach the same model instance that
 * LdpOpenHouseButton received.
 */
private fun sendEvent(model: LdpOpenHouseButtonViewModel, event: LdpOpenHouseButtonEvent) {
    model.onEvent(event)
}

/**
 * Called during composition, so reading value here subscribes the caller to recompose whenever the
 * model emits a new state.
 */
private fun unwrapUiState(state: State<LdpOpenHouseButtonUiState>) = state.value

/**
 * Serves as the cancel-tour pane's dismiss callback and sends the same event as the sheet dismiss
 * paths, so one model event closes either surface.
 */
private fun hideCtaBottomSheet(model: LdpOpenHouseButtonViewModel) {
    model.onEvent(LdpOpenHouseButtonEvent.HideCTABottomSheet)
}

private fun cancelTourSuccess(model: LdpOpenHouseButtonViewModel) {
    model.onEvent(LdpOpenHouseButtonEvent.CancelTourSuccess)
}

@Composable
private fun resultLauncher(
    onEvent: (LdpOpenHouseButtonEvent) -> Unit,
): ManagedActivityResultLauncher<Intent, ActivityResult> {
    // The remembered registration survives recomposition, and StartActivityForResult hands back
    // the raw ActivityResult with its result code and data intent unparsed.
    return rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleActivityResult(onEvent, it)
    }
}

private fun handleActivityResult(
    onEvent: (LdpOpenHouseButtonEvent) -> Unit,
    result: ActivityResult,
) {
    // The result is passed on unchanged; the model decides what it means.
    onEvent(LdpOpenHouseButtonEvent.HandleActivityResult(result))
}

@Composable
private fun BottomSheetContent(
    content: LdpOpenHouseButtonUiState.ShowingContent,
    propertyInfo: RmnPropertyInfo,
    launcher: ActivityResultLauncher<Intent>,
    onEvent: (LdpOpenHouseButtonEvent) -> Unit,
) {
    // Nothing is shown until the model sets showBottomSheet, which the button's
    // ShowCTABottomSheet event requests.
    if (content.showBottomSheet) {
        // The pane follows the button type; only the connect-agent form is handed the launcher,
        // and the request-tour pane is tagged with the OPEN_HOUSE source.
        when (content.buttonUIObject) {
            is LdpOpenHouseButtonConfig.ConnectAgentButton -> ConnectAgentFormPane(
                onDismiss = { dismissConnectAgentSheet(onEvent) },
                launcher = launcher,
            )

            is LdpOpenHouseButtonConfig.RequestTourButton -> RequestTourPane(
                onDismiss = { dismissRequestTourSheet(onEvent) },
                onSuccess = { requestTourSucceeded(onEvent) },
                propertyInfo = propertyInfo,
                requestTourSource = RequestTourSource.OPEN_HOUSE,
            )

            is LdpOpenHouseButtonConfig.CancelTourRequestButton -> {
                // No bottom sheet for this button
            }
        }
    }
}

/**
 * Both sheet panes dismiss with the same HideCTABottomSheet event.
 */
private fun dismissConnectAgentSheet(onEvent: (LdpOpenHouseButtonEvent) -> Unit) {
    onEvent(LdpOpenHouseButtonEvent.HideCTABottomSheet)
}

private fun dismissRequestTourSheet(onEvent: (LdpOpenHouseButtonEvent) -> Unit) {
    onEvent(LdpOpenHouseButtonEvent.HideCTABottomSheet)
}

/**
 * Reports a completed tour request so the model can move to its next state.
 */
private fun requestTourSucceeded(onEvent: (LdpOpenHouseButtonEvent) -> Unit) {
    onEvent(LdpOpenHouseButtonEvent.RequestTourSuccess)
}

@Composable
private fun ButtonContent(
    config: LdpOpenHouseButtonConfig,
    visible: Boolean,
    onEvent: (LdpOpenHouseButtonEvent) -> Unit,
) {
    // Resolved once before branching so the same string serves as both the button label and its
    // accessibility description.
    val text = stringResource(config.title)
    // Only this heading text animates with visible; the button below is not wrapped and is drawn
    // either way.
    AnimatedVisibility(visible = visible) {
        RdcBody1SemiBoldText(
            text = stringResource(R.string.d0),
            modifier = Modifier.padding(bottom = 16.dp),
        )
    }
    // A cancel config gets a loading-capable outlined button that sends CancelTourRequest; every
    // other config gets a plain button that asks for the bottom sheet.
    when (config) {
        is LdpOpenHouseButtonConfig.CancelTourRequestButton -> {
            // isLoading is read from the config, so the spinner follows whatever config the model
            // emits; the transparent fill with black border and text marks it as a secondary
            // action.
            FilledLoadingButton(
                modifier = Modifier
                    .height(48.dp)
                    .wrapContentWidth()
                    .semantics(properties = {
                        applyCancelDescription(text, this)
                    })
                    .testTag(config.testTag),
                text = text,
                onClick = { sendCancelTourRequest(onEvent) },
                isLoading = config.isLoading,
                iconResId = 0,
                buttonColor = Color.Transparent,
                contentColor = Color.Black,
                borderColor = Color.Black,
            )
        }

        else -> {
            // Clicking does not open a sheet directly; the sheet appears only after the model
            // emits ShowingContent with showBottomSheet set.
            GenericButton(
                modifier = Modifier
                    .height(48.dp)
                    .wrapContentWidth()
                    .semantics(properties = {
                        applyButtonDescription(text, this)
                    })
                    .testTag(config.testTag),
                text = text,
                onClick = { showCtaBottomSheet(onEvent) },
                backgroundColor = Color.Transparent,
            )
        }
    }
}

/**
 * Gives screen readers the visible label as the button's description.
 */
private fun applyCancelDescription(text: String, semantics: SemanticsPropertyReceiver) {
    semantics.contentDescription = text
}

private fun sendCancelTourRequest(onEvent: (LdpOpenHouseButtonEvent) -> Unit) {
    onEvent(LdpOpenHouseButtonEvent.CancelTourRequest)
}

/**
 * Same as the cancel variant: the description mirrors the label.
 */
private fun applyButtonDescription(text: String, semantics: SemanticsPropertyReceiver) {
    semantics.contentDescription = text
}

private fun showCtaBottomSheet(onEvent: (LdpOpenHouseButtonEvent) -> Unit) {
    onEvent(LdpOpenHouseButtonEvent.ShowCTABottomSheet)
}

@Composable
fun LdpOpenHouseButton(
    model: LdpOpenHouseButtonViewModel = viewModel(),
    propertyInfo: RmnPropertyInfo,
    visible: Boolean,
    launcher: ActivityResultLauncher<Intent> = resultLauncher { sendEvent(model, it) },
) {
    // Collection pauses while the lifecycle is below STARTED, so emissions in the background do
    // not recompose.
    val state = model.state.collectAsStateWithLifecycle()
    // Keyed on Unit, this runs once per entry into composition; a later change to propertyInfo
    // does not send Initialize again.
    LaunchedEffect(Unit) { model.onEvent(LdpOpenHouseButtonEvent.Initialize(propertyInfo)) }
    // Any state not listed here falls to else and draws nothing, not even the button.
    when (val uiState = unwrapUiState(state)) {
        is LdpOpenHouseButtonUiState.ShowingCancelTourModal -> {
            val config = uiState.buttonUIObject
            ButtonContent(config = config, visible = visible, onEvent = model::onEvent)
            // The cancel pane is composed for as long as the model stays in this state, alongside
            // the button.
            CancelTourPane(
                onDismiss = { hideCtaBottomSheet(model) },
                onSuccess = { cancelTourSuccess(model) },
                propertyInfo = propertyInfo,
            )
        }

        is LdpOpenHouseButtonUiState.ShowingContent -> {
            val content = uiState
            // The sheet is composed before the button and draws nothing while showBottomSheet is
            // false.
            BottomSheetContent(
                content = content,
                propertyInfo = propertyInfo,
                launcher = launcher,
                onEvent = model::onEvent,
            )
            val config = content.buttonUIObject
            ButtonContent(config = config, visible = visible, onEvent = model::onEvent)
        }

        is LdpOpenHouseButtonUiState.NavigateTo -> {
            // Keying on uiState launches once per distinct NavigateTo state rather than on every
            // recomposition; no button is drawn while in this state.
            LaunchedEffect(uiState) { launcher.launch(uiState.searchIntent) }
        }

        else -> {
            // Do Nothing
        }
    }
}
