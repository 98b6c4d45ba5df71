/*
 * Drives the legal screen. Initialize starts collecting the built legal text, and each emission is
 * routed back through onEvent as DisplayLegalText. The click callback handed to the builder maps
 * an annotation string to an event that switches the state to one of two web-view states. Any
 * other annotation is ignored.
 */
package com.obdato.functional.agent.presentation.vm

import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obdato.functional.agent.domain.usecase.BuildLegalTextUseCase
import com.obdato.functional.agent.presentation.model.events.LegalUiEvent
import com.obdato.functional.agent.presentation.model.states.LegalUiState

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update

@HiltViewModel
class LegalViewModel @Inject constructor(
    private val buildLegalTextUseCase: BuildLegalTextUseCase
) : ViewModel() {

    private val mutableUiState = MutableStateFlow<LegalUiState>(LegalUiState.Idle)
    val uiState: StateFlow<LegalUiState> = mutableUiState.asStateFlow()

    /**
     * Replaces any current state with the text, including a web-view state.
     */
    private fun displayLegalText(legalText: AnnotatedString) {
        mutableUiState.update {
            LegalUiState.DisplayingLegalText(legalText)
        }
    }

    private fun observeLegalText() {
        // The lambda receives the clicked annotation string as it, with this being the view model.
        buildLegalTextUseCase.buildLegalText {
            legalTextClickAnnotation(this, it)
        }.mapLatest {
            onEvent(LegalUiEvent.DisplayLegalText(it))
        }.launchIn(viewModelScope)
    }

    /**
     * Matching is exact and case-sensitive. For example, "privacy notice" falls to else and
     * changes nothing.
     */
    private fun legalTextClickAnnotation(model: LegalViewModel, annotation: String) = when (annotation) {
        "Privacy Notice" -> {
            model.onEvent(LegalUiEvent.DisplayPrivacyNotice)
        }

        "Terms of Use" -> {
            model.onEvent(LegalUiEvent.DisplayTermsOfUse)
        }

        else -> {}
    }

    /**
     * Calls from the UI and the internal text and click callbacks all pass through here.
     */
    fun onEvent(event: LegalUiEvent) {
        when (event) {
            is LegalUiEvent.Initialize -> observeLegalText()

            is LegalUiEvent.DisplayPrivacyNotice -> {
                mutableUiState.value = LegalUiState.DisplayingWebView.DisplayingPrivacyNotice
            }

            is LegalUiEvent.DisplayTermsOfUse -> {
                mutableUiState.value = LegalUiState.DisplayingWebView.DisplayingTermsOfUse
            }

            is LegalUiEvent.DisplayLegalText -> displayLegalText(
                event.legalText
            )
        }
    }
}
