/*
 * Lays out the rental application lead form for the undefined case as a full-screen Material 3
 * Scaffold with a close title bar on top and the form content in a vertically scrolling column
 * below. The caller's actions and UI state are passed straight through: the title bar gets only
 * the close callback, while the content gets both state and actions plus the column's scroll
 * state.
 */
package com.melrirex.leadforms.ui.rentalapplications.undefined.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.melrirex.leadforms.ui.rentalapplications.shared.presentation.ui.RentalApplicationLeadFormUiState
import com.melrirex.leadforms.ui.rentalapplications.undefined.domain.model.RentalApplicationUndefinedLeadFormActions
import com.belvelix.realtor.common.ui.components.theme.White

@Composable
fun RentalApplicationUndefinedLeadFormScaffold(
    actions: RentalApplicationUndefinedLeadFormActions,
    state: RentalApplicationLeadFormUiState<*>,
) {
    // Modifier order matters here: the white background is drawn before the safe-drawing inset, so
    // it also fills behind the system bars, and the 20dp horizontal padding applies inside the
    // safe area to both the top bar and the content.
    Scaffold(
        modifier =
            Modifier
                .fillMaxSize()
                .background(White)
                .safeDrawingPadding()
                .padding(horizontal = 20.dp),
        topBar = {
            RentalApplicationUndefinedLeadFormTitleBar(
                onClose = actions.onCloseClick,
                tagPrefix = "rental_applications_undefined_lead_form_applications_ldp_leadForm",
            )
        },
        content = { contentPadding ->
            val scrollState = rememberScrollState()
            Column(
                modifier =
                    Modifier
                        .padding(contentPadding)
                        .background(White)
                        .fillMaxSize()
                        .verticalScroll(scrollState),
            ) {
                // This test tag base matches the title bar's tag prefix, so test tags on the whole
                // screen share one prefix.
                RentalApplicationsUndefinedLeadFormContent(
                    state = state,
                    actions = actions,
                    scrollState = scrollState,
                    testTagBase = "rental_applications_undefined_lead_form_applications_ldp_leadForm",
                )
            }
        },
    )
}
