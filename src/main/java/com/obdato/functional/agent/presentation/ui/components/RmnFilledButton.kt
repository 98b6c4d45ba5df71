/*
 * Draws a pill-shaped Material 3 button 48dp tall, with a semibold annotated-string label and
 * optional 24dp resource icons before and after it. The caller's modifier always gets the 48dp
 * height and the test tag appended to it. The 372dp default width applies only when no modifier is
 * passed. Colors are split: the container color goes through the button colors, while the label
 * gets contentColor directly.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belvelix.realtor.common.ui.components.ImageComponent
import com.belvelix.realtor.common.ui.components.theme.buttonPrimary
import com.belvelix.realtor.common.ui.components.theme.galanoGrotesqueFontFamily

@Composable
fun RmnFilledButton(
    text: AnnotatedString,
    onClick: () -> Unit,
    modifier: Modifier = Modifier.width(372.dp),
    enabled: Boolean = true,
    startIcon: Int? = null,
    endIcon: Int? = null,
    testTag: String = "",
    containerColor: Color = buttonPrimary,
    contentColor: Color = Color.White,
    borderColor: Color? = null,
    borderWidth: Dp = 1.dp,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    fontSize: TextUnit = 16.sp,
) {
    // Only the container color is overridden, so the disabled colors and the button's own content
    // color keep the Material defaults; the label ignores the latter because it sets its own
    // color.
    val buttonColors =
        ButtonDefaults.buttonColors(
            containerColor = containerColor,
        )
    // A stroke exists only when borderColor is non-null, so borderWidth alone has no effect. For
    // example, Color.Red with 2.dp gives a 2dp red outline.
    val buttonBorder = borderColor?.let { color -> BorderStroke(borderWidth, color) }
    // A 100dp corner radius on a 48dp-high button is scaled down to fit the shape, which makes
    // both ends fully round.
    Button(
        onClick = onClick,
        modifier = modifier.height(48.dp).testTag(testTag),
        enabled = enabled,
        shape = RoundedCornerShape(100.dp),
        colors = buttonColors,
        border = buttonBorder,
        contentPadding = contentPadding,
    ) {
        // The 8dp end padding separates the start icon from the label; a null id draws nothing and
        // leaves no gap.
        startIcon?.let {
            ImageComponent(
                modifier = Modifier.padding(end = 8.dp).size(24.dp),
                painterResId = it,
            )
        }
        // letterSpacing is a fixed 0.5sp between letters, whatever the fontSize.
        Text(
            text = text,
            color = contentColor,
            fontSize = fontSize,
            fontFamily = galanoGrotesqueFontFamily,
            fontWeight = FontWeight.Companion.SemiBold,
            letterSpacing = 0.5.sp,
            textAlign = TextAlign.Companion.Center,
            lineHeight = 20.sp,
        )
        // This mirrors the start icon, with the 8dp gap on the side facing the label.
        endIcon?.let {
            ImageComponent(
                modifier = Modifier.padding(start = 8.dp).size(24.dp),
                painterResId = it,
            )
        }
    }
}
