/*
 * Builds a light Material 3 color scheme and a Typography from the palette and the Galano
 * Grotesque family. RdcTheme then hands both to MaterialTheme, so composables inside it read them
 * through MaterialTheme.colorScheme and MaterialTheme.typography. Color roles and text styles not
 * set here keep the Material 3 defaults.
 */
package com.belvelix.realtor.common.ui.components.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Maps Material roles to palette values; red600 as secondary and red700 as onError are the only
 * reds, and every role left out keeps its lightColorScheme default.
 */
private val RdcColorScheme = lightColorScheme(
    primary = white,
    onPrimary = grey1200,
    secondary = red600,
    onSecondary = text_secondary,
    onTertiary = text_tertiary,
    background = white,
    onBackground = grey1200,
    surface = white,
    surfaceContainer = white,
    surfaceContainerLow = white,
    onSurface = text_secondary,
    onSurfaceVariant = grey1200,
    outlineVariant = border_accent,
    onError = red700,
    outline = grey500,
)

/**
 * Sizes and line heights become sp, so they follow the user's font scale; letter spacing becomes
 * em, so 0.018em at 24sp gives about 0.43sp.
 */
private const val HEADLINE_SMALL_FONT_SIZE = 24
private const val HEADLINE_SMALL_LINE_HEIGHT = 32
private const val HEADLINE_SMALL_LETTER_SPACING = 0.018f

private const val TITLE_MEDIUM_FONT_SIZE = 16
private const val TITLE_MEDIUM_LINE_HEIGHT = 24

private const val TITLE_SMALL_FONT_SIZE = 14
private const val TITLE_SMALL_LINE_HEIGHT = 20
private const val TITLE_SMALL_LETTER_SPACING = 0.015f


private const val LABEL_SMALL_FONT_SIZE = 11
private const val LABEL_SMALL_LINE_HEIGHT = 16
private const val LABEL_SMALL_LETTER_SPACING = 0.025f


private val headlineSmallStyle = TextStyle(
    fontFamily = GalanoGrotesqueFontFamily,
    fontWeight = FontWeight.Normal,
    fontSize = HEADLINE_SMALL_FONT_SIZE.sp,
    lineHeight = HEADLINE_SMALL_LINE_HEIGHT.sp,
    letterSpacing = HEADLINE_SMALL_LETTER_SPACING.em,
)

private val titleMediumStyle = TextStyle(
    fontFamily = GalanoGrotesqueFontFamily,
    fontWeight = FontWeight.Normal,
    fontSize = TITLE_MEDIUM_FONT_SIZE.sp,
    lineHeight = TITLE_MEDIUM_LINE_HEIGHT.sp,
)

private val titleSmallStyle = TextStyle(
    fontFamily = GalanoGrotesqueFontFamily,
    fontWeight = FontWeight.Normal,
    fontSize = TITLE_SMALL_FONT_SIZE.sp,
    lineHeight = TITLE_SMALL_LINE_HEIGHT.sp,
    letterSpacing = TITLE_SMALL_LETTER_SPACING.em,
)

private val labelSmallStyle = TextStyle(
    fontFamily = GalanoGrotesqueFontFamily,
    fontWeight = FontWeight.Normal,
    fontSize = LABEL_SMALL_FONT_SIZE.sp,
    lineHeight = LABEL_SMALL_LINE_HEIGHT.sp,
    letterSpacing = LABEL_SMALL_LETTER_SPACING.em,
)

/**
 * Top-level vals in a file are initialized in source order, so these styles must stay above this
 * Typography; only these four slots replace the Material defaults.
 */
private val RdcTypography = Typography(
    headlineSmall = headlineSmallStyle,
    titleMedium = titleMediumStyle,
    titleSmall = titleSmallStyle,
    labelSmall = labelSmallStyle
)

/**
 * Wrap screen content in this so every Material component below it picks up the scheme and
 * typography.
 */
@Composable
fun RdcTheme(
    content: @Composable () -> Unit,
) {
    MaterialTheme(
        colorScheme = RdcColorScheme,
        typography = RdcTypography,
        content = content,
    )
}
