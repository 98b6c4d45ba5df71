/*
 * Shows a street line above a state line, both in the small body style and the secondary text
 * color. The caller's modifier applies only to the column, while each line gets its own test tag
 * from the matching automation id.
 */
package com.belvelix.realtor.common.ui.components.listview

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.belvelix.realtor.common.ui.components.theme.text_secondary

@Composable
fun SearchListViewTextAddress(
    modifier: Modifier = Modifier,
    streetAddress: String,
    stateAddress: String,
    automationIdStreet: String,
    automationIdState: String
) {
    Column(
        modifier = modifier,
    ) {
        // The text is centred and capped at two lines, so a longer address ends with an ellipsis
        // instead of growing the card. The state line below follows the same rules.
        Text(
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            text = streetAddress,
            modifier = Modifier.testTag(automationIdStreet),
            style = MaterialTheme.typography.bodySmall.copy(
                color = text_secondary
            ),
        )
        Text(
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            text = stateAddress,
            modifier = Modifier.testTag(automationIdState),
            style = MaterialTheme.typography.bodySmall.copy(
                color = text_secondary
            ),
        )
    }
}
