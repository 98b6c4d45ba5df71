/*
 * Renders one contacted property as a single horizontal row: its address as a tappable one-line
 * label, then an arrow, then its price. The caller passes the property, the outer modifier and the
 * address click handler through ContactedPropertyRowData. Tapping the address hands the property's
 * id back to that handler. The two previews show a short address and a long one, to check how the
 * width cap cuts off the text.
 */
package com.belvelix.leadform.onetap.ui.masslead

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belvelix.leadform.onetap.ui.masslead.data.ContactedPropertyModel
import com.belvelix.leadform.onetap.ui.masslead.data.ContactedPropertyRowData
import com.belvelix.realtor.common.ui.components.RdcCaption1SemiBoldText
import com.belvelix.realtor.common.ui.components.theme.black
import com.belvelix.realtor.common.ui.components.theme.galanoGrotesqueFontFamily
import com.belvelix.realtor.common.ui.components.theme.grey900

/**
 * Upper limit on the address label's width. Longer addresses end in an ellipsis, so the arrow and
 * price keep room beside them.
 */
private const val MAX_ADDRESS_WIDTH_DP = 240

@Composable
fun ContactedPropertySuccessRow(data: ContactedPropertyRowData) {
    Row(
        modifier = data.modifier.padding(horizontal = 0.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            text = data.property.address,
            modifier =
                Modifier
                    .widthIn(max = MAX_ADDRESS_WIDTH_DP.dp)
                    .clickable { data.onAddressClick(data.property.propertyId) },
            style =
                TextStyle(
                    fontSize = 12.sp,
                    fontFamily = galanoGrotesqueFontFamily,
                    textDecoration = TextDecoration.None,
                ),
            color = black,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // The arrow only separates the address from the price, so it has no content description
        // and accessibility services skip it.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 4.dp),
            tint = grey900,
        )
        RdcCaption1SemiBoldText(text = data.property.price, color = black)
    }
}

@Preview
@Composable
private fun ContactedPropertySuccessRowPreview() {
    ContactedPropertySuccessRow(
        ContactedPropertyRowData(
            property =
                ContactedPropertyModel(
                    "123",
                    "",
                    "",
                    "",
                    "742 Sample Ln, Springfield, CA 90000",
                    "\$2,846",
                ),
        ),
    )
}

@Preview
@Composable
private fun ContactedPropertySuccessRowLongAddressPreview() {
    // This address is far wider than MAX_ADDRESS_WIDTH_DP at 12 sp, so the preview shows the
    // ellipsis cut.
    ContactedPropertySuccessRow(
        ContactedPropertyRowData(
            property =
                ContactedPropertyModel(
                    "123",
                    "",
                    "",
                    "",
                    "1234 Very Long Street Name Avenue, San Francisco, CA 94102",
                    "\$12,846",
                ),
        ),
    )
}
