/*
 * Lays out a promotion panel with a close button pinned to the top-right corner, then a black
 * title, a description and a fixed-size call-to-action button, and an optional square image below
 * them. No state is kept here: the close button calls onDismiss and the action button calls
 * onClick. The text parameters default to empty strings and imageRes defaults to null, so a caller
 * that passes none of them gets the close button, an empty action button and no image.
 */
package com.belvelix.functional.rdc_map.presentation.ui.promo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belvelix.realtor.common.ui.components.CloseButton
import com.belvelix.realtor.common.ui.components.GenericButton
import com.belvelix.realtor.common.ui.components.ImageComponent
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading1Text

@Composable
fun TorsaZoPromotionContent(
    onDismiss: () -> Unit,
    onClick: () -> Unit,
    imageRes: Int? = null,
    title:String="",
    description:String="",
    buttonText: String="",
    ) {
    // testTagsAsResourceId = true exposes every testTag inside this Box as a view resource id, so
    // UI automation tools outside Compose's own test APIs can find the elements by the tags set
    // below.
    Box(modifier = Modifier.semantics {
        this.testTagsAsResourceId = true
    }, contentAlignment = Alignment.TopStart) {
        // Declared before the Column, so the Box draws it beneath the column's content wherever
        // the two overlap, while align(TopEnd) pins it to the corner regardless of how the column
        // lays out.
        CloseButton(
            modifier = Modifier
                .padding(top = 16.dp, end = 16.dp)
                .size(24.dp)
                .align(Alignment.TopEnd)
                .testTag("BottomSheet_default_close_button"),
            onClick = { onDismiss() }
        )
        Column(
            modifier = Modifier.align(Alignment.TopStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Starts the content 28dp below the Box's top edge, which is lower than the close
            // button's 16dp top padding.
            Spacer(modifier = Modifier.height(28.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The 32dp horizontal padding applies only to the text and button, not to the
                // image that follows in the outer column.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 32.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    RdcHeading1Text(
                        text = title,
                        modifier = Modifier.testTag("top_hap_promo_title"),
                        color = Color.Black
                    )
                    RdcBody2Text(
                        text = description,
                        testTag = "top_hap_promo_description",
                        modifier = Modifier
                            .padding(top = 8.dp),
                        color = Color.Black
                    )
                    // The button is fixed at 150 by 48dp, so a long buttonText has to fit that
                    // width rather than widening the button.
                    GenericButton(
                        text = buttonText,
                        modifier = Modifier
                            .padding(top = 24.dp)
                            .width(150.dp)
                            .height(48.dp)
                            .testTag("top_hap_promo_cta_button"),
                        fontWeight = FontWeight.Bold,
                        fontSize = 16.sp,
                        onClick = { onClick() }
                    )
                }
                // painterResource is called only when imageRes is non-null; for null, painter
                // stays null and the image block is skipped, leaving no space below the button.
                val painter = imageRes?.let { painterResource(it) }
                if (painter != null) {
                    // The image spans the full width without the text's side padding, and
                    // aspectRatio(1f, true) keeps it square, trying the incoming height
                    // constraints before the width ones.
                    ImageComponent(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f, true)
                            .testTag("TorsaZoPromo"),
                        painter = painter
                    )
                }
            }
        }
    }
}
