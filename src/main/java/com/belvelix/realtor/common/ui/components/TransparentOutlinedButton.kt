/*
 * Draws a 36dp-high outlined button, plus a preview. Its container is see-through, and the label
 * and the 1dp border share the grey1200 color. The caller supplies the label and click handler and
 * may pass a modifier that the button extends rather than replaces.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.belvelix.realtor.common.ui.components.theme.galanoGrotesqueFontFamily
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.transparent

/**
 * If the caller's modifier sets no width, the button's width follows its label and padding.
 */
@Composable
fun TransparentOutlinedButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // height sets the height to 36dp, applied after whatever the caller's modifier
    // already holds.
    Button(
        onClick = onClick,
        modifier = modifier.height(36.dp),
        border = BorderStroke(width = 1.dp, color = grey1200),
        colors = ButtonDefaults.buttonColors(containerColor = transparent),
    ) {
        // A letter spacing of 0.5em is half the font size, so at 16sp each glyph gets 8sp of extra
        // spacing.
        Text(
            text,
            color = grey1200,
            fontSize = 16.sp,
            fontWeight = FontWeight(500),
            fontFamily = galanoGrotesqueFontFamily,
            letterSpacing = 0.5.em,
            lineHeight = 20.sp,
            textAlign = TextAlign.Center
        )
    }
}

@Preview
@Composable
fun TransparentOutlinedButtonPreview() {
    // Uses the default modifier and a click that does nothing, so only the fixed 36dp height
    // shapes it.
    TransparentOutlinedButton(
        "Click",
        onClick = {}
    )
}
