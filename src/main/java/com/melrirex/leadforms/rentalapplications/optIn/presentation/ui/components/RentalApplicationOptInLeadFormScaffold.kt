/*
 * Lays out the opt-in rental application lead form. It is a full-screen Material 3 Scaffold with
 * 20dp side margins. The top bar is the form's toolbar, wired to the close callback and the data's
 * test tag base. The body passes the same actions and data to the content composable inside a
 * vertically scrolling white column.
 */
package com.melrirex.leadforms.rentalapplications.optIn.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.melrirex.leadforms.rentalapplications.optIn.domain.model.RentalApplicationOptInLeadFormActions
import com.melrirex.leadforms.rentalapplications.optIn.domain.model.RentalApplicationOptInLeadFormData

@Composable
fun RentalApplicationOptInLeadFormScaffold(
    actions: RentalApplicationOptInLeadFormActions,
    data: RentalApplicationOptInLeadFormData
) {
    // The Scaffold's inner padding is applied to the column before verticalScroll, so the
    // scrollable area starts below the top bar instead of scrolling under it; the scroll state is
    // remembered, so the offset survives recomposition.
    Scaffold(
        topBar = { RentalApplicationOptInToolbar(onCloseClick = actions.onCloseClick, testTag = data.testTagBase) },
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp)
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(Color.White)
        ) {
            RentalApplicationOptInLeadFormContent(actions, data)
        }
    }
}
