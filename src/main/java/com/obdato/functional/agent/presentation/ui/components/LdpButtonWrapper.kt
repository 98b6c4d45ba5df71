/*
 * Connects LdpButtonViewModel to the LdpButton composable. It collects the view model's state
 * stream only while the lifecycle is active, and sends an Initialize event with the property data
 * when the composable enters composition. Each state it observes is passed to LdpButton, whose
 * user events are routed back into the same view model.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo
import com.obdato.functional.agent.presentation.model.events.RmnCtaUiEvent
import com.obdato.functional.agent.presentation.model.states.RmnCtaUiState
import com.obdato.functional.agent.presentation.vm.LdpButtonViewModel

@Composable
fun renderLdpButton(
    ldpButtonModel: LdpButtonViewModel = viewModel(),
    propertyStatus: PropertyStatus,
    propertyIndex: PropertyIndex,
    isConnected: Boolean,
    isFSBO: Boolean,
    propertyInfo: RmnPropertyInfo,
) {
    val uiState: RmnCtaUiState by ldpButtonModel.getState().collectAsStateWithLifecycle()
    // This is keyed only on isConnected, so it resends Initialize only when connectivity changes.
    // A change only in status, index, the FSBO flag or property info does not re-initialize the
    // view model.
    LaunchedEffect(isConnected) {
        ldpButtonModel.onEvent(
            RmnCtaUiEvent.Initialize(
                propertyStatus,
                isConnected,
                propertyIndex,
                isFSBO,
                propertyInfo
            )
        )
    }

    LdpButton(
        state = uiState,
        onEvent = {
            ldpButtonModel.onEvent(it)
        },
        propertyInfo = propertyInfo
    )
}
