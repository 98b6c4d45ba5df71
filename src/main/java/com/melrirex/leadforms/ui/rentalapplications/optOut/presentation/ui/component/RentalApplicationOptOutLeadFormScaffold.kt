/*
 * Lays out the opt-out lead form as a Material 3 Scaffold, with a title bar on top and a scrolling
 * body below. Both slots get the same action holder: the bar's back action is
 * actions.onCloseClick. Only the body receives the UI state, which it passes on to
 * OptOutLeadFormContent together with a scroll state created here.
 */
package com.melrirex.leadforms.ui.rentalapplications.optOut.presentation.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.melrirex.leadforms.ui.rentalapplications.optOut.domain.model.RentalApplicationOptOutLeadFormActions
import com.melrirex.leadforms.ui.rentalapplications.shared.presentation.ui.RentalApplicationLeadFormUiState
import com.belvelix.realtor.common.ui.components.theme.white

@Composable
fun RentalApplicationOptOutLeadFormScaffold(
    actions: RentalApplicationOptOutLeadFormActions,
    state: RentalApplicationLeadFormUiState<*>
) {
    // Order in the modifier chain matters: the white background comes before safeDrawingPadding,
    // so it fills behind the system bars too. The 20.dp horizontal padding is then applied inside
    // the safe drawing insets.
    Scaffold(
        topBar = {
            TopBarContent(
                actions = actions
            )
        },
        content = { innerPadding ->
            ScaffoldBodyContent(
                actions = actions,
                state = state,
                innerPadding = innerPadding
            )
        },

        modifier = Modifier
            .background(white)
            .fillMaxSize()
            .safeDrawingPadding()
            .padding(horizontal = 20.dp)

    )
}


@Composable
private fun TopBarContent(
    actions: RentalApplicationOptOutLeadFormActions
) {
    // The same tag string is used for the body content, so the title bar's tag is built from it
    // with a suffix.
    RentalApplicationOptOutLeadFormTitleBar(
        onBackClick = actions.onCloseClick,
        testTag = "rental_applications_opt_in_no_lead_form_applications_ldp_leadForm"
    )
}


@Composable
private fun ScaffoldBodyContent(
    actions: RentalApplicationOptOutLeadFormActions,
    state: RentalApplicationLeadFormUiState<*>,
    innerPadding: PaddingValues
) {
    // The scroll state is hoisted here so that one instance drives verticalScroll on the Column
    // and is also handed to OptOutLeadFormContent.
    val scrollState = rememberScrollState()

    // innerPadding is applied before verticalScroll, so the scrolling viewport starts below the
    // top bar rather than scrolling underneath it.
    Column(
        modifier = Modifier
            .background(white)
            .padding(innerPadding)
            .fillMaxSize()
            .verticalScroll(scrollState)
    ) {

        OptOutLeadFormContent(
            actions = actions,
            state = state,
            scrollState = scrollState,
            testTag = "rental_applications_opt_in_no_lead_form_applications_ldp_leadForm"
        )
    }
}
