/*
 * Renders a 168dp-wide, display-only card for a saved search: a map snapshot image on top, then
 * the search title and a gray filter summary. It takes no click callback, test tags or semantics,
 * so any interaction must be added by the caller wrapping it.
 */
package com.obdato.collections.presentation.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.ImageComponent
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading4Text
import com.obdato.collections.presentation.model.UserSavedSearch

@Composable
fun SavedSearchCard(
    savedSearch: UserSavedSearch
) {
    Column(
        modifier = Modifier
            .width(168.dp)
            .wrapContentHeight()
    ) {
        // The image is loaded from the URL in mapViewSnapShot, clipped to 20dp rounded corners and
        // cropped to fill the card's width.
        ImageComponent(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(20.dp)),
            painterUrl = savedSearch.mapViewSnapShot,
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            RdcHeading4Text(
                text = savedSearch.searchTitle
            )
            // The filter summary is limited to 2 lines so long filter strings cannot stretch cards
            // placed side by side.
            RdcBody2Text(
                text = savedSearch.filterString,
                textColor = Color.Gray,
                maxLines = 2,
            )
        }
    }
}
