/*
 * Draws a small clickable info icon that reports each tap to its output and opens a modal bottom
 * sheet with the twelve-month lease title and description. Whether the sheet is shown depends only
 * on a saveable Boolean flag. A tap sets the flag, and both the sheet's dismiss request and its
 * close button clear it, which takes the sheet out of composition.
 */
package com.belvelix.realtor.common.ui.components.price

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.CloseButton
import com.belvelix.realtor.common.ui.components.bottomsheet.InfoBottomSheet
import com.belvelix.realtor.common.ui.components.bottomsheet.InfoBottomSheetInputsImpl
import com.belvelix.realtor.common.ui.components.helpers.xClickableNoFeedback
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.common.ui.outputs.SectionPriceIconComponentOutput
import com.belvelix.realtor.rdc.ui.R

@Composable
fun SectionPriceIconComponent(
    output: SectionPriceIconComponentOutput = SectionPriceIconComponentOutput(),
) {
    // rememberSaveable keeps the flag across configuration changes such as rotation, so an open
    // sheet is shown again afterwards.
    var showInfoSheet by rememberSaveable {
        mutableStateOf(false)
    }
    Image(
        modifier = Modifier
            .padding(horizontal = 4.dp)
            .size(20.dp)
            .xClickableNoFeedback {
                // Setting the flag causes a recomposition that enters the sheet branch below; the
                // output is then told about the tap.
                showInfoSheet = true
                output.onInfoIconClicked()
            },
        painter = painterResource(id = R.drawable.ic_info_medium_dark),
        contentDescription = stringResource(id = R.string.one_tap_tool_tip_icon_content_description)
    )

    if (showInfoSheet) {
        val modifier = Modifier.padding(20.dp)
        // skipPartiallyExpanded = true opens the sheet straight to full height rather than
        // stopping at a half-expanded state.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val title = stringResource(R.string.rental_tool_tip_twelve_month_lease_title)
        val description = stringResource(R.string.rental_tool_tip_twelve_month_lease_description)
        val container = white
        // Swiping the sheet away or tapping outside it only resets the flag, just like the close
        // button does.
        val onDismissRequest = { showInfoSheet = false }
        val onLayout: @Composable () -> Unit = {
          CloseButton (
                onClick = { showInfoSheet = false }
            )
         }
        InfoBottomSheet(
            inputs = InfoBottomSheetInputsImpl(
                modifier = modifier,
                sheetState = sheetState,
                title = title,
                description = description,
                containerColor = container,
                onDismiss = onDismissRequest,
                closeIcon = onLayout
            )
        )
    }
}
