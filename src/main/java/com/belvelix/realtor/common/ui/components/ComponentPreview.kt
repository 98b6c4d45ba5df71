package com.belvelix.realtor.common.ui.components

import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews a single component on a white background.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
annotation class ComponentPreview
