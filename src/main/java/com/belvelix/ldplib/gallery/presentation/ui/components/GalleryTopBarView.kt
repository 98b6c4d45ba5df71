/*
 * Builds the gallery's 64dp top bar on a translucent black background, with a white close button
 * followed by the category title, both vertically centered. The close button forwards to the
 * caller's `finishOnClick`. Each element carries a fixed test tag so UI tests can find it.
 */
package com.belvelix.ldplib.gallery.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.common.ui.components.WhiteCloseButton
import com.belvelix.realtor.common.ui.components.theme.transparentBlack

@Composable
fun TopBar(category: String, finishOnClick: () -> Unit) {
    // `Arrangement.Start` packs the button and title at the left, inside the 20dp horizontal
    // padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .background(transparentBlack)
            .padding(start = 20.dp, end = 20.dp)
            .testTag("homes_ldp_fullScreenGalleryTopBar_root"),
        horizontalArrangement = Arrangement.Start
    ) {
        // `align` here is the `RowScope` version, so this modifier only applies to children of
        // this Row.
        val closeButtonModifier =  Modifier
            .align(Alignment.CenterVertically)
            .testTag("homes_ldp_fullScreenGalleryTopBar_closeButton")

        WhiteCloseButton(onClick = { finishOnClick() }, modifier = closeButtonModifier)

        // The 16dp start padding spaces the title from the close button, since the Row adds no gap
        // itself.
        val categoryModifier = Modifier
            .align(Alignment.CenterVertically)
            .padding(start = 16.dp)
            .testTag("homes_ldp_fullScreenGalleryTopBar_title")

        RdcHeading3Text(
            text = category,
            color = Color.White,
            modifier = categoryModifier
        )
    }
}
