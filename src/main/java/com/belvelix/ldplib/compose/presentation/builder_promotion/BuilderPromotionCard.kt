/*
 * Renders a white, rounded, elevated card with a promotion icon and tag label in a row, a
 * description below them, and a "learn more" link that calls the caller's callback. The public
 * composable draws the card frame. It passes the model and callback to a private ColumnScope
 * extension, which lays out the content inside the card.
 */
package com.belvelix.ldplib.compose.presentation.builder_promotion

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvelix.ldplib.R
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcBody2TextLink
import com.belvelix.realtor.common.ui.components.RdcHeading5Text
import com.belvelix.realtor.common.ui.components.uimodels.BuilderPromotionUiModel

/**
 * The caller's modifier comes first in the chain, so fillMaxWidth and the 16dp padding are applied
 * after anything the caller sets.
 */
@Composable
fun BuilderPromotionCard(
    builderPromotionUiModel: BuilderPromotionUiModel,
    modifier: Modifier = Modifier,
    onLearnMoreClick: () -> Unit
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        BuilderPromotionCardContent(
            builderPromotionUiModel,
            onLearnMoreClick,
        )
    }
}

/**
 * The ColumnScope receiver means this can only be called where a column scope exists, such as the
 * Card content lambda above. The receiver is not otherwise used in the body.
 */
@Composable
private fun ColumnScope.BuilderPromotionCardContent(
    builderPromotionUiModel: BuilderPromotionUiModel,
    onLearnMoreClick: () -> Unit
) {
    // This 16dp padding insets the text from the card's edges, separate from the outer margin set
    // on the Card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_builder_promotion),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            RdcHeading5Text(
                text = builderPromotionUiModel.promotionTagLabel,
                modifier = Modifier.padding(start = 16.dp),
                color = Color.Black
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        RdcBody1Text(
            text = builderPromotionUiModel.description,
            color = Color.Black
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Because clickable is attached to the link text's own modifier, only the text's bounds
        // respond to taps. Each tap calls onLearnMoreClick with no arguments.
        RdcBody2TextLink(
            text = stringResource(id = R.string.learn_more),
            modifier = Modifier.clickable {
                onLearnMoreClick()
            },
            color = Color.Black
        )
    }
}
