/*
 * Lists the three goal choices, each bundling a button label, separate icons for the unselected
 * and selected states, a short lowercase key and an automation id string. The key differs from the
 * enum name, such as "buy" for BUYING, so any code that reads or writes goals by key must use the
 * key field rather than the constant's name.
 */
package com.obdato.component.preferences_checkin.presentation.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.obdato.component.preferences_checkin.R

enum class PreferenceGoalOption(
    @StringRes val buttonTextResId: Int,
    @DrawableRes val iconResId: Int,
    @DrawableRes val iconSelectedResId: Int,
    val key: String,
    val automationId: String
) {
    BUYING(
        buttonTextResId = R.string.goal_option_buying,
        iconResId = R.drawable.ic_goal_buying,
        iconSelectedResId = R.drawable.ic_goal_buying_selected,
        key = "buy",
        automationId = "PREFERENCE_CHECKIN_GOAL_BUYING_BUTTON_ID"
    ),
    RENTING(
        buttonTextResId = R.string.goal_option_renting,
        iconResId = R.drawable.ic_goal_renting,
        iconSelectedResId = R.drawable.ic_goal_renting_selected,
        key = "rent",
        automationId = "PREFERENCE_CHECKIN_GOAL_RENTING_BUTTON_ID"
    ),
    BROWSING(
        buttonTextResId = R.string.goal_option_browsing,
        iconResId = R.drawable.ic_goal_browsing,
        iconSelectedResId = R.drawable.ic_goal_browsing_selected,
        key = "browse",
        automationId = "PREFERENCE_CHECKIN_GOAL_BROWSING_BUTTON_ID"
    )
}
