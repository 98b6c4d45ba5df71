/*
 * Draws a skeleton loading screen for the properties collection, with shimmer bars and image
 * placeholders standing in for real content. PropertiesCollectionLoadingContent is the public
 * entry point: it makes the caller's modifier full width, tags it, and hands it to
 * PropertiesCollectionLoadingCard. That card stacks one wide header shimmer above three
 * LoadingCardPlaceholder cards. Each placeholder imitates a listing card, with an image area
 * followed by four shimmer bars. Nothing here holds state, and every size is a fixed dp value.
 */
package com.obdato.feature.properties_collection.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.ViewImageComponent
import com.belvelix.realtor.common.ui.components.screens.BoxWithShimmer
import com.belvelix.realtor.common.ui.components.theme.White

@Composable
private fun LoadingCardPlaceholder(modifier: Modifier = Modifier) {
    Card(
        modifier = modifier
            .wrapContentSize()
            .fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        )
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // placeholderRes and errorRes name the same drawable, so the image area shows that
            // background whether the image is still loading or has failed.
            ViewImageComponent(
                modifier = Modifier
                    .height(190.dp)
                    .padding(top = 16.dp, bottom = 16.dp)
                    .fillMaxWidth(),
                "",
                scale = ContentScale.Crop,
                placeholderRes = com.belvelix.realtor.rdc.ui.R.drawable.srp_uplift_no_image_background,
                errorRes = com.belvelix.realtor.rdc.ui.R.drawable.srp_uplift_no_image_background,
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Padding is chained before width and height, so it adds space outside the bar.
                // Here the 254x16dp bar takes a slot 44dp tall: 20 top + 16 + 8 bottom.
                BoxWithShimmer(
                    modifier = Modifier
                        .padding(bottom = 8.dp)
                        .padding(
                            horizontal = 16.dp,
                        )
                        .padding(top = 20.dp)
                        .width(254.dp)
                        .height(16.dp),
                    cornerRadius = 4.dp,
                )
                BoxWithShimmer(
                    modifier = Modifier
                        .padding(bottom = 8.dp)
                        .padding(
                            horizontal = 16.dp,
                        )
                        .width(222.dp)
                        .height(12.dp),
                    cornerRadius = 4.dp,
                )
                // This 12dp spacer adds to the previous bar's 8dp bottom padding, giving a 20dp
                // gap before the two 148dp bars.
                Spacer(modifier = Modifier.height(12.dp))
                BoxWithShimmer(
                    modifier = Modifier
                        .padding(bottom = 8.dp)
                        .padding(
                            horizontal = 16.dp,
                        )
                        .width(148.dp)
                        .height(10.dp),
                    cornerRadius = 4.dp,
                )
                BoxWithShimmer(
                    modifier = Modifier
                        .padding(bottom = 8.dp)
                        .padding(
                            horizontal = 16.dp,
                        )
                        .width(148.dp)
                        .height(10.dp),
                    cornerRadius = 4.dp,
                )
            }
        }
    }
}

@Composable
private fun PropertiesCollectionLoadingCard(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(top = 20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The padding comes before the height, so this 50dp bar sits in a 90dp-tall slot with a
        // 20dp inset on every side.
        BoxWithShimmer(
            modifier = Modifier
                .padding(20.dp)
                .height(50.dp)
                .fillMaxWidth(),
            cornerRadius = 4.dp,
        )
        // Inside this column the cards are 16dp apart. The outer column's spacedBy(12.dp) only
        // separates the header bar from this whole group.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The number of skeleton cards is fixed at three, whatever the real list size will be.
            repeat(3) { LoadingCardPlaceholder() }
        }
    }
}

/**
 * The test tag is applied after fillMaxWidth on the caller's modifier, so UI tests can find the
 * loading state by that string.
 */
@Composable
fun PropertiesCollectionLoadingContent(modifier: Modifier = Modifier) {
    PropertiesCollectionLoadingCard(
        modifier = modifier
            .fillMaxWidth()
            .testTag("PropertiesCollectionLoading_loading")
    )
}
