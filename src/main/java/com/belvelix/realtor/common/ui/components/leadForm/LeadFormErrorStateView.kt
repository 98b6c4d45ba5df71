/*
 * Draws an inline validation error as a row holding a small warning icon and then the message
 * text, both in red700, 8dp below what precedes it. The caller passes in the already-resolved
 * message, and this view does not decide whether an error exists.
 */
package com.belvelix.realtor.common.ui.components.leadForm

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belvelix.realtor.common.ui.components.theme.red700
import com.belvelix.realtor.rdc.ui.R

@Composable
fun LeadFormErrorStateView(errorMessage: String) {
    Row(
        modifier =
            Modifier.padding(
                top = 8.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The 16dp icon is tinted red700, so it matches the text colour whatever colours the
        // drawable itself uses.
        Image(
            painter = painterResource(id = R.drawable.warning_24),
            contentDescription =
                stringResource(
                    id = R.string.avail_logo_content_description,
                ),
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(color = red700),
        )
        // The 4dp start padding is the only gap between icon and text, because the row uses a
        // start arrangement with no spacing.
        Text(
            text = errorMessage,
            modifier = Modifier.padding(start = 4.dp),
            color = red700,
            fontSize = 12.sp,
        )
    }
}
