package com.torsazo.sdk.internal

/** Parsed selected-state color, falling back to [LabelConfig.fillPaint]. */
internal class SecondaryColorLambda(
    private val labelConfig: LabelConfig,
) : () -> Int {
    override fun invoke(): Int {
        // fillPaint applies when the selected color is absent or parses to null.
        return labelConfig.selectedStyle?.color?.let { ColorParser.parseColor(it) }
            ?: labelConfig.fillPaint
    }
}
