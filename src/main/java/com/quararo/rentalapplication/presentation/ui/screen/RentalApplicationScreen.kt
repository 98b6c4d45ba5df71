/*
 * Renders the rental application flow from a screen UI state: a loading screen until the model is
 * loaded, then a lead form or the outcome of a successful submission. RentalApplicationScreen
 * chooses between loading and loaded, RentalApplicationLeadForm splits on whether submission
 * succeeded, and ApplicationLeadForm and OnSubmittedSuccess each branch on the three model kinds.
 * The single shared RentalApplicationActions is adapted into each form's own action bundle. The
 * submission state is mapped to the form's UI state, which carries the model's data.
 */
package com.quararo.rentalapplication.presentation.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.quararo.rentalapplication.presentation.model.RentalApplicationActions
import com.quararo.rentalapplication.presentation.model.RentalApplicationLeadSubmissionState
import com.quararo.rentalapplication.presentation.model.RentalApplicationScreenModel
import com.quararo.rentalapplication.presentation.model.RentalApplicationScreenUiState
import com.quararo.rentalapplication.presentation.ui.component.RentalApplicationConfirmationScreen
import com.quararo.rentalapplication.presentation.ui.component.RentalApplicationLoadingScreen
import com.melrirex.leadforms.ui.rentalapplications.optIn.domain.model.RentalApplicationOptInLeadFormActions
import com.melrirex.leadforms.ui.rentalapplications.optIn.presentation.ui.screen.RentalApplicationOptInLeadForm
import com.melrirex.leadforms.ui.rentalapplications.optOut.domain.model.RentalApplicationOptOutLeadFormActions
import com.melrirex.leadforms.ui.rentalapplications.optOut.presentation.ui.screen.RentalApplicationOptOutLeadForm
import com.melrirex.leadforms.ui.rentalapplications.shared.presentation.ui.RentalApplicationLeadFormUiState
import com.melrirex.leadforms.ui.rentalapplications.undefined.domain.model.RentalApplicationUndefinedLeadFormActions
import com.melrirex.leadforms.ui.rentalapplications.undefined.presentation.ui.screen.Screen

@Composable
private fun ApplicationLeadForm(
    model: RentalApplicationScreenModel,
    state: RentalApplicationLeadSubmissionState,
    actions: RentalApplicationActions
) {
    // Each model kind gets its own form and action bundle; the opt-in form takes no date or
    // terms-of-use callbacks, so onDateSelected and onTermsOfUseClick are not passed to it.
    when (model) {
        is RentalApplicationScreenModel.OptOutModel -> RentalApplicationOptOutLeadForm(
            actions = RentalApplicationOptOutLeadFormActions(
                onCloseClick = actions.onClose,
                onInputUpdate = actions.onInputUpdate,
                onDateUpdate = actions.onDateSelected,
                onPrivacyNoticeClick = actions.onPrivacyNoticeClick,
                onTermOfUseClick = actions.onTermsOfUseClick,
                onSubmitClick = actions.onOptOutSubmitClick
            ),
            state = state.toLeadFormUiState(model.data)
        )

        is RentalApplicationScreenModel.OptInModel -> RentalApplicationOptInLeadForm(
            actions = RentalApplicationOptInLeadFormActions(
                onCloseClick = actions.onClose,
                onInputUpdate = actions.onInputUpdate,
                onPrivacyNoticeClick = actions.onPrivacyNoticeClick,
                onSubmitClick = actions.onOptInSubmitClick
            ),
            state = state.toLeadFormUiState(model.data)
        )

        is RentalApplicationScreenModel.UndefinedModel -> Screen(
            actions = RentalApplicationUndefinedLeadFormActions(
                onCloseClick = actions.onClose,
                onInputUpdate = actions.onInputUpdate,
                onDateUpdate = actions.onDateSelected,
                onSubmitClick = actions.onUndefinedSubmitClick,
                onPrivacyNoticeClick = actions.onPrivacyNoticeClick,
                onTermOfUseClick = actions.onTermsOfUseClick
            ),
            state = state.toLeadFormUiState(model.data)
        )
    }
}

/**
 * Logs success tracking once per success value, then either hands the opt-in result onward or
 * shows a confirmation screen.
 */
@Composable
private fun OnSubmittedSuccess(
    model: RentalApplicationScreenModel,
    success: RentalApplicationLeadSubmissionState.SubmittedSuccess,
    actions: RentalApplicationActions
) {
    when (model) {
        is RentalApplicationScreenModel.OptInModel -> {
            // Keyed on success, so the block runs on first composition and again only when a
            // different success value arrives, not on every recomposition.
            LaunchedEffect(success) {
                sendSuccessSubmission(model)
                // Requires result to be a String, and the cast throws otherwise; opt-in logs no
                // success impression here and composes no confirmation screen.
                actions.onOptInSubmitComplete(success.result as String)
            }
        }

        is RentalApplicationScreenModel.OptOutModel -> {
            LaunchedEffect(success) {
                sendSuccessSubmission(model)
                sendSuccessImpression(model)
            }
            // Composed next to the effect, so the confirmation shows at once while tracking runs;
            // isUndefined selects the variant for the undefined flow.
            RentalApplicationConfirmationScreen(
                isUndefined = false,
                onClick = actions.onClose
            )
        }

        is RentalApplicationScreenModel.UndefinedModel -> {
            LaunchedEffect(success) {
                sendSuccessSubmission(model)
                sendSuccessImpression(model)
            }
            RentalApplicationConfirmationScreen(
                isUndefined = true,
                onClick = actions.onClose
            )
        }
    }
}

@Composable
private fun RentalApplicationLeadForm(
    model: RentalApplicationScreenModel,
    state: RentalApplicationLeadSubmissionState,
    actions: RentalApplicationActions
) {
    // Only SubmittedSuccess leaves the form, and every other submission state keeps the form on
    // screen through toLeadFormUiState.
    if (state is RentalApplicationLeadSubmissionState.SubmittedSuccess) {
        OnSubmittedSuccess(model, state, actions)
    } else {
        ApplicationLeadForm(model, state, actions)
    }
}

/**
 * footnote reaches only the loading screen, and when no actions are passed a default
 * RentalApplicationActions is built on each call.
 */
@Composable
fun RentalApplicationScreen(
    state: RentalApplicationScreenUiState,
    actions: RentalApplicationActions = RentalApplicationActions(),
    footnote: String = ""
) {
    when (state) {
        is RentalApplicationScreenUiState.Loading -> RentalApplicationLoadingScreen(
            actions = actions,
            footnote = footnote
        )

        is RentalApplicationScreenUiState.Success -> RentalApplicationLeadForm(
            model = state.model,
            state = state.leadSubmissionState,
            actions = actions
        )
    }
}

/**
 * Submitting becomes Loading and SubmittedError becomes Error, and anything else becomes Success,
 * SubmittedSuccess included, though callers route that case away first. Example: Submitting with
 * opt-out data yields Loading(data).
 */
private fun <T> RentalApplicationLeadSubmissionState.toLeadFormUiState(data: T): RentalApplicationLeadFormUiState<T> =
    when (this) {
        is RentalApplicationLeadSubmissionState.Submitting -> RentalApplicationLeadFormUiState.Loading(
            data
        )

        is RentalApplicationLeadSubmissionState.SubmittedError -> RentalApplicationLeadFormUiState.Error(
            data
        )

        else -> RentalApplicationLeadFormUiState.Success(data)
    }
