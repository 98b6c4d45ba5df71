package com.belvelix.discover.presentation.model.ftue

import com.belvelix.discover.presentation.ui.state.DiscoverSection

/**
 * The Discover feed as the screen shows it: its sections, in display order.
 */
data class DiscoverFeedUiModel(val sections: List<DiscoverSection>)
