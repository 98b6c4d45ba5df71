/*
 * Draws the bottom row of a listing card: a two-line address on the left and, when requested, a
 * call-to-action button on the right. The address gets weight 1f, so the button is measured first
 * at its natural width and the address fills whatever width is left. Clicks on the button go
 * straight to the caller's onContactAgentClick, and each text or button carries the test tag the
 * caller passes in.
 */
package com.belvelix.realtor.common.ui.components.listview

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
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
 * Gap width in dp between the address and the button; 0.1f gives a 0.1 dp spacer.
 */
private const val WIDTH_SPACE_CONTACT_AGENT_BUTTON = 0.1f

@Composable
fun SearchListViewCardBottom(
    streetAddress: String, stateAddress: String, ctaButtonText: String,
    showCtaButton: Boolean?, onContactAgentClick: () -> Unit,
    ctaButtonTestTag: String = "", addressTestTag1: String = "", addressTestTag2: String = ""
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(), verticalAlignment = Alignment.CenterVertically
    ) {
        // In a Row, weighted children are measured after unweighted ones, so a long address
        // shrinks or wraps instead of pushing the button off the row.
        SearchListViewTextAddress(
            modifier = Modifier.weight(1f),
            streetAddress,
            stateAddress,
            addressTestTag1,
            addressTestTag2
        )
        Spacer(modifier = Modifier.width(WIDTH_SPACE_CONTACT_AGENT_BUTTON.dp))
        // showCtaButton is nullable, and comparing it with true hides the button for both null and
        // false.
        if (showCtaButton == true) {
            val buttonColors = ButtonDefaults.buttonColors(
                containerColor = Color.b.i()
            )
            Button(
                modifier = Modifier.testTag(ctaButtonTestTag),
                onClick = onContactAgentClick,
                colors = buttonColors,
                border = BorderStroke(1.dp, Color.b.a()),
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 5.dp)
            ) {
                // The explicit color argument takes precedence over the color set in style, so the
                // style copy mainly contributes the bold weight and the typography.
                Text(
                    text = ctaButtonText,
                    style = MaterialTheme.typography.q().copy(
                        color = MaterialTheme.colorScheme.D(),
                        fontWeight = FontWeight.Bold
                    ),
                    color = Color.b.a()
                )
            }
        }
    }
}

@Composable
@Preview
fun SearchListViewCardBottomPreview() {
    // The preview passes showCtaButton = true so that the button branch renders.
    SearchListViewCardBottom(
        streetAddress = "Ave Sampleton, TX 00000",
        stateAddress = "100 Sample",
        ctaButtonText = "Contact Agent", showCtaButton = true, onContactAgentClick = {}
    )
}
