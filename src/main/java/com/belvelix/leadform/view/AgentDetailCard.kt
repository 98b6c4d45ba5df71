/*
 * Shows one agent's photo, name, address and sold-home count from an AgentModel inside a rounded
 * card, with a preview that fills it with sample data. The card holds a vertically centred row:
 * the photo comes first, and AgentDetailComposable receives three slot lambdas, one per text
 * field.
 */
package com.belvelix.leadform.view

import androidx.compose.foundation.background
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
import com.belvelix.leadform.R_2
import com.belvelix.leadform.ui.AgentAddress
import com.belvelix.leadform.ui.AgentDetailComposable
import com.belvelix.leadform.ui.AgentName
import com.belvelix.leadform.ui.AgentProfilePhoto
import com.belvelix.leadform.ui.AgentSold

/**
 * Background and shape default from resources and a 16dp corner radius. Because agentData comes
 * after them, callers using the defaults must pass it by name.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AgentDetailCard(
    background: Color = colorResource(id = R_2.color.agent_details_card_background),
    shape: RoundedCornerShape = RoundedCornerShape(16.dp),
    agentData: AgentModel
) {

    // This padding sits on the Card's own modifier, so it acts as outer spacing around the card,
    // with 16dp at the start and 20dp at the end.
    Card(
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = background),
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 24.dp,
                end = 20.dp,
                bottom = 20.dp
            )
            .semantics {
                // This exposes test tags in this subtree as resource ids for UI automation. It is
                // why the function opts in to ExperimentalComposeUiApi.
                testTagsAsResourceId = true
            },
    ) {
        // The background is applied after the padding, so it fills only the area inside the
        // 8dp/16dp inset.
        Row(
            modifier = Modifier
                .padding(
                    horizontal = 8.dp,
                    vertical = 16.dp
                )
                .background(
                    color = background
                )
                .wrapContentSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AgentProfilePhoto(agentData.agent_photo)
            // Each slot reads a single field of agentData, and AgentDetailComposable decides where
            // each one is placed.
            AgentDetailComposable(
                agentNameTextComposable = {
                    AgentName(
                        agentName = agentData.name,
                    )
                },
                agentAddressNameComposable = {
                    AgentAddress(agentAddress = agentData.address)
                },
                agentSoldComposable = {
                    AgentSold(soldContent = agentData.sold_home_count)
                }
            )
        }
    }
}

@Preview
@Composable
private fun AgentDetailCardPreview() {
    // Only agentData is passed, so the preview shows the default resource colour and 16dp shape.
    AgentDetailCard(
        agentData = AgentModel(
            agent_photo = "https://photos.example/agent/sample-agent.jpeg",
            name = "Sample Agent",
            address = "100 Example Rd, Sampletown, CA 00000",
            sold_home_count = "48"
        )
    )
}
