/*
 * Renders one news or insight article as a full-width tappable card, with a cropped image on top,
 * a title of up to three lines below it and the publication date under the title. Tapping passes
 * the model's link to the onClick callback. Each element's test tag is looked up in an optional
 * map keyed by the constants here. Any element whose key is missing gets the one shared default
 * tag.
 */
@file:JvmName("NewsAndInsightCardRedesignKt")

package com.belvelix.realtor.common.ui.components.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.grey700
import com.belvelix.realtor.common.ui.components.uimodels.NewsAndInsightUiModel

/**
 * Fallback tag shared by the container, image, title and date, so with an empty map a test lookup
 * by this tag matches all four nodes.
 */
const val DEFAULT_FEATURED_ARTICLE_TEST_TAG = "default_featured_article_test_tag"
const val NEWS_AND_INSIGHTS_FEATURED_ARTICLE_IMAGE_ID = "NEWS_AND_INSIGHTS_FEATURED_ARTICLE_IMAGE_ID"

/**
 * These keys select the test tag for the whole card, the title and the date within
 * articleAutomationIds.
 */
const val NEWS_AND_INSIGHTS_FEATURED_ARTICLE_ID = "NEWS_AND_INSIGHTS_FEATURED_ARTICLE_ID"
const val NEWS_AND_INSIGHTS_FEATURED_ARTICLE_TITLE_ID = "NEWS_AND_INSIGHTS_FEATURED_ARTICLE_TITLE_ID"
const val NEWS_AND_INSIGHTS_FEATURED_ARTICLE_DATE_ID = "NEWS_AND_INSIGHTS_FEATURED_ARTICLE_DATE_ID"

@Preview
@Composable
fun NewsAndInsightCardNewDesignPreview() {
    // The trailing lambda is the onClick callback, left empty so taps do nothing in the preview.
    NewsAndInsightCardRedesign(newsAndInsightUiModel = NewsAndInsightUiModel(
        id = "1234",
        imageUrl = "https://images.example/article-image.webp",
        link = "https://news.example/articles/sample-article/",
        pubData = "June 29, 2023",
        title = "U.S. pending home sales fall. but the housing market is in recovery mode",
        isVideo = false)) {
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun NewsAndInsightCardRedesign(newsAndInsightUiModel: NewsAndInsightUiModel,
    modifier: Modifier = Modifier,
    articleAutomationIds: Map<String, String> = mapOf(),
    onClick: (String) -> Unit = {}) {
    // The caller's modifier comes first, and padding is applied before clickable, so the 20dp side
    // margins sit outside the tappable area.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .clickable {
                // Only the link string reaches the callback, not the whole model.
                onClick(newsAndInsightUiModel.link)
            }
            .testTag(articleAutomationIds[NEWS_AND_INSIGHTS_FEATURED_ARTICLE_ID]
                ?: DEFAULT_FEATURED_ARTICLE_TEST_TAG),
    ) {
        // The three references form a vertical chain of image, then title, then date, all inside
        // the padded parent.
        val (imageRef, titleRef, dateRef) = createRefs()
        Box(modifier = Modifier.constrainAs(ref = imageRef) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }) {
            // The Card gives the image a 1dp shadow.
            Card(elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)) {
                // Crop fills the fixed 220dp height and trims overflow instead of leaving empty
                // bands.
                GlideImage(
                    model = newsAndInsightUiModel.imageUrl,
                    contentDescription = "",
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(220.dp)
                        .testTag(articleAutomationIds[NEWS_AND_INSIGHTS_FEATURED_ARTICLE_IMAGE_ID]
                            ?: DEFAULT_FEATURED_ARTICLE_TEST_TAG))
            }
        }
        RdcHeading2Text(modifier = Modifier
            .constrainAs(ref = titleRef) {
                // Leaves a 16dp gap between the image and the title.
                top.linkTo(imageRef.bottom, 16.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // The title is sized to the space between the parent edges rather than to its own
                // text width, so three-line wrapping and the ellipsis happen within the card.
                width = Dimension.fillToConstraints
            }
            .testTag(articleAutomationIds[NEWS_AND_INSIGHTS_FEATURED_ARTICLE_TITLE_ID]
                ?: DEFAULT_FEATURED_ARTICLE_TEST_TAG),
            color = grey1200,
            maxLines = 3,
            overflow = TextOverflow.Ellipsis,
            text = newsAndInsightUiModel.title)
        RdcBody2Text(modifier = Modifier
            .constrainAs(ref = dateRef) {
                // Zero bias keeps the date aligned to the start edge.
                linkTo(start = parent.start, end = parent.end, bias = 0f)
                // The top links straight to the title's bottom; the 8dp gap comes from padding
                // inside these bounds, not a margin.
                top.linkTo(titleRef.bottom)
            }
            .padding(top = 8.dp)
            .testTag(articleAutomationIds[NEWS_AND_INSIGHTS_FEATURED_ARTICLE_DATE_ID]
                ?: DEFAULT_FEATURED_ARTICLE_TEST_TAG), color = grey700,
            text = newsAndInsightUiModel.pubData)
    }
}
