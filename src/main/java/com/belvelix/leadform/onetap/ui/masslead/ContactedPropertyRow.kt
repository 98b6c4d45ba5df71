/*
 * Draws one row for a contacted property in the mass-lead status list. From left to right it shows
 * the joined details, a tappable underlined address, the price, and an icon only when the outcome
 * is known. Tapping the address passes the property id back through the row data's callback. A
 * private helper builds the details text by skipping blank fields.
 */
package com.belvelix.leadform.onetap.ui.masslead

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.belvelix.leadform.R
import com.belvelix.leadform.onetap.ui.masslead.data.ContactedPropertyModel
import com.belvelix.leadform.onetap.ui.masslead.data.ContactedPropertyRowData
import com.belvelix.realtor.common.ui.components.RdcCaption1SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcCaption1Text
import com.belvelix.realtor.common.ui.components.theme.black

@Composable
fun ContactedPropertyRow(data: ContactedPropertyRowData) {
    // The separator comes from a string resource, so the joined text follows the app's
    // localisation.
    val details = details(data.property, stringResource(R.string.mass_lead_status_property_details_separator))

    // The caller's modifier comes first, so this row's full width and 6dp vertical padding are
    // added on top of it.
    Row(
        modifier = data.modifier.fillMaxWidth().padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RdcCaption1SemiBoldText(
            text = details,
            color = black,
            modifier = Modifier.weight(DETAILS_WEIGHT)
        )
        // The price and icon have no weight, so they are measured first at their natural width.
        // The leftover width is split 1.4 to 1 between the details and the address. For example,
        // 240dp left over gives 140dp to the details and 100dp to the address.
        RdcCaption1Text(
            text = data.property.address,
            modifier = Modifier
                .weight(ADDRESS_WEIGHT)
                .padding(horizontal = 8.dp)
                .clickable {
                    // The clickable comes after the padding, so the 8dp side padding is outside
                    // the tap area.
                    data.onAddressClick(data.property.propertyId)
                },
            maxLines = 1,
            color = black,
            style = TextStyle(textDecoration = TextDecoration.Underline)
        )

        RdcCaption1SemiBoldText(
            text = data.property.price,
            color = black,
        )

        // A null outcome shows no icon. True shows the green check and false shows the red error,
        // with a matching content description.
        data.property.isSuccess?.let { isSuccess ->
            Image(
                painter = painterResource(
                    id = if (isSuccess) {
                        R.drawable.ic_check_circle_green
                    } else {
                        R.drawable.ic_error_circle_red
                    }
                ),
                contentDescription = stringResource(
                    id = if (isSuccess) {
                        R.string.mass_lead_status_property_success_description
                    } else {
                        R.string.mass_lead_status_property_error_description
                    }
                ),
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(20.dp)
            )
        }
    }
}

@Composable
private fun ContactedPropertyRowPreview() {
    ContactedPropertyRow(
        ContactedPropertyRowData(
            property = ContactedPropertyModel(
                propertyId = "123",
                bedroomCount = "3 bed",
                bathroomCount = "2.5 bath",
                squareFeet = "900 sq ft",
                address = "742 Sample Ave, Spr...",
                price = "$2,846"
            )
        )
    )
}

// Joins the non-blank property details with the given separator
private fun details(property: ContactedPropertyModel, separator: String): String {
    // If the bathroom count is blank, "3 bed" and "900 sq ft" are joined by one separator. If all
    // three are blank, the result is an empty string.
    return listOf(property.bedroomCount, property.bathroomCount, property.squareFeet)
        .filter { it.isNotBlank() }.joinToString(separator)
}

/**
 * These weights only share out the width left over by the price and icon columns.
 */
private const val ADDRESS_WEIGHT = 1f
private const val DETAILS_WEIGHT = 1.4f
