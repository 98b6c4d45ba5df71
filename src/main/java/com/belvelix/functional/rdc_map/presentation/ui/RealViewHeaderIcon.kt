package com.belvelix.functional.rdc_map.presentation.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.belvelix.functional.rdc_map.R

/**
 * Close icon of the real-view header of the map options screen; the same icon and spoken label as
 * the plain top bar's close button.
 */
@Composable
fun RealViewHeaderIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_close),
        contentDescription = stringResource(id = R.string.talkback_label_accessibility_close),
    )
}
