/*
 * Two composable overloads draw an image through Glide's Compose integration with drawable
 * fallbacks. The string overload passes its URL straight to Glide with loading and failure
 * drawables. The ImageUIModel overload normalises the URL, skips Glide when nothing remains, and
 * adds a test tag.
 */
package com.belvelix.realtor.common.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource

import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.belvelix.realtor.common.ui.components.uimodels.reusable.ImageUIModel
import com.belvelix.realtor.rdc.ui.R

/**
 * The URL is passed as given, with no blank check and no test tag, unlike the ImageUIModel
 * overload.
 */
@Composable
fun ViewImageComponent(
    modifier: Modifier = Modifier,
    imageUrl: String,
    contentDescription: String = "",
    scale: ContentScale = ContentScale.Crop,
    @DrawableRes placeholderRes: Int = R.drawable.no_image_placeholder_uplift,
    @DrawableRes errorRes: Int = R.drawable.no_image_placeholder_uplift,
) {
    GlideImage(
        model = imageUrl,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = scale,
        loading = placeholder(placeholderRes),
        failure = placeholder(errorRes)
    )
}

/**
 * Image loader for [ImageUIModel]: shows the placeholder resource without Glide when the URL
 * is null or blank, otherwise loads the URL with Glide and shows the error resource on failure.
 */
@Composable
fun ViewImageComponent(
    modifier: Modifier = Modifier,
    imageUIModel: ImageUIModel,
    scale: ContentScale = ContentScale.Crop,
    @DrawableRes placeholderRes: Int = R.drawable.no_image_placeholder_uplift,
    @DrawableRes errorRes: Int = R.drawable.no_image_placeholder_uplift,
) {
    // Trimming before the emptiness check makes "  " count as missing, and a present URL is sent
    // trimmed, so " a.jpg " becomes "a.jpg".
    val url = imageUIModel.imageUrl?.trim()?.takeIf { it.isNotEmpty() }
    if (url == null) {
        Image(
            painter = painterResource(id = placeholderRes),
            contentDescription = imageUIModel.contentDescription,
            modifier = modifier.testTag(imageUIModel.testTag),
            contentScale = scale
        )
    } else {
        // No loading drawable is set here, so placeholderRes shows only when the URL is missing.
        GlideImage(
            model = url,
            contentDescription = imageUIModel.contentDescription,
            modifier = modifier.testTag(imageUIModel.testTag),
            contentScale = scale,
            failure = placeholder(errorRes)
        )
    }
}
