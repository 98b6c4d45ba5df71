/*
 * Draws a tappable rounded row with a label and a 16 dp square box, which turns dark and shows a
 * white check mark when checked. Every visual choice reads MassLeadCheckboxData.isChecked. A tap
 * does not change anything locally; it calls onCheckedChange with the negated value, so the caller
 * must supply new data before the view changes. Two previews render the checked and unchecked
 * states.
 */
package com.belvelix.leadform.onetap.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.leadform.R
import com.belvelix.leadform.onetap.ui.data.MassLeadCheckboxData
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.grey700
import com.belvelix.realtor.common.ui.components.theme.white

/**
 * Sizes are kept as plain Ints and turned into dp with .dp where they are used.
 */
private const val CHECKBOX_SPACING_DP = 8
private const val CHECKBOX_HORIZONTAL_PADDING_DP = 8
private const val CHECKBOX_VERTICAL_PADDING_DP = 4
private const val CHECKBOX_ICON_SIZE_DP = 16
private const val CHECKBOX_CORNER_RADIUS_DP = 4

@Composable
fun MassLeadCheckbox(
    data: MassLeadCheckboxData,
    modifier: Modifier = Modifier,
) {
    // The label follows the state: the selected string when checked, the select string otherwise.
    val text =
        if (data.isChecked) {
            stringResource(R.string.mass_lead_card_selected)
        } else {
            stringResource(R.string.mass_lead_card_select)
        }

    // Modifier order matters here. clip comes before background and clickable, so the fill and the
    // ripple stay inside the 8 dp rounded corners. padding comes last, so the padded area is still
    // part of the click target and sits inside the border.
    Row(
        modifier =
            modifier
                .clip(RoundedCornerShape(8.dp))
                .background(white)
                .clickable { data.onCheckedChange(!data.isChecked) }
                .border(1.dp, grey700, RoundedCornerShape(8.dp))
                .padding(horizontal = CHECKBOX_HORIZONTAL_PADDING_DP.dp, vertical = CHECKBOX_VERTICAL_PADDING_DP.dp),
        horizontalArrangement = Arrangement.spacedBy(CHECKBOX_SPACING_DP.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RdcBody1Text(
            text = text,
            color = grey1200,
        )

        // Checked gives a grey1200 fill with a matching border; unchecked gives a white fill with
        // a grey700 border.
        Box(
            modifier =
                Modifier
                    .size(CHECKBOX_ICON_SIZE_DP.dp)
                    .clip(RoundedCornerShape(CHECKBOX_CORNER_RADIUS_DP.dp))
                    .background(if (data.isChecked) grey1200 else white)
                    .border(
                        width = 1.dp,
                        color = if (data.isChecked) grey1200 else grey700,
                        shape = RoundedCornerShape(CHECKBOX_CORNER_RADIUS_DP.dp),
                    ),
            contentAlignment = Alignment.Center,
        ) {
            // The 16 dp image with 2 dp padding leaves a 12 dp mark centred in the 16 dp box. With
            // no content description, the label wording is the only text that marks the state.
            if (data.isChecked) {
                Image(
                    painter = painterResource(R.drawable.ic_check_mark_white),
                    contentDescription = null,
                    modifier = Modifier.size(CHECKBOX_ICON_SIZE_DP.dp).padding(2.dp),
                )
            }
        }
    }
}

@Preview(
    name = "Checked",
    showBackground = true,
)
@Composable
private fun MassLeadCheckboxCheckedPreview() {
    MassLeadCheckbox(
        data = MassLeadCheckboxData(isChecked = true),
    )
}

@Preview(
    name = "Unchecked",
    showBackground = true,
)
@Composable
private fun MassLeadCheckboxUncheckedPreview() {
    MassLeadCheckbox(
        data = MassLeadCheckboxData(isChecked = false),
    )
}
