/*
 * Wraps the schedule-tour form in a Material 3 scaffold that fills the screen inside the
 * safe-drawing insets with 20dp side margins. A toolbar wired to the back action sits on top, and
 * the form content sits in a vertically scrollable column.
 */
package com.melrirex.leadforms.ui.rentalscheduletour.presentation.ui.components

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

import com.melrirex.leadforms.ui.rentalscheduletour.domain.model.RentalScheduleTourLeadFormActions
import com.melrirex.leadforms.ui.rentalscheduletour.domain.model.RentalScheduleTourLeadFormData

@Composable
fun RentalScheduleTourLeadFormScaffold(
    actions: RentalScheduleTourLeadFormActions,
    data: RentalScheduleTourLeadFormData,
) {
    // The toolbar title is the data's testTagBase, the same string that builds the content's test
    // tags.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .safeDrawingPadding()
            .padding(horizontal = 20.dp),
        topBar = {
            RentalScheduleTourLeadFormToolbar(
                onBackClick = actions.onBackClick,
                title = data.testTagBase,
            )
        },
        content = { padding ->
            Column(
                modifier = Modifier
                    .padding(padding)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
            ) {
                // No message is passed, so the message input keeps its empty default. The
                // scaffold's inner padding on the enclosing column keeps this content clear of the
                // toolbar.
                RentalScheduleTourLeadFormContent(
                    date = data.tourDate,
                    testTagBase = data.testTagBase,
                )
            }
        },
    )
}
