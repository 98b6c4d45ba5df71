/*
 * Draws a promoted listing agent card in Compose: a circular agent photo loaded through Glide,
 * next to a column of agent, office and listing details, and a view-profile link. The card's isLex
 * flag sets the row's vertical alignment and hides the rating, sales and price rows.
 * uiModel.hasRps adds a gradient ring, a corner badge, an office logo and a clickable label drawn
 * by RpsTextLabel. Clicks go out through onViewProfile, which receives the profile URL, and
 * through onRpsClick. The only state read here is the Glide request state that GlideSubcomposition
 * exposes to its content.
 */
package com.belvelix.ldplib.presentation.ui.component.promotedlistingagent

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.GlideSubcomposition
import com.bumptech.glide.integration.compose.RequestState
import com.bumptech.glide.integration.compose.placeholder
import com.belvelix.ldplib.R.string
import com.belvelix.ldplib.presentation.model.PromotedListingAgentUiModel
import com.belvelix.realtor.common.ui.components.LinkButton
import com.belvelix.realtor.common.ui.components.RatingComponent
import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcCaption1Text
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.common.ui.components.screens.agent_profile.conditionalProperty
import com.belvelix.realtor.common.ui.components.theme.black
import com.belvelix.realtor.common.ui.components.theme.grey700
import com.belvelix.realtor.common.ui.components.theme.red600
import com.belvelix.realtor.common.ui.components.theme.rpsGradient
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.rdc.ui.R

/**
 * Opting in is needed for testTagsAsResourceId and for the Glide compose APIs used below.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalGlideComposeApi::class)
@Composable
fun PromotedListingAgentCard(
    uiModel: PromotedListingAgentUiModel,
    onViewProfile: (String) -> Unit,
    modifier: Modifier = Modifier,
    isLex: Boolean,
    testTag: String = "",
    onRpsClick: () -> Unit = {}
) {
    // Lex cards are short, so photo and text are centred against each other; other cards carry
    // ratings and stats, so both sides are top-aligned.
    val vertical = if (isLex) Alignment.CenterVertically else Alignment.Top
    // The outer Box paints white behind the Card's 20dp padding and turns on testTagsAsResourceId,
    // so every testTag below is exposed as a resource id.
    Box(
        modifier = Modifier
            .background(white)
            .semantics { testTagsAsResourceId = true }
    ) {
        // The caller's modifier is applied to the Card, not the outer Box, and is followed by
        // fillMaxWidth, padding and testTag.
        Card(
            modifier = modifier
                .fillMaxWidth()
                .padding(20.dp)
                .testTag(testTag),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = white
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 2.dp
            ),
        ) {
            Row(
                modifier = Modifier.padding(16.dp),
                verticalAlignment = vertical,
            ) {
                // BottomEnd alignment puts the RPS badge, drawn after the photo, over the photo's
                // lower right corner.
                Box(
                    contentAlignment = Alignment.BottomEnd
                ) {
                    // The photo URL is read through uiModel.agent, so it is null whenever agent is
                    // null.
                    GlideSubcomposition(
                        model = uiModel.agent?.url,
                        modifier = Modifier
                            .size(64.dp)
                            .conditionalProperty(uiModel.hasRps) {
                                // Both borders draw over the photo's edge. This first modifier
                                // wraps the second, so the gradient ring paints last and covers
                                // the outer 2dp of the white border.
                                border(BorderStroke(2.dp, rpsGradient), CircleShape)
                            }
                            .conditionalProperty(uiModel.hasRps) {
                                // With 4dp of white under a 2dp gradient, a 2dp white gap shows
                                // between the gradient ring and the photo.
                                border(width = 4.dp, color = white, shape = CircleShape)
                            }
                            .testTag("${testTag}_agent_photo"),
                    ) {
                        // Loading and Failure share one branch, so a slow load and a failed load
                        // both show the initials on a black circle.
                        when (state) {
                            is RequestState.Success ->
                                Image(
                                    painter,
                                    contentDescription = stringResource(string.promoted_agent_photo_description),
                                    modifier = Modifier.clip(CircleShape),
                                    contentScale = ContentScale.Crop,
                                )
                            RequestState.Loading, RequestState.Failure ->
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .clip(CircleShape)
                                        .background(black),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // When agent or its initials are null, the empty string leaves
                                    // a plain black circle.
                                    RdcHeading3Text(text = uiModel.agent?.initials ?: "", color = white)
                                }
                        }
                    }

                    // RPS badge
                    if (uiModel.hasRps) {
                        // The badge has no content description, so accessibility services skip it;
                        // the photo above carries the description.
                        Image(
                            painter = painterResource(id = R.drawable.ic_rps_badge),
                            contentDescription = null,
                            modifier = Modifier
                                .size(15.dp)
                        )
                    }
                }
                Column(
                    modifier = Modifier.padding(start = 16.dp)
                ) {
                    RdcCaption1Text(
                        text = stringResource(string.promoted_agent_listed_by),
                        modifier = Modifier.testTag("${testTag}_listed_by_text"),
                        color = grey700,
                    )
                    // Null and empty names both drop the whole name row, including the office
                    // logo.
                    if (!uiModel.fullName.isNullOrEmpty()) {
                        // IntrinsicSize.Min makes the row only as tall as its content, so the
                        // logo's fillMaxHeight matches the name's height instead of stretching.
                        Row(
                            modifier = Modifier.height(IntrinsicSize.Min),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // A weight with fill = false lets a long name give up width so the
                            // logo still fits, while a short name keeps its natural width.
                            RdcHeading3Text(
                                text = uiModel.fullName,
                                modifier = Modifier.weight(1f, fill = false),
                                testTag = "${testTag}_agent_name"
                            )

                            // The logo appears only when RPS is on and a logo is present.
                            // FillHeight scales it to the name's height and lets its width follow
                            // the image's aspect ratio. The placeholder drawable replaces it when
                            // loading fails.
                            if (uiModel.hasRps && uiModel.officeLogo != null) {
                                GlideImage(
                                    model = uiModel.officeLogo,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(start = 4.dp)
                                        .fillMaxHeight()
                                        .wrapContentWidth(),
                                    contentScale = ContentScale.FillHeight,
                                    failure = placeholder(R.drawable.no_image_placeholder_uplift)
                                )
                            }
                        }
                    }

                    if (!uiModel.officeName.isNullOrEmpty()) {
                        RdcBody1Text(
                            text = uiModel.officeName,
                            modifier = Modifier.testTag("${testTag}_office_name")
                        )
                    }
                    // The label is given uiModel.isLex rather than this card's isLex parameter,
                    // and the two may differ.
                    if (uiModel.hasRps) {
                        RpsTextLabel(uiModel.isLex, onRpsClick)
                    }
                    // Ratings, sales info and price range appear only on non-Lex cards.
                    if (!isLex) {
                        uiModel.ratingsReviews?.let {
                            RatingComponent(
                                rating = it.rating,
                                urlPath = it.urlPath,
                                modifier = Modifier.padding(vertical = 4.dp),
                                reviewsCount = it.reviewsCount,
                                testTag = testTag
                            )
                        }
                        // The bold figure gets a trailing space so it does not run into the
                        // regular caption that follows it.
                        if (uiModel.listingStats?.salesInfo != null) {
                            Spacer(modifier = Modifier.height(16.dp))
                            Row(
                                modifier = Modifier.testTag("${testTag}_sales_info_text")
                            ) {
                                RdcBody1SemiBoldText(text = "${uiModel.listingStats.salesInfo} ")
                                RdcBody1Text(text = stringResource(string.promoted_agent_sales_info))
                            }
                        }

                        // An empty price range is skipped just like a null one.
                        uiModel.listingStats?.priceRange?.let { priceRange ->
                            if (priceRange.isNotEmpty()) {
                                Spacer(modifier = Modifier.height(8.dp))
                                Row(
                                    modifier = Modifier.testTag("${testTag}_price_range_text")
                                ) {
                                    RdcBody1SemiBoldText(text = priceRange)
                                    RdcBody1Text(text = stringResource(string.promoted_agent_price_range))
                                }
                            }
                        }
                    }
                    // The link appears whenever profileUrl is non-null, even if it is empty, and
                    // the click hands that same URL to onViewProfile.
                    uiModel.profileUrl?.let {
                        LinkButton(
                            text = stringResource(string.promoted_agent_view_profile),
                            modifier = Modifier.padding(top = 16.dp),
                            onClick = { onViewProfile.invoke(it) },
                            testTag = "${testTag}_view_profile",
                        )
                    }
                }
            }
        }
    }
}

/**
 * Builds one or two clickable captions that both fire the same onClick. The first caption is
 * always shown; the second is added only for Lex.
 */
