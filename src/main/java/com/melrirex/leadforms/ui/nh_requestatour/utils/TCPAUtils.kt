/*
 * Builds two consent texts as annotated strings. The full text adds Terms of Use and Privacy
 * Notice links and a closing sentence on message rates and Do Not Call lists. The short text stops
 * after the first sentence.
 */
package com.melrirex.leadforms.ui.nh_requestatour.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import com.belvelix.realtor.common.ui.utils.xAddClickableText

val fullConsentText: AnnotatedString = buildAnnotatedString {
    append("By proceeding, you consent to receive calls and texts at the number you provided, including marketing by autodialer and prerecorded and artificial voice, and email, from homesite.example and")
    // No segment has a leading or trailing space, so each join adds one; without these, words
    // would run into the link labels.
    append(" ")
    xAddClickableText("others")
    append(" ")
    append("about your inquiry and other home-related matters, but not as a condition of any purchase.")
    append(" ")
    append("You also agree to our")
    append(" ")
    xAddClickableText("Terms of Use")
    append(", and to our ")
    xAddClickableText("Privacy Notice")
    append(" ")
    append("regarding the information relating to you. Msg/data rates may apply. This consent applies even if you are on a corporate, state or national Do Not Call list.")
}

/**
 * Repeats the full text's opening segments word for word, so an edit to one should be copied to
 * the other.
 */
val shortConsentText = buildAnnotatedString {
    append("By proceeding, you consent to receive calls and texts at the number you provided, including marketing by autodialer and prerecorded and artificial voice, and email, from homesite.example and")
    append(" ")
    xAddClickableText("others")
    append(" ")
    append("about your inquiry and other home-related matters, but not as a condition of any purchase.")
}
