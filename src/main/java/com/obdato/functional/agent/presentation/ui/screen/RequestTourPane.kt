/*
 * Shows a bottom sheet where the user picks a timeframe and sends a tour request for one property,
 * all driven by RequestTourViewModel's state. RequestTourPane initializes the view model with the
 * property and request source, then collects its uiState while the lifecycle is active. It renders
 * nothing while Idle or Loading, the sheet while DisplayingContent, and a snackbar plus the
 * success callback on Success. RequestTourContent holds no state of its own: the selected
 * timeframe and the sending and failure flags all come from the state. User actions go back up as
 * RequestTourUiEvent values through one onEvent function, and small private helpers build each
 * event.
 */
package com.obdato.functional.agent.presentation.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.belvelix.realtor.common.ui.components.BottomSheetComponent
import com.belvelix.realtor.common.ui.components.CloseButton
import com.belvelix.realtor.common.ui.components.FilledLoadingButton
import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.SomethingWentWrongDialog
import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect
import com.belvelix.realtor.common.ui.components.theme.Border_primary
import com.belvelix.realtor.common.ui.components.theme.Grey1200
import com.obdato.functional.agent.domain.model.RequestTourSource
import com.obdato.functional.agent.presentation.model.RequestTourUiModel
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo
import com.obdato.functional.agent.presentation.model.TimeframeOption
import com.obdato.functional.agent.presentation.model.events.RequestTourUiEvent
import com.obdato.functional.agent.presentation.model.states.RequestTourUiState
import com.obdato.functional.agent.presentation.ui.components.RmnSnackBar
import com.obdato.functional.agent.presentation.vm.RequestTourViewModel
import com.obdato.functional.rdc_agent.R

/**
 * Builds the Initialize event from the pane's arguments; it is called only from the OneTimeEffect
 * block in RequestTourPane.
 */
private fun dispatchInitialize(
    viewModel: RequestTourViewModel,
    propertyInfo: RmnPropertyInfo,
    requestTourSource: RequestTourSource,
) {
    viewModel.onEvent(RequestTourUiEvent.Initialize(propertyInfo, requestTourSource))
}

/**
 * Reading State.value during composition subscribes the caller, so the when in RequestTourPane
 * recomposes each time the view model emits a new state.
 */
private fun readUiState(
    state: State<RequestTourUiState>
): RequestTourUiState = state.value

/**
 * Each dispatch helper wraps one event type, so callers below never build events themselves and
 * only see the onEvent function.
 */
private fun dispatchSelectTimeframe(
    onEvent: (RequestTourUiEvent) -> Unit,
    option: TimeframeOption,
) {
    onEvent(RequestTourUiEvent.SelectTimeframe(option))
}

private fun dispatchSendRequest(onEvent: (RequestTourUiEvent) -> Unit) {
    onEvent(RequestTourUiEvent.SendRequest)
}

private fun dispatchErrorHandled(onEvent: (RequestTourUiEvent) -> Unit) {
    onEvent(RequestTourUiEvent.ErrorHandled)
}

/**
 * The row's clickable modifier goes through this wrapper, while the radio button receives onClick
 * directly, so both trigger the same callback.
 */
private fun invokeClick(onClick: () -> Unit) {
    onClick()
}

/**
 * Binds a specific option to the list-level onSelect, so each row gets a no-argument click
 * handler.
 */
private fun onOptionSelected(
    onSelect: (TimeframeOption) -> Unit,
    option: TimeframeOption,
) {
    onSelect(option)
}

@Composable
fun RequestTourPane(
    onDismiss: () -> Unit,
    onSuccess: () -> Unit,
    propertyInfo: RmnPropertyInfo,
    requestTourSource: RequestTourSource,
    viewModel: RequestTourViewModel = viewModel(),
) {
    OneTimeEffect {
        dispatchInitialize(viewModel, propertyInfo, requestTourSource)
    }
    // collectAsStateWithLifecycle stops collecting when the lifecycle drops below STARTED and
    // resumes when it returns.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    when (val state = readUiState(uiState)) {
        // No sheet is composed in these states, so the pane shows nothing at all until content is
        // available.
        RequestTourUiState.Idle,
        RequestTourUiState.Loading -> {
            // Nothing is shown while idle or loading.
        }

        is RequestTourUiState.DisplayingContent -> {
            // Only viewModel::onEvent is passed down, so the content composables never hold the
            // view model.
            RequestTourContent(
                model = state.model,
                selectedTimeframe = state.selectedTimeframe,
                sendingRequest = state.sendingRequest,
                sendRequestFailed = state.sendRequestFailed,
                onDismiss = onDismiss,
                onEvent = viewModel::onEvent,
            )
        }

        // The snackbar lives inside this branch, so it leaves composition as soon as the state
        // moves away from Success.
        RequestTourUiState.Success -> {
            RmnSnackBar(
                R.string.request_tour_success_message,
                R.drawable.ic_success,
            )
            // Keyed on Unit, the effect runs once per entry into Success, not on every
            // recomposition. onSuccess is called before ResetState is sent.
            LaunchedEffect(key1 = Unit) {
                onSuccess()
                viewModel.onEvent(RequestTourUiEvent.ResetState)
            }
        }
    }
}

