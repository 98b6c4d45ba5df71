package com.belvelix.realtor.common.ui.components

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews a composable on a device frame in the light theme only.
 */
@Preview(name = "Device", uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true, showSystemUi = true)
annotation class NightFreeDevicePreview
