/*
 * Renders a white, rounded, raised card from one VeteransUnitedAgentsCardModel: an icon-and-title
 * row, a bold subtitle and a normal-weight body, then a button with white fill, black text and a
 * black border. Every piece of text, the icon, the button's click handler and the test tags come
 * from that model, so the composable keeps no state of its own. The preview feeds it the model's
 * defaultData.
 */
package com.belvelix.realtor.common.ui.components.screens.agent_profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belvelix.realtor.common.ui.components.FilledButton
import com.belvelix.realtor.common.ui.components.IconAndLabelRow
import com.belvelix.realtor.common.ui.components.RdcBlackSecondaryText
import com.belvelix.realtor.common.ui.components.uimodels.offmarket.veteransunited.VeteransUnitedAgentsCardModel

@Composable
fun VeteransUnitedAgentCard(
    modifier: Modifier = Modifier,
    veteransUnitedAgentsCardModel: VeteransUnitedAgentsCardModel
) {
    // The 16dp corner radius, white container and 8dp elevation give the card its look; the
    // caller's modifier is extended rather than replaced, so outer padding or placement passed in
    // still applies.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentSize(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(8.dp)
    ) {
        // Padding comes first in the chain, so the background and full width apply to the area
        // inside the 16dp inset, keeping the text 16dp from the card edges.
        val contentPadding = Modifier.padding(16.dp)
        val viewModuleLayout: Modifier = contentPadding
            .background(Color.White)
            .fillMaxWidth()
        Column(
            modifier = viewModuleLayout,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The icon is drawn in a fixed 25 by 19.3 dp box next to a 14sp bold title.
            IconAndLabelRow(
                modifier = Modifier,
                label = veteransUnitedAgentsCardModel.title,
                icon = veteransUnitedAgentsCardModel.image,
                iconSize = DpSize(25.dp, 19.3.dp),
                textSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            // The text is passed positionally as the second argument. The 8dp bottom padding here
            // plus the body's 16dp top padding puts 8 + 16 = 24dp between subtitle and body.
            RdcBlackSecondaryText(
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 8.dp)
                    .testTag(veteransUnitedAgentsCardModel.subtitle.testTag),
                veteransUnitedAgentsCardModel.subtitle.string,
                fontWeight = FontWeight.Bold
            )
            // Same component as the subtitle; only the padding and the normal weight differ.
            RdcBlackSecondaryText(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .testTag(veteransUnitedAgentsCardModel.body.testTag),
                veteransUnitedAgentsCardModel.body.string,
                fontWeight = FontWeight.Normal
            )
        }
        // The button sits in the card's own column, centred below the content
        FilledButton(
            text = veteransUnitedAgentsCardModel.button.buttonText,
            onClick = veteransUnitedAgentsCardModel.button.onClick,
            modifier = Modifier
                .padding(bottom = 16.dp)
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            testTag = veteransUnitedAgentsCardModel.button.testTag,
            buttonColor = Color.White,
            textColor = Color.Black,
            borderColor = Color.Black,
            borderWidth = 1.dp
        )
    }
}

/**
 * Renders only with the model's defaultData, so it shows whatever that companion value holds.
 */
@Preview
@Composable
private fun VeteransUnitedCardPreview() {
    VeteransUnitedAgentCard(
        veteransUnitedAgentsCardModel = VeteransUnitedAgentsCardModel.defaultData
    )
}
