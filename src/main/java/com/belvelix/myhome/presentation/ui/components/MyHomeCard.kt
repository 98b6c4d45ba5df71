/*
 * Draws the My Home promo card as a centered column: an illustration, a heading with one phrase
 * coloured Red600, body copy, and a full-width button. The button sends OnNavigateToAddressSearch
 * to the caller's onEvent and does nothing else. All text comes from string resources, and the
 * heading, description and button carry test tags for UI tests. createHighlightedText builds the
 * heading by splitting the title around the highlight phrase.
 */
package com.belvelix.myhome.presentation.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.belvelix.myhome.R
import com.belvelix.myhome.presentation.model.events.MyHomeSectionUiEvent
import com.belvelix.realtor.common.ui.components.FilledButton
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.common.ui.components.theme.Red600
import com.belvelix.realtor.common.ui.components.uimodels.RdcTextStyle

@Composable
fun MyHomeCard(onEvent: (MyHomeSectionUiEvent) -> Unit) {
    // Captured here because the semantics block below is not a composable scope and cannot call
    // stringResource.
    val context = LocalContext.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.my_home_card_image),
            contentDescription = stringResource(R.string.my_home_card_image_content_description),
            modifier = Modifier
                .height(78.dp)
                .width(214.dp),
        )

        Spacer(Modifier.height(24.dp))
        RdcHeading3Text(
            text = createHighlightedText(
                stringResource(R.string.my_home_card_title),
                stringResource(R.string.my_home_card_title_highlight),
            ),
            modifier = Modifier
                .testTag("rmn_hub_my_home_card_info_title")
                .padding(horizontal = 30.dp),
            style = RdcTextStyle(textAlign = TextAlign.Start),
        )
        Spacer(Modifier.height(16.dp))
        RdcBody1Text(
            text = stringResource(R.string.my_home_card_description),
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .testTag("rmn_hub_my_home_card_info_description"),
            textAlign = TextAlign.Start,
        )
        Spacer(Modifier.height(32.dp))
        FilledButton(
            text = stringResource(R.string.my_home_card_cta),
            onClick = { onEvent(MyHomeSectionUiEvent.OnNavigateToAddressSearch) },
            modifier = Modifier
                .fillMaxWidth()
                .testTag("rmn_hub_my_home_card_cta_button")
                .semantics(mergeDescendants = false) {
                    // Resolved through the captured context, giving the button the same spoken
                    // description as its visible label.
                    contentDescription = context.getString(R.string.my_home_card_cta)
                },
        )
    }
}

/**
 * For example, with the text "Track your home value" and the highlight "home", startIndex is 11.
 * The result is "Track your ", then a red "home", then substring(15), which is " value".
 */
@Composable
private fun createHighlightedText(text: String, highlightPart: String): AnnotatedString {
    return buildAnnotatedString {
        // Only the first match counts, and letter case is ignored when searching.
        val startIndex = text.indexOf(highlightPart, ignoreCase = true)

        // If the phrase is absent, the title is shown unstyled instead of failing.
        if (startIndex == -1) {
            append(text)
        } else {
            append(text.substring(0, startIndex))
            withStyle(style = SpanStyle(color = Red600)) {
                // The highlight argument is appended rather than the matched slice, so its own
                // casing is what appears even when it differs from the title's.
                append(highlightPart)
            }
            // Skips past the match by the highlight's length, which equals the matched slice's
            // length.
            append(text.substring(startIndex + highlightPart.length))
        }
    }
}
