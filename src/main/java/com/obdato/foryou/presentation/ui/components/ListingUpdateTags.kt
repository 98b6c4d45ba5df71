/*
 * Builds one full-width row of optional listing tags from a PropertyUiModel: a price-change group,
 * then an open-house tag. Each piece is shown only when its field is non-null, so the row may hold
 * two, one or no children. The open-house date is formatted into a string resource. Nothing is
 * stored between recompositions.
 */
package com.obdato.foryou.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcHeading5Text
import com.belvelix.realtor.common.ui.components.screens.PropertyTag
import com.belvelix.realtor.common.ui.components.theme.Blue
import com.belvelix.realtor.common.ui.components.theme.White
import com.obdato.foryou.R
import com.obdato.foryou.presentation.model.PropertyUiModel

/**
 * Composable that displays property tags for listing updates.
 *
 * Shows the price change with its icon and color, and the open house date tag when present.
 *
 * @param property Property to display tags for
 */
@Composable
fun ListingUpdateTags(
    property: PropertyUiModel
) {
    // The 4dp gap from spacedBy appears only between children that exist, so a single tag sits
    // flush at the start with no leading gap.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Price change indicator
        property.priceChange?.let { priceChangeData ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon tint and the text below both use priceChangeData.color, so the two
                // always match in color.
                Icon(
                    painter = painterResource(id = priceChangeData.icon),
                    contentDescription = "Price change indicator",
                    modifier = Modifier.size(16.dp),
                    tint = priceChangeData.color
                )
                // One line with an ellipsis keeps long price text from wrapping and growing the
                // row. The 2dp start padding separates the text from the 16dp icon.
                RdcHeading5Text(
                    text = priceChangeData.priceChangeText,
                    modifier = Modifier.padding(start = 2.dp),
                    color = priceChangeData.color,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }

        // Open house tag
        property.openHouseDate?.let { openHouseDate ->
            PropertyTag(
                text = stringResource(R.string.open_house_date_tag, openHouseDate),
                textColor = White,
                backgroundColor = Blue
            )
        }
    }
}
