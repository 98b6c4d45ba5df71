package com.obdato.functional.search_business.extensions

import com.obdato.functional.search_business.domain.model.AutoCompletePrediction

/**
 * Extension to convert an AutoCompletePrediction to a display string,
 * handling the nullability of primary and secondary text.
 */
fun AutoCompletePrediction.toDisplayText(): String? = when {
    // When both texts are present they are joined with a comma; fullText is used only when both
    // are null.
    primaryText != null && secondaryText != null -> "$primaryText, $secondaryText"
    primaryText != null -> primaryText
    secondaryText != null -> secondaryText
    else -> fullText
}
