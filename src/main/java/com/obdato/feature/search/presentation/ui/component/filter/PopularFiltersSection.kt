/*
 * Shows the "popular filters" block of the search filters screen: a heading above one
 * new-construction filter chip. PopularFiltersSection keeps no state of its own. It passes the
 * caller's selected flag and click callback straight down to the private chip, so the chip changes
 * only when the caller recomposes it with a new value. The Column turns on testTagsAsResourceId so
 * the heading and chip tags show up as resource ids for UI tests.
 */
package com.obdato.feature.search.presentation.ui.component.filter

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcBody2SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.grey500
import com.obdato.feature.search.R

/**
 * Draws one of two looks chosen by selected: white fill with dark text and a plus icon when off,
 * or dark fill with white text and a close icon when on. Tapping toggles nothing here; it only
 * calls onNewConstructionClicked.
 */
@Composable
private fun NewConstructionChip(
    selected: Boolean,
    onNewConstructionClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Text and icon use the same rule, so both turn white at the same moment the container fill
    // switches to grey1200.
    val selectedTextColor = if (selected) Color.White else grey1200
    val selectedIconTint = if (selected) Color.White else grey1200
    // When selected, the border darkens to grey1200 to match the fill; otherwise it uses the
    // lighter grey500 outline.
    val borderColor = if (selected) grey1200 else grey500
    FilterChip(
        modifier = modifier.testTag("search_filters_popularFilters_newConstruction_chip"),
        selected = selected,
        onClick = onNewConstructionClicked,
        shape = RoundedCornerShape(20.dp),
        trailingIcon = {
            Icon(
                modifier = Modifier.size(18.dp),
                imageVector = if (selected) {
                    // The contentDescription is null, so screen readers skip the icon and the
                    // label text carries the meaning.
                    Icons.Filled.Close
                } else {
                    Icons.Filled.Add
                },
                contentDescription = null,
                tint = selectedIconTint,
            )
        },
        label = {
            RdcBody2SemiBoldText(
                text = stringResource(R.string.new_construction),
                color = selectedTextColor,
            )
        },
        border = BorderStroke(width = 1.dp, color = borderColor),
        colors = FilterChipDefaults.filterChipColors(
            containerColor = Color.White,
            selectedContainerColor = grey1200
        ),
    )
}

/**
 * The opt-in is needed because testTagsAsResourceId is marked with ExperimentalComposeUiApi.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PopularFiltersSection(
    selected: Boolean,
    onNewConstructionClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 24.dp)
            .semantics { testTagsAsResourceId = true },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RdcHeading3Text(
            text = stringResource(R.string.popular_filters_title),
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(bottom = 12.dp),
            testTag = "search_filters_popularFilters_header_text"
        )

        // The 20.dp horizontal padding matches the heading, so the chip's left edge lines up with
        // the title.
        NewConstructionChip(
            modifier = Modifier.padding(horizontal = 20.dp),
            selected = selected,
            onNewConstructionClicked = onNewConstructionClicked
        )
    }
}
