/*
 * Composes a vertical pane that stacks a heading, a body text and an outlined button from the top,
 * aligned to the start edge, all in the same grey. The body copy is chosen on each composition
 * from the address argument. Each element carries a tag from DiscoverAgentTestTags so it can be
 * located by tag. Two previews render the address and no-address cases.
 */
package com.belvelix.leadform.arn.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.leadform.R
import com.belvelix.realtor.common.ui.components.GenericButton
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.theme.grey1200

/**
 * Pane with a title, a body text and a call-to-action button that lets the user discover an agent.
 * The body names [addressLine] when one is given and falls back to generic copy otherwise.
 * [onDiscoverClick] is invoked when the call-to-action button is tapped.
 */
@Composable
fun DiscoverAgentPane(
    addressLine: String?,
    onDiscoverClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        RdcHeading2Text(
            text = stringResource(R.string.arn_far_title),
            color = grey1200,
            testTag = DiscoverAgentTestTags.TITLE
        )
        Spacer(Modifier.height(SPACING_12.dp))
        // Only null selects the generic copy; any non-null address, even a blank one, is passed as
        // the format argument of the templated string.
        val bodyText = if (addressLine != null) {
            stringResource(R.string.arn_far_body, addressLine)
        } else {
            stringResource(R.string.arn_far_body_generic)
        }
        RdcBody2Text(
            text = bodyText,
            color = grey1200,
            testTag = DiscoverAgentTestTags.BODY
        )
        Spacer(Modifier.height(SPACING_12.dp))
        // The bottom padding is applied to the button itself, so the gap below the pane comes from
        // here rather than from the caller's modifier. The transparent background with a grey
        // border gives an outlined look.
        GenericButton(
            modifier = Modifier
                .padding(bottom = SPACING_20.dp),
            text = stringResource(R.string.arn_far_cta),
            onClick = onDiscoverClick,
            textColor = grey1200,
            backgroundColor = Color.Transparent,
            borderColor = grey1200,
            contentPadding = PaddingValues(horizontal = 24.dp, vertical = 12.dp),
            testTag = DiscoverAgentTestTags.CTA_BUTTON
        )
    }
}

@Preview
@Composable
private fun DiscoverAgentPanePreview() {
    // A sample address exercises the formatted body string.
    DiscoverAgentPane(
        addressLine = "Main St, Dallas, TX",
        onDiscoverClick = {}
    )
}

@Preview
@Composable
private fun DiscoverAgentPaneNoAddressPreview() {
    // A null address exercises the generic body fallback.
    DiscoverAgentPane(
        addressLine = null,
        onDiscoverClick = {}
    )
}

/**
 * Plain integers converted to dp with .dp where they are used.
 */
private const val SPACING_12 = 12
private const val SPACING_20 = 20
private const val SPACING_24 = 24
