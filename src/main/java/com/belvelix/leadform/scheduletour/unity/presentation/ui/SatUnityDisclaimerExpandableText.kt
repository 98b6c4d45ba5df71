/*
 * Builds a legal disclaimer as one annotated string with three inline links, and shows it either
 * cut to a fixed character count with a trailing "more" link or in full with a "less" link. A
 * remembered isExpanded flag picks between the two forms and the line cap. Taps are resolved by
 * reading the string annotation at the tapped offset and matching its item against the localized
 * link and toggle words. Link taps go to the caller's ScheduleTourUnityActions, while the toggle
 * words flip the local flag.
 */
package com.belvelix.leadform.scheduletour.unity.presentation.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.belvelix.leadform.R
import com.belvelix.realtor.common.ui.components.theme.blue700
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.grey700
import com.belvelix.realtor.common.ui.components.theme.galanoGrotesqueFontFamily
import com.belvelix.realtor.common.ui.utils.xAddClickableText

/**
 * Line cap applied to the text while collapsed.
 */
const val DEFAULT_MINIMUM_TEXT_LINE = 3
/**
 * Number of characters taken from the start of the full disclaimer before the length of the "more"
 * word is removed in the collapsed form.
 */
const val DEFAULT_TOTAL_INDEX = 167

/**
 * Renders the default collapsed state with empty click callbacks.
 */
@Preview
@Composable
fun SatUnityDisclaimerExpandableTextPreview() {
    SatUnityDisclaimerExpandableText(
        actions = ScheduleTourUnityActions(
            onDisclaimerOthersClick = { },
            onDisclaimerTermsClick = { },
            onDisclaimerPrivacyClick = { }
        )
    )
}

@Composable
fun SatUnityDisclaimerExpandableText(
    modifier: Modifier = Modifier,
    actions: ScheduleTourUnityActions,
    testTag: String = "",
    expanded: Boolean = false
) {
    val wordMore = stringResource(id = R.string.unity_more)
    val wordLess = stringResource(id = R.string.unity_less)
    val clickedOthers = stringResource(id = R.string.unity_disclaimer_others)
    val clickedTerms = stringResource(id = R.string.terms_of_use)
    val clickedPrivacy = stringResource(id = R.string.privacy_notice)
    // Link color follows the expanded parameter, not the isExpanded state: blue700 when true,
    // grey1200 otherwise.
    val textLinkColor = if (expanded) blue700 else grey1200
    // Starts collapsed each time this enters composition, whatever the expanded parameter says;
    // remember keeps the value across recompositions.
    var isExpanded by remember {
        mutableStateOf(false)
    }

    // Spaces go between segments so link words never touch neighbouring text, and the result ends
    // in a space.
    val displayText = buildAnnotatedString {
        append(stringResource(id = R.string.unity_sat_disclaim_part_1))
        append(" ")
        xAddClickableText(
            text = clickedOthers,
            color = textLinkColor
        )
        append(" ")
        append(stringResource(id = R.string.unity_sat_disclaim_part_2))
        append(" ")
        xAddClickableText(
            text = clickedTerms,
            color = textLinkColor
        )
        append(" ")
        append(stringResource(id = R.string.unity_sat_disclaim_part_3))
        append(" ")
        xAddClickableText(
            text = clickedPrivacy,
            color = textLinkColor
        )
        append(" ")
        append(stringResource(id = R.string.unity_sat_disclaim_part_4))
        append(" ")
    }

    val newDisplayText = buildAnnotatedString {
        if (!isExpanded) {
            // Truncate to leave room for the "more" link, then strip trailing whitespace and dots
            val subContent = displayText.subSequence(0, DEFAULT_TOTAL_INDEX).toString()
                .dropLast(wordMore.length)
            // With a four-letter "more", 167 - 4 = 163 characters remain; a cut ending in "agree.
            // " is trimmed back to "agree", so the link follows a word. If every character is
            // whitespace or a dot, the visible text is empty.
            val lastIndex = subContent.indexOfLast { !it.isWhitespace() && it != '.' }
            val displayTxt = if (lastIndex != -1) subContent.substring(0, lastIndex + 1) else ""
            append("$displayTxt ")
            xAddClickableText(
                text = wordMore,
                color = textLinkColor
            )
        } else {
            // The full text's trailing space separates it from the "less" link.
            append(displayText)
            xAddClickableText(
                text = wordLess,
                color = textLinkColor
            )
        }
    }

    // animateContentSize animates the height change when maxLines switches between the three-line
    // cap and unlimited.
    ClickableText(
        text = newDisplayText,
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize()
            .testTag(testTag),
        style = TextStyle(
            color = grey700,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = galanoGrotesqueFontFamily,
            letterSpacing = 0.025.em
        ),
        maxLines = if (isExpanded) Int.MAX_VALUE else DEFAULT_MINIMUM_TEXT_LINE,
        onClick = { position ->
            newDisplayText.getStringAnnotations(
                start = position,
                end = position
            ).firstOrNull()
                ?.let { range ->
                    when (range.item) {
                        // Branches are tried in order, so if two of these strings are equal, only
                        // the first match fires. A tap outside any annotation, or on an unmatched
                        // item, does nothing.
                        clickedOthers -> actions.onDisclaimerOthersClick.invoke()
                        clickedTerms -> actions.onDisclaimerTermsClick.invoke()
                        clickedPrivacy -> actions.onDisclaimerPrivacyClick.invoke()
                        wordMore -> {
                            // The caller is notified first, then the state flip recomposes with
                            // the full text and the "less" link.
                            actions.onDisclaimerExpanded()
                            isExpanded = true
                        }

                        // Collapsing changes only local state; no action callback is fired.
                        wordLess -> isExpanded = false
                    }
                }
        }
    )
}
