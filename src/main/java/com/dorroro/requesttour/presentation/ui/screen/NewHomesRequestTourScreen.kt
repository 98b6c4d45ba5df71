/*
 * Shows the request-a-tour lead form from the view model's lifecycle-aware state, passes
 * submission results to the given actions each time a new state arrives, and lays an error dialog
 * over the form while the state is an error.
 */
package com.dorroro.requesttour.presentation.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorroro.requesttour.presentation.vm.NewHomesRequestTourViewModel
import com.melrirex.leadforms.ui.nh_requestatour.domain.NewHomesRequestATourLeadFormActions
import com.melrirex.leadforms.ui.nh_requestatour.presentation.screen.NewHomesRequestATourLeadForm
import com.melrirex.leadforms.ui.nh_requestatour.shared.presentation.ui.NewHomesRequestTourLeadFormUiState
import com.belvelix.realtor.common.ui.components.SomethingWentWrongDialog

@Composable
fun NewHomesRequestTourScreen(
    viewModel: NewHomesRequestTourViewModel,
    actions: NewHomesRequestATourLeadFormActions = remember { NewHomesRequestATourLeadFormActions() },
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // derivedStateOf makes readers of showError recompose only when the error flag flips, not on
    // every state change.
    val showError by remember { derivedStateOf { uiState is NewHomesRequestTourLeadFormUiState.Error } }

    NewHomesRequestATourLeadForm(
        actions = actions,
        uiState = uiState,
    )

    // Keyed on uiState, so the callbacks run once per distinct state value; an equal state emitted
    // again does not repeat them.
    LaunchedEffect(uiState) {
        // A local copy allows smart casts, which a delegated property does not allow.
        val state = uiState
        if (state is NewHomesRequestTourLeadFormUiState.Submitted) {
            actions.onSubmitCompleted(uiState.data)
        } else if (state is NewHomesRequestTourLeadFormUiState.SubmittedWithYmal) {
            actions.onSubmitCompletedWithYmal(
                state.data,
                state.leadSubmissionModel,
                state.mightAlsoLikeResults,
            )
        }
    }

    // The dialog is drawn on top of the form and stays until the state leaves Error.
    if (showError) {
        SomethingWentWrongDialog(onClose = actions.onCloseClick)
    }
}
