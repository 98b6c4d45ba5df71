/*
 * Shows a bottom sheet telling the user that an invitation is invalid. The sheet holds a close
 * control, a yellow warning banner, an optional agent profile section and a button to continue to
 * search. The public composable only hands the private content composable to BottomSheetComponent.
 * It passes the same onDismiss both to the sheet and to the close button, so either way of closing
 * reaches the caller. The content is a single column built from top to bottom, and every element
 * carries a fixed test tag.
 */
package com.obdato.functional.agent.presentation.ui.components

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.BottomSheetComponent
import com.belvelix.realtor.common.ui.components.CloseButton
import com.belvelix.realtor.common.ui.components.FilledButton
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.common.ui.components.theme.Black_secondary
import com.belvelix.realtor.common.ui.components.theme.Yellow100
import com.obdato.functional.agent.presentation.model.AgentProfile
import com.obdato.functional.rdc_agent.R

/**
 * context defaults to the composition's LocalContext, and the content uses it only for getString
 * calls that fill in accessibility descriptions; a caller may pass its own Context instead.
 */
@Composable
fun InvalidInvitationBottomSheet(
    profile: AgentProfile?,
    onDismiss: () -> Unit,
    onContinueToSearch: () -> Unit,
    context: Context = LocalContext.current,
) {
    BottomSheetComponent(
        containerColor = Color.j(),
        onDismiss = onDismiss,
        sheetContent = {
            InvalidInvitationBottomSheetContent(
                profile = profile,
                onContinueToSearch = onContinueToSearch,
                context = context,
                onDismiss = onDismiss
            )
        },
    )
}

@Composable
private fun InvalidInvitationBottomSheetContent(
    profile: AgentProfile?,
    onContinueToSearch: () -> Unit,
    context: Context,
    onDismiss: () -> Unit
) {
    // Setting testTagsAsResourceId on the column also covers its descendants, so the inner testTag
    // modifiers need no semantics block of their own to be exposed as resource ids.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .semantics { testTagsAsResourceId = true },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Box stacks the close button and the title in one area. The button is aligned to the
        // start edge while the title is centered over the full width, so the title stays centered
        // on the sheet rather than in the space after the button.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            CloseButton(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .size(24.dp)
                    .testTag("rmn_invalid_invitation_bottom_sheet_close_button")
                    .semantics {
                        // Gives the close button a label that accessibility services read out.
                        contentDescription = context.getString(R.string.invalid_invitation_close_description)
                    },
                onClick = {
                    onDismiss()
                }
            )
            RdcHeading3Text(
                text = stringResource(R.string.invalid_invitation_title),
                modifier = Modifier
                    .align(Alignment.Center)
                    .semantics {
                        contentDescription = context.getString(R.string.invalid_invitation_title)
                    },
                textAlign = TextAlign.Center,
                testTag = "rmn_invalid_invitation_bottom_sheet_title"
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The background is drawn before the padding is applied, so the 16dp inset lies inside the
        // yellow rounded area rather than outside it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Yellow100, RoundedCornerShape(8.dp))
                .padding(16.dp)
                .testTag("rmn_invalid_invitation_bottom_sheet_warning_section"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has its own contentDescription, so screen readers announce it separately
            // from the message text beside it.
            Icon(
                painter = painterResource(R.drawable.ic_warning),
                contentDescription = context.getString(R.string.invalid_invitation_warning_icon_description),
                modifier = Modifier
                    .size(24.dp)
                    .testTag("rmn_invalid_invitation_bottom_sheet_warning_icon"),
                tint = Color.i()
            )

            Spacer(modifier = Modifier.width(12.dp))

            // In a Row, fillMaxWidth takes only the width left after the 24dp icon and the 12dp
            // gap, so a long message wraps inside the banner.
            RdcBody1Text(
                text = stringResource(R.string.invalid_invitation_warning_message),
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics {
                        contentDescription = context.getString(R.string.invalid_invitation_warning_message)
                    },
                textAlign = TextAlign.Start,
                color = Black_secondary,
                testTag = "rmn_invalid_invitation_bottom_sheet_warning_message"
            )
        }
        // When profile is null the agent section is skipped, and the continue button follows the
        // warning banner directly with no space between them.
        if (profile != null) {
            AgentProfileSection(agent = profile)
        }
        // This button only calls onContinueToSearch and does not call onDismiss, so closing the
        // sheet after continuing is up to the caller.
        FilledButton(
            text = stringResource(R.string.invalid_invitation_continue_to_search),
            onClick = {
                onContinueToSearch()
            },
            modifier = Modifier
                .fillMaxWidth()
                .testTag("rmn_invalid_invitation_bottom_sheet_continue_button")
        )

        // This 16dp spacer adds to the column's own 16dp bottom padding, leaving 32dp below the
        // continue button.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
