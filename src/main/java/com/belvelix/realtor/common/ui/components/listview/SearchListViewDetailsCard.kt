/*
 * Renders the text block of a search result card: an optional status row, the price as a heading,
 * and an optional details line, stacked top to bottom in a full-width column. The caller supplies
 * the card model and three automation ids, and each id becomes the test tag of one child. The
 * preview shows the same layout filled with sample values.
 */
package com.belvelix.realtor.common.ui.components.listview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcBody2AnnotatedText
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.theme.green600
import com.belvelix.realtor.common.ui.components.uimodels.SearchListCardModel

@Preview
@Composable
private fun PropertyDetailsCardContentPreview() {

    val propertyDetailsText = AnnotatedString("3 beds 2 baths 1,234 sqft 1,12 sqft lot")
    val sampleProperty = SearchListCardModel(
        propertyId = "123",
        streetAddress = "123 Main St",
        stateAddress = "Any town, USA",
        completeAddress = "123 Main St, Any town, USA",
        propertyDetailsText = propertyDetailsText,
        propertyStatusText = "For sale",
        propertyStatusIndicatorColor = green600,
        price = "$123,456",
        photos = emptyList(),
    )
    SearchListViewDetailsCard(sampleProperty, "", "", "")
}

@Composable
fun SearchListViewDetailsCard(
    property: SearchListCardModel,
    automationIdPropertyStatus: String,
    automationIdPriceLabel: String,
    automationIdDetailsLabel: String,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .semantics(mergeDescendants = false) {
                testTagsAsResourceId = true
            }
    ) {
        // The status row needs both text and color. If either is null, the whole row is left out
        // and the price heading becomes the first line.
        if(property.propertyStatusText != null && property.propertyStatusIndicatorColor != null) {
            SearchListViewPropertyStatus(
                statusText = property.propertyStatusText,
                indicatorColor = property.propertyStatusIndicatorColor,
                automationId = automationIdPropertyStatus,
            )
        }
        RdcHeading2Text(
            property.price,
            Modifier.padding(top = 4.dp, bottom = 2.dp),
            testTag = automationIdPriceLabel
        )
        // The price is always drawn, but the details line is skipped when the model has no details
        // text.
        property.propertyDetailsText?.let {
            RdcBody2AnnotatedText(
                it,
                Modifier.padding(bottom = 8.dp),
                testTag = automationIdDetailsLabel
            )
        }
    }
}
