/*
 * Draws a 40 dp square logo tile with 8 dp rounded corners, a 1 dp accent border and a white
 * background, and loads the given image URL into it with Glide. A null or empty URL and a failed
 * load both end up showing the same blank branding drawable.
 */
package com.belvelix.realtor.common.ui.components.screens.agent_profile

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.belvelix.realtor.common.ui.components.theme.border_accent
import com.belvelix.realtor.rdc.ui.R

/**
 * The opt-in is required because GlideImage and placeholder belong to Glide's experimental Compose
 * API.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun AgentProfileLTKLogo(
    url: String?,
    modifier: Modifier = Modifier,
) {
    // Clip and border share the same 8 dp shape, so the border's corners follow the clipped
    // outline; the caller's modifier sits ahead of the fixed size in the chain.
    Box(
        modifier =
            modifier
                .size(40.dp)
                .clip(RoundedCornerShape(8.dp))
                .border(1.dp, border_accent, shape = RoundedCornerShape(8.dp))
                .background(color = Color.White),
        contentAlignment = Alignment.Center,
    ) {
        // Falls back to the blank LTK logo when no URL is given
        GlideImage(
            model = url.takeUnless { it.isNullOrEmpty() } ?: R.drawable.ltk_branding_blank_logo,
            contentDescription = "Agent Profile LTK Logo",
            modifier =
                Modifier
                    .fillMaxWidth(),
            contentScale = ContentScale.Crop,
            failure = placeholder(R.drawable.ltk_branding_blank_logo),
        )
    }
}

@Preview
@Composable
private fun AgentProfileLTKLogoPreview() {
    // The empty string exercises the fallback path, so the preview shows the blank branding
    // drawable.
    AgentProfileLTKLogo("")
}
