/*
 * Builds the Collections screen as one vertically scrolling LazyColumn, plus a separate
 * fixed-height banner card. CollectionsPageLayout resolves its two heading strings, wraps the list
 * in a full-size Box, and hands item building to buildCollectionsLazyContent. That builder emits
 * five items in a fixed order: the agent-shared section, the saved-search heading, the
 * saved-search pane, the saved-listing heading and the saved-listing pane. Every section receives
 * the same onNavigationEvent callback, and only the saved-listing pane reads the screen state.
 * CollectionsBannerCard draws a rounded, shadowed card with an icon, a title, a subtitle and a
 * trailing icon.
 */
package com.obdato.collections.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.RdcHeading4Text
import com.obdato.collections.R
import com.obdato.collections.presentation.model.events.CollectionRootEvent
import com.obdato.collections.presentation.model.states.CollectionScreenUiState

/**
 * Main layout component for the Collections page
 * Displays shared collections, saved searches, and saved listings
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CollectionsPageLayout(
    uiState: CollectionScreenUiState.DisplayingContent,
    onNavigationEvent: (CollectionRootEvent) -> Unit
) {
    // These strings are resolved here because stringResource is composable and the LazyListScope
    // builder is not, so they are passed down as plain strings.
    val contentDescriptionSavedSearches = stringResource(R.string.c0)
    val mySavedListingText = stringResource(R.string.d0)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .semantics {
                // Setting this on the root Box lets UI automation see the testTag values of every
                // descendant as resource ids.
                testTagsAsResourceId = true
            }
    ) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            buildCollectionsLazyContent(
                onNavigationEvent,
                contentDescriptionSavedSearches,
                mySavedListingText,
                uiState
            )
        }
    }
}

/**
 * The item order here is the on-screen order. Each heading is its own item, so the lazy list can
 * compose and dispose it apart from the pane below it.
 */
private fun LazyListScope.buildCollectionsLazyContent(
    onNavigationEvent: (CollectionRootEvent) -> Unit,
    contentDescriptionSavedSearches: String,
    mySavedListingText: String,
    uiState: CollectionScreenUiState.DisplayingContent
) {
    item {
        SharedByAgentCollectionsSection(
            onNavigationEvent = onNavigationEvent
        )

        // The spacer sits inside the same item as the section, so the 20dp gap scrolls with it.
        Spacer(modifier = Modifier.height(20.dp))
    }

    item {
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            RdcHeading2Text(
                modifier = Modifier
                    .semantics {
                        // The visible heading text is also the semantics description, so screen
                        // readers announce the same words that are shown. The testTag gives tests
                        // a stable id.
                        contentDescription =
                            contentDescriptionSavedSearches
                    }
                    .testTag("rmn_collections_saved_search_content_header"),
                text = contentDescriptionSavedSearches
            )
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
    item {
        SavedSearchSectionPane(
            onNavigationEvent = onNavigationEvent
        )
    }
    item {
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            RdcHeading2Text(
                modifier = Modifier
                    .semantics {
                        contentDescription =
                            mySavedListingText
                    }
                    .testTag("rmn_collections_my_saved_listing"),
                text = mySavedListingText
            )
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
    // This is the only item that depends on uiState. It passes createdCollection straight to the
    // pane.
    item {
        SavedListingSectionPane(
            collection = uiState.createdCollection,
            onNavigationEvent = onNavigationEvent
        )
    }
}

/**
 * Collections banner card component
 */
@Composable
fun CollectionsBannerCard() {

    // The outer padding insets the card by 20dp on each side, which matches the headings'
    // horizontal padding, and leaves 4dp above and below.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 4.dp)
    ) {
        // Modifier order matters. The shadow is drawn first, then the white fill and then the thin
        // border, all with the same 16dp shape so the edges line up. The shadow colours are ARGB
        // with an alpha of 0x29, about 16% opacity.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp)
                .shadow(
                    elevation = 4.dp,
                    shape = RoundedCornerShape(16.dp),
                    spotColor = Color(0x292B2B2B),
                    ambientColor = Color(0x292B2B2B)
                )
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(16.dp)
                )
                .border(
                    width = 0.25.dp,
                    color = Color.LightGray,
                    shape = RoundedCornerShape(16.dp)
                )
        ) {
            // The Row repeats the 100dp height so that vertical centring uses the full card
            // height. Icon, text column and trailing icon are spaced 16dp apart.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp)
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The leading icon reuses the same string as the saved-listing heading for its
                // content description.
                Image(
                    painter = painterResource(R.drawable.r),
                    contentDescription = stringResource(R.string.d0),
                    modifier = Modifier.size(40.dp)
                )
                // weight(1f) gives the text column whatever width is left after the 40dp and 24dp
                // images. Long text is then cut off with an ellipsis, at one line for the title
                // and two for the body, instead of pushing the trailing icon off the card.
                Column(
                    modifier = Modifier.weight(1f)
                        .padding(vertical = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    RdcHeading4Text(
                        text = stringResource(id = R.string.I),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    RdcBody2Text(
                        text = stringResource(id = R.string.J),
                        color = Color.Gray,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                // The tint forces the trailing 24dp icon to black, whatever colours the drawable
                // has.
                Image(
                    painter = painterResource(R.drawable.g),
                    contentDescription = stringResource(R.string.S),
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(Color.Black)
                )
            }
        }
    }
}
