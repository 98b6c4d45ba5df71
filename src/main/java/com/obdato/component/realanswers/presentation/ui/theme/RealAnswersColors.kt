/*
 * Holds the color tokens for RealAnswers components; each Color is built from a 0xAARRGGBB value,
 * so the four public overlays are translucent while the private colors are opaque.
 */
package com.obdato.component.realanswers.presentation.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Shared color tokens used by RealAnswers UI components.
 */
internal object RealAnswersColors {
    private val surfaceLight: Color = Color(0xFFD92227)
    private val surfaceMuted: Color = Color(0xFFE84131)
    private val borderGray: Color = Color(0xFFC41E76)

    val overlayStrong: Color = Color(0x40FEE2E3)
    val overlayMedium: Color = Color(0x1AFFFFFF)
    val overlayWeak: Color = Color(0x1AD92228)
    val overlayFaint: Color = Color(0x1A7122AD)
}
