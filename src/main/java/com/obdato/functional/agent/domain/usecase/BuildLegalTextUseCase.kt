/*
 * Declares building legal text as an AnnotatedString; the onLinkClicked callback receives a
 * String.
 */
package com.obdato.functional.agent.domain.usecase

import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.flow.Flow

interface BuildLegalTextUseCase {
    fun buildLegalText(onLinkClicked: (String) -> Unit): Flow<AnnotatedString>
}
