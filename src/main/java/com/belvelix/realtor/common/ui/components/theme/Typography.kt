/*
 * Maps six Galano Grotesque font resources to weights in one family. Compose picks the file that
 * matches a style's FontWeight, so Normal uses the regular file and SemiBold uses the semi-bold
 * file.
 */
package com.belvelix.realtor.common.ui.components.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.belvelix.realtor.rdc.ui.R

val GalanoGrotesqueFontFamily = FontFamily(
    Font(R.font.galano_grotesque_black, FontWeight.Black),
    Font(R.font.galano_grotesque_bold, FontWeight.Bold),
    Font(R.font.galano_grotesque_extra_bold, FontWeight.ExtraBold),
    Font(R.font.galano_grotesque_medium, FontWeight.Medium),
    Font(R.font.galano_grotesque_regular, FontWeight.Normal),
    Font(R.font.galano_grotesque_semi_bold, FontWeight.SemiBold),
)
