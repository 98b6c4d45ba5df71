/*
 * Lays out an icon followed by a caption in a row, both taken from UI models that carry a resource
 * or text and a test tag. Icon and text size and font weight can be changed, and the defaults give
 * a 32dp square icon with 12sp normal text. The label text doubles as the icon's content
 * description.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belvelix.realtor.common.ui.components.uimodels.reusable.ImageUIModel
import com.belvelix.realtor.common.ui.components.uimodels.reusable.TextUIModel
import com.belvelix.realtor.rdc.ui.R

@Composable
fun IconAndLabelRow(
    modifier: Modifier = Modifier,
    label: TextUIModel,
    icon: ImageUIModel,
    iconSize: DpSize = DpSize(32.dp, 32.dp),
    textSize: TextUnit = 12.sp,
    fontWeight: FontWeight? = FontWeight.Normal
){
    // Alignment.Top aligns the top of the caption with the top of the icon, so a 12sp line sits
    // level with the top of a 32dp icon instead of centred on it.
    Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // Color.Unspecified leaves the drawable's own colours untinted, and reusing the label text
        // means screen readers announce the same words that are shown.
        Icon(
            painter = painterResource(id = icon.resourceId),
            contentDescription = label.string.text,
            modifier = Modifier
                .size(iconSize.width, iconSize.height)
                .testTag(icon.testTag),
            tint = Color.Unspecified
        )
        // A fixed 12dp gap between icon and text that does not scale with iconSize.
        Spacer(Modifier.width(12.dp))
        // fontWeight may be null and is passed on as it is, and wrapContentWidth sizes the text to
        // its content.
        RdcCaption1Text(
            text = label.string,
            modifier = Modifier
                .wrapContentWidth()
                .testTag(label.testTag),
            fontSize = textSize,
            fontWeight = fontWeight
        )
    }
}

@Preview
@Composable
private fun ItemListPreview() {
    // Preview relies on the default sizes and weight.
    IconAndLabelRow(
        label = TextUIModel("Optimize your listing with market comparisons"),
        icon = ImageUIModel(R.drawable.ic_spot_screening)
    )
}
