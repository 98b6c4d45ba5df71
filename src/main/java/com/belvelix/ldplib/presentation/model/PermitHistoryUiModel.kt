/*
 * One permit history entry whose five fields are Compose AnnotatedStrings, so each can carry
 * styled spans.
 */
package com.belvelix.ldplib.presentation.model

import androidx.compose.ui.text.AnnotatedString

data class PermitHistoryUiModel(
    val effectiveDate: AnnotatedString,
    val typeOfWork: AnnotatedString,
    val projectTypes: AnnotatedString,
    val projectName: AnnotatedString,
    val status: AnnotatedString
)
