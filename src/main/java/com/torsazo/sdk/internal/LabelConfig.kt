/*
 * Holds a label's visibility, interaction flags, padding and its normal and selected styles, and
 * builds its paints and layout metrics lazily.
 */
package com.torsazo.sdk.internal

import android.graphics.Paint
import android.text.TextPaint

internal class LabelConfig(
    val labels: Map<String, Any>,
    val padding: ConfigLabelPadding,
    private val normalStyle: ConfigLabelStyle?,
    private val selectedStyle: ConfigLabelStyle?,
    val isVisible: Boolean,
    val isInteractive: Boolean
) {
    /**
     * Each lazy delegate runs its initializer, which receives this config, once on first read and
     * caches the result for later reads.
     */
    private val textPaint: TextPaint by lazy(ResolvedTextProvider(this))

    private val strokePaint: Paint by lazy(PrimaryColorLambda(this))

    private val fillPaint: Paint by lazy(BackgroundColorLambda(this))

    private val borderPaint: Paint by lazy(SecondaryColorLambda(this))

    private val iconPaint: Paint by lazy(TextSizeLambda(this))

    private val layoutMetrics: LayoutMetrics by lazy(TertiaryColorLambda(this))

    // z-index of the style for the given state, 0.9 when the style or its value is missing
    fun scaleFor(isSelected: Boolean): Float = (if (isSelected) selectedStyle else normalStyle)?.zIndex ?: 0.9F
}
