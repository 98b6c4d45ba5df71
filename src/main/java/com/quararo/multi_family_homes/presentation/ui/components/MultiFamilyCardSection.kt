/*
 * Renders a section of multi-family cards on a secondary background: a heading from the section
 * data, a horizontally scrolling row with one MultiFamilyCard per entry in data.cards, and an
 * optional view-all link below. The caller's modifier from the data comes first, so background,
 * full width and 20dp padding are added on top of it.
 */
package com.quararo.multi_family_homes.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.quararo.multi_family_homes.presentation.model.MultiFamilyCardSectionData
import com.belvelix.realtor.common.ui.components.RdcBody1TextLink
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.common.ui.components.theme.background_secondary

@Composable
fun MultiFamilyCardSection(data: MultiFamilyCardSectionData) {
    Column(
        modifier = data.modifier
            .background(background_secondary)
            .fillMaxWidth()
            .padding(20.dp)
    ) {
        RdcHeading3Text(
            text = data.title.asString(),
            modifier = Modifier.padding(bottom = 20.dp)
        )

        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Without a key, cards are tracked by position, and an empty list gives an empty row
            // while the heading still shows.
            items(data.cards) { item ->
                MultiFamilyCard(item)
            }
        }

        // The link shows only when the resolved text is non-empty and a click handler is set, so a
        // null onViewAllClick hides it even when text is present.
        val viewAllText = data.viewAllText.asString()
        if (viewAllText.isNotEmpty() && data.onViewAllClick != null) {
            RdcBody1TextLink(
                text = viewAllText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp)
                    .clickable { data.onViewAllClick.invoke() }
            )
        }
    }
}
