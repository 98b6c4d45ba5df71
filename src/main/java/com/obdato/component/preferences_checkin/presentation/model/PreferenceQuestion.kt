/*
 * Models each section of a preference check-in flow as one case of a closed set, most carrying
 * their own UI model. bottomLabel stays null for LoginSignUpSection and SaveSearchSection and is a
 * required non-null string for all other cases.
 */
package com.obdato.component.preferences_checkin.presentation.model

sealed class PreferenceQuestion {
    open val bottomLabel: String? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Holds no data, so this is a single shared instance with no fields.
     */
    data object LoginSignUpSection : PreferenceQuestion()

    data class LocationSection(
        val data: PreferenceLocationUiModel,
        override val bottomLabel: String
    ) : PreferenceQuestion()

    data class HomeTypeSection(
        val data: PreferenceHomeTypeUiModel,
        override val bottomLabel: String
    ) : PreferenceQuestion()

    data class PriceRangeSection(
        val data: PreferencePriceRangeUiModel,
        override val bottomLabel: String
    ) : PreferenceQuestion()

    data class BedsBathSection(
        val data: PreferenceBedBathUiModel,
        override val bottomLabel: String
    ) : PreferenceQuestion()

    data class GoalSection(
        val data: PreferenceGoalUiModel,
        override val bottomLabel: String
    ) : PreferenceQuestion()

    data class SaveSearchSection(val data: PreferenceSaveSearchUiModel) : PreferenceQuestion()
}
