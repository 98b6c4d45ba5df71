/*
 * Shows a stacked pair of texts, a semibold value above a regular-weight caption, both in grey1200
 * and aligned top-start. Each text carries its own test tag, so UI tests can find the value and
 * the caption separately.
 */
package com.belvelix.realtor.common.ui.components.screens.agent_profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import com.belvelix.realtor.common.ui.components.RdcCaption1SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcCaption1Text
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.white

/**
 * The caller's modifier is applied only to the outer Column, so size, padding or placement set by
 * the caller affect the pair as a whole.
 */
@Composable
fun AgentInfoItem(
    modifier: Modifier,
    num: String,
    label: String,
    numTestTag: String,
    labelTestTag: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each text starts from a fresh Modifier holding only its test tag, so the caller's
        // modifier never reaches it.
        RdcCaption1SemiBoldText(
            text = num,
            modifier = Modifier.testTag(numTestTag),
            color = grey1200
        )
        RdcCaption1Text(
            text = label,
            modifier = Modifier.testTag(labelTestTag),
            color = grey1200
        )
    }
}

@Preview
@Composable
fun AgentInfoItemPreview() {
    // The preview wraps the item in a white-background column so the grey texts render against a
    // backdrop.
    Column(
        modifier = Modifier.background(white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AgentInfoItem(
            modifier = Modifier,
            num = "num1",
            label = "label1",
            numTestTag = "",
            labelTestTag = "",
        )
    }
}
