/*
 * Builds the schedule-tour screen: a Scaffold whose top bar is the toolbar tied to
 * actions.onBackClick, and whose body is the form content in a vertically scrolling column. Data
 * only flows from RentalScheduleTourLeadFormData into the toolbar and the content; nothing is
 * written back.
 */
package com.melrirex.leadforms.rentalscheduletour.presentation.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melrirex.leadforms.rentalscheduletour.domain.model.RentalScheduleTourLeadFormActions
import com.melrirex.leadforms.rentalscheduletour.domain.model.RentalScheduleTourLeadFormData

@Composable
fun RentalScheduleTourLeadFormScreen(actions: RentalScheduleTourLeadFormActions, data: RentalScheduleTourLeadFormData) {
    // The 20dp horizontal padding is on the Scaffold itself, so it insets both the toolbar and the
    // body.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
        topBar = {
            RentalScheduleTourLeadFormToolbar(
                onBackClick = actions.onBackClick,
                actionText = data.testTagBase
            )
        },
        content = { padding ->
            Column(
                modifier = Modifier
                    .padding(padding)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                // The content gets the same testTagBase that the toolbar uses as its whole tag.
                // The toolbar's tag is the bare base, and the content's tags add suffixes to it.
                RentalScheduleTourLeadFormContent(
                    date = data.tourDate,
                    testTagBase = data.testTagBase
                )
            }
        }
    )
}
