/*
 * Moves the screen between Success and NavigatingToLdp, carrying the list, saved ids, subtitle,
 * dialog and snackbar across. Going out adds the launch intent, and restoring drops it. Each
 * direction returns null when the current state is not the expected source type.
 */
package com.obdato.feature.properties_collection.presentation.mapper

import android.content.Intent
import com.obdato.feature.properties_collection.presentation.model.states.PropertiesCollectionUiState
import javax.inject.Inject

internal class LdpNavigationStateMapper @Inject constructor() {

    /**
     * Every field is copied by name. A field added to both states must be copied here and in
     * restoreSuccessState, or it is lost on the round trip.
     */
    fun toNavigatingToLdpState(
        intent: Intent,
        currentState: PropertiesCollectionUiState
    ): PropertiesCollectionUiState.NavigatingToLdp? =
        (currentState as? PropertiesCollectionUiState.Success)?.let { success ->
            PropertiesCollectionUiState.NavigatingToLdp(
                intent = intent,
                properties = success.properties,
                searchProperties = success.searchProperties,
                savedPropertyIds = success.savedPropertyIds,
                subtitle = success.subtitle,
                dialogState = success.dialogState,
                snackbar = success.snackbar
            )
        }

    fun restoreSuccessState(currentState: PropertiesCollectionUiState): PropertiesCollectionUiState.Success? =
        (currentState as? PropertiesCollectionUiState.NavigatingToLdp)?.let { ldp ->
            PropertiesCollectionUiState.Success(
                properties = ldp.properties,
                searchProperties = ldp.searchProperties,
                savedPropertyIds = ldp.savedPropertyIds,
                dialogState = ldp.dialogState,
                subtitle = ldp.subtitle,
                snackbar = ldp.snackbar
            )
        }
}
