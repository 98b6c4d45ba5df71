package com.melrirex.leadforms.ui.rentalrequestatour.presentation.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.melrirex.leadforms.ui.R
import com.melrirex.leadforms.ui.rentalrequestatour.domain.RentalRequestATourLeadFormActions
import com.melrirex.leadforms.ui.rentalrequestatour.domain.RentalRequestATourLeadFormData
import com.melrirex.leadforms.ui.rentalrequestatour.presentation.ui.components.RentalRequestATourLeadFormScaffold
import com.melrirex.leadforms.ui.rentalrequestatour.shared.presentation.ui.RentalRequestTourLeadFormUiState

/**
 * The test tag base comes from a string resource, so it is resolved against the current locale, as
 * any other resource is.
 */
@Composable
fun RentalRequestATourLeadForm(
    actions: RentalRequestATourLeadFormActions,
    state: RentalRequestTourLeadFormUiState<RentalRequestATourLeadFormData>,
) {
    RentalRequestATourLeadFormScaffold(
        actions = actions,
        state = state,
        testTagBase = stringResource(id = R.string.rental_request_a_tour_lead_form),
    )
}
