package com.belvelix.realtor.common.ui.components.disclaimer

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import com.belvelix.realtor.common.ui.components.theme.caption2SemiBoldSpanStyle
import com.belvelix.realtor.common.ui.components.theme.caption2TextStyle
import com.belvelix.realtor.rdc.ui.R

private const val AUTOMATION_ID_RENTAL_DISCLAIMER = "rentalDisclaimer"

/**
 * Shows the rental disclaimer as one selectable text that switches between a short and an expanded
 * version. Its links to the terms of use and privacy policy are passed to the actions callbacks,
 * and the optional scrollState is moved down when the text expands.
 */
@Composable
fun RentalDisclaimer(
    modifier: Modifier = Modifier,
    data: RentalDisclaimerData,
    actions: RentalDisclaimerActions = RentalDisclaimerActions(),
    scrollState: ScrollState? = null,
    testTag: String = AUTOMATION_ID_RENTAL_DISCLAIMER,
) {
    // Drives everything else: which text is shown, which test tag suffix is used, and whether the
    // scroll effect moves the page.
    val isExpanded = remember { mutableStateOf(false) }
    // Filled by onGloballyPositioned on every layout, so it holds the most recently measured size
    // of whichever text was last laid out.
    val sizeOfText = remember { mutableStateOf(IntSize.Zero) }

    // When expanded, scroll down by the height of the text
    scrollState?.let { _scrollState ->
        LaunchedEffect(key1 = isExpanded.value) {
            // The effect also restarts on collapse, so this guard keeps collapsing from scrolling.
            // For example, with a scroll value of 200 and a recorded height of 60, expanding
            // scrolls to 260.
            if (isExpanded.value) {
                _scrollState.scrollTo(_scrollState.value + sizeOfText.value.height)
            }
        }
    }

    // prependedText is added only when non-empty, so no stray leading text appears. The same rule
    // applies in both versions.
    val shortText = buildAnnotatedString {
        if (data.prependedText.isNotEmpty()) {
            append(data.prependedText)
        }
        // Action and recipient are formatted into the resource string, and the trailing space
        // keeps it apart from the link that follows.
        append(stringResource(id = R.string.rental_tcpa_disclaimer_short, data.action, data.recipient) + " ")
        withLink(
            LinkAnnotation.Url(
                url = "",
                styles = TextLinkStyles(style = caption2SemiBoldSpanStyle()),
                linkInteractionListener = remember {
                    // Tapping the link only flips isExpanded, so the listener needs no key and is
                    // remembered once.
                    LinkInteractionListener {
                        isExpanded.value = true
                    }
                },
            ),
        ) {
            append(stringResource(id = R.string.more_uppercase))
        }
    }

    // Rebuilt on every recomposition, even while collapsed, because both texts are built before
    // the Text picks one.
    val longText = buildAnnotatedString {
        if (data.prependedText.isNotEmpty()) {
            append(data.prependedText)
        }
        append(stringResource(id = R.string.rental_tcpa_disclaimer_expanded, data.action, data.recipient) + " ")

        val termsOfUseUrl = stringResource(id = R.string.terms_of_use_url)
        withLink(
            LinkAnnotation.Url(
                url = termsOfUseUrl,
                styles = TextLinkStyles(style = caption2SemiBoldSpanStyle()),
                linkInteractionListener = remember(actions) {
                    LinkInteractionListener {
                        // The cast holds because this listener is attached only to a
                        // LinkAnnotation.Url, and its url is the terms-of-use resource.
                        val link = (it as LinkAnnotation.Url)
                        actions.onTermsOfUseClick(link.url)
                    }
                },
            ),
        ) {
            append(stringResource(id = R.string.terms_of_use))
        }

        append(" " + stringResource(id = R.string.and_to_our) + " ")
        val privacyUrl = stringResource(id = R.string.privacy_policy_url)
        withLink(
            LinkAnnotation.Url(
                url = privacyUrl,
                styles = TextLinkStyles(style = caption2SemiBoldSpanStyle()),
                linkInteractionListener = remember(key1 = actions) {
                    // Keyed on actions, so a new actions instance gets a fresh listener instead of
                    // a stale captured one.
                    LinkInteractionListener {
                        val link = (it as LinkAnnotation.Url)
                        actions.onPrivacyPolicyClick(link.url)
                    }
                },
            ),
        ) {
            append(stringResource(id = R.string.privacy_policy))
        }

        append(" " + stringResource(id = R.string.regard_information_relating_to_you) + " ")
        withLink(
            LinkAnnotation.Url(
                url = "",
                styles = TextLinkStyles(style = caption2SemiBoldSpanStyle()),
                linkInteractionListener = remember {
                    // Collapses back to the short text, and the scroll effect then does nothing
                    // because of its expanded check.
                    LinkInteractionListener {
                        isExpanded.value = false
                    }
                },
            ),
        ) {
            append(stringResource(id = R.string.less_uppercase))
        }
    }

    SelectionContainer(modifier = modifier) {
        // The tag gets an "_short" or "_long" suffix, for example "rentalDisclaimer_long", so
        // tests can tell which version is shown.
        Text(
            text = if (isExpanded.value) longText else shortText,
            modifier = Modifier
                .onGloballyPositioned { coordinates -> sizeOfText.value = coordinates.size }
                .testTag("${testTag}${if (isExpanded.value) "_long" else "_short"}"),
            style = caption2TextStyle(),
        )
    }
}

@Preview
@Composable
private fun RentalDisclaimerPreview() {
    // Uses the default actions and no scrollState, so the preview skips the scroll effect.
    RentalDisclaimer(
        data = RentalDisclaimerData(
            action = "proceeding",
            recipient = "Sample Brokerage Co.",
        ),
    )
}
