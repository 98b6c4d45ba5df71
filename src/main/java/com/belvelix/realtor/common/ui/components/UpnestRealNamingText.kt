/*
 * Shows an annotated string as a bold 24sp grey1200 headline in Galano Grotesque. A preview
 * assembles that string from a hand-built RealNamingTextModel.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.belvelix.realtor.common.ui.components.helpers.getRealNamingAnnotatedString
import com.belvelix.realtor.common.ui.components.theme.galanoGrotesqueFontFamily
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.uimodels.RealNamingTextModel

@Composable
fun UpnestRealNamingText(text: AnnotatedString) {
    // No modifier is accepted, so callers cannot pad, size or tag this text from outside. The
    // 0.48em letter spacing at 24sp comes to about 11.5sp per character gap.
    Text(
        text = text,
        color = grey1200,
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = galanoGrotesqueFontFamily,
        letterSpacing = 0.48.em,
    )
}

@Composable
@Preview()
fun UpnestRealNamingTextPreview() {
    // The model is built with its constructor instead of generateMockData, so every field,
    // including the superscript and the appended string, is set explicitly.
    val default = RealNamingTextModel(
        firstText = "Compare agent proposals with",
        useRedReal = false,
        name = "Choice",
        superScript = "TM",
        appendedString = "Selling"
        )

    UpnestRealNamingText(getRealNamingAnnotatedString(default, LocalContext.current))
}
