/*
 * Shows a lead-form heading in grey1200, wrapped in a Box that takes the caller's modifier, plus a
 * preview with sample text.
 */
package com.belvelix.realtor.common.ui.components.leadForm

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.theme.grey1200

@Composable
fun LeadFormTitle(
    title: String,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier) {
        // The fixed test tag lets UI tests find the heading text.
        RdcHeading2Text(
            text = title,
            color = grey1200,
            testTag = "lead_form_title"
        )
    }
}

@Composable
@Preview(showBackground = true)
fun LeadFormTitlePreview() {
    LeadFormTitle(title = "Your information")
}
