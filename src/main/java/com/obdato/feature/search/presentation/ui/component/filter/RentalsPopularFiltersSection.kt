/*
 * Draws a titled, horizontally scrollable row of chips, one for each entry of
 * state.popularFilters, in list order. Clicking a chip sends
 * RentalsPopularFiltersEvent.OnFilterClicked with that entry's type to onEvent. The section keeps
 * no selection state of its own, so a chip changes its look only when the caller passes a new
 * state with a different isSelected. PopularFilterChip turns the selected flag into colours, a
 * border and a close or add icon.
 */
package com.obdato.feature.search.presentation.ui.component.filter

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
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
 * Section with a horizontally scrollable row of popular rental filter chips.
 *
 * @param modifier the [Modifier]
 * @param state the [RentalsPopularFiltersState]
 * @param onEvent the action to perform once a chip is clicked
 */
@Composable
fun RentalsPopularFiltersSection(
    modifier: Modifier = Modifier,
    state: RentalsPopularFiltersState,
    onEvent: (RentalsPopularFiltersEvent) -> Unit,
) {
    // Setting testTagsAsResourceId on this column makes the test tags of the header and every chip
    // below it visible as resource ids to UI Automator tests.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
                .semantics { testTagsAsResourceId = true },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        RdcHeading3Text(
            stringResource(R.string.popular_filters_title),
            modifier =
                Modifier
                    .padding(horizontal = 20.dp)
                    .padding(bottom = 12.dp),
            testTag = "search_filters_popularFilters_header_text",
        )
        // Padding comes after horizontalScroll, so the 20dp inset belongs to the scrolled content
        // and moves with the chips instead of staying fixed at the edges.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each onClick lambda captures its own model, so the event carries the type of the
            // chip that was tapped. If the list is empty, only the header is shown.
            state.popularFilters.forEach { model ->
                PopularFilterChip(
                    selected = model.isSelected,
                    label = stringResource(model.labelResId),
                    testTag = model.testTag,
                    onClick = { onEvent(RentalsPopularFiltersEvent.OnFilterClicked(model.type)) },
                )
            }
        }
    }
}

/**
 * Styles a Material3 FilterChip by hand: the colours of the label and the icon come from
 * contentColor, and the chip colours below only set the two container fills.
 */
@Composable
private fun PopularFilterChip(
    selected: Boolean,
    onClick: () -> Unit,
    label: String,
    testTag: String,
    modifier: Modifier = Modifier,
) {
    // When selected, the chip shows white text and an icon on a grey1200 fill with a grey1200
    // border. When not selected, it shows grey1200 text on white with a grey500 border.
    val contentColor = if (selected) Color.White else grey1200
    val borderColor = if (selected) grey1200 else grey500
    // The trailing icon has no content description because the label text already names the
    // filter. The icon is a close mark when the chip is selected and a plus when it is not.
    FilterChip(
        modifier = modifier.testTag(testTag),
        selected = selected,
        onClick = onClick,
        label = {
            RdcBody2SemiBoldText(text = label, color = contentColor)
        },
        trailingIcon = {
            Icon(
                imageVector = if (selected) Icons.Filled.Close else Icons.Filled.Add,
                modifier = Modifier.size(18.dp),
                contentDescription = null,
                tint = contentColor,
            )
        },
        shape = RoundedCornerShape(20.dp),
        colors =
            FilterChipDefaults.filterChipColors(
                containerColor = Color.White,
                selectedContainerColor = grey1200,
            ),
        border = BorderStroke(1.dp, borderColor),
    )
}
