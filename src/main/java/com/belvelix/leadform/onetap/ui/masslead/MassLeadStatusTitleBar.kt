/*
 * Draws a header bar with a back arrow pinned to the start edge and, when a title is given, that
 * title centred. Both sit in one Box that fills the width, so the title is centred on the whole
 * bar rather than on the space after the button. The back button calls data.onCloseClick and
 * carries a test tag so UI automation can find it.
 */
package com.belvelix.leadform.onetap.ui.masslead

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belvelix.leadform.onetap.ui.masslead.data.MassLeadStatusTitleBarData
import com.belvelix.realtor.common.ui.components.RdcHeading3Text

/**
 * UI tests that find the back button by this tag must change together with this value.
 */
private const val AUTOMATION_BACK_BUTTON_ID = "mass_lead_status_back_button"

@Composable
fun MassLeadStatusTitleBar(data: MassLeadStatusTitleBarData) {
    Box(
        modifier =
            data.modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(top = 18.dp, bottom = 30.dp),
    ) {
        IconButton(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .testTag(AUTOMATION_BACK_BUTTON_ID),
            onClick = data.onCloseClick,
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
            )
        }

        // An empty title draws nothing, which leaves only the back button.
        if (data.title.isNotEmpty()) {
            RdcHeading3Text(
                modifier = Modifier.align(Alignment.Center),
                text = data.title,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Preview
@Composable
private fun MassLeadStatusTitleBarPreview() {
    MassLeadStatusTitleBar(
        data =
            MassLeadStatusTitleBarData(
                title = "Message sent",
            ),
    )
}
