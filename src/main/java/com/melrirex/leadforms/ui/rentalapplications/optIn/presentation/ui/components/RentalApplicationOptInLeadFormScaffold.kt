/*
 * Hosts the opt-in lead form in a Material 3 Scaffold whose top bar is the opt-in toolbar, wired
 * to actions.onCloseClick, and whose body is a vertically scrolling column holding
 * RentalApplicationsOptInLeadFormContent. The toolbar and the content get the same base tag
 * string, so content test tags come out as that prefix followed by suffixes such as _name or
 * _send_button. state is passed through unchanged, and the content casts its data.
 */
package com.melrirex.leadforms.ui.rentalapplications.optIn.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.melrirex.leadforms.ui.rentalapplications.optIn.domain.model.RentalApplicationOptInLeadFormActions
import com.melrirex.leadforms.ui.rentalapplications.shared.presentation.ui.RentalApplicationLeadFormUiState
import com.belvelix.realtor.common.ui.components.theme.white

/**
 * Scaffold for the Rental Applications opt-in lead form.
 *
 * This composable wraps the lead form content in a scrollable layout with a toolbar.
 *
 * @param actions Navigation and form action callbacks.
 * @param state Current UI state of the lead form.
 */
@Composable
fun RentalApplicationOptInLeadFormScaffold(
    actions: RentalApplicationOptInLeadFormActions,
    state: RentalApplicationLeadFormUiState<*>,
) {
    // background comes before the padding modifiers, so white fills the whole screen, including
    // the system bar and 20dp side insets.
    Scaffold(
        modifier =
        Modifier
            .background(white)
            .fillMaxSize()
            .systemBarsPadding()
            .padding(horizontal = 20.dp),
        topBar = {
            RentalApplicationOptInLeadFormToolbar(
                onCloseClick = actions.onCloseClick,
                testTagBase = "rental_applications_opt_in_yes_lead_form_applications_ldp_leadForm",
            )
        },
        content = {
            Column(
                modifier =
                Modifier
                    .padding(it)
                    .fillMaxSize()
                    .verticalScroll(state = rememberScrollState())
                    .background(color = Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The Scaffold's padding is applied to the column first, so the form begins below
                // the toolbar and scrolls beneath it.
                RentalApplicationsOptInLeadFormContent(
                    actions = actions,
                    state = state,
                    testTagPrefix = "rental_applications_opt_in_yes_lead_form_applications_ldp_leadForm",
                )
            }
        },
    )
}
