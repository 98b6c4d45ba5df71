/*
 * Publishes My Home screen states to the UI as a shared flow, driven by the postConnected value
 * from the RMN experience flow and by whether the access token has expired. An Initialize event
 * starts a collection that copies postConnected into both Success fields. refreshTokenWhenNeeded
 * reads the same flow, refreshes an expired token through the bridge and emits Loading, then
 * Success or Error. Both paths share lastEmittedState and currentToolbarVisibility. A Bearer
 * header is also built, gated by a flag.
 */
package com.belvelix.realtor.myhome.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.realtor.myhome.domain.usecases.GetAuthTokenFFUseCase
import com.belvelix.realtor.myhome.events.MyHomeUiEvent
import com.belvelix.realtor.myhome.uiStates.MyHomeUiState
import com.belvelix.realtor.tokenmanagement.domain.bridge.TempAuthRewriteTokenManagerBridge
import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase
import com.obdato.functional.authentication.domain.tokenDecoder.AuthTokenDecoder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class MyHomeViewModel @Inject constructor(
    private val bridge: TempAuthRewriteTokenManagerBridge,
    private val tokenDecoder: AuthTokenDecoder,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val rmnExperienceUseCase: RMNExperienceUseCase,
    private val getAuthTokenFFUseCase: GetAuthTokenFFUseCase
) : ViewModel() {

    /**
     * With no replay, states emitted before the screen subscribes are lost.
     */
    private val _uiState = MutableSharedFlow<MyHomeUiState>()
    val uiState = _uiState.asSharedFlow()

    /**
     * Written from the IO dispatcher and read in viewModelScope coroutines, so the write must be
     * visible across threads.
     */
    @Volatile
    private var lastEmittedState: MyHomeUiState? = null

    private suspend fun emitState(state: MyHomeUiState) {
        lastEmittedState = state
        _uiState.emit(state)
    }

    fun onEvent(event: MyHomeUiEvent) {
        when (event) {
            is MyHomeUiEvent.Initialize -> updateToolbarVisibility()
        }
    }

    /**
     * Holds the latest postConnected value so the refresh path can keep the toolbar field
     * unchanged.
     */
    private var currentToolbarVisibility: Boolean = false

    private fun updateToolbarVisibility() {
        // Each Initialize event starts another collection, and it runs until viewModelScope is
        // cancelled.
        rmnExperienceUseCase()
            .map { x -> x.postConnected}
            .onEach {
                currentToolbarVisibility = it
                val currentState = lastEmittedState
                // After Loading or Error, the new visibility is stored but not emitted until a
                // later Success replaces that state.
                if (currentState is MyHomeUiState.Success || currentState == null) {
                    // Both fields get the same value, so postConnected true gives Success(true,
                    // true).
                    emitState(MyHomeUiState.Success(it, it))
                }
            }.launchIn(viewModelScope)
    }

    // Method to refresh auth token if needed
    fun refreshTokenWhenNeeded() {
        // Every value the flow emits triggers a fresh expiry check.
        viewModelScope.launch(ioDispatcher) {
            rmnExperienceUseCase()
                .map { it.postConnected }
                .catch {
                    // When the flow fails, the state reports disconnected but keeps the last known
                    // toolbar visibility.
                    emitState(MyHomeUiState.Success(false, currentToolbarVisibility))
                }
                .collect { isConnected ->
                    val currentToken = bridge.getAccessToken()
                    val isExpired = tokenDecoder.isTokenExpired(currentToken)

                    // A valid token skips the Loading state.
                    if (!isExpired) {
                        emitState(MyHomeUiState.Success(isConnected, currentToolbarVisibility))
                        return@collect
                    }

                    try {
                        emitState(MyHomeUiState.Loading)
                        // Trigger refresh on the bridge
                        bridge.refreshAuthenticationToken()

                        // Emit success state with new token
                        emitState(MyHomeUiState.Success(isConnected, currentToolbarVisibility))

                    } catch (e: Exception) {
                        // This Error also stops Initialize updates from being emitted until a
                        // later Success.
                        emitState(MyHomeUiState.Error)
                    }
                }
        }
    }

    suspend fun getAuthorizationHeader(): Map<String, String> {
        val accessToken = bridge.getAccessToken()

        // For example, with the flag on and the token "abc", the result is Authorization: Bearer
        // abc, and otherwise it is an empty map.
        return if (getAuthTokenFFUseCase.invoke() && !accessToken.isNullOrEmpty()) {
            mapOf(AUTHORIZATION_HEADER to "$BEARER ${accessToken}")
        } else emptyMap()

    }

    fun isAuthTokenFFEnabled() = getAuthTokenFFUseCase.invoke()

    companion object {
        const val AUTHORIZATION_HEADER = "Authorization"
        const val BEARER = "Bearer"
    }
}
