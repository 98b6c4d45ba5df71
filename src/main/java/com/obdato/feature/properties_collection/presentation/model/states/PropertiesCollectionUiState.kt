/*
 * Represents the properties collection screen as exactly one of five states. Only Success and
 * NavigatingToLdp carry data, and both hold the same lists, saved IDs, subtitle, dialog and
 * snackbar.
 */
package com.obdato.feature.properties_collection.presentation.model.states

import android.content.Intent
import com.belvelix.realtor.common.ui.components.model.UiText
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.domain.model.saved_listing.SearchSnackbar

internal sealed class PropertiesCollectionUiState {
    data object Error : PropertiesCollectionUiState()

    data object Loading : PropertiesCollectionUiState()

    data object NoResults : PropertiesCollectionUiState()

    /**
     * Only properties is required. The defaults are no search properties, no saved IDs, and no
     * dialog, subtitle or snackbar.
     */
    data class Success(
        val properties: List<PropertyCardModel>,
        val searchProperties: List<SearchProperty> = emptyList(),
        val savedPropertyIds: Set<String> = emptySet(),
        val dialogState: PropertiesCollectionDialogState? = null,
        val subtitle: UiText? = null,
        val snackbar: SearchSnackbar? = null
    ) : PropertiesCollectionUiState()

    /**
     * Has no defaults, so all of Success's content must be supplied along with the Intent.
     */
    data class NavigatingToLdp(
        val intent: Intent,
        val properties: List<PropertyCardModel>,
        val searchProperties: List<SearchProperty>,
        val savedPropertyIds: Set<String>,
        val subtitle: UiText?,
        val dialogState: PropertiesCollectionDialogState?,
        val snackbar: SearchSnackbar?,
    ) : PropertiesCollectionUiState()
}
