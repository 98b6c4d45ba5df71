/*
 * Draws a full-width sheet header with the title text on the left and a 24 dp close icon button on
 * the right, and reports taps on the button through onCloseClick. Both elements get an
 * accessibility description and a test tag supplied by the caller.
 */
package com.obdato.feature.search.presentation.ui.bottomSheet

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.obdato.feature.search.R

@Composable
fun BottomSheetTitleComponent(
    title: String,
    onCloseClick: () -> Unit = {},
    titleTestTag: String = "",
    closeButtonTestTag: String = ""
) {
    // The close label is resolved once and reused for both the button's semantics and the icon's
    // description.
    val closeButtonContentDescription = stringResource(R.string.close_content_description)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the title take all the width the fixed-size button leaves, which pushes
        // the button to the row's end.
        RdcHeading2Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .semantics {
                    contentDescription = title
                }
                .testTag(titleTestTag),
            color = Color.Black
        )
        // With the default onCloseClick the button still shows and responds to taps but does
        // nothing.
        IconButton(
            onClick = { onCloseClick() },
            modifier = Modifier
                .size(24.dp)
                .semantics {
                    contentDescription = closeButtonContentDescription
                }
                .testTag(closeButtonTestTag)
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = closeButtonContentDescription
            )
        }
    }
}
