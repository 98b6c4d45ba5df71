/*
 * Saves consumer preferences through the repository. A non-null argument is written as given,
 * while a null argument re-saves the repository's current preferences.
 */
package com.obdato.functional.cps.domain.usecase

import com.obdato.functional.cps.data.repository.MobileConsumerPrefRepository
import com.obdato.functional.cps.domain.model.ConsumerPreferencesDomain
import javax.inject.Inject

internal class SaveConsumerPreferenceUseCaseImpl
@Inject constructor(private val consumerPrefRepository: MobileConsumerPrefRepository) :
    SaveConsumerPreferencesUseCase {

    override suspend operator fun invoke(
        consumerPreferencesDomain: ConsumerPreferencesDomain?
    ) {
        // The null branch reads through getConsumerPreferences, not fetchConsumerPreferences,
        // which the get use case calls.
        if (consumerPreferencesDomain != null) {
            consumerPrefRepository.saveConsumerPreferences(consumerPreferencesDomain)
        } else {
            // No preferences given: save the current ones again, if there are any.
            consumerPrefRepository.getConsumerPreferences()?.let {
                // With a null argument and no current preferences, neither branch calls save, so
                // the call returns without writing anything.
                consumerPrefRepository.saveConsumerPreferences(it)
            }
        }
    }
}
