/*
 * Contract for saving consumer preferences asynchronously, returning Result so callers can handle
 * failures.
 */
package com.belvelix.realtor.firsttimeuser.data.repository

import com.belvelix.realtor.firsttimeuser.domain.model.ConsumerPreferencesDomain

interface MobileConsumerPrefRepository {
    suspend fun saveConsumerPreferences(consumerPreferencesDomain: ConsumerPreferencesDomain): Result<Unit>
}
