/*
 * Shows one heading that invites the user to send similar messages with one tap, using
 * MFH-specific wording when the flag is set.
 */
package com.belvelix.leadform.onetap.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvelix.leadform.R
import com.belvelix.realtor.common.ui.components.RdcHeading4Text

@Composable
internal fun OneTapMessage(isMfhEnabled: Boolean = false) {
    val messageResId = if (isMfhEnabled) {
        R.string.send_similar_with_one_tap_message
    } else {
        R.string.send_similar_with_one_tap_message_generic
    }

    // Starts from the shared screenPadding modifier and adds 8 dp above and below the text.
    val modifier = screenPadding().padding(vertical = 8.dp)

    RdcHeading4Text(
        modifier = modifier,
        text = stringResource(messageResId)
    )
}
