/*
 * Renders one tour as a full-width, fixed-height clickable row: a left column with the formatted
 * date and a pluralized showings count, plus a trailing arrow icon. A tap passes the tour's id to
 * the caller's onClick, and the row carries a test tag built from that id.
 */
package com.obdato.tours.presentation.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading4Text
import com.obdato.tours.R
import com.obdato.tours.presentation.model.TourUiModel
import com.obdato.tours.presentation.ui.constants.ToursUiConstants

/**
 * Individual tour item component displaying tour information
 */
@Composable
fun TourItem(
    tour: TourUiModel,
    onClick: (String) -> Unit = {},
    modifier: Modifier = Modifier
) {
    // The handler is remembered with onClick and tour as keys, so recompositions reuse it and it
    // is rebuilt only when either changes.
    val clickHandler = remember(onClick, tour) { { onClick(tour.tourId) } }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(ToursUiConstants.TourItem.itemHeight)
            .clickable(onClick = clickHandler)
            .testTag("tour_item_${tour.tourId}")
            .padding(
                horizontal = ToursUiConstants.Layout.horizontalPadding
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all width left over after the icon, which keeps the
        // arrow at the end.
        Column(modifier = Modifier.weight(1f)) {
            RdcHeading4Text(text = tour.formattedDate)
            Spacer(modifier = Modifier.height(ToursUiConstants.Layout.smallSpacing))

            val showingsText = buildString {
                append(tour.showingsCount)
                append(" showing")
                // Only a count of exactly 1 stays singular: 1 gives "1 showing", while 0 gives "0
                // showings".
                if (tour.showingsCount != 1) append("s")
            }
            RdcBody2Text(text = showingsText)
        }

        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = stringResource(R.string.o),
            modifier = Modifier.size(ToursUiConstants.TourItem.iconSize)
        )
    }
}
