/*
 * Renders agent activities as a vertical stack of cards inside a full-width box, picking the card
 * composable from each item's subtype: offer, shared listings or comments. Items appear top to
 * bottom in list order, and an empty list leaves the box empty.
 */
package com.obdato.foryou.presentation.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obdato.foryou.presentation.model.AgentActivityUiModel

@Composable
fun AgentActivityContent(agentActivities: List<AgentActivityUiModel>) {
    Box(modifier = Modifier.fillMaxWidth()) {
        Column {
            agentActivities.forEach {
                when (it) {
                    is AgentActivityUiModel.Offer -> {
                        OfferActivityItem(agentActivity = it)
                    }

                    is AgentActivityUiModel.SharedListings -> {
                        SharedListingsActivityItem(agentActivity = it)
                    }

                    is AgentActivityUiModel.Comments -> {
                        CommentActivityItem(agentActivity = it)
                    }
                }
            }
        }
    }
}
