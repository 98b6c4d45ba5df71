/*
 * Connects a view model's lead-form state to a scrollable form screen. The stateful screen
 * collects the state flow and builds action callbacks that send field edits and submissions to the
 * view model. It passes both to a stateless content composable that lays out a toolbar above the
 * form. Reaching either submitted state calls the success callback, and an error state shows a
 * retry dialog.
 */
package com.dorroro.self_guided_tour.presentation.ui.screen

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorroro.self_guided_tour.domain.model.NewHomesSelfGuidedTourLeadFormActions
import com.dorroro.self_guided_tour.domain.model.NewHomesSelfGuidedTourSubmitLeadData
import com.dorroro.self_guided_tour.presentation.model.NewHomesSelfGuidedTourLeadFormUiState
import com.dorroro.self_guided_tour.presentation.vm.NewHomesSelfGuidedTourViewModel
import com.belvelix.realtor.common.ui.components.SomethingWentWrongDialog
import com.belvelix.realtor.common.ui.components.theme.white

/**
 * onRetryClick is used both for the toolbar's close button and for the error dialog's retry.
 */
@Composable
internal fun NewHomesSelfGuidedTourScreen(
    viewModel: NewHomesSelfGuidedTourViewModel,
    onRetryClick: () -> Unit = {  },
    onSuccess: () -> Unit = { },
    scrollState: ScrollState = rememberScrollState(),
) {
    // Collection pauses while the lifecycle is below STARTED, so no state changes arrive while the
    // screen is stopped.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // Wrapping derivedStateOf in remember means readers of showErrorDialog recompose only when the
    // Error check flips, not on every field edit.
    val showErrorDialog = remember {
        derivedStateOf { uiState.value is NewHomesSelfGuidedTourLeadFormUiState.Error }
    }

    NewHomesSelfGuidedTourScreenContent(
        uiState = uiState.value,
        actions = NewHomesSelfGuidedTourLeadFormActions(
            onCloseClick = onRetryClick,
            onNameChanged = viewModel::updateName,
            onEmailChanged = viewModel::updateEmail,
            onPhoneChanged = viewModel::updatePhone,
            onMessageChanged = viewModel::updateMessage,
            onSubmissionClick = { data ->
                viewModel.submitLead(
                    model = NewHomesSelfGuidedTourSubmitLeadData(
                        name = data.name.value,
                        email = data.email.value,
                        phone = data.phone.value,
                        message = data.message.value
                    )
                )
            },
        ),
        scrollState = scrollState
    )

    // Keyed on the state, so the effect restarts on each distinct state. onSuccess fires whenever
    // the new state is Submitted or SubmittedWithYmal.
    LaunchedEffect(uiState.value) {
        if (uiState.value is NewHomesSelfGuidedTourLeadFormUiState.Submitted || uiState.value is NewHomesSelfGuidedTourLeadFormUiState.SubmittedWithYmal) {
            onSuccess()
        }
    }

    // The dialog stays shown for as long as the state remains Error.
    if (showErrorDialog.value) {
        SomethingWentWrongDialog(onRetryClick)
    }
}

@Composable
fun NewHomesSelfGuidedTourScreenContent(
    uiState: NewHomesSelfGuidedTourLeadFormUiState,
    actions: NewHomesSelfGuidedTourLeadFormActions = NewHomesSelfGuidedTourLeadFormActions(),
    scrollState: ScrollState = rememberScrollState(),
    source: String = "self_guided_tour",
) {
    // safeDrawingPadding keeps the whole scaffold clear of system bars. The inner paddingValues
    // then place the column below the top bar.
    Scaffold(
        modifier = Modifier
            .background(white)
            .fillMaxSize()
            .safeDrawingPadding(),
        topBar = { NewHomesSelfGuidedTourToolbar(onBackClick = actions.onCloseClick) }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(color = white)
                .verticalScroll(scrollState)
        ) {
            NewHomesSelfGuidedTourContent(
                state = uiState,
                actions = actions,
                testTagPrefix = source
            )
        }

    }
}
