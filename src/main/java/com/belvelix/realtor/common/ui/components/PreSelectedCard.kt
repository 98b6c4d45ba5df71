/*
 * Renders a pill-shaped chip that shows a label next to a close icon. The label takes whatever
 * width the icon leaves. Only the icon responds to taps, and it forwards them to onClick, so
 * tapping the chip body does nothing.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.rdc.ui.R

@Composable
fun PreSelectedCard(
    modifier: Modifier = Modifier,
    text: String,
    onClick : () -> Unit = {}
) {
    // The 100.dp radius is larger than half of the 32.dp height, so Compose clamps each corner to
    // 16.dp and the ends become full semicircles.
    Card(
        modifier = modifier
            .height(32.dp),
        shape = RoundedCornerShape(100.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.Transparent,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 8.dp,
        ),
    ) {
        Row {
            // weight(1f) makes the label absorb leftover width, which keeps the icon at the end of
            // the row.
            RdcBody2SemiBoldText(
                text = text,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 7.dp)
                    .weight(1f)
            )
            Image(
                painter = painterResource(id = R.drawable.close_icon_rounded_edge),
                contentDescription = "",
                modifier = Modifier
                    .padding(horizontal = 12.dp, vertical = 8.dp)
                    .clickable { onClick.invoke() }
            )
        }
    }
}

@Composable
@PreviewLightDark
fun PreSelectedCardPreview() {
    PreSelectedCard(
        text = "Something"
    )
}
