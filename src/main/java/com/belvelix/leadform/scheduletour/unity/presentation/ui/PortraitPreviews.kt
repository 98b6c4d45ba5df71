package com.belvelix.leadform.scheduletour.unity.presentation.ui

import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews a lead form upright on a small phone and a phone.
 */
@Preview(name = "Small phone portrait", device = Devices.NEXUS_5, showBackground = true)
@Preview(name = "Phone portrait", device = Devices.PIXEL_4, showBackground = true)
annotation class PortraitPreviews
