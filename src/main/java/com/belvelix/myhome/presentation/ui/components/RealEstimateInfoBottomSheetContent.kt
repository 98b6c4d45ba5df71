/*
 * Lays out the body of the real-estimate info sheet: a top row with a label built from an appended
 * text and a superscript, a close button beside it, and a description paragraph below. Children
 * are spaced 16dp apart inside 20dp of padding. The close button only calls the supplied
 * onDismiss, so the caller decides what dismissing means.
 */
package com.belvelix.myhome.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvelix.myhome.R
import com.belvelix.realtor.common.ui.components.CloseButton
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RealViewText
import com.belvelix.realtor.rdc.ui.R as RdcR

@Composable
fun RealEstimateInfoBottomSheetContent(
    onDismiss: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween pushes the close button to the far end, and Top alignment keeps it level
        // with the top of the label when the label is taller.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            RealViewText(
                modifier = Modifier.testTag("rmn_hub_my_home_real_estimate_label"),
                appendedText = stringResource(RdcR.string.rdc_estimate),
                superscript = stringResource(RdcR.string.rdc_sm)
            )
            CloseButton(onClick = onDismiss)
        }

        // The description string comes from this module's resources, while the label strings come
        // from the shared RdcR resources aliased in the imports.
        RdcBody1Text(text = stringResource(R.string.real_estimate_info_description))
    }
}
