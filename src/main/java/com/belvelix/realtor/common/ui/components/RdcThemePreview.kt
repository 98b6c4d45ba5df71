package com.belvelix.realtor.common.ui.components

import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews a themed component on the app's plain background.
 */
@Preview(showBackground = true)
annotation class RdcThemePreview
