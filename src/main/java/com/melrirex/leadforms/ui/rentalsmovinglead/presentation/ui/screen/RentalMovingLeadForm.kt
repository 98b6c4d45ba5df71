package com.melrirex.leadforms.ui.rentalsmovinglead.presentation.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
    state: RentalMovingLeadFormState<*>,
    backgroundColor: Color = Color.Transparent
) {
    // The background is applied before fillMaxSize() in the modifier chain, and the same color is also
    // passed to the scaffold so inner content matches the container.
    RentalMovingLeadFormScaffold(
        modifier = modifier
            .background(backgroundColor)
            .fillMaxSize(),
        state = state,
        actions = actions,
        color = backgroundColor,
    )
}
