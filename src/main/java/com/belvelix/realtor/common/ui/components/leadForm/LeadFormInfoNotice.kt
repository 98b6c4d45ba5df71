/*
 * Shows a short informational line of body text in grey1200 inside a Box that takes the caller's
 * modifier, plus a preview that renders it with sample copy.
 */
package com.belvelix.realtor.common.ui.components.leadForm

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.theme.grey1200

@Composable
fun LeadFormInfoNotice(
    title: String,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        // The fixed test tag lets UI tests find the notice.
        RdcBody2Text(
            text = title,
            color = grey1200,
            testTag = "lead_form_info_notice",
        )
    }
}

@Preview
@Composable
fun LeadFormInfoNoticePreview() {
    LeadFormInfoNotice(
        "Your info eill go to local agents who can answer your questions",
    )
}
