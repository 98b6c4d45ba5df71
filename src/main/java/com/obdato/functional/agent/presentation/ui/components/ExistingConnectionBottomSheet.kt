/*
 * Shows a bottom sheet with a close button, a title and, when an agent profile is present, that
 * agent's profile section plus a message naming the agent. Dismissal arrives through onDismiss,
 * either from the sheet's own dismiss request or from the close button. Accessibility descriptions
 * are set through semantics, and test tags are exposed as resource ids for UI automation.
 */
package com.obdato.functional.agent.presentation.ui.components

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.BottomSheetComponent
import com.belvelix.realtor.common.ui.components.CloseButton
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.common.ui.components.theme.Grey900
import com.obdato.functional.agent.presentation.model.AgentProfile
import com.obdato.functional.rdc_agent.R

/**
 * The opt-in is required because testTagsAsResourceId is an experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ExistingConnectionBottomSheet(
    agentProfile: AgentProfile?,
    onDismiss: () -> Unit,
    context: Context = LocalContext.current
) {
    BottomSheetComponent(
        onDismissRequest = onDismiss,
        backgroundColor = Color.Transparent
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .semantics(mergeDescendants = false) {
                    // This exposes the testTag values of this subtree as Android resource ids, so
                    // tools outside Compose can find the tagged nodes.
                    testTagsAsResourceId = true
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The close button sits at the start and the title is centred in the same Box. A long
            // title can therefore overlap the button.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ){
                CloseButton(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .size(24.dp)
                        .testTag(
                            tag = "rmn_existing_connection_bottom_sheet_close_button"
                        )
                        .semantics(mergeDescendants = false) {
                            // Semantics blocks are not composable, so stringResource cannot be
                            // called here. The string is read through the Context instead.
                            contentDescription =
                                context.getString(R.string.existing_connection_bottom_sheet_close_description)
                        },
                    onClick = onDismiss
                )
                RdcHeading3Text(
                    text = stringResource(R.string.existing_connection_bottom_sheet_title),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .semantics(mergeDescendants = false) {
                            contentDescription =
                                context.getString(R.string.existing_connection_bottom_sheet_title)
                        },
                    textAlign = TextAlign.Start,
                    testTag = "rmn_existing_connection_bottom_sheet_title"
                )
            }
            // With a null profile, the sheet shows only the header row and the bottom spacer.
            agentProfile?.let {
                AgentProfileSection(
                    agent = it
                )
                // The message is a format string with the agent's fullName as its argument. The
                // same formatted text is repeated as the content description.
                RdcBody1Text(
                    text = stringResource(R.string.existing_connection_bottom_sheet_message, it.fullName),
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics(mergeDescendants = false) {
                            contentDescription =
                                context.getString(R.string.existing_connection_bottom_sheet_message, it.fullName)
                        },
                    textAlign = TextAlign.Start,
                    color = Grey900,
                    testTag = "rmn_existing_connection_bottom_sheet_message"
                )
            }
            // This leaves 32dp of empty space below the content, at the bottom of the sheet.
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}
