/*
 * Converts the preference questions into consumer preferences with CPSMapper, then suspends while
 * SaveConsumerPreferencesUseCase stores them.
 */
package com.obdato.component.preferences_checkin.domain.usecase.internal

import com.obdato.component.preferences_checkin.domain.usecase.MapAndSaveToCPSUseCase
import com.obdato.component.preferences_checkin.mapper.CPSMapper
import com.obdato.component.preferences_checkin.presentation.model.PreferenceQuestion
import com.obdato.functional.cps.domain.usecase.SaveConsumerPreferencesUseCase
import javax.inject.Inject

class MapAndSaveToCPSUseCaseImpl @Inject constructor(
    private val cpsMapper: CPSMapper,
    private val saveConsumerPreferencesUseCase: SaveConsumerPreferencesUseCase
): MapAndSaveToCPSUseCase {

    override suspend fun invoke(preferenceQuestions: List<PreferenceQuestion>) {
        val consumerPreferences = cpsMapper.toConsumerPreferences(preferenceQuestions)
        // Exceptions from mapping or saving are not caught here and reach the caller.
        saveConsumerPreferencesUseCase(consumerPreferences)
    }
}
