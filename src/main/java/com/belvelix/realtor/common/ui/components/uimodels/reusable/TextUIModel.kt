/*
 * Holds styled text and an optional test tag for a text element.
 */
package com.belvelix.realtor.common.ui.components.uimodels.reusable

import androidx.compose.runtime.Stable
import androidx.compose.ui.text.AnnotatedString

@Stable
data class TextUIModel @JvmOverloads constructor(
    val string: AnnotatedString,
    val testTag: String = "",
) {
    /**
     * Accepts a plain String and wraps it in an AnnotatedString with no styles.
     */
    @JvmOverloads
    constructor(
        string: String,
        testTag: String = ""
    ) : this(
        string = AnnotatedString(string),
        testTag = testTag
    )
}
