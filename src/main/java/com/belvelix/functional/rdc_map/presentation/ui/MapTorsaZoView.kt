/*
 * Shows a map legend panel: a header built from the title, subtitle and legend texts of a
 * MapTorsaZoLegend, then one of two lower parts. When showCaption is true, the lower part is a
 * fixed caption string. Otherwise it is a scale built from the legend's ranges, colors and labels.
 * isLoading reaches only that scale. Both click callbacks default to no-ops and go straight to the
 * header.
 */
package com.belvelix.functional.rdc_map.presentation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belvelix.functional.rdc_map.R
import com.belvelix.functional.rdc_map.domain.model.MapTorsaZoLegend
import com.belvelix.realtor.common.ui.components.RdcCaption2Text

@Composable
fun MapTorsaZoView(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    showCaption: Boolean,
    mapTorsaZoLegend: MapTorsaZoLegend,
    onTextClick: (String) -> Unit = {},
    onButtonClick: () -> Unit = {},
) {
    val title = mapTorsaZoLegend.title
    val subtitle = mapTorsaZoLegend.subtitle
    val leftText = mapTorsaZoLegend.legend.leftText
    val rightText = mapTorsaZoLegend.legend.rightText
    val legendSubtitle = mapTorsaZoLegend.legend.subtitle

    Column(modifier = modifier) {
        // weight(1f) gives the header the height left in the Column after the unweighted lower
        // part is measured, so the caption or scale keeps its natural height.
        MapLegendHeaderView(
            modifier = Modifier.weight(1f),
            title = title,
            subtitle = subtitle,
            legendLeft = leftText,
            legendRight = rightText,
            legendSubtitle = legendSubtitle,
            onLearnMoreClick = onTextClick,
            onButtonClick = onButtonClick,
        )

        // Either a caption text or the legend scale is shown below the header
        if (showCaption) {
            // This padding matches the padding given to the scale below, so switching showCaption
            // does not shift the lower part.
            Row(
                modifier = Modifier.padding(
                    start = 16.dp,
                    end = 12.dp,
                    bottom = 12.dp
                )
            ) {
                RdcCaption2Text(text = stringResource(id = R.string.map_top_hap_caption))
            }
        } else {
            // The arguments are passed by position, so their order is tied to the builder's
            // parameter list and must change with it.
            MapTorsaZoBuilder(
                Modifier.padding(
                    start = 16.dp,
                    end = 12.dp,
                    bottom = 12.dp
                ),
                isLoading,
                mapTorsaZoLegend.ranges,
                mapTorsaZoLegend.colors,
                mapTorsaZoLegend.labels
            )
        }
    }
}
