/*
 * Draws a full-width white card summarising one school, with a rating badge, the school details
 * and a close icon in one row. Everything comes from a single SchoolCardParameters, which supplies
 * the model, the test tags and two click callbacks. Tapping the card body calls onCardClicked,
 * while tapping the icon calls onCloseClicked.
 */
package com.belvelix.realtor.common.ui.components.cards.school

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.rating_badge.RatingBadge
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.common.ui.components.uimodels.SchoolCardModel
import com.belvelix.realtor.common.ui.components.uimodels.SchoolCardParameters
import com.belvelix.realtor.rdc.ui.R

/**
 * Every argument has a default, so SchoolCard() also composes with a default SchoolCardParameters.
 */
@Composable
fun SchoolCard(
    parameters: SchoolCardParameters = SchoolCardParameters()
) {

    // Only the top corners are rounded. Setting testTagsAsResourceId here exposes the testTag
    // values in this subtree as resource ids, so UI automation outside Compose can find them.
    Card(
        modifier = Modifier.fillMaxWidth()
            .clickable { parameters.onCardClicked() }
            .semantics { testTagsAsResourceId = true }
            .testTag(parameters.testTagModel.container),
        shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
        colors = CardDefaults.cardColors(
            containerColor = white
        )
    ) {
        Row(
            modifier = Modifier
                .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null rating becomes 0, and the badge's tag is chosen from that value. A rating of
            // 3 gets the ratingBadge tag, while null, 0 or a negative value gets noRatingBadge, so
            // tests can tell a rated school from an unrated one.
            val rating = parameters.schoolCardModel.rating ?: 0
            RatingBadge(
                modifier = Modifier.testTag(
                    if (rating > 0) parameters.testTagModel.ratingBadge
                    else parameters.testTagModel.noRatingBadge
                ),
                value = rating
            )
            // As the only weighted child of the row, this takes all the width left after the badge
            // and icon are measured, whatever the 0.9 value. That keeps the icon pinned to the
            // end.
            SchoolCardContent(
                modifier = Modifier.weight(0.9f).padding(horizontal = 16.dp),
                parameters.schoolCardModel,
                parameters.testTagModel
            )
            // The icon has its own clickable, which takes the tap before the card's does, so
            // closing does not also trigger onCardClicked.
            Icon(
                painter = painterResource(id = R.drawable.close_24),
                contentDescription = stringResource(R.string.close_icon_description),
                modifier = Modifier.clickable { parameters.onCloseClicked() }
                    .testTag(parameters.testTagModel.closeIcon)
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewSchoolCard() {
    // The arguments are positional, so their order must match the SchoolCardModel constructor.
    val model = SchoolCardModel(
        0,
        "Brentwood Elementary School",
        "Public",
        ", PK - 5",
        AnnotatedString("  \u00B7  675 students"),
        "Austin Independent School District",
        2
    )
    SchoolCard(
        SchoolCardParameters(
            schoolCardModel = model,
            onCardClicked = {},
            onCloseClicked = {}
        )
    )
}
