package com.belvelix.realtor.common.ui.components

import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews a composable on a small phone, a phone and a tablet.
 */
@Preview(name = "Small phone", device = Devices.NEXUS_5, showBackground = true)
@Preview(name = "Phone", device = Devices.PIXEL_4, showBackground = true)
@Preview(name = "Tablet", device = Devices.PIXEL_C, showBackground = true)
annotation class MultiScreenPreview
