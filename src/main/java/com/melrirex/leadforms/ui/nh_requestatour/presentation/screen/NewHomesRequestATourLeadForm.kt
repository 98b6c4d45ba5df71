/*
 * Top-level composable for the new-homes request-a-tour lead form; it adds no state or logic of
 * its own.
 */
package com.melrirex.leadforms.ui.nh_requestatour.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melrirex.leadforms.ui.R
import com.melrirex.leadforms.ui.nh_requestatour.domain.NewHomesRequestATourLeadFormActions
import com.melrirex.leadforms.ui.nh_requestatour.presentation.components.NewHomesRequestATourLeadFormScaffold
import com.melrirex.leadforms.ui.nh_requestatour.shared.presentation.ui.NewHomesRequestTourLeadFormUiState

@Composable
fun NewHomesRequestATourLeadForm(
    actions: NewHomesRequestATourLeadFormActions,
    state: NewHomesRequestTourLeadFormUiState<*>
) {
    // The star-projected state accepts any data type, and both arguments pass unchanged to the
    // scaffold, which does all the rendering.
    NewHomesRequestATourLeadFormScaffold(
        actions = actions,
        state = state
    )
}
