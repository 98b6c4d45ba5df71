/*
 * Holds an image scale, Crop by default, and a default description text.
 */
package com.belvelix.realtor.common.ui.utils.model

import androidx.compose.ui.layout.ContentScale

data class AvatarContent(
    val scale: ContentScale = ContentScale.Crop,
    val description: String = "Agent profile photo"
)
