/*
 * Describes what the legal section shows: nothing, styled legal text, or one of two fixed web
 * pages.
 */
package com.obdato.functional.agent.presentation.model.states

import androidx.compose.ui.text.AnnotatedString

sealed interface LegalUiState {

    data object Idle : LegalUiState

    data class DisplayingLegalText(val legalText: AnnotatedString) : LegalUiState

    /**
     * Each subtype passes a fixed url to the constructor, so a web-view state never carries any
     * other address.
     */
    sealed class DisplayingWebView(val url: String) : LegalUiState {
        object DisplayingTermsOfUse :
            DisplayingWebView(url = "https://www.listings-site.example/terms-of-service/")

        object DisplayingPrivacyNotice :
            DisplayingWebView(url = "https://www.listings-site.example/privacy-policy")
    }
}
