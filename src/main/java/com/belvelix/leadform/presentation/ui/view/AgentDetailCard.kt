/*
 * Shows one agent's photo, name, address and nearby homes-sold count as a rounded Compose card.
 * AgentDetailCard takes an AgentModel and wraps a row in a padded Card: the photo comes first,
 * then AgentDetailComposable, which receives name, address and sold count as composable slots. The
 * preview feeds it sample data.
 */
package com.belvelix.leadform.presentation.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.ldplib.presentation.model.AgentModel
import com.belvelix.leadform.R
import com.belvelix.leadform.ui.AgentAddress
import com.belvelix.leadform.ui.AgentDetailComposable
import com.belvelix.leadform.ui.AgentName
import com.belvelix.leadform.ui.AgentProfilePhoto
import com.belvelix.leadform.ui.AgentSold

/**
 * The opt-in is needed because testTagsAsResourceId is an experimental Compose UI API. The one
 * color is used for both the card container and the row background, so passing a color changes
 * both.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AgentDetailCard(
    color: Color = colorResource(id = R.color.agent_details_card_background),
    shape: RoundedCornerShape = RoundedCornerShape(16.dp),
    agentData: AgentModel,
) {
    // This outer padding (16 start, 24 top, 20 end, 20 bottom) sits outside the card shape as
    // spacing, not inside it.
    Card(
        modifier =
            Modifier
                .padding(start = 16.dp, top = 24.dp, end = 20.dp, bottom = 20.dp)
                // Expose test tags as resource ids for UI tests
                .semantics { testTagsAsResourceId = true },
        shape =
            shape,
        colors =
            CardDefaults.cardColors(
                containerColor = color,
            ),
    ) {
        // Padding comes before background, so the row's background covers only the area inside the
        // 8/16 dp inset. It uses the card's own color, so the two look the same.
        Row(
            modifier =
                Modifier
                    .padding(horizontal = 8.dp, vertical = 16.dp)
                    .background(color)
                    .wrapContentSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // With Arrangement.Start, the photo is the leftmost item.
            AgentProfilePhoto(
                agentData.agentPhotoUrl,
            )
            // The three fields are passed as lambdas, so AgentDetailComposable decides where each
            // one goes.
            AgentDetailComposable(
                agentName = { AgentName(name = agentData.name) },
                agentAddress = { AgentAddress(address = agentData.address) },
                agentSold = { AgentSold(agentData.homesSoldNearby) },
            )
        }
    }
}

@Preview
@Composable
private fun AgentDetailCardPreview() {
    // Only agentData is given; the default color and 16 dp shape apply.
    AgentDetailCard(
        agentData =
            AgentModel(
                name = "Alex Sample",
                agentPhotoUrl = "https://photos.example/agent/sample-photo.jpeg",
                address = "100 Sample St, Exampleton, CA 00000",
                homesSoldNearby = "48",
            ),
    )
}
