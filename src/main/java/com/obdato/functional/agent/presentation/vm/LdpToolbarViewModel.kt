/*
 * Keeps the toolbar's screen state, moved by two events passed to onEvent: Initialize loads data
 * and ClearIntent drops the intent from shown content. Loading collects the agent profile flow in
 * viewModelScope and sets Loading as soon as collection starts. A successful profile switches to
 * the experience flow, and each experience is combined with the property arguments into
 * DisplayingContent. A failed profile becomes Error carrying the throwable's message. Every write
 * goes through mutableUiState, which observers read through the read-only uiState.
 */
package com.obdato.functional.agent.presentation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.functional.agent.domain.usecase.GetAgentProfileUseCase
import com.obdato.functional.agent.domain.usecase.NavigateToCommentUseCase
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo
import com.obdato.functional.agent.presentation.model.events.LdpToolbarEvents
import com.obdato.functional.agent.presentation.model.states.LdpToolbarState

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

@HiltViewModel
class LdpToolbarViewModel @Inject constructor(
    private val getAgentProfileUseCase: GetAgentProfileUseCase,
    private val rmnExperienceUseCase: RMNExperienceUseCase,
    private val navigateToCommentUseCase: NavigateToCommentUseCase
) : ViewModel() {

    /**
     * Stays Idle until an Initialize event arrives.
     */
    private val mutableUiState = MutableStateFlow<LdpToolbarState>(LdpToolbarState.Idle)
    val uiState: StateFlow<LdpToolbarState> = mutableUiState.asStateFlow()

    /**
     * Only DisplayingContent carries an intent, so a ClearIntent during Idle, Loading or Error
     * leaves the state unchanged.
     */
    private fun clearContent() {
        mutableUiState.update { state ->
            when (state) {
                is LdpToolbarState.DisplayingContent -> {
                    // copy keeps the agent, experience and property fields and only sets intent to
                    // null.
                    state.copy(intent = null)
                }
                else -> state
            }
        }
    }

    private fun initialize(
        propertyIndex: PropertyIndex,
        propertyStatus: PropertyStatus,
        propertyInfo: RmnPropertyInfo
    ) {
        // Fetch agent profile, then map each RMN experience to displayed content
        getAgentProfileUseCase
            .execute()
            .onStart {
                // Runs before the first profile emission and replaces whatever state was there,
                // including content from an earlier Initialize.
                mutableUiState.update {
                    LdpToolbarState.Loading
                }
            }.flatMapLatest {
                // Each emission is a Result, and fold picks the inner flow. Because of
                // flatMapLatest, a new profile emission cancels the experience flow built for the
                // previous one.
                it.fold(
                    onSuccess = { agent ->
                        rmnExperienceUseCase.execute().map { experience ->
                            LdpToolbarState.DisplayingContent(
                                agentInfo = agent,
                                rmnExperience = experience,
                                propertyIndex = propertyIndex,
                                propertyStatus = propertyStatus,
                                propertyInfo = propertyInfo
                            )
                        }
                    },
                    onFailure = {
                        flowOf(
                            LdpToolbarState.Error(it.message)
                        )
                    }
                )
            }.onEach {
                // Each mapped state replaces the current one outright rather than merging into it.
                mutableUiState.value = it
            }.launchIn(viewModelScope)
    }

    /**
     * Public entry point. Initialize passes its three property values straight into the
     * DisplayingContent states that initialize builds.
     */
    fun onEvent(event: LdpToolbarEvents) {
        when (event) {
            is LdpToolbarEvents.Initialize -> initialize(event.propertyIndex, event.propertyStatus, event.propertyInfo)
            is LdpToolbarEvents.ClearIntent -> clearContent()
        }
    }
}
