/*
 * Renders a titled slider whose thumb and track are drawn in one color, with whole-number labels
 * painted beneath it. LabeledSlider stacks the title, a Material3 Slider and DrawLabels in a
 * Column. The slider is stateless: the caller owns value and must feed onValueChange back into it
 * before the thumb moves. DrawLabels gets the same valueRange but not steps, so labels line up
 * with the stops only when steps is the count of whole numbers in the range minus two.
 */
package com.belvelix.realtor.common.ui.components

import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.belvelix.realtor.rdc.ui.R

internal const val MIN_SCHOOL_RATING = 1F
internal const val MAX_SCHOOL_RATING = 10f
/**
 * Prefix for test tags; LabeledSlider appends _parent, _text and _seekBar to it.
 */
private const val AUTOMATION_ID_BASE = "labeledSlider"

/**
 * Draws a filled circle of diameter 20 dp, its radius half the canvas width, as the slider thumb.
 */
@Composable
internal fun CustomThumb() {
    val slider_black = colorResource(R.color.slider_black)
    Canvas(
        modifier = Modifier.size(20.dp)
    ) {
        drawCircle(color = slider_black, radius = size.width / 2)
    }
}

@Composable
internal fun CustomTrack() {
    val slider_black = colorResource(id = R.color.slider_black)
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        val height = size.height
        // The line runs along the canvas's bottom edge with an 8 px stroke, so half the stroke
        // lies below the canvas bounds.
        drawLine(
            start = Offset(0f, height),
            end = Offset(size.width, height),
            color = slider_black,
            strokeWidth = 8F
        )
    }
}

@Composable
private fun DrawLabels(
    range: ClosedFloatingPointRange<Float>,
) {
    // Labels are the whole numbers from start to end inclusive; toInt truncates fractional bounds,
    // so 1.5..10 gives 1 through 10.
    val values = (range.start.toInt()..range.endInclusive.toInt()).toList()
    // Insets the first and last label centers from the canvas edges.
    val padding: Float = with(LocalDensity.current) { 10.dp.toPx() }
    val textPaint = Paint().apply {
        color = colorResource(R.color.slider_black).toArgb()
        textAlign = Paint.Align.CENTER
        textSize = with(LocalDensity.current) { 14.dp.toPx() }
        val mContext = LocalContext.current
        typeface = mContext.resources.getFont(R.font.galano_grotesque_regular)
    }
    Box(modifier = Modifier.padding(top = 4.dp, bottom = 8.dp)) {
        Canvas(modifier = Modifier.fillMaxWidth()) {
            // For 1..10 there are 10 labels and 9 gaps; on a 1000 px canvas with 30 px padding
            // each gap is 940 / 9 ≈ 104.4 px.
            val widthBetweenItems: Float = (size.width - padding * 2) / (values.size - 1)
            // j is the position index and i the label value; Align.CENTER centers each label on
            // its x, and y = size.height puts the baseline on the canvas bottom.
            values.forEachIndexed { j: Int, i: Int ->
                drawContext
                    .canvas
                    .nativeCanvas
                    .drawText(i.toString(), padding + widthBetweenItems * j, size.height, textPaint)
            }
        }
    }
}

@Composable
fun LabeledSlider(
    modifier: Modifier = Modifier,
    titleText: String,
    value: Float,
    steps: Int,
    valueRange: ClosedFloatingPointRange<Float>,
    automationId: String = AUTOMATION_ID_BASE,
    onValueChange: (Float) -> Unit = {},
) {

    Column(modifier = modifier.testTag(automationId + "_parent")) {
        RdcBody2Text(
            text = titleText,
            style = TextStyle(letterSpacing = 0.15.em, fontSize = 20.sp),
            automationId = automationId + "_text"
        )
        Slider(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .testTag(automationId + "_seekBar"),
            valueRange = valueRange,
            steps = steps,
            colors = SliderDefaults.colors(
                thumbColor = colorResource(R.color.slider_black),
                activeTrackColor = colorResource(R.color.slider_black),
                activeTickColor = colorResource(R.color.slider_black),
                inactiveTrackColor = colorResource(R.color.slider_black),
                inactiveTickColor = colorResource(R.color.slider_black)
            ),
            thumb = {
                CustomThumb()
            },
            track = {
                CustomTrack()
            }
        )
        DrawLabels(valueRange)
    }
}

@Preview
@Composable
fun LabeledSliderPreview() {
    // Steps 8 over 1..10 gives 10 stops, 8 inner plus both ends, one under each drawn label.
    LabeledSlider(
        titleText = stringResource(R.string.min_public_school_rating),
        value = 1F,
        steps = 8,
        valueRange = 1F..10F
    )
}
