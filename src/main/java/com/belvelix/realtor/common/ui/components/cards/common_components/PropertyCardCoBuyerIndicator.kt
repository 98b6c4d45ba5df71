/*
 * Draws a co-buyer badge for a property card: a 32dp white circle that shows the co-buyer's image,
 * else their uppercased initials on a gray disc, else an outline icon on a light gray disc, with a
 * small black heart pinned to its top-right corner. The same null checks, in the same order,
 * choose both the visible content and the semantics description, so the description always names
 * the branch that was drawn. Three previews render the badge with different model values.
 */
package com.belvelix.realtor.common.ui.components.cards.common_components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belvelix.realtor.common.ui.components.ViewImageComponent
import com.belvelix.realtor.common.ui.components.uimodels.CobuyerModel
import com.belvelix.realtor.rdc.ui.R

/**
 * Default test tag, applied to the inner 32dp avatar circle rather than the outer box; callers can
 * pass their own tag to tell several badges apart.
 */
const val AID_PROPERTY_CARD_COBUYER_INDICATOR = "_coBuyerIndicator"

/**
 * Both model fields may be null and each combination renders something. The outer Box takes its
 * size from the 32dp avatar, so the heart's TopEnd alignment places it on the avatar's corner.
 */
@Composable
fun PropertyCardCoBuyerIndicator(
    coBuyer: CobuyerModel,
    testTag: String = AID_PROPERTY_CARD_COBUYER_INDICATOR
) {

    // Outer container holding the avatar and the heart icon
    Box(
        contentAlignment = Alignment.TopStart // Align content at top-start
    ) {
        // Main coBuyer content (centered)
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .background(Color.White)
                .shadow(elevation = 4.dp, shape = CircleShape)
                .semantics {
                    // This order must stay in step with the if/else below: when imageUrl and
                    // initials are both set, the image wins and the description is "coBuyerImage".
                    contentDescription = when {
                        coBuyer.imageUrl != null -> "coBuyerImage"
                        coBuyer.initials != null -> "coBuyerInitials"
                        else -> "coBuyerOutline"
                    }
                }
                .testTag(testTag),
            contentAlignment = Alignment.Center // Ensure content inside is centered
        ) {
            // The image is checked first, so a co-buyer with both a photo and initials shows the
            // photo. The 2dp padding leaves a thin white ring of the 32dp circle around it.
            if (coBuyer.imageUrl != null) {
                // Display the image if the URL is provided
                ViewImageComponent(
                    imageUrl = coBuyer.imageUrl,
                    contentDescription = "CoBuyer Image",
                    modifier = Modifier
                        .padding(2.dp)
                        .clip(RoundedCornerShape(14.dp))
                        .align(Alignment.Center)
                )
            } else if (coBuyer.initials != null) {
                // Display the initials if the image URL is not provided
                Box(
                    modifier = Modifier
                        .size(28.dp)
                        .clip(CircleShape)
                        .background(Color.Gray),
                    contentAlignment = Alignment.Center
                ) {
                    // Initials are uppercased at draw time, so "ab" shows as "AB". There is no
                    // length cap, so long strings must fit a 12sp bold line inside the 28dp disc.
                    Text(
                        text = coBuyer.initials.uppercase(),
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            } else {
                // Show user outline icon when neither imageUrl nor initials are present
                Box(
                    modifier = Modifier
                        .size(28.dp)
                        .clip(CircleShape)
                        .background(Color.LightGray),
                    contentAlignment = Alignment.Center
                ) {
                    // Fallback when both fields are null: a 24dp icon in a 28dp light gray disc,
                    // which again leaves a 2dp white ring of the outer circle.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_cobuyer),
                        contentDescription = "CoBuyer user outline",
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.Center), // Ensure icon is centered
                        tint = Color.Black
                    )
                }
            }
        }

        // Heart icon positioned in the corner with a small offset
        Icon(
            painter = painterResource(id = R.drawable.heart_filled_24),
            contentDescription = "CoBuyer heart",
            modifier = Modifier
                .size(15.dp)
                .offset(x = (-1).dp, y = 1.dp)
                .shadow(
                    elevation = 2.dp, // Set a small elevation for the shadow
                    shape = CircleShape
                )
                .align(Alignment.TopEnd),
            tint = Color.Black
        )
    }
}

/**
 * Previews the badge with both constructor values filled in.
 */
@Preview(showBackground = true)
@Composable
private fun PropertyCardCoBuyerIndicatorAllPreview() {
    PropertyCardCoBuyerIndicator(com.belvelix.realtor.common.ui.components.uimodels.CobuyerModel("AB", "https://picsum.photos/20"))
}

@Preview(showBackground = true)
@Composable
private fun PropertyCardCoBuyerIndicatorInitialsPreview() {
    // Previews the badge with the second constructor value null.
    PropertyCardCoBuyerIndicator(com.belvelix.realtor.common.ui.components.uimodels.CobuyerModel("AB", null))
}

@Preview(showBackground = true)
@Composable
private fun PropertyCardCoBuyerIndicatorNoDataPreview() {
    // Previews the badge with both values null.
    PropertyCardCoBuyerIndicator(com.belvelix.realtor.common.ui.components.uimodels.CobuyerModel(null, null))
}
