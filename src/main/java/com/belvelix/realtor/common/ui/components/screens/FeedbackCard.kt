/*
 * Shows a centered feedback prompt with thumbs-up and thumbs-down buttons in a row beneath it,
 * spread across the width, each button calling its own callback.
 */
package com.belvelix.realtor.common.ui.components.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout

import com.belvelix.realtor.common.ui.components.FeedbackButton
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.rdc.ui.R

/**
 * The caller's modifier is applied to the text and to both buttons, while the outer layout always
 * fills the width with 20dp horizontal padding.
 */
@Composable
fun FeedbackCard(
    modifier: Modifier = Modifier,
    feedbackPositiveClick: () -> Unit,
    feedbackNegativeClick: () -> Unit
) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth()
        .padding(horizontal = 20.dp)
    ) {
        val (feedbackText, feedbackPositiveIcon, feedbackNegativeIcon) = createRefs()

        val iconOffset = 10.dp

        RdcBody2Text(
            text = stringResource(R.string.was_this_section_helpful),
            modifier = modifier
                .padding(bottom = 16.dp)
                .constrainAs(feedbackText) {
                    // Linking to both parent edges centers the text horizontally.
                    linkTo(parent.start, parent.end)
                    top.linkTo(parent.top)
                },
            color = grey1200
        )

        // The spread chain shares the free horizontal space evenly around the two buttons, so they
        // stay balanced at any width.
        createHorizontalChain(
            feedbackPositiveIcon,
            feedbackNegativeIcon,
            chainStyle = ChainStyle.Spread
        )
        // Start, end and top links here and on the other button match the chain, so both buttons
        // share one row under the text.
        FeedbackButton(
            onClick = feedbackPositiveClick,
            painter = painterResource(R.drawable.ic_thumbs_up),
            modifier = modifier
                .constrainAs(feedbackPositiveIcon){
                    top.linkTo(feedbackText.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(feedbackNegativeIcon.start)
                }
                .padding(end = iconOffset)
        )
        FeedbackButton(
            onClick = feedbackNegativeClick,
            painter = painterResource(R.drawable.ic_thumbs_down),
            modifier = modifier
                .padding(start = iconOffset)
                .constrainAs(feedbackNegativeIcon) {
                    top.linkTo(feedbackText.bottom)
                    start.linkTo(feedbackPositiveIcon.end)
                    end.linkTo(parent.end)
                },
        )


    }
}

@Preview
@Composable
fun FeedbackCardPReview() {
	// Uses empty callbacks and the default modifier.
	FeedbackCard(feedbackPositiveClick = {}, feedbackNegativeClick = {})
}
