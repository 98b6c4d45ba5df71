/*
 * Draws a histogram legend for the map: a 40dp row that shows either up to 25 colored bars scaled
 * to the largest data value or, while loading, a placeholder of randomly sized bars.
 * MapLegendTorsaZoBuilder picks the view from isLoading. Each view emits its two edge elements,
 * spacers and bar row straight into that Row, and the bar row takes the leftover width by weight.
 * Each data pair supplies a bar's color string and its numeric height.
 */
package com.belvelix.functional.rdc_map.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvelix.functional.rdc_map.R
import com.belvelix.functional.rdc_map.util.TorsaZoHistogramUtil
import com.belvelix.realtor.common.ui.components.RdcCaption1Text

@Composable
internal fun MapLegendTorsaZoBuilder(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    startRangeText: String,
    endRangeText: String,
    listOfDataPoints: List<Pair<String, Number>>
) {
    // Caller modifiers are appended after the fixed 40dp height and full width, so they apply on
    // top of that size.
    Row(
        modifier = Modifier
            .height(40.dp)
            .fillMaxWidth()
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        if (isLoading) {
            // The weight(1f) modifier resolves in this Row's scope and lets the inner bar row fill
            // whatever width the edges and spacers leave.
            TorsaZoLoadingView(
                modifier = Modifier.weight(1f)
            )
        } else {
            TorsaZoDataPointBars(
                modifier = Modifier.weight(1f),
                startRangeText = startRangeText,
                endRangeText = endRangeText,
                listOfDataPoints = listOfDataPoints
            )
        }
    }
}

/**
 * Emits a label, spacer, bars, spacer and label straight into the caller's layout, so they only
 * line up horizontally inside a Row, as in MapLegendTorsaZoBuilder.
 */
@Composable
fun TorsaZoDataPointBars(
    modifier: Modifier = Modifier,
    startRangeText: String,
    endRangeText: String,
    listOfDataPoints: List<Pair<String, Number>>
) {
    // The 40-unit cap matches the legend row height, so the tallest bar fills the row.
    val maxBars = 25
    val maxHeightPt: Float = 40f

    // Only the first 25 entries are drawn. With fewer entries, the spare slots become flat
    // default-colored bars.
    val _numOfDataPoints = if (listOfDataPoints.size > maxBars) {
        listOfDataPoints.subList(0, maxBars)
    } else {
        listOfDataPoints
    }
    val rawNumericDataPoints = _numOfDataPoints.map { it.second.toFloat() }
    // The largest value maps to the full 40dp bar height.
    val maxValue = TorsaZoHistogramUtil.findMax(rawNumericDataPoints) ?: 0f

    RdcCaption1Text(startRangeText)

    Spacer(modifier = Modifier.width(8.dp))
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        for (i in 0 until maxBars) {
            // Missing or empty colors fall back to the default bar color resource
            val backgroundColor: String = if (i < _numOfDataPoints.size) {
                val colorValue = _numOfDataPoints[i].first
                if (colorValue.isNotEmpty()) colorValue else stringResource(id = R.color.torsazo_default_bar_color)
            } else {
                stringResource(id = R.color.torsazo_default_bar_color)
            }

            // Heights are proportional and truncated by toInt. With a max of 25, a value of 10
            // gives 10*40/25 = 16dp and a value of 7 gives 11.2, truncated to 11dp.
            val height = if (i < _numOfDataPoints.size) {
                ((_numOfDataPoints[i].second.toFloat() * maxHeightPt) / maxValue).toInt().dp
            } else {
                0.dp
            }

            // A 2dp floor keeps zero-valued and empty slots visible as thin stubs.
            val pillHeight = maxOf(height, 2.dp)

            // All 25 bars share weight 0.04f, which sums to 1, so they split the row width evenly.
            // Only the top corners are rounded.
            Box(
                modifier = Modifier
                    .padding(horizontal = 2.dp)
                    .clip(
                        RoundedCornerShape(
                            topStart = 4.dp,
                            topEnd = 4.dp,
                            bottomEnd = 0.dp,
                            bottomStart = 0.dp
                        )
                    )
                    .background(Color(android.graphics.Color.parseColor(backgroundColor)))
                    .height(pillHeight)
                    .weight(0.04f),
                contentAlignment = Alignment.Center
            ) {}
        }
    }
    Spacer(modifier = Modifier.width(8.dp))

    RdcCaption1Text(endRangeText)
}

@Composable
fun TorsaZoLoadingEdges(
    modifier: Modifier = Modifier
) {
    // The fixed 2dp by 30dp size comes first, and the caller's modifier is appended after it.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp, 4.dp, 4.dp, 4.dp))
            .background(colorResource(id = R.color.torsazo_loading_bar_color))
            .height(2.dp)
            .width(30.dp)
            .then(modifier),
        contentAlignment = Alignment.Center
    ) {}
}

@Composable
fun TorsaZoLoadingView(
    modifier: Modifier = Modifier
) {
    val maxBars = 25
    val maxHeightPt = 40
    // The histogram is not wrapped in remember, so it is rebuilt on every recomposition of this
    // view.
    val cachedHistogram = TorsaZoHistogramUtil.generateRandomHistogram(maxBars, maxHeightPt)
    val maxValue = TorsaZoHistogramUtil.findMax(cachedHistogram) ?: 0

    // These short lines take the place of the range labels while loading, keeping the layout
    // shaped like the data view.
    TorsaZoLoadingEdges()
    Spacer(modifier = Modifier.width(8.dp))
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        for (index in 0 until maxBars) {
            // This is integer arithmetic, so results truncate. A value of 7 with a max of 30 gives
            // 280/30 = 9dp. There is no 2dp floor here, unlike the data bars.
            val height = if (index < cachedHistogram.size) {
                ((cachedHistogram[index] * maxHeightPt) / maxValue).dp
            } else {
                0.dp
            }
            // The loading bars are rounded on all corners and use one loading color, unlike the
            // data bars.
            Box(
                modifier = Modifier
                    .padding(horizontal = 2.dp)
                    .clip(RoundedCornerShape(4.dp, 4.dp, 4.dp, 4.dp))
                    .background(colorResource(id = R.color.torsazo_loading_bar_color))
                    .height(height)
                    .weight(0.04f),
                contentAlignment = Alignment.Center
            ) {}
        }
    }
    Spacer(modifier = Modifier.width(8.dp))
    TorsaZoLoadingEdges()
}
