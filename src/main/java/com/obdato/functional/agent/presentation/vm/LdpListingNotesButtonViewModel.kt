/*
 * Turns toolbar events into a single UI state stream for the listing notes button. The Initialize
 * event subscribes to the experience flow and wraps each emission, together with the given
 * property data, into displayed content. ShowComments asks the navigation use case for an intent
 * based on the current content and stores it in the state. ClearIntent removes that intent again.
 * ShowComments only has an effect after Initialize has produced content.
 */
package com.obdato.functional.agent.presentation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.functional.agent.domain.usecase.NavigateToCommentUseCase
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo
import com.obdato.functional.agent.presentation.model.events.LdpToolbarEvents
import com.obdato.functional.agent.presentation.model.states.LdpToolbarState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

class LdpListingNotesButtonViewModel(
    private val rmnExperienceUseCase: RMNExperienceUseCase,
    private val navigateToCommentUseCase: NavigateToCommentUseCase
) : ViewModel() {

    /**
     * Starts as Loading until the first experience emission arrives; only DisplayingContent
     * carries an intent.
     */
    private val mutableUiState = MutableStateFlow<LdpToolbarState>(LdpToolbarState.Loading)
    val uiState: StateFlow<LdpToolbarState> = mutableUiState.asStateFlow()

    private fun clearIntent() {
        mutableUiState.update { 
            // Other states are returned unchanged, so clearing before content exists does nothing.
            if (it is LdpToolbarState.DisplayingContent) {
                it.copy(intent = null)
            } else {
                it
            }
        }
    }

    private fun initialize(
        propertyIndex: PropertyIndex?,
        propertyStatus: PropertyStatus?,
        propertyInfo: RmnPropertyInfo?
    ) {
        rmnExperienceUseCase
            .observeExperience()
            .onStart {
                // Each time collection starts, any earlier content or error is replaced with
                // Loading.
                mutableUiState.update { LdpToolbarState.Loading }
            }
            .flatMapLatest {
               // Every experience emission builds new content with a null intent, so a later
               // emission discards an intent the UI has not consumed yet.
               flowOf(
                   LdpToolbarState.DisplayingContent(
                       null,
                       experience = it,
                       propertyIndex = propertyIndex,
                       propertyStatus = propertyStatus,
                       propertyInfo = propertyInfo
                   )
               )
            }.onEach { state ->
                mutableUiState.value = state
            }.launchIn(viewModelScope)
    }

    private fun showComments() {
        (mutableUiState.value as? LdpToolbarState.DisplayingContent)?.run {
            navigateToCommentUseCase
                .execute(propertyIndex = propertyIndex, propertyStatus = propertyStatus, propertyInfo = propertyInfo)
                .map { it.getOrThrow() }
                .onEach { intent ->
                    mutableUiState.update {
                        // If the state has changed from DisplayingContent in the meantime, the
                        // intent is dropped.
                        if (it is LdpToolbarState.DisplayingContent) {
                            it.copy(intent = intent)
                        } else {
                            it
                        }
                    }
                }.catch { error ->
                    mutableUiState.update { LdpToolbarState.Error(error.message ?: "Unknown error") }
                }
                .launchIn(viewModelScope)
        }
    }

    fun handleEvent(event: LdpToolbarEvents) {
        when (event) {
            is LdpToolbarEvents.Initialize -> initialize(event.propertyIndex, event.propertyStatus, event.propertyInfo)
            is LdpToolbarEvents.ShowComments -> showComments()
            is LdpToolbarEvents.ClearIntent -> clearIntent()
        }
    }
}
