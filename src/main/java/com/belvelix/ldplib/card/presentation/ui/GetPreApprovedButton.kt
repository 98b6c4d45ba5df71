/*
 * A Compose outline button for getting pre-approved that uses a 2 dp grey1200 border and forwards
 * taps to the caller's onClick.
 */
package com.belvelix.ldplib.card.presentation.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvelix.ldplib.R
import com.belvelix.realtor.common.ui.components.OutlineButton
import com.belvelix.realtor.common.ui.components.theme.grey1200

@Composable
fun GetPreApprovedButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    OutlineButton(
        text = stringResource(id = R.string.y0),
        border = BorderStroke(width = 2.dp, color = grey1200),
        onClick = { onClick() },
        modifier = modifier.testTag("homes_keyDetailsComponent_getPreApproved_Button")
    )
}
