/*
 * Holds the offers screen's UI state as a StateFlow that starts at MyOffersUiState.Idle. Hilt
 * supplies the agent profile and RMN experience use cases, and the screen passes MyOffersUiEvent
 * values to onEvent.
 */
package com.obdato.hub.presentation.vm

import androidx.lifecycle.ViewModel
import com.obdato.functional.agent.domain.usecase.GetAgentProfileUseCase
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase
import com.obdato.hub.presentation.model.events.MyOffersUiEvent
import com.obdato.hub.presentation.model.states.MyOffersUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class MyOffersViewModel @Inject constructor(
    private val getAgentProfileUseCase: GetAgentProfileUseCase,
    private val rmnExperienceUseCase: RMNExperienceUseCase
) : ViewModel() {

    /**
     * Only this private MutableStateFlow can change the state.
     */
    private val mutableUiState = MutableStateFlow(MyOffersUiState.Idle)

    /**
     * The read-only view lets collectors observe the state but never set it.
     */
    val uiState = mutableUiState.asStateFlow()

    fun onEvent(event: MyOffersUiEvent) = when (event) { else -> Unit }
}
