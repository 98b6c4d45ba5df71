/*
 * Draws one contacted-property line of the mass lead status list. It shows fixed-width columns for
 * details, a tappable address and the price, then an optional success or failure icon.
 * ContactedPropertyRowData supplies the property, the row modifier and the address click handler.
 * The private details extension builds the first column's text.
 */
package com.belvelix.leadform.onetap.ui.masslead

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belvelix.leadform.R
import com.belvelix.leadform.onetap.ui.masslead.data.ContactedPropertyModel
import com.belvelix.leadform.onetap.ui.masslead.data.ContactedPropertyRowData
import com.belvelix.realtor.common.ui.components.RdcCaption1SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcCaption1Text
import com.belvelix.realtor.common.ui.components.theme.black
import com.belvelix.realtor.common.ui.components.theme.grey900

/**
 * Fixed column widths keep the columns lined up across stacked rows, and the details and address
 * texts are capped at one line.
 */
private const val ADDRESS_WIDTH_DP = 80

private const val PRICE_WIDTH_DP = 60

private const val DETAILS_WIDTH_DP = 120

@Composable
fun ContactedPropertyErrorRow(data: ContactedPropertyRowData) {
    // Read here because stringResource must be called from a composable, while details is a plain
    // function.
    val separator = stringResource(id = R.string.mass_lead_status_property_details_separator)
    // The caller's modifier is extended rather than replaced, keeping its settings and adding 6 dp
    // of vertical padding.
    Row(modifier = data.modifier.padding(vertical = 6.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        Box(modifier = Modifier.width(DETAILS_WIDTH_DP.dp)) {
            RdcCaption1Text(data.property.details(separator), maxLines = 1, color = black)
        }
        // Clickable follows padding, so the tap area excludes the 8 dp side margins. The handler
        // receives only the property ID.
        Box(modifier = Modifier.width(ADDRESS_WIDTH_DP.dp).padding(horizontal = 8.dp).clickable(onClick = { data.onAddressClick.invoke(data.property.propertyId) })) {
            RdcCaption1Text(data.property.address, maxLines = 1, color = grey900)
        }
        Box(modifier = Modifier.width(PRICE_WIDTH_DP.dp)) {
            RdcCaption1SemiBoldText(data.property.price, color = black)
        }
        // isSuccess is nullable. True shows the green check and false shows the red error icon.
        // Null draws no icon, so the row ends after the price.
        val success = data.property.isSuccess
        if (success != null) {
            val isSuccess = success
            Image(painter = painterResource(id = if (isSuccess) R.drawable.ic_check_circle_green else R.drawable.ic_error_circle_red), contentDescription = stringResource(id = if (isSuccess) R.string.mass_lead_status_property_success_description else R.string.mass_lead_status_property_error_description), modifier = Modifier.padding(start = 8.dp).size(20.dp))
        }
    }
}

// Joins the non-blank bedroom, bathroom and square feet values with the separator.
private fun ContactedPropertyModel.details(separator: String): String {
    // For example, "3 bd", " " and "900 sq ft" give "3 bd", then the separator, then "900 sq ft".
    // If all three values are blank, the result is an empty string.
    return listOf(bedroomCount, bathroomCount, squareFeet).filter { !it.isBlank() }.joinToString(separator)
}

@Preview(showBackground = true)
@Composable
private fun ContactedPropertyErrorRowSuccessPreview() {
    ContactedPropertyErrorRow(ContactedPropertyRowData(ContactedPropertyModel("123", "3 bd", "2.5 ba", "900 sq ft", MOCK_ADDRESS, "\$2,846", true)))
}

@Preview(showBackground = true)
@Composable
private fun ContactedPropertyErrorRowFailurePreview() {
    ContactedPropertyErrorRow(ContactedPropertyRowData(ContactedPropertyModel("123", "3 bd", "1.5 ba", "950 sq ft", MOCK_ADDRESS, "\$4,250", false)))
}

/**
 * A short address string shared by both previews.
 */
private const val MOCK_ADDRESS = "5421 Cam..."
