/*
 * Immutable home screen UI state in which every field has a default, so HomeUIState() gives an
 * empty bottom nav, no selection, no snackbar message or tooltip, and both flags false; as a data
 * class it can be changed field by field with copy().
 */
package com.obdato.home.presentation.model

import com.belvelix.realtor.rdc_marketing.marketingCommsService.model.PromotableTooltip
import com.obdato.home.domain.model.HomeBottomNavConfig
import com.obdato.home.domain.model.HomeBottomNavItemSelection

data class HomeUIState(
    val bottomNavConfig: HomeBottomNavConfig = HomeBottomNavConfig(emptyList()),
    val bottomNavItemSelection: HomeBottomNavItemSelection? = null,
    val showConnectAgentForm: Boolean = false,
    val isHomeScreenActive: Boolean = false,
    val searchLocationUiState: SearchLocationUiState = SearchLocationUiState(),
    val snackbarMessage: String? = null,
    val activeTooltip: PromotableTooltip? = null,
)
