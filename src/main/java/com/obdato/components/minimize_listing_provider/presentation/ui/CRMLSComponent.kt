/*
 * Shows a CRMLS disclaimer as full-width grey caption text with an 8 dp top gap, or nothing when
 * the string is empty. Screen readers hear the text after a "CRMLS Disclaimer:" prefix.
 */
package com.obdato.components.minimize_listing_provider.presentation.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcCaption2Text
import com.belvelix.realtor.common.ui.components.theme.grey700

@Composable
fun CRMLSComponent(crmlsDisclaimer: String) {
    // Returning early means an empty disclaimer adds no node, padding or test tag, so callers can
    // pass an empty string unconditionally.
    if (crmlsDisclaimer.isEmpty()) return

    RdcCaption2Text(
        crmlsDisclaimer,
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .testTag("homes_ldp_additional_info_crmls_disclaimer_text")
                .semantics { contentDescription = "CRMLS Disclaimer: $crmlsDisclaimer" },
        color = grey700,
    )
}
