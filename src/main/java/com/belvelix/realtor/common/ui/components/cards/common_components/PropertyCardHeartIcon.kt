/*
 * Draws a 44 dp white circular favorite button holding a 24 dp heart icon. The icon's drawable,
 * tint, content description and state description all follow the single isSaved flag. The button
 * keeps no state of its own: a tap only reports the current flag through onClick, and the icon
 * changes only when the caller passes a new isSaved.
 */
package com.belvelix.realtor.common.ui.components.cards.common_components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.rdc.ui.R

private const val AID_PROPERTY_CARD_FAVORITE_BUTTON = "_favoriteButton"

/**
 * isSaved has no default and must always be given; testTag falls back to the constant above when a
 * caller supplies none.
 */
@Composable
fun PropertyCardHeartIcon(
    modifier: Modifier = Modifier,
    isSaved: Boolean,
    onClick: (Boolean) -> Unit = {},
    testTag: String = AID_PROPERTY_CARD_FAVORITE_BUTTON,
) {
    Box(
        modifier = modifier
            .size(44.dp)
            .clip(CircleShape)
            .background(color = white)
            .clickable {
                // Passes the value from before the tap, so with isSaved = true the callback
                // receives true and the caller works out the new state, for example by negating
                // it.
                onClick(isSaved)
            }
            .semantics {
                // This state text is read together with the icon's content description set below,
                // and both flip with isSaved.
                this.stateDescription = if (isSaved) "saveHomeActive" else "saveHomeInactive"
            }
            .testTag(testTag),
        contentAlignment = Alignment.Center
    ) {
        // All three values are chosen by the same flag: a saved listing shows the filled heart,
        // green tint and "Unsave listing", and an unsaved one shows the outline heart, black tint
        // and "Save listing".
        val icon = if (isSaved) R.drawable.heart_filled_24 else R.drawable.heart_24
        val contentDescription = if (isSaved) "Unsave listing" else "Save listing"
        val color = if (isSaved) Color.Green else Color.Black
        Icon(
            painter = painterResource(id = icon),
            contentDescription = contentDescription,
            modifier = Modifier.size(24.dp),
            tint = color,
        )
    }
}

@Preview
@Composable
private fun PropertyCardHeartIconPreview() {
    PropertyCardHeartIcon(
        modifier = Modifier,
        isSaved = true,
    )
}
