/*
 * Defines the app's Material 3 theme. AndroidTheme picks a color scheme, sets the status and
 * navigation bars to its primary color, and passes that scheme and the shared typography to
 * MaterialTheme.
 */
package com.obdato.home.presentation.ui.theme

import android.app.Activity
import android.os.Build

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * Light scheme built from the palette. Its primary color is white, so AndroidTheme also paints the
 * system bars white.
 */
private val lightColorScheme = androidx.compose.material3.lightColorScheme(
    primary = white,
    onPrimary = grey1200,
    secondary = red600,
    onSecondary = deepTint,
    onTertiary = mutedTint,
    background = white,
    onBackground = grey1200,
    surface = white,
    surfaceContainer = white,
    surfaceContainerLow = white,
    onSurface = deepTint,
    onSurfaceVariant = grey1200,
    outlineVariant = paleTint,
    onError = red700,
    outline = grey500
)

/**
 * Dark mode uses Material's default dark scheme with no palette overrides.
 */
private val darkColorScheme = androidx.compose.material3.darkColorScheme()

@Composable
fun AndroidTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    // Dynamic color needs API 31 (S) or newer and an explicit dynamicColor=true. Otherwise the
    // static schemes are used; for example, dynamicColor=true on API 30 with darkTheme=true yields
    // darkColorScheme.
    val colorScheme = when {
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }

        darkTheme -> darkColorScheme
        else -> lightColorScheme
    }
    val view = LocalView.current
    // Skipped in edit mode, such as layout previews, where the view's context may not be an
    // Activity and the cast below would fail.
    if (!view.isInEditMode) {
        // Runs after each successful composition, so the bars follow the current scheme.
        // Light-appearance bars, which use dark icons, are requested only when the theme is not
        // dark.
        SideEffect {
            val window = (view.context as Activity).window
            window.statusBarColor = colorScheme.primary.toArgb()
            window.navigationBarColor = colorScheme.primary.toArgb()
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars =
                !darkTheme
            WindowCompat.getInsetsController(window, view).isAppearanceLightNavigationBars =
                !darkTheme
        }
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = typography,
        content = content
    )
}
