/*
 * Renders a tappable news article card: a cropped full-width image, a title of up to three lines
 * below it, and a publication date under the title. Tapping the card passes the model's link to
 * onArticleClick. Each element looks up its test tag in articleAutomationIds by its own key. When
 * a key is missing it falls back to one shared default, so with the default empty map all four
 * elements carry the same tag. A preview renders the card with sample data.
 */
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
 * GlideImage belongs to Glide's experimental Compose API, so this opt-in is required to call it.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun NewsAndInsightCard(newsAndInsightUiModel: NewsAndInsightUiModel, modifier: Modifier = Modifier,
                       articleAutomationIds: Map<String, String> = mapOf(), onArticleClick : (String) -> Unit = {}){

    // Padding comes before clickable in the chain, so the 20dp side insets lie outside the
    // tappable area.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp)
            .clickable { onArticleClick(newsAndInsightUiModel.link) }
        .testTag(articleAutomationIds?.get(NEWS_AND_INSIGHTS_FEATURED_ARTICLE_ID) ?: DEFAULT_FEATURED_ARTICLE_TEST_TAG)) {
        // The three references stack vertically: the image is pinned to the top, the title sits
        // 16dp below the image, and the date sits below the title.
        val (image, title, date) = createRefs()
        Box(modifier = Modifier.constrainAs(image) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }) {
            Card(elevation = CardDefaults.cardElevation(2.dp)) {
                // ContentScale.Crop fills the fixed 220dp height at full width and clips whatever
                // overflows.
                GlideImage(model = newsAndInsightUiModel.imageUrl, contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(220.dp).testTag(articleAutomationIds?.get(NEWS_AND_INSIGHTS_FEATURED_ARTICLE_IMAGE_ID) ?: DEFAULT_FEATURED_ARTICLE_TEST_TAG),
                    contentScale = ContentScale.Crop
                )
            }
        }
        RdcHeading2Text(text = newsAndInsightUiModel.title, modifier = Modifier.constrainAs(title) {
            top.linkTo(image.bottom,margin = 16.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // fillToConstraints stretches the title between the parent edges, so the three-line
            // limit and the ellipsis apply at full card width.
            width = Dimension.fillToConstraints
        }.testTag(articleAutomationIds?.get(NEWS_AND_INSIGHTS_FEATURED_ARTICLE_TITLE_ID) ?: DEFAULT_FEATURED_ARTICLE_TEST_TAG),
            color = grey1200, maxLines = 3, overflow = TextOverflow.Ellipsis)
        // The 8dp gap is padding inside the date's own bounds, not a constraint margin. With
        // wrapped width, linking both sides centres the date horizontally.
        RdcBody2Text(text = newsAndInsightUiModel.pubData, modifier = Modifier.constrainAs(date) {
            linkTo(start = parent.start, end = parent.end)
            top.linkTo(title.bottom)
        }.padding(top = 8.dp).testTag(articleAutomationIds?.get(NEWS_AND_INSIGHTS_FEATURED_ARTICLE_DATE_ID) ?: DEFAULT_FEATURED_ARTICLE_TEST_TAG), color = grey700)
    }
}

@Composable
@Preview
fun NewsAndInsightCardPreview(){
    val model = NewsAndInsightUiModel(id = "1234",
        imageUrl = "https://cdn.example/10ca1244501fb307e5b3c5c80395c727w-c1749709607rd-w832_h468_r4_q80.webp",
        link = "https://news.example/celebrity-real-estate/mlb-cribs-arizona-diamondbacks-homes/",
        pubData = "June 29, 2023",
        title = "U.S. pending home sales fall. but the housing market is in recovery mode", isVideo = false)

    // The click handler does nothing here, so tapping the preview has no effect.
    NewsAndInsightCard(newsAndInsightUiModel = model, onArticleClick = {})
}
