/*
 * Draws the notification bell icon; when showNotifications is true it wraps the bell in a padded
 * box with a small red dot badge at its top-right corner.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.rdc.ui.R

@Composable
fun NotificationIcon(
    showNotifications: Boolean,
    modifier: Modifier = Modifier
) {
    val image = ImageVector.vectorResource(id = R.drawable.ic_notification)
    // Only this branch applies the caller's modifier and the 2 dp padding, so the layout around
    // the icon changes with the flag.
    if (showNotifications) {
        Box(modifier = modifier.padding(2.dp), contentAlignment = Alignment.Center) {
            // A null contentDescription marks the bell as decorative, so accessibility services
            // skip it.
            Icon(image, contentDescription = null)
            // The 10 dp dot is aligned to the top-end corner, then shifted 4 dp right and 2 dp up
            // so it overlaps the bell's edge.
            Badge(
                Modifier
                    .size(10.dp)
                    .align(Alignment.TopEnd)
                    .offset(x = 4.dp, y = -2.dp)
                    .background(Color.Red, shape = CircleShape)
                    .padding(2.dp)
            )
        }
    } else {
        Icon(image, contentDescription = null)
    }
}

@Preview
@Composable
fun NotificationIconPreview() {
    NotificationIcon(true)
}
