/*
 * Renders an already built annotated string as agent-profile text in grey1200, 14sp Galano
 * Grotesque, with wide letter spacing. A multi-screen preview builds that string from mock model
 * data through getRealNamingAnnotatedString.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.belvelix.realtor.common.ui.components.helpers.getRealNamingAnnotatedString
import com.belvelix.realtor.common.ui.components.theme.galanoGrotesqueFontFamily
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.uimodels.RealNamingTextModel

@Composable
fun AgentProfileRealNamingText(modifier: Modifier, text: AnnotatedString) {
    // Letter spacing is in em, so 0.15em at 14sp gives about 2.1sp between characters. The
    // caller's modifier is passed straight through for layout.
    Text(
        text = text,
        modifier = modifier,
        color = grey1200,
        fontSize = 14.sp,
        fontFamily = galanoGrotesqueFontFamily,
        letterSpacing = 0.15.em,
    )
}

@MultiScreenPreview
@Composable
fun AgentProfileRealNamingTextPreview() {
    val default = RealNamingTextModel.generateMockData(
        realNamingText = "Compare agents, find a trusted expert with",
        isListBottomSheet = false
    )
    // LocalContext is read here because the helper needs a Context to build the styled string, so
    // the preview must run inside composition.
    AgentProfileRealNamingText(Modifier, getRealNamingAnnotatedString(default, LocalContext.current))
}
