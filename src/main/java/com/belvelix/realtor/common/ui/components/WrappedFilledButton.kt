/*
 * Draws a pill-shaped button filled with buttonPrimary with a white label, plus a preview. The
 * caller's modifier comes first, and the fixed height and rounded background are added after it.
 * Caller padding or size settings therefore apply outside the painted shape.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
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

import com.belvelix.realtor.common.ui.components.theme.buttonPrimary
import com.belvelix.realtor.common.ui.components.theme.galanoGrotesqueFontFamily
import com.belvelix.realtor.common.ui.components.theme.white

/**
 * The background modifier and the container color both use buttonPrimary. The area painted behind
 * the button and the button's own surface therefore show one color.
 */
@Composable
fun WrappedFilledButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // height fixes the height at 48dp and the width wraps the label. A 100dp corner radius is more
    // than half of 48dp, so the background corners are fully rounded.
    Button(
        onClick = onClick,
        modifier = modifier
            .height(48.dp)
            .background(
                color = buttonPrimary,
                shape = RoundedCornerShape(100.dp)
            ),
        colors = ButtonDefaults.buttonColors(containerColor = buttonPrimary),
    ) {
        // The label's typography matches TransparentOutlinedButton: 16sp at weight 500 with 0.5em
        // (8sp) letter spacing. Only the text color differs.
        Text(
            text,
            color = white,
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
fun WrappedFilledButtonPreview() {
    // Renders with the default modifier and a click that does nothing, so it shows the 48dp height
    // and a width that wraps the label.
    WrappedFilledButton(
        "Click",
        onClick = {}
    )
}
