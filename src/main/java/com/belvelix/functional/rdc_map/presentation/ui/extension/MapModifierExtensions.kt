/*
 * Chooses map card styling by device class. On tablets the card is a fixed-width, rounded,
 * shadowed panel inset from the top and sides. On other devices it simply spans the full width.
 */
package com.belvelix.functional.rdc_map.presentation.ui.extension

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import com.belvelix.androidlib.util.xIsTablet
import com.belvelix.realtor.common.ui.components.theme.black12

fun Modifier.mapCardModifier(
    context: Context,
) = if (xIsTablet(context)) {
    // The shadow is applied before the clip so it draws outside the rounded outline instead of
    // being cut off by it.
    padding(start = 32.dp, top = 32.dp, end = 32.dp)
        .shadow(
            elevation = 10.dp,
            shape = RoundedCornerShape(8.dp),
            ambientColor = black12,
            spotColor = black12,
        )
        .clip(RoundedCornerShape(8.dp))
        .width(380.dp)
} else {
    fillMaxWidth()
}
