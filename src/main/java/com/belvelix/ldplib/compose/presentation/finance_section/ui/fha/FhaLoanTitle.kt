/*
 * Draws the FHA loan heading as one vertically centered row: a 24 dp checkmark, the FHA loan title
 * string and an info button, with 8 dp gaps between them. It holds no state, and a tap on the info
 * button is handed to the caller's onInfoButtonClicked callback.
 */
package com.belvelix.ldplib.compose.presentation.finance_section.ui.fha

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belvelix.ldplib.R
import com.belvelix.realtor.common.ui.components.InfoButton
import com.belvelix.realtor.common.ui.components.RdcHeading4Text
import com.belvelix.realtor.common.ui.components.theme.Grey700

@Composable
fun FHATitle(onInfoButtonClicked: () -> Unit) {
    // CenterVertically lines the icon, title text and info button up on a common midline, whatever
    // their individual heights.
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_checkmark),
            contentDescription = "Checkmark icon",
            modifier = Modifier.size(24.dp),
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The test tag lets UI tests select this title node.
        RdcHeading4Text(
            text = stringResource(id = R.string.fha_loan_title),
            modifier = Modifier.testTag("homes_ldp_financeSection_fhaTitle")
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Each click runs the caller's callback with no arguments, and the Grey700 tint sets the
        // button's icon colour.
        InfoButton(
            onInfoButtonClicked = { onInfoButtonClicked() },
            tint = Grey700,
            modifier = Modifier.testTag("homes_ldp_financeSection_fhaInfoButton"),
        )
    }
}
