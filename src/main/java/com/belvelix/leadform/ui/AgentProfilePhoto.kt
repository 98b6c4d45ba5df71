/*
 * Wraps the shared agent profile photo image in a start-aligned column with 8dp horizontal
 * padding.
 */
package com.belvelix.leadform.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.screens.agent_profile.AgentProfilePhotoImage

@Composable
internal fun AgentProfilePhoto(photoUrl: String) {
    // The Column adds the padding and alignment around the image, which only receives the URL.
    Column(
        modifier = Modifier
            .padding(horizontal = 8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        AgentProfilePhotoImage(
            photoUrl = photoUrl,
        )
    }
}
