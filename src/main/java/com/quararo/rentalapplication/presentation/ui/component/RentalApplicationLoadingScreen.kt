/*
 * Draws a shimmering placeholder layout while the rental application form loads, so the screen
 * keeps roughly the form's shape before real data arrives. A header row holds a working close
 * button and a placeholder title. Below it come three lines of intro text, three label-and-field
 * pairs, a large rounded button and a short footer line. Only the close button is interactive,
 * wired to actions.onClose, so the user can leave before loading ends. Test tags come from the
 * testTag parameter plus an underscore suffix.
 */
package com.quararo.rentalapplication.presentation.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.quararo.rentalapplication.presentation.model.RentalApplicationActions
import com.belvelix.realtor.common.ui.components.CloseButton
import com.belvelix.realtor.common.ui.components.screens.BoxWithShimmer

@Composable
fun RentalApplicationLoadingScreen(
    modifier: Modifier = Modifier,
    actions: RentalApplicationActions = RentalApplicationActions(),
    testTag: String = "",
) {
    // With the default empty testTag this tag is just "_loading", and the close button's is
    // "_closeButton".
    val loadingTestTag = testTag + "_loading"

    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 12.dp)
                .testTag(loadingTestTag),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The close button and the centred title placeholder are stacked in this one Box rather
        // than a Row. The title can then centre on the full width instead of on the space left
        // after the button.
        Box(
            modifier =
                Modifier
                    .padding(bottom = 12.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(vertical = 18.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            CloseButton(
                modifier = Modifier.size(24.dp),
                onClose = actions.onClose,
                testTag = testTag + "_closeButton",
            )
            // This inner Box fills the width, so Alignment.Center places the half-width title
            // shimmer in the middle of the header, not beside the button.
            Box(
                contentAlignment = Alignment.Center,
                modifier =
                    Modifier
                        .fillMaxWidth(),
            ) {
                BoxWithShimmer(
                    modifier =
                        Modifier
                            .fillMaxWidth(0.5F)
                            .height(28.dp),
                    cornerRadius = 16.dp,
                )
            }
        }

        // These three bars mimic a paragraph: two full-width lines, then a half-width last line
        // with extra bottom padding before the fields.
        BoxWithShimmer(
            modifier =
                Modifier
                    .padding(bottom = 4.dp)
                    .fillMaxWidth()
                    .height(20.dp),
            cornerRadius = 16.dp,
        )
        BoxWithShimmer(
            modifier =
                Modifier
                    .padding(bottom = 4.dp)
                    .fillMaxWidth()
                    .height(20.dp),
            cornerRadius = 16.dp,
        )

        BoxWithShimmer(
            modifier =
                Modifier
                    .padding(bottom = 8.dp)
                    .fillMaxWidth(0.5F)
                    .height(20.dp),
            cornerRadius = 16.dp,
        )

        // Each call adds a 16dp top gap, a 60%-width label bar and a 56dp field bar, so the three
        // calls stand in for three input fields.
        LoadingTextField()
        LoadingTextField()
        LoadingTextField()
        // A 48dp-high bar with a 32dp corner radius, wider than its 24dp half-height, draws as a
        // pill shape.
        BoxWithShimmer(
            modifier =
                Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .height(48.dp),
            cornerRadius = 32.dp,
        )

        // The closing 16dp line has 16dp padding above and below it, which separates it from the
        // button placeholder.
        BoxWithShimmer(
            modifier =
                Modifier
                    .padding(vertical = 16.dp)
                    .fillMaxWidth()
                    .height(16.dp),
            cornerRadius = 16.dp,
        )
    }
}

/**
 * The column has no test tag of its own, so repeated fields are not told apart in tests.
 */
@Composable
private fun LoadingTextField() {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        BoxWithShimmer(
            modifier =
                Modifier
                    .padding(bottom = 8.dp)
                    .fillMaxWidth(0.6F)
                    .height(20.dp),
            cornerRadius = 16.dp,
        )
        // The 8dp corner radius, smaller than the 16dp used on text bars, gives the field
        // placeholder a box-like shape.
        BoxWithShimmer(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .height(56.dp),
            cornerRadius = 8.dp,
        )
    }
}
