/*
 * Pairs the abbreviated and full consent texts as styled AnnotatedStrings.
 */
package com.belvelix.leadform.jepsen.presentation.utils

import androidx.compose.ui.text.AnnotatedString

data class TCPATexts(
    val abbreviated: AnnotatedString,
    val fullText: AnnotatedString
)
