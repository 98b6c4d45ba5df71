package com.belvelix.realtor.common.ui.components

import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews a composable as rendered on API level 30.
 */
@Preview(apiLevel = 30, showBackground = true)
annotation class Compose30Preview
