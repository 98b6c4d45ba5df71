/*
 * Lays out a property's stats and location as text: a row with beds, baths and square footage,
 * then the street address, then city and zip code. Only the stats are wrapped in a Row; the two
 * address texts are emitted as siblings, so the caller's layout places them, stacked under the row
 * inside a Column as in PropertyCard. The three tag parameters become test tags on the row and the
 * two address lines.
 */
package com.obdato.foryou.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.theme.black_secondary
import com.belvelix.realtor.common.ui.components.theme.text_secondary
import com.obdato.foryou.R
import com.obdato.foryou.presentation.model.PropertyUiModel

@Composable
fun PropertyDetails(
    property: PropertyUiModel,
    testTag: String = "",
    addressTag: String = "",
    cityStateTag: String = ""
) {
    Row(
        modifier = Modifier.testTag(testTag),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each stat fills its own string resource and is held to one line with an ellipsis, so a
        // narrow width truncates stats rather than wrapping them.
        RdcBody2Text(
            text = stringResource(R.string.w, property.beds),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            color = black_secondary
        )
        RdcBody2Text(
            text = stringResource(R.string.v, property.baths),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            color = black_secondary
        )
        RdcBody2Text(
            text = stringResource(R.string.u, property.sqft),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            color = black_secondary
        )
    }
    RdcBody2Text(
        text = property.address,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        testTag = addressTag,
        color = text_secondary
    )
    RdcBody2Text(
        text = "${property.city}, ${property.zipCode}",
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        testTag = cityStateTag,
        color = text_secondary
    )
}
