/*
 * Draws a full-width outlined "view map" button with an icon, placed between two hairline dividers
 * on a white surface, and passes its click to the caller. Test tags are exposed as resource ids so
 * UI automation can find the surface. A preview renders it with the default no-op click.
 */
package com.belvelix.realtor.common.ui.components.screens.view_map_commute_button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.OutlineButton
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.rdc.ui.R

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ViewMapButton(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    // The caller's modifier sizes and places the white surface. The inner column takes its own
    // padding instead of reusing that modifier.
    Surface(
        modifier = modifier
            .semantics {
                // Expose test tags as resource ids for UI automation
                testTagsAsResourceId = true
            },
        color = white
    ) {
        // The 16dp horizontal padding insets both dividers and the button equally from the surface
        // edges. The column centres them horizontally.
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Divider(thickness = Dp.Hairline)
            // The 24dp vertical padding spaces the button from each divider. The button has a
            // fixed 48dp height and fills the column width left inside the 16dp insets.
            OutlineButton(
                modifier = Modifier
                    .padding(vertical = 24.dp)
                    .height(48.dp)
                    .fillMaxWidth(),
                border = BorderStroke(1.dp, Color.Black),
                text = stringResource(id = R.string.view_map),
                onClick = onClick,
                iconRes = R.drawable.view_map_icon
            )
            Divider(thickness = Dp.Hairline)
        }
    }
}


/**
 * The preview uses the default empty click handler, so tapping it in the preview does nothing.
 */
@Preview(showBackground = true)
@Composable
private fun ViewMapPreview() {
    ViewMapButton()
}
