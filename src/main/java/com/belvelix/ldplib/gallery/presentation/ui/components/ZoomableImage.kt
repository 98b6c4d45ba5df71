/*
 * Loads an image URL through Glide and shows it with pinch and double-tap zoom, with optional
 * caller content drawn under the image. One remembered zoom state feeds both the zoomable modifier
 * and the double-tap handler, and that modifier wraps the whole Glide subcomposition. While
 * loading and after a failure, a placeholder drawable fills the space. Only on success are the
 * image and the caller's content composed. The scale argument picks between a height-capped image
 * (Inside) and an image that fills the available height.
 */
package com.belvelix.ldplib.gallery.presentation.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideSubcomposition
import com.bumptech.glide.integration.compose.RequestState
import com.belvelix.realtor.common.ui.components.helpers.xToDp
import com.belvelix.realtor.rdc.ui.R

import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ZoomableImage(
    imageUrl: String,
    modifier: Modifier,
    scale: ContentScale = ContentScale.Fit,
    content: (@Composable ColumnScope.() -> Unit)? = null
) {
    // The same zoom state is read by the double-tap handler to choose the next step and is changed
    // by pinch gestures through the zoomable modifier.
    val zoomState = rememberZoomState()
    // Upper bound for the image height: three quarters of the window height
    val splitHeight = LocalWindowInfo.current.containerSize.height * 0.75f
    // Double tap steps the scale 1→2→4→1 around the tapped point. For example, a pinched scale of
    // 1.5 jumps to 2, a scale of 3 jumps to 4, and any scale of 4 or above resets to 1.
    val onDoubleTap: suspend (Offset) -> Unit = { offset ->
        val targetScale = when {
            zoomState.scale < 2 -> 2f
            zoomState.scale < 4 -> 4f
            else -> 1f
        }
        zoomState.changeScale(targetScale, offset)
    }
    // zoomable is chained after the caller's modifier and wraps the whole subcomposition, so the
    // placeholder and the trailing content zoom together with the image.
    GlideSubcomposition(
        model = imageUrl,
        modifier = modifier
            .zoomable(zoomState, onDoubleTap = onDoubleTap),
    ) {
        when (state) {
            // Loading and failure share one branch, so both look the same to the user. The content
            // lambda is not invoked in this branch.
            RequestState.Failure, RequestState.Loading -> Image(
                painter = painterResource(R.drawable.srp_uplift_no_image_background),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
            )
            is RequestState.Success -> {
                // The image is placed above the caller's content in this column, and both are
                // inside the zoomed area.
                Column(
                    modifier = Modifier.fillMaxSize(),
                ) {
                    Image(
                        painter = painter,
                        contentDescription = "house image",
                        modifier = Modifier
                            .wrapContentWidth()
                            .then(
                                if (scale == ContentScale.Inside) {
                                    // Only ContentScale.Inside gets the height cap. splitHeight is
                                    // in window pixels and is passed through xToDp before use
                                    // as dp.
                                    Modifier.heightIn(max = splitHeight.xToDp.dp)
                                } else {
                                    // Any scale other than Inside lets the image take the full
                                    // height the column offers it.
                                    Modifier.fillMaxHeight()
                                }
                            )
                            .align(Alignment.CenterHorizontally),
                        contentScale = scale
                    )
                    // The caller's content sits in a full-width column and is centered
                    // horizontally under the image. When content is null, this column stays empty.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        if (content != null) {
                            content()
                        }
                    }
                }
            }
        }
    }
}
