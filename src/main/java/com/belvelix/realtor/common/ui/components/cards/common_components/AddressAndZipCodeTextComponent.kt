/*
 * Stacks a street line and an optional state line in a column, using the secondary text color.
 * Each line wraps to at most two lines and then ends in an ellipsis. The caller's modifier sizes
 * the column, for example with a weight inside a row.
 */
package com.belvelix.realtor.common.ui.components.cards.common_components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.belvelix.realtor.common.ui.components.theme.text_secondary

@Composable
fun AddressAndZipCodeTextComponent(
    modifier: Modifier = Modifier,
    streetAddress: String,
    stateAddress: String,
    automationIdStreet: String,
    automationIdState: String
) {
    // Only the column receives the caller's modifier; each Text gets its own fresh Modifier that
    // carries just its test tag.
    Column(
        modifier = modifier
    ) {
        // Street Address
        Text(
            modifier = Modifier.testTag(automationIdStreet),
            text = streetAddress,
            style = MaterialTheme.typography.bodyLarge.copy(color = text_secondary),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        // An empty state address skips the second Text entirely. This leaves no blank line and no
        // node with the state test tag.
        if (stateAddress.isNotEmpty()) {
            // State address
            Text(
                modifier = Modifier.testTag(automationIdState),
                text = stateAddress,
                style = MaterialTheme.typography.bodyLarge.copy(color = text_secondary),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun AddressAndZipCodeTextComponentPreview() {
    // Fills both lines, so the preview shows the two-line layout.
    AddressAndZipCodeTextComponent(
        streetAddress = "123 Main St, Springfield",
        stateAddress = "IL 62704",
        automationIdStreet = "preview_street",
        automationIdState = "preview_state"
    )
}
