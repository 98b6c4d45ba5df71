package com.torsazo.sdk.internal

/** Parsed normal-state text stroke color, or 0 when absent. */
internal class TextSizeLambda(
    private val labelConfig: LabelConfig,
) : () -> Int {
    override fun invoke(): Int {
        // Returns 0 when the normal stroke color is absent or parses to null.
        return labelConfig.normalStyle?.textStrokeColor?.let { ColorParser.parseColor(it) }
            ?: 0
    }
}
