package com.torsazo.sdk.internal

/** Parsed selected-state background color, falling back to [LabelConfig.textPaint]. */
internal class PrimaryColorLambda(
    private val labelConfig: LabelConfig,
) : () -> Int? {
    override fun invoke(): Int? {
        // The selected background color wins; textPaint applies only when it is absent or parses
        // to null.
        return labelConfig.selectedStyle?.backgroundColor?.let { ColorParser.parseColor(it) }
            ?: labelConfig.textPaint
    }
}
