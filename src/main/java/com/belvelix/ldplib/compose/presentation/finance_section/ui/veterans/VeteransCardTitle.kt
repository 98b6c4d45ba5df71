/*
 * Draws the card heading as one row: a 24dp checkmark icon, an 8dp gap, then the title string in
 * heading style, both centred vertically. The icon and the title each carry a test tag so UI tests
 * can find them separately.
 */
package com.belvelix.ldplib.compose.presentation.finance_section.ui.veterans

import androidx.compose.foundation.layout.Arrangement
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
import com.belvelix.realtor.common.ui.components.RdcHeading4Text

/**
 * Takes no parameters. The icon and the title text both come from resources, so changing them
 * means editing those resources.
 */
@Composable
fun VeteransCardTitle() {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The content description is a fixed literal, while the title text comes from string
        // resources.
        Icon(
            modifier =
                Modifier
                    .size(24.dp)
                    .testTag("homes_ldp_veterans_tile_checkMarkIcon"),
            painter = painterResource(R.drawable.ic_checkmark),
            contentDescription = "Checkmark icon",
        )
        Spacer(modifier = Modifier.width(8.dp))
        RdcHeading4Text(text = stringResource(R.string.veterans_tile_title), modifier = Modifier.testTag("homes_ldp_veterans_tile_title"))
    }
}
