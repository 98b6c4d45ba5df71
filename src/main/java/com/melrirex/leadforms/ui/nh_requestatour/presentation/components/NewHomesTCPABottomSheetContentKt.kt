/*
 * Builds the inner content of the TCPA bottom sheet: a header row with the title and a close
 * button, a 12dp gap, then the description, both texts in grey1200.
 */
package com.melrirex.leadforms.ui.nh_requestatour.presentation.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.CloseButton
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.theme.grey1200

@Composable
fun NewHomesTCPABottomSheetContent(
    title: String,
    description: String,
    dismissSheet: () -> Unit
) {
    // Weight 1f gives the title all the width left after the fixed 24dp close button, which keeps
    // the button at the row's end.
    Row(verticalAlignment = Alignment.CenterVertically) {
        RdcHeading2Text(
            text = title,
            textColorOverride = grey1200,
            modifier = Modifier.weight(1f)
        )
        // A click only calls dismissSheet, and hiding the sheet is left to the caller.
        CloseButton(
            onClick = dismissSheet,
            modifier = Modifier
                .padding(end = 16.dp)
                .size(24.dp)
        )
    }
    Spacer(modifier = Modifier.size(12.dp))
    RdcBody2Text(
        text = description,
        textColorOverride = grey1200,
    )
}
