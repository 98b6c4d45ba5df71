/*
 * Shows a lead form screen that is driven by a view model. The outer composable collects the view
 * model's state and sends field edits and submissions back to it. It also tells the caller when a
 * submission finishes and shows an error dialog. The inner composable only lays out a scaffold
 * with a toolbar and a scrolling column, so it can be shown with any given state.
 */
package com.dorroro.toll_free_number.presentation.ui.screen

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorroro.toll_free_number.domain.model.NewHomesTollFreeNumberLeadFormActions
import com.dorroro.toll_free_number.domain.model.NewHomesTollFreeNumberSubmitLeadData
import com.dorroro.toll_free_number.presentation.model.NewHomesTollFreeNumberLeadFormUiState
import com.dorroro.toll_free_number.presentation.vm.NewHomesTollFreeNumberViewModel
import com.belvelix.realtor.common.ui.components.SomethingWentWrongDialog
import com.belvelix.realtor.common.ui.components.theme.white

@Composable
internal fun NewHomesTollFreeNumberScreen(
    viewModel: NewHomesTollFreeNumberViewModel,
    actions: NewHomesTollFreeNumberLeadFormActions = NewHomesTollFreeNumberLeadFormActions(),
    onSubmissionCompleted: () -> Unit = {

    },
    scrollState: ScrollState = rememberScrollState(),
) {
    // Collection pauses while the lifecycle is below STARTED, so background state changes are
    // picked up on return.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // derivedStateOf makes readers of hasError recompose only when the boolean flips, not on every
    // state change.
    val hasError by remember {
        derivedStateOf { uiState.value is NewHomesTollFreeNumberLeadFormUiState.Error }
    }

    // The copy replaces the five input callbacks. Caller-supplied onCloseClick and any other
    // fields pass through unchanged.
    NewHomesTollFreeNumberScreenContent(
        state = uiState.value,
        actions = actions.copy(
            onNameChanged = viewModel::updateName,
            onEmailChanged = viewModel::updateEmail,
            onPhoneChanged = viewModel::updatePhone,
            onMessageChanged = viewModel::updateMessage,
            onSubmissionClick = { formData ->
                viewModel.submitLead(
                    NewHomesTollFreeNumberSubmitLeadData(
                        name = formData.name.value,
                        email = formData.email.value,
                        phone = formData.phone.value,
                        message = formData.message.value,
                    )
                )
            },
        ),
        scrollState = scrollState,
    )

    // Keyed on the state value, so the effect reruns only when the state changes. The completion
    // callback fires once per change into either submitted state, not on every recomposition.
    LaunchedEffect(uiState.value) {
        if (
            uiState.value is NewHomesTollFreeNumberLeadFormUiState.Submitted ||
            uiState.value is NewHomesTollFreeNumberLeadFormUiState.SubmittedWithYmal
        ) {
            onSubmissionCompleted()
        }
    }

    if (hasError) {
        // Confirming the dialog reuses the close action, so the error path leaves the screen the
        // same way the toolbar back button does.
        SomethingWentWrongDialog(onConfirmClickAction = actions.onCloseClick)
    }
}

@Composable
internal fun NewHomesTollFreeNumberScreenContent(
    state: NewHomesTollFreeNumberLeadFormUiState,
    actions: NewHomesTollFreeNumberLeadFormActions = NewHomesTollFreeNumberLeadFormActions(),
    scrollState: ScrollState = rememberScrollState(),
) {
    // The background comes before safeDrawingPadding, so white also fills the inset area behind
    // the system bars.
    Scaffold(
        modifier = Modifier
            .background(white)
            .fillMaxWidth()
            .safeDrawingPadding(),
        topBar = {
            NewHomesTollFreeNumberToolbar(
                onBackClick = actions.onCloseClick,
            )
        },
    ) { paddingValues ->
        Column(
            Modifier
                .padding(paddingValues)
                .fillMaxWidth()
                .background(white)
                .verticalScroll(scrollState),
        ) {
            // The enclosing column applies the scaffold padding to keep content below the toolbar.
            // It scrolls with the hoisted scrollState, so the caller can keep or drive the
            // position.
            NewHomesTollFreeNumberContent(
                state = state,
                actions = actions,
            )
        }
    }
}
