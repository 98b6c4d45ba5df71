package com.torsazo.sdk.internal

/** Parsed selected-state text stroke color, falling back to [LabelConfig.iconPaint]. */
internal class TertiaryColorLambda(
    private val labelConfig: LabelConfig,
) : () -> Int {
    override fun invoke(): Int {
        // iconPaint applies when the selected stroke color is absent or parses to null.
        return labelConfig.selectedStyle?.textStrokeColor?.let { ColorParser.parseColor(it) }
            ?: labelConfig.iconPaint
    }
}
