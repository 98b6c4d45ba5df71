package com.belvelix.realtor.common.ui.components.theme

/**
 * The colours of Color.kt under the capitalised names that other screens import. They stand in a
 * file of their own: Blue and blue would both compile to getBlue() in ColorKt.
 */
val White = white
val Black = black
val Black12 = black12
val Black_secondary = black_secondary
val Blue = blue
val Green = green
val Green600 = green600
val Grey200 = grey200
val Grey300 = grey300
val Grey400 = grey400
val Grey500 = grey500
val Grey600 = grey600
val Grey700 = grey700
val Grey900 = grey900
val Grey1200 = grey1200
val Red600 = red600
val Red700 = red700
val Yellow100 = yellow100
val Yellow600 = yellow600
val Transparent = transparent
val TransparentBlack = transparentBlack
val TransparentGrey = transparentGrey
val Border_accent = border_accent
val Border_primary = border_primary
val Border_secondary = border_secondary
val ButtonPrimary = buttonPrimary
val buttonColorPrimary = buttonPrimary
val Text_primary = text_primary
val Text_secondary = text_secondary
val Text_tertiary = text_tertiary
val neutralsGrey100 = grey200
val grey_2 = grey300
