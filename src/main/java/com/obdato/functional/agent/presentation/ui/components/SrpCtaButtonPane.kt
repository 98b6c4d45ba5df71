/*
 * Shows the search-results call-to-action pane: it reads the view model's UI state and renders it
 * through SrpCtaButtonContent, sending that content's events back to the view model. It sends an
 * Initialize event built from the current property in two cases. One is when the property ID
 * changes. The other is whenever the hosting lifecycle delivers ON_RESUME.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo
import com.obdato.functional.agent.presentation.model.events.RmnCtaUiEvent
import com.obdato.functional.agent.presentation.model.states.RmnCtaUiState
import com.obdato.functional.agent.presentation.vm.SrpCtaButtonViewModel

/**
 * SRP CTA button pane.
 *
 * Initializes with [propertyDetail] whenever the property ID changes
 * and again whenever the lifecycle owner resumes.
 */
@Composable
fun SrpCtaButtonPane(
    model: SrpCtaButtonViewModel = viewModel(),
    propertyDetail: RealtyEntity,
    propertyInfo: RmnPropertyInfo,
    onIndexSelected: (PropertyIndex) -> Unit = {}
) {
    // The lifecycle-aware collector stops collecting while the host lifecycle is below STARTED, so
    // state emitted then is not collected until it restarts.
    val uiStateValue by model.uiState.collectAsStateWithLifecycle()
    // The same lambda is used by both effects, so each Initialize goes to one entry point,
    // model.onEvent.
    val onEvent: (RmnCtaUiEvent) -> Unit = { model.onEvent(it) }

    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current

    // The key is only the ID, so a new propertyDetail or propertyInfo with the same ID sends
    // nothing here; only a resume would pick it up.
    LaunchedEffect(propertyDetail.property_id) {
        onEvent(
            RmnCtaUiEvent.Initialize(
                propertyDetail.prop_status,
                true,
                propertyDetail.propertyIndex,
                false,
                propertyInfo,
                propertyDetail
            )
        )
    }

    // The resume observer is built once per lifecycle owner, so without these holders it would
    // keep the first propertyDetail and propertyInfo and send stale data on later resumes.
    val currentPropertyDetail by rememberUpdatedState(propertyDetail)
    val currentPropertyInfo by rememberUpdatedState(propertyInfo)
    // Keyed on the owner, so a new owner removes the old observer and registers a fresh one.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                onEvent(
                    RmnCtaUiEvent.Initialize(
                        currentPropertyDetail.prop_status,
                        true,
                        currentPropertyDetail.propertyIndex,
                        false,
                        currentPropertyInfo,
                        currentPropertyDetail
                    )
                )
            }
        }
        // A lifecycle that is already RESUMED delivers ON_RESUME to a newly added observer, so
        // entering composition can send Initialize from both effects.
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on disposal keeps it from calling into the view model after the
        // pane leaves composition.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    val uiState: RmnCtaUiState = uiStateValue
    SrpCtaButtonContent(
        uiState = uiState,
        onEvent = { model.onEvent(it) },
        propertyInfo = propertyInfo,
        onIndexChange = onIndexSelected
    )
}
