/*
 * Full and abbreviated annotated texts with a test tag, line limits and an index into the text.
 */
package com.belvelix.realtor.common.ui.components.uimodels

import androidx.compose.ui.text.AnnotatedString

data class TcpaClickableTextUiModel(
    val text: AnnotatedString,
    val abbreviatedText: AnnotatedString,
    val testTag: String,
    val minLines: Int = DEFAULT_MINIMUM_TEXT_LINE,
    val maxLines: Int = DEFAULT_MINIMUM_TEXT_LINE,
    val defaultTotalIndex: Int = text.indexOf(PRIVACY_POLICY).takeIf { it >= 0 }
        ?.plus(16) ?: DEFAULT_TOTAL_INDEX
) {
    companion object {
        val empty = TcpaClickableTextUiModel(
            AnnotatedString(""),
            AnnotatedString(""),
            ""
        )
    }
}
