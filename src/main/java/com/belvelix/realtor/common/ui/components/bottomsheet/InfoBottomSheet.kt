/*
 * Shows a modal bottom sheet with a heading row and a description beneath it, all driven by one
 * inputs object. The sheet state, container colour and dismiss callback are passed straight to
 * BottomSheetComponent, and the remaining inputs fill its content. Those are the column modifier,
 * the title, the close-icon slot and the description text. The preview builds a sheet state with
 * no partially expanded stop and feeds it in with placeholder texts and no-op callbacks.
 */
package com.belvelix.realtor.common.ui.components.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.BottomSheetComponent
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.theme.text_primary
import com.belvelix.realtor.common.ui.components.theme.white

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InfoBottomSheet(
    inputs: InfoBottomSheetInputs
) {
    // Sheet state, colour and the dismiss callback are forwarded unchanged, so showing, hiding and
    // dismiss handling are decided by BottomSheetComponent and the caller's state, not here.
    BottomSheetComponent(
        sheetState = inputs.sheetState,
        containerColor = inputs.containerColor,
        onDismiss = inputs.onDismiss
    ) {
        // The inputs modifier is applied only to this inner column, not to the sheet itself, so
        // padding set there insets the title and description inside the sheet.
        Column(
            modifier = inputs.modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement =  Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                RdcHeading2Text(
                    text = inputs.title,
                    color = text_primary
                )
                // The close icon is a caller-supplied composable slot placed after the title in a
                // start-arranged row. An empty lambda, as in the preview, leaves the title alone
                // in the row.
                inputs.closeIcon()
            }

            // The 16 dp top padding is the only spacing between the heading row and the
            // description.
            RdcBody1Text(
                modifier = Modifier
                    .padding(top = 16.dp),
                text = inputs.description,
                color = text_primary,
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
private fun InfoBottomSheetPreview() {
    // With skipPartiallyExpanded set, the sheet has no half-open stop and goes straight between
    // hidden and fully expanded.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    InfoBottomSheet(
        InfoBottomSheetInputsImpl(
            title = "Bottom Sheet Title",
            description = "This is a description for the bottom sheet component.",
            containerColor = white,
            onDismiss = {},
            closeIcon = {},
            sheetState = sheetState
        )
    )
}
