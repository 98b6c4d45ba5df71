/*
 * Draws a full-width row holding a 24dp circular button that wraps the agent's profile photo, with
 * the avatar tagged for UI tests and accessibility. Two private helpers supply the semantics
 * blocks for the row and the avatar, and a null avatar is passed on as an empty photo URL.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.screens.agent_profile.AgentProfilePhotoImage

@Composable
fun LdpToolbar(
    avatar: String? = ""
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .semantics { setMinimizedHeaderSemantics() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(
            onClick = {},
            modifier = Modifier
                .size(24.dp)
                .clip(CircleShape)
        ) {
            AgentProfilePhotoImage(
                modifier = Modifier
                    .testTag("rmn_header_minimized_agent_avatar")
                    .semantics { setAvatarSemantics() },
                photoUrl = avatar.orEmpty()
            )
        }
    }
}

/**
 * The opt-in is required because testTagsAsResourceId is marked experimental in Compose UI.
 */
@OptIn(ExperimentalComposeUiApi::class)
private fun SemanticsPropertyReceiver.setMinimizedHeaderSemantics() {
    testTagsAsResourceId = true
}

private fun SemanticsPropertyReceiver.setAvatarSemantics() {
    contentDescription = "Agent Header Minimized Avatar"
}
