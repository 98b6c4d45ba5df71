package com.torsazo.sdk.internal

import android.graphics.Color

/**
 * Parsed normal-state color; otherwise white when interactive or when [LabelConfig.textPaint]
 * is `#B31A1816`, else black.
 */
internal class BackgroundColorLambda(
    private val labelConfig: LabelConfig,
) : () -> Int {
    override fun invoke(): Int {
        return labelConfig.normalStyle?.color?.let { ColorParser.parseColor(it) }
            ?: if (!labelConfig.isInteractive) {
                val c = labelConfig.textPaint
                // Non-interactive labels get white only for that exact text color; any other color
                // gets black.
                if (c == Color.parseColor("#B31A1816")) Color.WHITE else Color.BLACK
            } else Color.WHITE
    }
}