@Composable
private fun RpsTextLabel(isLex: Boolean, onClick: () -> Unit) {
    // The string choice here follows uiModel.isLex, not the card's isLex flag.
    val linkText = stringResource(
        if (isLex) {
            R.string.rdc_ui_agent_profile_card_rps_badge_lex
        } else {
            R.string.rdc_ui_agent_profile_card_rps_badge
        }
    )
    // The whole first caption is underlined, and only its leading part is red.
    val annotatedString = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = red600,
                textDecoration = TextDecoration.Underline,
            )
        ) {
            // The split point is a fixed four characters. For a ten-character string, characters 0
            // to 3 are red and 4 to 9 keep the default colour. A string shorter than four
            // characters is entirely red, and the second span is empty.
            append(linkText.take(4))
        }
        withStyle(
            style = SpanStyle(textDecoration = TextDecoration.Underline)
        ) {
            append(linkText.drop(4))
        }
    }
    RdcCaption1Text(
        text = annotatedString,
        modifier = Modifier.clickable(onClick = onClick)
    )

    // The Lex variant adds a separate underlined section title below the badge text.
    if (isLex) {
        // This linkText and annotatedString shadow the outer ones only inside this block, so the
        // first caption is unaffected.
        val linkText = stringResource(R.string.rdc_ui_rps_lex_section_title)
        val annotatedString = buildAnnotatedString {

            withStyle(
                style = SpanStyle(textDecoration = TextDecoration.Underline)
            ) {
                append(linkText)
            }
        }
        RdcCaption1Text(
            text = annotatedString,
            modifier = Modifier.clickable(onClick = onClick)
        )
    }
}
