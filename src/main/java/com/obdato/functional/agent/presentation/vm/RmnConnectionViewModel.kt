/*
 * Publishes which agent connection view to show. After Initialize, it follows the RMN feature flag
 * and, while the flag is on, the experience use case's results, mapping each result to a
 * DisplayingContent state. The state starts Idle and is only replaced by collected values.
 */
package com.obdato.functional.agent.presentation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.rmn.GetRMNFlagUseCase
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase
import com.obdato.functional.agent.presentation.model.RmnConnectionType
import com.obdato.functional.agent.presentation.model.events.RmnConnectionEvent
import com.obdato.functional.agent.presentation.model.states.RmnConnectionState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class RmnConnectionViewModel @Inject constructor(
    private val getRMNFlagUseCase: GetRMNFlagUseCase,
    private val rmnExperienceUseCase: RMNExperienceUseCase,
) : ViewModel() {
    private val mutableUiState = MutableStateFlow<RmnConnectionState>(RmnConnectionState.Idle)
    val uiState: StateFlow<RmnConnectionState> = mutableUiState.asStateFlow()

    fun onEvent(event: RmnConnectionEvent) {
        when (event) {
            is RmnConnectionEvent.Initialize -> observeRmnExperience()
        }
    }

    private fun observeRmnExperience() {
        // flatMapLatest cancels the inner experience flow whenever the flag emits again, so
        // turning the flag off stops experience updates and turning it on starts a fresh
        // collection.
        getRMNFlagUseCase.invoke().flatMapLatest { rmnExperienceEnabled ->
            if (rmnExperienceEnabled) {
                rmnExperienceUseCase.invoke(
                ).map {
                    // Only a postConnected result gives PostConnected; any other result shows
                    // Disconnected.
                    if (it.postConnected) {
                        RmnConnectionState.DisplayingContent(connectionType = RmnConnectionType.PostConnected)
                    } else {
                        RmnConnectionState.DisplayingContent(connectionType = RmnConnectionType.Disconnected)
                    }
                }
            } else {
                // With the flag off, a single Disconnected value is shown without consulting the
                // experience use case.
                flowOf(RmnConnectionState.DisplayingContent(connectionType = RmnConnectionType.Disconnected))
            }
        }.onEach {
            mutableUiState.value = it
        }.launchIn(viewModelScope)
    }
}
