/*
 * Produces the preference questions for the check-in only when both the display-timing check and
 * the experiment flag allow it. Otherwise it returns a one-shot flow of an empty list and never
 * touches DomGeo. When both allow it, it maps each DomGeo emission into UI sections through
 * PreferenceCheckInUiMapper.
 */
package com.obdato.component.preferences_checkin.domain.usecase.internal

import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.component.preferences_checkin.domain.usecase.GetDomGeoUseCase
import com.obdato.component.preferences_checkin.domain.usecase.GetPreferenceCheckInExperimentUseCase
import com.obdato.component.preferences_checkin.domain.usecase.GetPreferenceCheckInUseCase
import com.obdato.component.preferences_checkin.domain.usecase.ShouldShowPreferencesCheckInUseCase
import com.obdato.component.preferences_checkin.mapper.PreferenceCheckInUiMapper
import com.obdato.component.preferences_checkin.presentation.model.PreferenceQuestion
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class GetPreferenceCheckInUseCaseImpl @Inject constructor(
    private val uiMapper: PreferenceCheckInUiMapper,
    private val userStore: IUserStore,
    private val shouldShowPreferencesCheckInUseCase: ShouldShowPreferencesCheckInUseCase,
    private val domGeoUseCase: GetDomGeoUseCase,
    private val getPreferenceCheckInExperimentUseCase: GetPreferenceCheckInExperimentUseCase
): GetPreferenceCheckInUseCase {

    override fun invoke(): Flow<List<PreferenceQuestion>> {
        // Both gates are evaluated when invoke is called, not when the flow is collected, so a
        // flow obtained earlier keeps its decision. With ||, the experiment lookup is skipped once
        // the timing check fails.
        return if (!shouldShowPreferencesCheckInUseCase() || !getPreferenceCheckInExperimentUseCase()) {
            flowOf(listOf())
        } else {
            // A null DomGeo or a missing priceReduced sends null zip and criteria to the mapper
            // instead of dropping the emission.
            domGeoUseCase().map { domGeo ->
                val dominantZip = domGeo?.priceReduced?.dominantZip
                val consumerCriteria = domGeo?.priceReduced?.consumerCriteria
                // The user's active status is read once for each emission, at collection time.
                uiMapper.buildSections(
                    domZip = dominantZip,
                    consumerCriteria = consumerCriteria,
                    isActiveUser = userStore.isActiveUser()
                )
            }
        }
    }
}
