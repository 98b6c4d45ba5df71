/*
 * Lays out the opt-out rental application lead form as a full-size Scaffold. The Scaffold holds a
 * title bar wired to the close action and the test tag base, plus a vertically scrolling column
 * that holds the form body. The same actions and data objects feed both the bar and the body.
 */
package com.melrirex.leadforms.rentalapplications.optOut.presentation.ui.component

import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melrirex.leadforms.rentalapplications.optOut.domain.model.RentalApplicationOptOutLeadFormActions
import com.melrirex.leadforms.rentalapplications.optOut.domain.model.RentalApplicationOptOutLeadFormData

@VisibleForTesting
@Composable
internal fun RentalApplicationOptOutLeadFormScaffold(
    actions: RentalApplicationOptOutLeadFormActions,
    data: RentalApplicationOptOutLeadFormData
) {
    // The 20dp horizontal padding sits on the Scaffold itself, so it insets the title bar and the
    // content alike.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
        topBar = {
            RentalApplicationOptOutLeadFormTitleBar(
                onCloseClick = actions.onCloseClick,
                testTagBase = data.testTagBase
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // The column applies the Scaffold's paddingValues before verticalScroll, so the
            // scrolling body starts below the top bar and scrolls when the form is taller than the
            // screen.
            RentalApplicationOptOutLeadForm(
                actions = actions,
                data = data
            )
        }
    }
}
