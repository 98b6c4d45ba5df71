/*
 * Draws a floor plan thumbnail as a clickable white card with a "Floor plan" caption over a dark
 * gradient along its bottom edge. The image loads through Glide from the floorplan's thumbnail. It
 * shows the placeholder resource while loading and the error resource on failure, and both default
 * to the same drawable. Tapping anywhere in the inner box passes the current Context and the
 * floorplan's href to onFloorplanClicked, which leaves navigation to the caller. The test tags are
 * parameters so that several instances can be told apart.
 */
package com.belvelix.ldplib.presentation.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.belvelix.ldplib.R
import com.belvelix.ldplib.domain.model.CubicasaFloorplan
import com.belvelix.realtor.common.ui.components.RdcCaption1SemiBoldText

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun CubicasaHeroImage(
    modifier: Modifier = Modifier,
    floorplan: CubicasaFloorplan,
    onFloorplanClicked: (context: Context, floorplanUrl: String) -> Unit,
    placeholderResId: Int = R.drawable.hero_image_placeholder,
    errorResId: Int = R.drawable.hero_image_placeholder,
    rootTestTag: String = "hero_image_root_layout_cubicasa",
    imageTestTag: String = "hero_image_cubicasa",
    categoryTestTag: String = "hero_image_category_name_cubicasa",
) {
    // Read here during composition because LocalContext cannot be read inside the click lambda,
    // which is not composable.
    val context = LocalContext.current
    Card(
        modifier = modifier
            .semantics(mergeDescendants = false) {
                // Exposes the testTag values below as resource ids for UI Automator style tests;
                // mergeDescendants false keeps the children's semantics separate.
                testTagsAsResourceId = true
            }
            .padding(horizontal = 6.dp, vertical = 12.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 5.dp
        ),
        border = null
    ) {

        Box(
            modifier = Modifier
                .clickable { onFloorplanClicked(context, floorplan.href) }
                .testTag(rootTestTag)
        ) {
            // Crop scales the image to fill the fixed 136 by 80 dp area and trims whatever
            // overflows.
            GlideImage(
                model = floorplan.thumbnail,
                contentDescription = null,
                modifier = Modifier
                    .width(136.dp)
                    .height(80.dp)
                    .testTag(imageTestTag),
                contentScale = ContentScale.Crop,
                loading = placeholder(placeholderResId),
                failure = placeholder(errorResId)
            )

            // The strip matches the image's 136 dp width and covers its bottom 24 dp; the gradient
            // runs from transparent at the top to 60% black so the white caption stays readable.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .width(136.dp)
                    .height(24.dp)
                    .background(
                        Brush.verticalGradient(
                            listOf(Color.Transparent, Color.Black.copy(alpha = 0.6f))
                        )
                    )
            ) {
                RdcCaption1SemiBoldText(
                    text = "Floor plan",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .testTag(categoryTestTag),
                    color = Color.White
                )
            }
        }

    }
}
