/*
 * Shows a 24 dp back-arrow icon button with a white background and a black tint, and calls onClick
 * when it is tapped. The test tag is placed on the inner Icon. By default it comes from a
 * file-private constant, and the preview composes the button with a no-op click.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.rdc.ui.R

@Composable
fun BackArrowButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    testTag: String = AUTOMATION_ID_BACK_ARROW_BUTTON
){
    // Width and height are chained after the caller's modifier, so a caller-supplied size
    // constraint placed earlier takes precedence over these 24 dp values.
    IconButton(
        onClick = onClick,
        modifier = modifier
            .width(24.dp)
            .height(24.dp)
            .background(Color.White)
    ) {
        // The test tag sits on the Icon node rather than on the IconButton, so UI tests find the
        // icon itself.
        Icon(
            painter = painterResource(R.drawable.back_arrow),
            contentDescription = "Back Button",
            modifier = Modifier
                .height(24.dp)
                .width(24.dp)
                .testTag(testTag),
            tint = Color.Black
        )
    }
}

@Composable
@Preview
fun BackArrowButtonPreview(){
    BackArrowButton(
        onClick = {}
    )
}

/**
 * Private to this file, so other callers must pass their own tag string to change it.
 */
private const val AUTOMATION_ID_BACK_ARROW_BUTTON = "backArrowButtonIcon"
