/*
 * Lays out one map layer legend as a white row holding a header, a heatmap gradient range and,
 * when asked, a dropdown title. It keeps no state of its own. Expansion comes in as isExpanded,
 * and taps are reported through onDropdownToggle with the inverted value, so the caller owns the
 * dropdown state. Missing source fields, range labels and gradients fall back to empty strings or
 * an empty list.
 */
package com.belvelix.functional.rdc_map.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvelix.functional.rdc_map.domain.model.MapLayerLegend
import com.belvelix.realtor.common.ui.components.DropdownTitleComponent
import com.belvelix.realtor.common.ui.components.theme.white

@Composable
fun MapLegendView(
    modifier: Modifier = Modifier,
    mapLayerLegend: MapLayerLegend,
    showDropdown: Boolean? = false,
    isExpanded: Boolean = false,
    dropdownTitle: String = "",
    onSourceClick: (String) -> Unit = {},
    onInfoClick: () -> Unit = {},
    onDropdownToggle: (Boolean) -> Unit = {}
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = modifier
                .background(white),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {


                // When source is null, its name, link and test id all become empty strings rather
                // than hiding the header.
                MapLegendHeaderView(
                    title = mapLayerLegend.title,
                    description = mapLayerLegend.description,
                    sourceName = mapLayerLegend.source?.name ?: "",
                    sourceLink = mapLayerLegend.source?.link ?: "",
                    testId = mapLayerLegend.source?.testId ?: "",
                    onSourceClick = onSourceClick,
                    onInfoClick = {
                        onInfoClick()
                    }
                )
                // A null rangeLabels gives empty start and end labels. A non-null list must hold
                // at least two entries, because indices 0 and 1 are read directly; for example,
                // labels ["Low", "High"] give start "Low" and end "High".
                MapLegendHeatmapRangeBuilder(
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            end = 12.dp,
                            bottom = 12.dp,
                        ),
                    startValue = mapLayerLegend.rangeLabels?.get(0) ?: "",
                    endValue = mapLayerLegend.rangeLabels?.get(1) ?: "",
                    gradients = mapLayerLegend.gradients ?: listOf()
                )

                // The flag is nullable, and both null and false leave the dropdown title out.
                if (showDropdown == true) {
                    // Tapping reports the opposite of the current state: with isExpanded false the
                    // callback gets true. The arrow only changes once the caller recomposes this
                    // view with the new isExpanded.
                    DropdownTitleComponent(
                        modifier = Modifier
                            .padding(
                                start = 16.dp,
                                bottom = 12.dp
                            ),
                        testId = "search_mapView_legend_dropdown_button",
                        title = dropdownTitle,
                        isExpanded = isExpanded,
                        onDropdownToggle = {
                            onDropdownToggle(!isExpanded)
                        }
                    )
                }

            }
        }
    }

}
