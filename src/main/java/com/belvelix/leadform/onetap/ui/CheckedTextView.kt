/*
 * Draws one checklist row: a 24 dp check-mark icon tinted with the primary button colour, followed
 * by body text 8 dp to its right, with both centred vertically.
 */
package com.belvelix.leadform.onetap.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.leadform.R
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.theme.buttonPrimary

@Composable
fun CheckedTextView(modifier: Modifier = Modifier, text: String) {
    // The caller's modifier, which carries a test tag when CheckedItems calls this, gets 4 dp of
    // vertical padding added, so the tag covers the whole row.
    Row(
        modifier = modifier.padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // contentDescription is null, so accessibility services skip the icon and read only the
        // text. The tint recolours the white drawable.
        Image(
            painter = painterResource(id = R.drawable.ic_check_mark_white),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(buttonPrimary)
        )
        RdcBody2Text(
            text = text,
            modifier = Modifier.padding(start = 8.dp),
        )
    }
}

@Preview(name = "Checked Text")
@Composable
fun CheckedTextViewPreview() {
    // The sample price-range text appears only in the design-time preview.
    CheckedTextView(text = "$1,000 - $1,100")
}
