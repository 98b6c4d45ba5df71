package com.obdato.feature.ftue.presentation.ui.component

import com.obdato.feature.ftue.R

/**
 * Each option pairs a name string with the drawable of that same name; keep both in step.
 */
enum class FtueSingleSelectList(val iconName: String, val iconDrawable: Int) {
    BUY_OPTION(
        iconName = "ic_spot_buy",
        iconDrawable = R.drawable.ic_spot_buy
    ),
    RENT_OPTION(
        iconName = "ic_spot_rent",
        iconDrawable = R.drawable.ic_spot_rent
    ),
    SELL_OPTION(
        iconName = "ic_spot_sell",
        iconDrawable = R.drawable.ic_spot_sell
    ),
    BROWSE_OPTION(
        iconName = "ic_spot_browse",
        iconDrawable = R.drawable.ic_spot_browse
    )
}
