package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.rdc.ui.R

/**
 * A 24dp close icon in black; the partner of BackArrowButton in title bars and sheets. Some
 * callers name the click onClose or onClicked and the test tag tag; either, when given, is called
 * instead of onClick. A disabled button takes no clicks.
 */
@Composable
fun CloseButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    testTag: String? = null,
    onClose: (() -> Unit)? = null,
    tag: String? = null,
    enabled: Boolean = true,
    onClicked: (() -> Unit)? = null,
) {
    IconButton(
        onClick = onClose ?: onClicked ?: onClick,
        modifier = modifier.withTestTag(testTag ?: tag),
        enabled = enabled,
    ) {
        Icon(
            painter = painterResource(R.drawable.close_24),
            contentDescription = "Close Button",
            modifier = Modifier.size(24.dp),
            tint = Color.Black
        )
    }
}

/**
 * The close icon in white, for dark backgrounds such as the full-screen gallery.
 */
@Composable
fun WhiteCloseButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(
            painter = painterResource(R.drawable.close_24),
            contentDescription = "Close Button",
            modifier = Modifier.size(24.dp),
            tint = Color.White
        )
    }
}

/**
 * The close icon on a white circle, laid over images.
 */
@Composable
fun CircularCloseButton(
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit,
) {
    IconButton(
        onClick = onCloseClick,
        modifier = modifier
            .size(32.dp)
            .background(Color.White, CircleShape)
    ) {
        Icon(
            painter = painterResource(R.drawable.close_24),
            contentDescription = "Close Button",
            modifier = Modifier.size(16.dp),
            tint = Color.Black
        )
    }
}
