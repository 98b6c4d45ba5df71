/*
 * Renders one next-step suggestion as a fixed-size card, with a heading and a description stacked
 * beside a 54dp image and a NextStepButton below them. The text, the image URL and the button
 * content all come from one NextStepCardUiModel. The uiEvent callback is passed straight to the
 * button, because the card itself has no click handling. The index is used only to build the
 * card's test tag. The private semantics helpers copy the title and description into content
 * descriptions for accessibility services.
 */
package com.obdato.foryou.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.ImageComponent
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading4Text
import com.belvelix.realtor.common.ui.components.theme.white
import com.obdato.foryou.presentation.model.NextStepCardUiModel

@Composable
fun NextStepCard(
    modifier: Modifier = Modifier,
    nextStepCardUiModel: NextStepCardUiModel,
    uiEvent: (ForYouUiEvent) -> Unit,
    index: Int
) {
    val elevation = CardDefaults.cardElevation(
        defaultElevation = 2.dp
    )

    val colors = CardDefaults.cardColors(
        containerColor = white
    )

    val shape = RoundedCornerShape(12.dp)

    // Width and height are fixed whatever the text length. The index suffix gives each card its
    // own tag, so index 2 yields rmn_feed_next_steps_card_2.
    Card(
        modifier = modifier
            .width(300.dp)
            .height(180.dp)
            .testTag("rmn_feed_next_steps_card_$index"),
        shape = shape,
        elevation = elevation,
        colors = colors
    ) {
        // With the card fixed at 180dp tall, SpaceBetween keeps the text row at the top and the
        // button at the bottom.
        Column(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the text column all the width the 54dp image leaves, so long
                // text cannot push the image out of the row.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The child test tags are the same on every card, so tests tell the cards
                    // apart by scoping to the card's indexed tag.
                    RdcHeading4Text(
                        modifier = Modifier.semantics { title(nextStepCardUiModel) },
                        text = nextStepCardUiModel.title,
                        testTag = "rmn_feed_next_steps_card_title"
                    )

                    // The 8dp top padding separates the description from the heading. Its content
                    // description is the same string as the visible description.
                    RdcBody2Text(
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .semantics { subtitle(nextStepCardUiModel) },
                        text = nextStepCardUiModel.description,
                        testTag = "rmn_feed_next_steps_card_subTitle"
                    )
                }

                // let only names the model as it, and the image URL is taken from the model.
                nextStepCardUiModel.let {
                    ImageComponent(
                        modifier = Modifier.size(54.dp),
                        imageUrl = it.imageUrl
                    )
                }
            }
            // The button receives the whole model and the event callback, so whatever it emits
            // comes from there and not from the card.
            NextStepButton(
                nextStepCardUiModel,
                uiEvent
            )
        }
    }
}

/**
 * Each helper replaces the node's content description with one model field. It is called only
 * inside a semantics block.
 */
private fun SemanticsPropertyReceiver.subtitle(nextStepCardUiModel: NextStepCardUiModel) {
    contentDescription = nextStepCardUiModel.description
}

private fun SemanticsPropertyReceiver.title(nextStepCardUiModel: NextStepCardUiModel) {
    contentDescription = nextStepCardUiModel.title
}
