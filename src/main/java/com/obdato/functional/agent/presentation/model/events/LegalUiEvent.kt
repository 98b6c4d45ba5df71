/*
 * Legal text events, where one carries already styled AnnotatedString text and the other three
 * carry no data.
 */
package com.obdato.functional.agent.presentation.model.events

import androidx.compose.ui.text.AnnotatedString

sealed class LegalUiEvent {

    data class DisplayLegalText(val legalText: AnnotatedString) : LegalUiEvent()
    data object Initialize : LegalUiEvent()
    data object DisplayTermsOfUse : LegalUiEvent()
    data object DisplayPrivacyNotice : LegalUiEvent()
}
