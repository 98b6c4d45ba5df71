package com.obdato.functional.cps.domain.usecase

import com.obdato.functional.cps.domain.model.ConsumerPreferencesDomain

interface SaveConsumerPreferencesUseCase {
    /**
     * Saves the given preferences; with none given, saves the current ones again (after sign-in).
     */
    suspend operator fun invoke(consumerPreferencesDomain: ConsumerPreferencesDomain? = null)
}
