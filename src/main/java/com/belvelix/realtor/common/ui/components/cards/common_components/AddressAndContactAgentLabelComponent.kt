/*
 * Shows a full-width row with the address text on the left and an optional outlined contact button
 * on the right. The address column is weighted, so it takes whatever width the spacer and button
 * leave. The button appears only when showContactAgent is exactly true and hideContactAgent is
 * false, so a null showContactAgent hides it. Test tags default to the constants below but callers
 * can override each one.
 */
package com.belvelix.realtor.common.ui.components.cards.common_components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Default test tags, used when the caller passes no automation id.
 */
private const val AID_ADDRESS_ONE_LABEL = "_addressOneLabel"
private const val AID_ADDRESS_TWO_LABEL = "_addressTwoLabel"
/**
 * Width fraction for the gap before the button, so a 400 dp row gives a 4 dp gap.
 */
private const val WIDTH_SPACE_CONTACT_AGENT_BUTTON = 0.01f
private const val AID_CONTACT_AGENT_BUTTON = "_contactAgentButton"

@Composable
fun AddressAndContactAgentLabelComponent(
    streetAddress: String,
    stateAddress: String,
    ctaButtonText: String,
    showContactAgent: Boolean?,
    onContactAgentClick: () -> Unit,
    hideContactAgent: Boolean = false,
    contactAgentAutomationId: String = AID_CONTACT_AGENT_BUTTON,
    addressOneAutomationId: String = AID_ADDRESS_ONE_LABEL,
    addressTwoAutomationId: String = AID_ADDRESS_TWO_LABEL
) {
    // The weighted address column soaks up all free width, which keeps the button against the
    // right edge.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weighted children are measured after the spacer and button, so a long address is
        // ellipsized instead of pushing the button out of the row.
        AddressAndZipCodeTextComponent(
            modifier = Modifier.weight(1f),
            streetAddress = streetAddress,
            stateAddress = stateAddress,
            automationIdStreet = addressOneAutomationId,
            automationIdState = addressTwoAutomationId
        )
        // Space
        Spacer(modifier = Modifier.fillMaxWidth(WIDTH_SPACE_CONTACT_AGENT_BUTTON))
        // Contact Agent Button
        if (showContactAgent == true && !hideContactAgent) {
            // A transparent container with a 1 dp black border gives the button an outlined look.
            Button(
                modifier = Modifier.testTag(contactAgentAutomationId),
                onClick = onContactAgentClick,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent
                ),
                border = BorderStroke(1.dp, Color.Black),
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 5.dp)
            ) {
                // In a Material3 Text, the explicit color argument takes precedence over the
                // style's onSurface color, so the label renders black.
                Text(
                    color = Color.Black,
                    text = ctaButtonText,
                    style = MaterialTheme.typography.bodyLarge.copy(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Bold
                    )
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun AddressAndContactAgentLabelComponentPreview() {
    // Sets showContactAgent to true and leaves hideContactAgent at false, so the preview includes
    // the button.
    AddressAndContactAgentLabelComponent(
        streetAddress = "Ave Lakeside, ST 00000",
        stateAddress = "100 Sample",
        ctaButtonText = "Contact Agent",
        showContactAgent = true,
        onContactAgentClick = {}
    )
}
