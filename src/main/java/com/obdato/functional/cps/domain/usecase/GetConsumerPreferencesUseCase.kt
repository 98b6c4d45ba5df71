/*
 * Declares a suspend call that yields consumer preferences or null.
 */
package com.obdato.functional.cps.domain.usecase

import com.obdato.functional.cps.domain.model.ConsumerPreferencesDomain

interface GetConsumerPreferencesUseCase {
    suspend operator fun invoke(): ConsumerPreferencesDomain?
}
