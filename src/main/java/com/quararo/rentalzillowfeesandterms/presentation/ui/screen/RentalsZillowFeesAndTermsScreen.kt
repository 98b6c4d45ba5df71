/*
 * Builds the page shell: one Column that scrolls as a whole, with system-bar insets applied
 * outside the scroll and 20dp padding inside it. A title bar with a back action is always drawn
 * first. The UI state then decides what follows, and the data and outputs are handed to the fee
 * content only in the Content state.
 */
package com.quararo.rentalzillowfeesandterms.presentation.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quararo.rentalzillowfeesandterms.presentation.model.RentalsZillowFeesAndTermsScreenOutputs
import com.quararo.rentalzillowfeesandterms.presentation.model.states.RentalsZillowFeesAndTermsUiState
import com.belvelix.realtor.common.ui.components.TitleBar
import com.obdato.component.rentals_zillow_fees_and_terms.R

/**
 * Because padding(20.dp) comes after verticalScroll, the padding scrolls with the content, while
 * the system-bar inset stays fixed.
 */
@Composable
fun RentalsZillowFeesAndTermsPane(
    inputs: RentalsZillowFeesAndTermsUiState,
    outputs: RentalsZillowFeesAndTermsScreenOutputs
) = Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
    modifier = Modifier
        .fillMaxSize()
        .background(Color.Transparent)
        .systemBarsPadding()
        .verticalScroll(
            state = rememberScrollState()
        )
        .padding(20.dp)
) {

    // Title Bar
    TitleBar(
        Modifier.padding(bottom = 18.dp),
        stringResource(R.string.o),
        true,
        outputs.onBackClick
    )

    // Loading and Error draw nothing, so only the title bar shows in those states.
    when (inputs) {
        is RentalsZillowFeesAndTermsUiState.Loading -> {
        }
        is RentalsZillowFeesAndTermsUiState.Content -> {
            // The content emits bare siblings, so this Column's Top arrangement and Start
            // alignment lay them out.
            RentalZillowFeesAndTermsScreenContent(
                inputs = inputs.data,
                outputs = outputs
            )
        }
        is RentalsZillowFeesAndTermsUiState.Error -> {
        }
    }
}
