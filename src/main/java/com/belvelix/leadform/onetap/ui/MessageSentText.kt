/*
 * Displays the given text as body text, with the shared screenPadding modifier plus 8 dp of
 * vertical padding.
 */
package com.belvelix.leadform.onetap.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcBody1Text

@Composable
fun MessageSentText(text: String) {
    RdcBody1Text(
        text,
        modifier = screenPadding().padding(vertical = 8.dp),
    )
}
