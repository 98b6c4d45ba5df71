/*
 * Draws the USDA card heading as a vertically centered row of a 24 dp checkmark icon, an 8 dp gap
 * and the USDA title string, and it takes no parameters and holds no state.
 */
package com.belvelix.ldplib.compose.presentation.finance_section.ui.usda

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

@Composable
fun UsdaCardTitle() {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_checkmark),
            contentDescription = "Checkmark icon",
            modifier = Modifier.size(24.dp),
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The test tag lets UI tests locate the title text, and UsdaCard places this row at the
        // top of its column.
        RdcHeading4Text(
            text = stringResource(id = R.string.usda_card_title),
            modifier = Modifier.testTag("homes_ldp_financeSection_usdaTitle")
        )
    }
}
