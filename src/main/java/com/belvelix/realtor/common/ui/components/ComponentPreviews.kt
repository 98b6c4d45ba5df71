package com.belvelix.realtor.common.ui.components

import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews a single component on a plain background.
 */
@Preview(showBackground = true)
annotation class ComponentPreviews
