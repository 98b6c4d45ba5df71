/*
 * Runs the primer's flow as a state machine driven by UI events, and logs an analytics event
 * through the tracking helper on each step. The state starts as Active. Allow moves it to
 * RequestPermission, a displayed prompt moves it to PermissionDialogShown, and dismiss, close or
 * any permission result moves it to Dismissed. The source is read once from the saved state and
 * passed to every tracking call.
 */
package com.obdato.component.push_primer.presentation.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.obdato.component.push_primer.PostLoginPushPrimerSource
import com.obdato.component.push_primer.presentation.model.events.PostLoginPushPrimerUiEvent
import com.obdato.component.push_primer.presentation.model.states.PostLoginPushPrimerUiState
import com.obdato.component.push_primer.presentation.util.PostLoginPushPrimerTrackingHelper

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class PostLoginPushPrimerViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val trackingHelper: PostLoginPushPrimerTrackingHelper
) : ViewModel() {

    /**
     * Only onEvent changes the state, and the UI sees it through the read-only flow below.
     */
    private val _state = MutableStateFlow<PostLoginPushPrimerUiState>(PostLoginPushPrimerUiState.Active)

    val state = _state.asStateFlow()

    // An unknown or missing source argument leaves the source unset
    private val source: PostLoginPushPrimerSource? = runCatching {
        // A missing argument becomes an empty string, and valueOf throws on it as it does on an
        // unknown name; runCatching turns both cases into null.
        PostLoginPushPrimerSource.valueOf(savedStateHandle.get<String>("arg_source") ?: "")
    }.getOrNull()

    /**
     * Every event first sends its tracking event, then changes the state where needed.
     */
    internal fun onEvent(event: PostLoginPushPrimerUiEvent) {
        when (event) {
            PostLoginPushPrimerUiEvent.OnAllow -> {
                trackingHelper.trackEnableClicked(source)
                _state.value = PostLoginPushPrimerUiState.RequestPermission
            }

            PostLoginPushPrimerUiEvent.OnDismiss -> {
                trackingHelper.trackMaybeLaterClicked(source)
                _state.value = PostLoginPushPrimerUiState.Dismissed
            }

            PostLoginPushPrimerUiEvent.OnClose -> {
                trackingHelper.trackModalClose(source)
                _state.value = PostLoginPushPrimerUiState.Dismissed
            }
            // A shown modal is only tracked and leaves the state as it is.
            PostLoginPushPrimerUiEvent.OnShown -> {
                trackingHelper.trackModalImpression(source)
            }

            // The UI should send this before the result arrives, because the state it sets decides
            // whether the result gets tracked.
            PostLoginPushPrimerUiEvent.OnPermissionPromptDisplayed -> {
                trackingHelper.trackImpression(source)
                _state.value = PostLoginPushPrimerUiState.PermissionDialogShown
            }

            is PostLoginPushPrimerUiEvent.OnPermissionResult -> {
                // A result is tracked only when the system dialog was reported as shown; in any
                // other state it skips tracking but still ends in Dismissed.
                if (_state.value is PostLoginPushPrimerUiState.PermissionDialogShown) {
                    trackingHelper.trackSetPermissions(source, event.granted)
                }
                _state.value = PostLoginPushPrimerUiState.Dismissed
            }
        }
    }

    companion object
}