@Composable
fun RequestTourContent(
    model: RequestTourUiModel,
    selectedTimeframe: TimeframeOption,
    sendingRequest: Boolean,
    sendRequestFailed: Boolean,
    onDismiss: () -> Unit,
    onEvent: (RequestTourUiEvent) -> Unit,
) {
    // The dialog stays composed for as long as sendRequestFailed is true. Its callback only
    // dispatches ErrorHandled; clearing the flag is up to the view model.
    if (sendRequestFailed) {
        SomethingWentWrongDialog {
            dispatchErrorHandled(onEvent)
        }
    }

    // The sheet's dismiss request and the header's close button both call the same onDismiss. The
    // inner Column scrolls vertically so a long list of options still fits.
    BottomSheetComponent(
        containerColor = Color.Transparent,
        onDismissRequest = onDismiss,
        sheetContent = {
            Column(
                modifier = Modifier
                    .background(Color.Transparent)
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Header(onClose = onDismiss)
                Description()
                TimeFrameTitle()
                // Rows appear in the order of model.timeframes, and each one is compared against
                // selectedTimeframe.
                OptionsList(
                    options = model.timeframes,
                    selected = selectedTimeframe,
                    onSelect = { dispatchSelectTimeframe(onEvent, it) }
                )
                // The button's loading state mirrors sendingRequest from the UI state.
                Cta(
                    loading = sendingRequest,
                    onClick = { dispatchSendRequest(onEvent) }
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    )
}

@Composable
private fun Header(onClose: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
    ) {
        // Inside the full-width Box, the close button is aligned to the start, and the title is
        // centred on the whole width instead of the space left beside the button.
        CloseButton(
            modifier = Modifier.align(Alignment.CenterStart),
            onClick = onClose
        )
        RdcHeading2Text(
            modifier = Modifier.align(Alignment.Center),
            text = stringResource(R.string.request_tour_title),
            color = Grey1200,
        )
    }
}

@Composable
private fun Description() {
    RdcBody2Text(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.request_tour_description),
        color = Grey1200,
    )
}

@Composable
private fun TimeFrameTitle() {
    RdcBody1SemiBoldText(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 20.dp),
        text = stringResource(R.string.request_tour_timeframe_title),
        color = Grey1200,
    )
}

@Composable
private fun OptionsList(
    options: List<TimeframeOption>,
    selected: TimeframeOption,
    onSelect: (TimeframeOption) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Selection uses equality (==). If selected matches no option, no radio is checked; if the
        // list holds equal duplicates, each of them shows as checked.
        options.forEach { option ->
            TimeframeRow(
                option = option,
                selected = selected == option,
                onClick = { onOptionSelected(onSelect, option) }
            )
        }
    }
}

@Composable
private fun TimeframeRow(
    option: TimeframeOption,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // The whole 56dp row is clickable, not just the radio button, so tapping the label also
    // selects the option.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .clickable { invokeClick(onClick) },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        RdcBody2Text(
            text = stringResource(option.labelResId),
            color = Grey1200,
        )
        RadioButton(
            selected = selected,
            onClick = onClick,
            colors = RadioButtonDefaults.colors(
                selectedColor = Grey1200,
                unselectedColor = Border_primary,
            )
        )
    }
}

@Composable
private fun Cta(
    loading: Boolean,
    onClick: () -> Unit,
) {
    FilledLoadingButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.request_tour_cta),
        onClick = onClick,
        isLoading = loading,
        enabled = true.takeIf { loading.not() } ?: false,
    )
}
