/*
 * Shows a fixed row in place of the agent card when agent data could not be loaded: an error image
 * followed by a grey message. It takes no parameters and handles no taps. It uses the same padding
 * and 8dp spacing as the content row.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.theme.grey700
import com.obdato.functional.rdc_agent.R

@Composable
fun MyAgentSectionErrorContent() {
  Row(
      modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
      verticalAlignment = Alignment.CenterVertically,
  ) {
    // The 32dp size matches the avatar in the content row and the circle shimmer in the loading
    // row, so the height stays the same when the state changes.
    Image(
        painter = painterResource(R.drawable.ic_agent_connection_error),
        contentDescription = stringResource(R.string.agent_connection_error_loading_data),
        modifier =
            Modifier.size(32.dp).testTag("agent_connection_error_loading_data_avatar"),
    )

    Spacer(modifier = Modifier.width(8.dp))

    // The text has no weight, so it takes only its natural width and nothing else is placed after
    // it.
    RdcBody2Text(
        text = stringResource(R.string.agent_connection_error_loading_data),
        modifier = Modifier.testTag("agent_connection_error_loading_data_text"),
        color = grey700,
    )
  }
}
