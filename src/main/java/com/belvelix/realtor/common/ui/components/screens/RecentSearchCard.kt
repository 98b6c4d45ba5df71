/*
 * Draws one recent-search row as a 100dp-tall ConstraintLayout holding two overlapping listing
 * thumbnails, a one-line title, a description of up to three lines shown only when it is
 * non-empty, and a trailing arrow. Glide loads both thumbnails and shows a drawable placeholder
 * when a load fails. Each test tag is looked up in the caller's automationIds map by one of the
 * key constants below, and a missing key gives an empty tag. The preview renders one sample model.
 */
package com.belvelix.realtor.common.ui.components.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.theme.Grey1200
import com.belvelix.realtor.common.ui.components.theme.Grey300
import com.belvelix.realtor.common.ui.components.theme.Grey700
import com.belvelix.realtor.common.ui.components.uimodels.RecentSearchUiModel
import com.belvelix.realtor.rdc.ui.R

/**
 * These values are lookup keys into automationIds, not the tags themselves; the caller maps each
 * key to the tag string it wants applied.
 */
const val RECENT_SEARCHES_CARD_LOCATION_ID = "RECENT_SEARCHES_CARD_LOCATION_ID"
const val RECENT_SEARCHES_CARD_SEARCH_CRITERIA_ID = "RECENT_SEARCHES_CARD_SEARCH_CRITERIA_ID"
const val RECENT_SEARCHES_CARD_IMAGES_PRIMARY_ID = "RECENT_SEARCHES_CARD_IMAGES_PRIMARY_ID"
const val RECENT_SEARCHES_CARD_IMAGES_SECONDARY_ID = "RECENT_SEARCHES_CARD_IMAGES_SECONDARY_ID"

@Composable
fun RecentSearchCard(
    modifier: Modifier = Modifier,
    recentSearchUiModel: RecentSearchUiModel,
    automationIds: Map<String, String> = mapOf(),
) {
    ConstraintLayout(
        modifier =
            modifier
                .fillMaxWidth()
                .height(100.dp),
    ) {
        // Every element is anchored to one of these refs or to the parent, so the text and arrow
        // positions depend on where the images sit.
        val (propertyImage1, propertyImage2, title, description, arrow) = createRefs()

        // Properties Images
        GlideImage(
            model = recentSearchUiModel.secondaryImage,
            contentDescription = "",
            modifier =
                Modifier
                    .constrainAs(propertyImage2) {
                        // The secondary image is anchored only to the primary, not to the parent.
                        // The 15dp start margin and 25dp bottom margin push it right and up, so it
                        // peeks out from behind the primary.
                        start.linkTo(propertyImage1.start, margin = 15.dp)
                        top.linkTo(propertyImage1.top)
                        end.linkTo(propertyImage1.end)
                        bottom.linkTo(propertyImage1.bottom, margin = 25.dp)
                    }.clip(RoundedCornerShape(12.dp))
                    .width(72.dp)
                    .height(64.dp)
                    .testTag(automationIds[RECENT_SEARCHES_CARD_IMAGES_SECONDARY_ID] ?: ""),
            contentScale = ContentScale.Crop,
            failure = placeholder(R.drawable.ic_back_placeholder),
        )
        // The primary is declared after the secondary so it is drawn over it; both share the same
        // 72x64dp size and 12dp rounding.
        GlideImage(
            model = recentSearchUiModel.primaryImage,
            contentDescription = "",
            modifier =
                Modifier
                    .constrainAs(propertyImage1) {
                        // With top and bottom both linked, the 64dp image is centred in the 90dp
                        // left below the 10dp margin, putting its top at 10 + (90 - 64) / 2 =
                        // 23dp.
                        start.linkTo(parent.start)
                        top.linkTo(parent.top, margin = 10.dp)
                        bottom.linkTo(parent.bottom)
                    }.clip(RoundedCornerShape(12.dp))
                    .shadow(1.dp)
                    .width(72.dp)
                    .height(64.dp)
                    .background(Grey300)
                    .testTag(automationIds[RECENT_SEARCHES_CARD_IMAGES_PRIMARY_ID] ?: ""),
            contentScale = ContentScale.Crop,
            failure = placeholder(R.drawable.ic_front_placeholder),
        )

        // A packed chain keeps the title and description together as one block centred vertically,
        // instead of spreading them apart.
        createVerticalChain(title, description, chainStyle = ChainStyle.Packed)
        RdcBody1SemiBoldText(
            recentSearchUiModel.title,
            modifier =
                Modifier
                    .constrainAs(title) {
                        // The text starts 10dp past the secondary image's end, which is the
                        // right-most thumbnail edge. fillToConstraints limits the width to the
                        // space up to 40dp before the parent's end, so a long title ellipsizes on
                        // one line.
                        start.linkTo(propertyImage2.end, margin = 10.dp)
                        top.linkTo(parent.top)
                        bottom.linkTo(description.top)
                        end.linkTo(parent.end, margin = 40.dp)
                        width = Dimension.fillToConstraints
                    }.testTag(automationIds[RECENT_SEARCHES_CARD_LOCATION_ID] ?: ""),
            color = Grey1200,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )

        // Summary details
        if (recentSearchUiModel.description.isNotEmpty()) {
            // An empty description is skipped entirely, so no blank padded line is laid out under
            // the title.
            RdcBody2Text(
                recentSearchUiModel.description,
                modifier =
                    Modifier
                        .constrainAs(description) {
                            // The end links to the arrow rather than the parent, so up to three
                            // lines wrap before the arrow and never run under it.
                            start.linkTo(propertyImage2.end, margin = 10.dp)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            end.linkTo(arrow.start, margin = 10.dp)
                            width = Dimension.fillToConstraints
                        }.padding(top = 5.dp)
                        .testTag(automationIds[RECENT_SEARCHES_CARD_SEARCH_CRITERIA_ID] ?: ""),
                color = Grey700,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // Linking to both parent top and bottom centres the arrow vertically, 10dp in from the
        // end; it has an empty content description.
        Image(
            painterResource(R.drawable.ic_arrow),
            "",
            modifier =
                Modifier.constrainAs(arrow) {
                    linkTo(parent.top, parent.bottom)
                    end.linkTo(parent.end, margin = 10.dp)
                },
        )
    }
}

/**
 * The preview passes an empty automationIds map, so every testTag lookup falls back to an empty
 * string.
 */
@Preview
@Composable
fun RecentSearchCardPreview() {
    RecentSearchCard(
        recentSearchUiModel =
            RecentSearchUiModel(
                primaryImage = "https://images.example/listing-photo-w1024_h768_x2.webp",
                secondaryImage = null,
                title = "Area in Wayne, New Jersey, 07470",
                description =
                    "1+ bed, 1+ baths, 500 sqft - 6000 sqft, 10 years - 20 years, 1000 sqft - 3000 sqft, Single Family Home",
                searchType = null,
                searchId = "",
            ),
        automationIds = emptyMap(),
    )
}
