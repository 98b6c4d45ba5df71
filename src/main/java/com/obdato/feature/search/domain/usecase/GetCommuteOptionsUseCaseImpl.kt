/*
 * Builds one commute model for each CommuteTimeOptions entry, in declaration order. The model for
 * the option saved in the search manager's current filters is marked selected.
 */
package com.obdato.feature.search.domain.usecase

import com.belvelix.realtor.common.ui.components.uimodels.CommuteModel
import com.obdato.functional.search_business.domain.SearchManager
import com.obdato.functional.search_business.domain.model.commute.CommuteTimeOptions
import javax.inject.Inject

class GetCommuteOptionsUseCaseImpl @Inject constructor(
    private val searchManager: SearchManager
): GetCommuteOptionsUseCase {
    override fun invoke(): List<CommuteModel> {
        val commuteSearchData = searchManager.state.value.filters.commonFilters?.commuteSearchData
        // With no commute data or no chosen option, the 30 minute option is treated as selected.
        val currentTimeOption = commuteSearchData?.selectedTimeOption ?: CommuteTimeOptions.COMMUTE_30_MINUTES
        val selectedMin = currentTimeOption.minutes

        // Selection compares minutes, so any entries that share a minute value would all be
        // marked. The short display name has each space turned into a line break.
        return CommuteTimeOptions.entries.map { option ->
            CommuteModel(
                timeInMinutes = option.minutes,
                commuteText = option.filterShortDisplayName.replace(" ", "\n"),
                isSelected = option.minutes == selectedMin
            )
        }
    }
}
