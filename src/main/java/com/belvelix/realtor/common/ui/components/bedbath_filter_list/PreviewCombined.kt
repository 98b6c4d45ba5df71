package com.belvelix.realtor.common.ui.components.bedbath_filter_list

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews a list item in light and in dark mode.
 */
@Preview(name = "Light", showBackground = true)
@Preview(name = "Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class PreviewCombined
