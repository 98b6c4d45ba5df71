/*
 * Lays out a fixed-height, full-width row of a 24 dp image followed by semi-bold body text.
 * Accessibility services see the whole row as one node described only by the supplied
 * accessibility text. The previews render it in the default and dark UI modes.
 */
package com.belvelix.realtor.common.ui.components

import android.content.res.Configuration
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belvelix.realtor.rdc.ui.R

/**
 * A Row that shows an [Image] and [text].
 */
@Composable
fun ImageTextComponent(
    modifier: Modifier = Modifier,
    imageDrawableId: Int? = null,
    imageUrl: String? = null,
    text: String,
    accessibilityText: String
) {
    // The height is fixed at 56 dp whatever the text length, fillMaxWidth makes the row span its
    // parent, and CenterVertically centres the image and text within that height.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .height(56.dp)
            .fillMaxWidth()
            .clearAndSetSemantics {
                contentDescription = accessibilityText
            },
    ) {
        // Both the drawable id and the URL are forwarded unchanged for ImageComponent to resolve.
        // Because padding precedes size in the chain, the slot takes 32 dp of width (24 dp image
        // plus 8 dp gap) before the text.
        ImageComponent(
            modifier = Modifier
                .padding(end = 8.dp)
                .size(24.dp),
            painterResId = imageDrawableId,
            painterUrl = imageUrl,
        )
        // Only letter spacing is set here, at 0.15 sp.
        RdcBody1SemiBoldText(
            text = text,
            style = TextStyle(
                letterSpacing = 0.15.sp
            )
        )
    }
}

/**
 * The two Preview annotations render the composable twice, once as is and once with the night UI
 * mode flag.
 */
@Preview(
    name = "default",
    showBackground = true
)
@Preview(
    name = "dark theme",
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    showBackground = true
)
@Composable
fun ImageTextComponentPreview() {
    ImageTextComponent(
        imageDrawableId = R.drawable.noise_24,
        text = stringResource(id = R.string.noise),
        accessibilityText = ""
    )
}
