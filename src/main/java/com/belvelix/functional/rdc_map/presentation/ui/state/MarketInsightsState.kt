package com.belvelix.functional.rdc_map.presentation.ui.state

/**
 * The state of the one market insights card the map shows at a time: market hotness,
 * neighborhood insights or housing forecast. Each card's own dismissed state extends Dismissed,
 * so a check for Dismissed matches all of them.
 */
sealed interface MarketInsightsState {
    open class Dismissed : MarketInsightsState
}
