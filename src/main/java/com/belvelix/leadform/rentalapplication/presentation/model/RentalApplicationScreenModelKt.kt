/*
 * Maps a screen model and a shared set of UI callbacks onto the matching lead form type. The
 * when-expression picks the form type from the model's variant. It copies the relevant callbacks
 * into that variant's own actions class and wraps the variant's data in a Success UI state. The
 * result always arrives in the loaded state, never in a loading or error state.
 */
package com.belvelix.leadform.rentalapplication.presentation.model

import com.melrirex.leadforms.rentalapplications.optIn.domain.model.RentalApplicationOptInLeadFormActions
import com.melrirex.leadforms.rentalapplications.optOut.domain.model.RentalApplicationOptOutLeadFormActions
import com.melrirex.leadforms.rentalapplications.undefined.domain.model.RentalApplicationUndefinedLeadFormActions
import com.melrirex.leadforms.shared.domain.type.LeadFormType
import com.melrirex.leadforms.shared.presentation.ui.model.LeadFormUiState

/**
 * Example: an OptOutModel turns into RentalApplicationOptOutLeadFormType. Its onCloseClick,
 * onDateSelected and onPrivacyNoticeClick come from actions, and its state is Success of the
 * model's data.
 */
internal fun RentalApplicationScreenModel.xToLeadFormType(actions: RentalApplicationActions): LeadFormType =
    when (this) {
        is RentalApplicationScreenModel.OptInModel -> {
            // The opt-in form takes no date callback, so actions.onDateSelected is not used here.
            LeadFormType.RentalApplicationOptInLeadFormType(
                actions = RentalApplicationOptInLeadFormActions(
                    onCloseClick = actions.onClose,
                    onPrivacyNoticeClick = actions.onPrivacyNoticeClick
                ),
                state = LeadFormUiState.Success(data)
            )
        }

        is RentalApplicationScreenModel.OptOutModel -> {
            // The opt-out form adds date selection on top of the close and privacy callbacks.
            LeadFormType.RentalApplicationOptOutLeadFormType(
                actions = RentalApplicationOptOutLeadFormActions(
                    onCloseClick = actions.onClose,
                    onDateSelected = actions.onDateSelected,
                    onPrivacyNoticeClick = actions.onPrivacyNoticeClick,
                ),
                state = LeadFormUiState.Success(data)
            )
        }

        is RentalApplicationScreenModel.UndefinedModel -> {
            // The undefined form gets the same three callbacks as the opt-out form.
            LeadFormType.RentalApplicationUndefinedLeadFormType(
                actions = RentalApplicationUndefinedLeadFormActions(
                    onCloseClick = actions.onClose,
                    onDateSelected = actions.onDateSelected,
                    onPrivacyNoticeClick = actions.onPrivacyNoticeClick,
                ),
                state = LeadFormUiState.Success(data)
            )
        }
    }
