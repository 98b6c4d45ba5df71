package com.belvelix.functional.rdc_map.presentation.ui.state

import com.belvelix.realtor.common.ui.components.uimodels.RealNamingTextModel

/**
 * Real-naming state of the map options top bar: whether the real-naming line shows, and its text.
 */
sealed class RealNamingUIState {
    data class RealNamingState(
        val isRealNamingVisible: Boolean,
        val realNamingTextModel: RealNamingTextModel = RealNamingTextModel.emptyData,
    ) : RealNamingUIState()
}
