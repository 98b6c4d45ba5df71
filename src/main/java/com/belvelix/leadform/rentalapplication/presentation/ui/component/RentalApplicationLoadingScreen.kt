/*
 * Draws a placeholder skeleton for the rental application screen while it loads. The header Box
 * stacks a close button over a centered title bar. Below it come three text lines, three labelled
 * field placeholders from LoadingTextField, a tall button-sized bar and a thin closing line. The
 * close button is the only interactive element and it calls actions.onClose. Test tags come from
 * testTagBase, so "rent" gives "rent_loading" and "rent_closeButton".
 */
package com.belvelix.leadform.rentalapplication.presentation.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.leadform.rentalapplication.presentation.model.RentalApplicationActions
import com.belvelix.realtor.common.ui.components.CloseButton
import com.belvelix.realtor.common.ui.components.screens.BoxWithShimmer

/**
 * Fraction of the width left after padding. It is used for the title bar and the short third text
 * line.
 */
private const val HALF_WEIGHT = 0.5f
/**
 * Label bars in LoadingTextField take 60% of the row, slightly wider than HALF_WEIGHT.
 */
private const val TEXT_FIELD_LOADING_WEIGHT = 0.6f

@Composable
fun RentalApplicationLoadingScreen(modifier: Modifier = Modifier, actions: RentalApplicationActions = RentalApplicationActions(), testTagBase: String = "") {
    Column(
        modifier
            .fillMaxWidth()
            .padding(
                horizontal = 20.dp,
                vertical = 12.dp
            )
            .testTag("${testTagBase}_loading")
    ) {

        // The button and the title share one Box, so they overlap instead of sitting side by side.
        // The button stays top-start and does not push the centered title off the middle.
        Box(
            modifier = Modifier
                .padding(bottom = 12.dp)
                .fillMaxWidth()
                .wrapContentSize()
                .padding(vertical = 18.dp),
            contentAlignment = Alignment.TopStart
        ) {
            CloseButton(
                modifier = Modifier.size(24.dp),
                onClose = actions.onClose,
                tag = "${testTagBase}_closeButton"
            )
            // This full-width inner Box centers the title against the whole row, whatever space
            // the close button takes.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                BoxWithShimmer(
                    modifier = Modifier
                        .fillMaxWidth(fraction = HALF_WEIGHT)
                        .height(28.dp),
                    16.dp
                )
            }
        }
        BoxWithShimmer(
            modifier = Modifier
                .padding(bottom = 4.dp)
                .fillMaxWidth()
                .height(20.dp),
            16.dp
        )
        BoxWithShimmer(
            modifier = Modifier
                .padding(bottom = 4.dp)
                .fillMaxWidth()
                .height(20.dp),
            16.dp
        )
        // This third line is half width, and its bottom padding (8dp instead of 4dp) separates the
        // text block from the fields.
        BoxWithShimmer(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .fillMaxWidth(HALF_WEIGHT)
                .height(20.dp),
            16.dp
        )
        // Each call brings its own 16dp top padding, so the three fields are spaced evenly without
        // extra spacers.
        LoadingTextField()
        LoadingTextField()
        LoadingTextField()
        // This 48dp bar is the tallest block in the column. It uses 32.dp where the text bars use
        // 16.dp.
        BoxWithShimmer(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .height(48.dp),
            32.dp
        )
        BoxWithShimmer(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .fillMaxWidth()
                .height(16.dp),
            16.dp
        )
    }
}

// Shimmer placeholder for a labelled text field.
@Composable
private fun LoadingTextField() {
    // Each field is a 20dp label bar at 60% width, 8dp of space, then a 56dp full-width input bar.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
    ) {
        BoxWithShimmer(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .fillMaxWidth(TEXT_FIELD_LOADING_WEIGHT)
                .height(20.dp),
            16.dp
        )
        BoxWithShimmer(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize()
                .height(56.dp),
            8.dp
        )
    }
}

/**
 * Uses the default actions and an empty testTagBase, so the column's tag is just "_loading".
 */
@Composable
@Preview(name = "Loading preview", showBackground = true)
fun RentalApplicationLoadingScreenPreview() {
    RentalApplicationLoadingScreen()
}

@Composable
@Preview(name = "Text field Loading preview", showBackground = true)
private fun LoadingTextFieldPreview() {
    LoadingTextField()
}
