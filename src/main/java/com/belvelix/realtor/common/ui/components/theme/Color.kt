/*
 * Holds the app palette as top-level Compose colors written as 0xAARRGGBB, where the first byte is
 * alpha, plus one red gradient brush. Several names are aliases of others, such as text_primary
 * for grey1200, so editing a base value also changes its aliases. RdcTheme builds its Material
 * color scheme from these values.
 */
package com.belvelix.realtor.common.ui.components.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

val blue = Color(0xFF1E61D9)

val blue700 = Color(0xFF1A52B8)

val white = Color(0xFFFFFFFF)

// Grey Colors
val cobuyerGrey = Color(0xFFE5E5E5)
val grey200 = Color(0xFFF7F7F7)
val grey250 = Color(0xFFD3CFCA)
val grey300 = Color(0xFFF2F2F2)
val grey400 = Color(0xFFDFDFDF)
val grey500 = Color(0xFFCACACA)
val grey600 = Color(0xFFA0A0A0)
val grey700 = Color(0xFF757575)
val grey900 = Color(0xFF4B4B4B)
val grey1200 = Color(0xFF2B2B2B)
val grey_subtle = Color(0xFFE9E7E4)
// Red Colors
val red300 = Color(0xFFFCA5A8)
val red600 = Color(0xFFD92228)
val red700 = Color(0xFFB81D22)
val error_red = Color(0xFFFF0308)

// Black Colors
val black = Color(0xFF000000)
/**
 * Alpha 0x1F is 31 of 255, about 12 percent opaque black; black14 uses 0x24, 36 of 255, about 14
 * percent.
 */
val black12 = Color(0x1F000000)
val black14 = Color(0x24000000)
val transparentBlack = Color(0x1C000000)
val transparentGrey = Color(0x661A1816)
val transparent = Color(0x00000000)

// Green Colors
val green = Color(0xFF0A801F)
val light_blue = Color(0xFFE9EFFB)
val green600 = Color(0xFF0C9725)
val green700 = Color(0xFF0A801F)
val price_reduced_uplift = green700

// Yellow Colors
val yellow600 = Color(0xFFF4B630)
val yellow100 = Color(0xFFFFF9E9)
val light_green = Color(0x80E7F5E9)

// Custom Colors
val border_accent = Color(0xFFBEB8B0)
val border_secondary = Color(0xFFA0A0A0)
val border_primary = Color(0xFF958A7F)
val text_secondary = Color(0xFF726A60)
val text_primary = grey1200
val text_tertiary = grey700
val background_secondary = Color(0xFFF2F0EF)
val background_base = Color(0x20FEE2E3)
val black_secondary = Color(0xFF1A1816)
val material_theme_color = Color(0xFFF4EDF9)
val buttonPrimary = Color(0xFF2B2B2B)
val backgroundButtonOverlay = Color(0x66000000)
val hover_primary = Color(0xFF696159)

/**
 * With no offsets given, linearGradient runs from the top-left to the bottom-right of the area it
 * fills, going from red600 to red700.
 */
val rpsGradient = Brush.linearGradient(listOf(red600, red700))
