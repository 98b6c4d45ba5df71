package com.melrirex.leadforms.ui.rentalsmovinglead.presentation.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.f
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.melrirex.leadforms.ui.R
import com.melrirex.leadforms.ui.rentalsmovinglead.domain.model.RentalMovingLeadFormActions
import com.melrirex.leadforms.ui.rentalsmovinglead.presentation.model.RentalMovingLeadFormState
import com.melrirex.leadforms.ui.rentalsmovinglead.presentation.ui.components.RentalMovingLeadFormScaffold

/**
 * Only state must be supplied; actions defaults to a fresh RentalMovingLeadFormActions() instance
 * per call.
 */
@Composable
fun RentalMovingLeadForm(
    modifier: Modifier = Modifier,
    actions: RentalMovingLeadFormActions = RentalMovingLeadFormActions(),
    state: RentalMovingLeadFormState,
    backgroundColor: Color = Color.j()
) {
    // The background is applied before f() in the modifier chain, and the same color is also
    // passed to the scaffold so inner content matches the container.
    RentalMovingLeadFormScaffold(
        modifier = modifier
            .background(backgroundColor)
            .f(),
        state = state,
        actions = actions,
        testTagBase = stringResource(R.string.L),
        backgroundColor = backgroundColor,
    )
}
