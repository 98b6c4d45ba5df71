/*
 * Builds the screen frame for the rental request-a-tour lead form as a Material3 Scaffold. Its top
 * bar is the form toolbar, whose back click runs actions.onCloseClick, and its body is a
 * scrollable white column hosting RentalRequestATourLeadFormContent with the full actions and
 * state. The same testTagBase reaches both slots, so their tags share one prefix.
 */
package com.melrirex.leadforms.ui.rentalrequestatour.presentation.ui.components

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
import androidx.compose.ui.graphics.Color
import com.melrirex.leadforms.ui.rentalrequestatour.domain.RentalRequestATourLeadFormActions
import com.melrirex.leadforms.ui.rentalrequestatour.domain.RentalRequestATourLeadFormData
import com.melrirex.leadforms.ui.rentalrequestatour.shared.presentation.ui.RentalRequestTourLeadFormUiState
import com.belvelix.realtor.common.ui.components.theme.white

@Composable
internal fun RentalRequestATourLeadFormScaffold(
    actions: RentalRequestATourLeadFormActions,
    state: RentalRequestTourLeadFormUiState<RentalRequestATourLeadFormData>,
    testTagBase: String = ""
) {
    // background comes before safeDrawingPadding, so the white fill also covers the system bar
    // area while the Scaffold content is inset from it.
    Scaffold(
        modifier = Modifier
            .background(white)
            .safeDrawingPadding()
            .fillMaxSize(),
        topBar = { scaffoldToolbarSlot(actions, testTagBase) }
    ) { innerPadding ->
        scaffoldContentSlot(actions, state, testTagBase, innerPadding)
    }
}

/**
 * Connects the close action to the toolbar's back click.
 */
@Composable
private fun scaffoldToolbarSlot(actions: RentalRequestATourLeadFormActions, testTagBase: String) {
    RentalRequestATourLeadFormToolbar(
        onBackClick = actions.onCloseClick,
        testTagBase = testTagBase
    )
}

@Composable
private fun scaffoldContentSlot(
    actions: RentalRequestATourLeadFormActions,
    state: RentalRequestTourLeadFormUiState<RentalRequestATourLeadFormData>,
    testTagBase: String,
    innerPadding: PaddingValues
) {
    // innerPadding comes first so the content starts below the top bar, and verticalScroll comes
    // last so the whole form scrolls inside the padded area.
    Column(
        modifier = Modifier
            .padding(innerPadding)
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState())
    ) {
        RentalRequestATourLeadFormContent(actions, state, testTagBase)
    }
}
