/*
 * Renders an expanded-search filter section: a header, a radius label, a radius dropdown and a
 * caption, stacked in a padded full-width column. The dropdown's options come from one of two
 * string arrays, chosen by isExpanded. Options are tied to integer radii through each string's
 * leading space-separated token, in both directions.
 */
package com.obdato.feature.search.presentation.ui.component.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcCaption1Text
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.common.ui.components.spinner.SpinnerButton
import com.belvelix.realtor.common.ui.components.theme.grey700
import com.obdato.feature.search.R

/**
 * The composable holds no state of its own, so the caller owns radius and must pass the chosen
 * value back in for the dropdown to show it.
 */
@Composable
fun ExpandSearch(
    isExpanded: Boolean = false,
    radius:Int,
    onRadiusSelected: (Int) -> Unit = {}
) {
    // Both arrays are expected to use the same "number then text" format, because the matching and
    // parsing below depend on it.
    val radiusOptionsArrayRes = if (isExpanded) R.array.expanded_radius_options else R.array.radius_options
    val radiusOptions = stringArrayResource(radiusOptionsArrayRes)

    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 20.dp)
        .padding(top = 24.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        RdcHeading3Text(stringResource(R.string.expanded_search_header), modifier = Modifier.testTag("search_filters_expandedSearch_header_text"))
        RdcBody2Text(stringResource(R.string.expanded_search_radius_label),  modifier= Modifier
            .padding(top = 12.dp)
            .testTag("search_filters_expandedSearch_expandedRadius_text"))
        // The current option is the first whose leading token equals radius as text, so radius 10
        // picks "10 miles" and no match gives null. On selection, "25 miles" reports 25, while a
        // null item or a non-numeric first token reports 0.
        SpinnerButton(modifier = Modifier
            .padding(top = 8.dp),
            testTag = "search_filters_expandedSearch_expandedRadius_dropdown",
            noSelectionString = stringResource(R.string.expanded_search_radius_hint),
            items = radiusOptions.toList(),
            // Options start with the radius number, e.g. "5 miles"
            selectedValue = radiusOptions.find { it.split(" ").firstOrNull() == radius.toString() },
            onOptionSelected = { selectedItem ->
                onRadiusSelected(selectedItem?.split(" ")?.firstOrNull()?.toIntOrNull() ?: 0 )
            })
        // The caption is shown in grey700 whichever radius array is in use.
        RdcCaption1Text(text = stringResource(R.string.expanded_search_find_more_homes), color = grey700, modifier = Modifier
            .padding(top = 8.dp).testTag("search_filters_expandedSearch_findMoreHomesNearbyAreas_text"))
    }


}
