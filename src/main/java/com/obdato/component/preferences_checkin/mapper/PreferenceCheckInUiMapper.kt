/*
 * Builds the check-in question list shown to the user, pre-filled from a dominant zip and consumer
 * criteria. buildSections is the only public entry point. It calls one private builder per
 * numbered section in a fixed order, adds a login/sign-up section for users who are not active,
 * and always ends with the save-search section. Each numbered section carries a hard-coded "n of
 * 5" label tied to its position. Only the price, location and bed/bath sections use the inputs;
 * goal and home type always start from the same defaults.
 */
package com.obdato.component.preferences_checkin.mapper

import com.obdato.component.preferences_checkin.domain.model.ConsumerCriteria
import com.obdato.component.preferences_checkin.domain.model.DominantZip
import com.obdato.component.preferences_checkin.presentation.model.BathroomOption
import com.obdato.component.preferences_checkin.presentation.model.BathroomOptionUiModel
import com.obdato.component.preferences_checkin.presentation.model.BedroomOption
import com.obdato.component.preferences_checkin.presentation.model.BedroomOptionUiModel
import com.obdato.component.preferences_checkin.presentation.model.HomeTypeOptionUiModel
import com.obdato.component.preferences_checkin.presentation.model.PreferenceBedBathUiModel
import com.obdato.component.preferences_checkin.presentation.model.PreferenceGoalOption
import com.obdato.component.preferences_checkin.presentation.model.PreferenceGoalOptionUiModel
import com.obdato.component.preferences_checkin.presentation.model.PreferenceGoalUiModel
import com.obdato.component.preferences_checkin.presentation.model.PreferenceHomeType
import com.obdato.component.preferences_checkin.presentation.model.PreferenceHomeTypeUiModel
import com.obdato.component.preferences_checkin.presentation.model.PreferenceLocationUiModel
import com.obdato.component.preferences_checkin.presentation.model.PreferencePriceRangeUiModel
import com.obdato.component.preferences_checkin.presentation.model.PreferenceQuestion
import com.obdato.component.preferences_checkin.presentation.model.PreferenceSaveSearchUiModel
import javax.inject.Inject

class PreferenceCheckInUiMapper @Inject constructor() {

    /**
     * Pre-selects bed and bath options from the criteria minimums. Every enum entry is listed, and
     * an entry is marked selected only when it equals the option looked up by fromMinValue. That
     * leaves at most one selected entry per list.
     */
    private fun buildBedsBathSection(criteria: ConsumerCriteria?): PreferenceQuestion.BedsBathSection {
        // minBaths is converted to Float before the lookup, while minBeds is passed as is. With
        // null criteria or a null minimum, null goes to fromMinValue, and the default choice is
        // left to that function.
        val defaultBathCount = criteria?.minBaths?.toFloat()
        val defaultBathOption = BathroomOption.fromMinValue(defaultBathCount)
        val defaultBedCount = criteria?.minBeds
        val defaultBedOption = BedroomOption.fromMinValue(defaultBedCount)
        return PreferenceQuestion.BedsBathSection(
            data = PreferenceBedBathUiModel(
                bedroomOptions = BedroomOption.entries.map { bedCount ->
                    BedroomOptionUiModel(
                        isSelected = bedCount == defaultBedOption,
                        option = bedCount
                    )
                },
                bathroomOptions = BathroomOption.entries.map { bathCount ->
                    BathroomOptionUiModel(
                        isSelected = bathCount == defaultBathOption,
                        option = bathCount
                    )
                }
            ),
            bottomLabel = "5 of 5"
        )
    }

    /**
     * Ignores the criteria entirely. BUYING always starts selected, and RENTING and BROWSING start
     * unselected.
     */
    private fun buildGoalSection(): PreferenceQuestion.GoalSection {
        return PreferenceQuestion.GoalSection(
            data = PreferenceGoalUiModel(
                options = listOf(
                    PreferenceGoalOptionUiModel(
                        isSelected = true,
                        option = PreferenceGoalOption.BUYING
                    ),
                    PreferenceGoalOptionUiModel(
                        isSelected = false,
                        option = PreferenceGoalOption.RENTING
                    ),
                    PreferenceGoalOptionUiModel(
                        isSelected = false,
                        option = PreferenceGoalOption.BROWSING
                    )
                )
            ),
            bottomLabel = "1 of 5"
        )
    }

    /**
     * Every PreferenceHomeType entry is shown, with only ANY pre-selected, whatever the criteria
     * say.
     */
    private fun buildHomeTypeSection(): PreferenceQuestion.HomeTypeSection {
        return PreferenceQuestion.HomeTypeSection(
            data = PreferenceHomeTypeUiModel(
                options = PreferenceHomeType.entries.map { homeType ->
                    HomeTypeOptionUiModel(
                        isSelected = homeType == PreferenceHomeType.ANY,
                        option = homeType
                    )
                }
            ),
            bottomLabel = "4 of 5"
        )
    }

    /**
     * A missing zip, or any missing part of it, becomes an empty string, so the UI model never
     * holds null location parts.
     */
    private fun buildLocationSection(domZip: DominantZip?): PreferenceQuestion.LocationSection {
        val city = domZip?.city ?: ""
        val stateCode = domZip?.state ?: ""
        val county = domZip?.county ?: ""
        return PreferenceQuestion.LocationSection(
            data = PreferenceLocationUiModel(
                city = city,
                county = county,
                stateCode = stateCode
            ),
            bottomLabel = "2 of 5"
        )
    }

    private fun buildPriceRangeSection(criteria: ConsumerCriteria?): PreferenceQuestion.PriceRangeSection {
        // A price of 0 is treated as unset
        val minPrice = criteria?.minPrice.takeIf { it != 0 }?.toString() ?: ""
        // For example, minPrice 0 and maxPrice 500000 give "" and "500000". Null criteria or null
        // prices also give "", because null passes the takeIf check and then falls to the elvis
        // default.
        val maxPrice = criteria?.maxPrice.takeIf { it != 0 }?.toString() ?: ""
        return PreferenceQuestion.PriceRangeSection(
            data = PreferencePriceRangeUiModel(
                minPrice = minPrice,
                maxPrice = maxPrice
            ),
            bottomLabel = "3 of 5"
        )
    }

    /**
     * Gets no bottomLabel and no criteria; only the active-user flag is carried.
     */
    private fun buildSaveSearchSection(isActiveUser: Boolean): PreferenceQuestion.SaveSearchSection {
        return PreferenceQuestion.SaveSearchSection(
            data = PreferenceSaveSearchUiModel(
                isActiveUser = isActiveUser
            )
        )
    }

    /**
     * The order here must match each bottomLabel: goal is "1 of 5" through beds and baths at
     * "5 of 5". Reordering the adds would make the counters wrong. The login and save search
     * sections are not counted.
     */
    fun buildSections(
        domZip: DominantZip?,
        consumerCriteria: ConsumerCriteria?,
        isActiveUser: Boolean
    ): List<PreferenceQuestion> {
        return buildList {
            add(buildGoalSection())
            add(buildLocationSection(domZip))
            add(buildPriceRangeSection(consumerCriteria))
            add(buildHomeTypeSection())
            add(buildBedsBathSection(consumerCriteria))
            // The login/sign-up section is added only when the user is not active. An active user
            // gets six sections and any other user gets seven, with login placed just before save
            // search.
            if (isActiveUser.not()) {
                add(PreferenceQuestion.LoginSignUpSection)
            }
            // Save search is added unconditionally and is always the last entry.
            add(buildSaveSearchSection(isActiveUser = isActiveUser))
        }
    }
}
