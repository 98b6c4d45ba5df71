/*
 * Renders a tappable news or insight card: a fixed-size cropped thumbnail on the left, a play icon
 * centered over it for video items, and a title-and-date column filling the remaining width.
 * ConstraintLayout places three references: the image pinned to the parent's top-left, the play
 * icon bound to the image's four edges, and the text column running from 15dp past the image to
 * the parent's end. A tap anywhere on the card hands the model's link to the caller's callback.
 * Test tags are looked up in a caller-supplied map, falling back to one shared default tag.
 */
package com.belvelix.realtor.common.ui.components.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.bumptech.glide.integration.compose.GlideImage
import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.theme.grey700
import com.belvelix.realtor.common.ui.components.uimodels.NewsAndInsightUiModel
import com.belvelix.realtor.rdc.ui.R_2

/**
 * Keys into articleAutomationIds; each selects the test tag for one element of the card.
 */
const val NEWS_AND_INSIGHTS_ARTICLE_IMAGE_ID = "NEWS_AND_INSIGHTS_ARTICLE_IMAGE_ID"
const val NEWS_AND_INSIGHTS_ARTICLE_INDEX_ID = "NEWS_AND_INSIGHTS_ARTICLE_INDEX_ID"
const val NEWS_AND_INSIGHTS_ARTICLE_TITLE_ID = "NEWS_AND_INSIGHTS_ARTICLE_TITLE_ID"
const val NEWS_AND_INSIGHTS_ARTICLE_DATE_ID = "NEWS_AND_INSIGHTS_ARTICLE_DATE_ID"
/**
 * With the default empty map, the card, image, title and date all carry this same tag.
 */
const val DEFAULT_ARTICLE_TEST_TAG = "default_article_automation_id"

/**
 * The caller's modifier is applied first, then fill width, wrap height, click handling and the
 * test tag are chained after it.
 */
@Composable
fun SmallNewsAndInsightCardRedesign(
    modifier: Modifier = Modifier,
    newsAndInsightUiModel: NewsAndInsightUiModel,
    articleAutomationIds: Map<String, String> = mapOf(),
    onNewsAndInsightClick: (String) -> Unit
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable {
                // Only the link string reaches the callback, not the whole model.
                onNewsAndInsightClick(newsAndInsightUiModel.link)
            }
            .testTag(articleAutomationIds[NEWS_AND_INSIGHTS_ARTICLE_INDEX_ID] ?: DEFAULT_ARTICLE_TEST_TAG)
    ) {
        // playIcon is always created, but it is constrained and drawn only in the isVideo branch.
        val (image, playIcon, content) = createRefs()

        GlideImage(
            model = newsAndInsightUiModel.imageUrl,
            contentDescription = "",
            modifier = Modifier
                .constrainAs(ref = image) {
                    start.linkTo(anchor = parent.start)
                    // The thumbnail is fixed at 100x100dp and clipped to 8dp corners, and Crop
                    // fills that square regardless of the source aspect ratio.
                    top.linkTo(anchor = parent.top)
                }
                .clip(RoundedCornerShape(8.dp))
                .height(100.dp)
                .width(100.dp)
                .testTag(articleAutomationIds[NEWS_AND_INSIGHTS_ARTICLE_IMAGE_ID] ?: DEFAULT_ARTICLE_TEST_TAG),
            contentScale = ContentScale.Crop
        )

        if (newsAndInsightUiModel.isVideo) {
            Image(
                painter = painterResource(id = R_2.drawable.ic_play),
                contentDescription = "",
                modifier = Modifier.constrainAs(ref = playIcon) {
                    // Linking all four sides to the image centers the icon, drawn at its intrinsic
                    // size, over the thumbnail.
                    linkTo(
                        start = image.start,
                        top = image.top,
                        end = image.end,
                        bottom = image.bottom
                    )
                })
        }

        Column(
            modifier = Modifier.constrainAs(ref = content) {
                start.linkTo(anchor = image.end, margin = 15.dp)
                end.linkTo(anchor = parent.end)
                top.linkTo(anchor = parent.top)
                // fillToConstraints makes the column exactly as wide as the span from image end
                // plus 15dp to parent end, so text wraps inside it rather than measuring past the
                // card.
                width = Dimension.fillToConstraints
            }
        ) {
            // Titles longer than three lines are cut with an ellipsis.
            RdcBody1SemiBoldText(
                newsAndInsightUiModel.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(articleAutomationIds[NEWS_AND_INSIGHTS_ARTICLE_TITLE_ID] ?: DEFAULT_ARTICLE_TEST_TAG),
                maxLines = 3,
                overflow = TextOverflow.Ellipsis
            )
            Spacer(modifier = Modifier.height(4.dp))
            // pubData is shown as given, with no date formatting here.
            RdcBody2Text(
                newsAndInsightUiModel.pubData,
                modifier = Modifier.testTag(articleAutomationIds[NEWS_AND_INSIGHTS_ARTICLE_DATE_ID] ?: DEFAULT_ARTICLE_TEST_TAG),
                color = grey700
            )
        }
    }
}

/**
 * isVideo is false here, so the preview shows no play icon, and the empty trailing lambda makes
 * taps do nothing.
 */
@Preview
@Composable
fun SmallNewsAndInsightCardNewDesignPreview() {
    SmallNewsAndInsightCardRedesign(
        newsAndInsightUiModel = NewsAndInsightUiModel(
            id = "1234",
            imageUrl = "https://images.example/sample-article-w832_h468_r4_q80.webp",
            link = "https://news.example/news/sample-article/",
            pubData = "June 29, 2023",
            title = "U.S. pending home sales fall. but the housing market is in recovery mode",
            isVideo = false
        )
    ) {

    }
}
