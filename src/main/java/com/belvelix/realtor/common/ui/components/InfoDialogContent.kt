/*
 * Lays out the body of an info dialog as a white rounded card with a close button pinned
 * top-right, a bold title and a dimmer description below it. The card does not dismiss itself: the
 * close button only calls onDismiss, so the caller must hide the card in response. Title and
 * description are plain strings, and long text simply wraps inside the card's width.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.belvelix.realtor.rdc.ui.R

@Composable
fun InfoDialogContent(
    title: String,
    description: String,
    onDismiss: () -> Unit
) {
    // MaterialTheme with no arguments takes its color scheme and typography from the enclosing
    // theme, so the onSurface colors below follow the caller's theme.
    MaterialTheme {
        // Order matters: clip comes before background so the white fill gets rounded corners, and
        // padding comes after background so the padding sits inside the white card.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(Color.White)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Aligned TopEnd inside the Box, the close button is positioned independently of the
            // Column rather than stacked with it.
            IconButton(
                onClick = onDismiss,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(24.dp)
            ) {
                infoDialogCloseIcon()
            }
            // These paddings add to the Box's padding, so text starts 16 + 8 = 24dp from the left
            // edge and 8 + 8 = 16dp from the top.
            Column(
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 12.dp)
                    .padding(horizontal = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // With only one child, SpaceBetween puts the title at the row's start.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The em letter spacing scales with the font size: 0.015em at 20sp is 0.3sp.
                    Text(
                        text = title,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = TextStyle(
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily(Font(R.font.galano_grotesque_extra_bold)),
                            letterSpacing = 0.015.em,
                        )
                    )
                }

                Spacer(modifier = Modifier.height(8.dp))

                // The description uses onSurface at 80% alpha to sit below the title visually, and
                // its spacing is 0.01em × 14sp = 0.14sp.
                Text(
                    text = description,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f),
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(R.font.galano_grotesque_regular)),
                        letterSpacing = 0.01.em,
                    )
                )
            }
        }
    }
}

@Preview(showSystemUi = true)
@Composable
fun InfoDialogContentPreview() {
    MaterialTheme {
        val title = "No commissions are involved"
        val description = "Watch this short overview to better understand what makes Real Offers® unique. To " +
                "learn more about the Real Offers® program and how it operates, we encourage " +
                "you to visit our website."

        InfoDialogContent(title = title, description = description, onDismiss = {})
    }
}
