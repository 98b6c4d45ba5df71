/*
 * Returns consumer preferences by asking the injected repository to fetch them, with no extra
 * logic around the call.
 */
package com.obdato.functional.cps.domain.usecase

import com.obdato.functional.cps.data.repository.MobileConsumerPrefRepository
import com.obdato.functional.cps.domain.model.ConsumerPreferencesDomain
import javax.inject.Inject

internal class GetConsumerPreferenceUseCaseImpl
@Inject constructor(private val consumerPrefRepository: MobileConsumerPrefRepository) :
    GetConsumerPreferencesUseCase {

    override suspend operator fun invoke(): ConsumerPreferencesDomain? {
        // The repository's result passes through unchanged, so a null from it reaches the caller
        // as null.
        return consumerPrefRepository.fetchConsumerPreferences()
    }
}
