/*
 * Declares a use case that streams lists of PreferenceQuestion, which may be empty when the
 * check-in is hidden.
 */
package com.obdato.component.preferences_checkin.domain.usecase

import com.obdato.component.preferences_checkin.presentation.model.PreferenceQuestion
import kotlinx.coroutines.flow.Flow

interface GetPreferenceCheckInUseCase {
    operator fun invoke(): Flow<List<PreferenceQuestion>>
}
