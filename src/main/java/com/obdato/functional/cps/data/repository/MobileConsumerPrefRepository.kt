/*
 * Internal access to consumer preferences: a plain read that may return null, a suspending save
 * that reports its outcome as a Result, and a suspending fetch.
 */
package com.obdato.functional.cps.data.repository

import com.obdato.functional.cps.domain.model.ConsumerPreferencesDomain

internal interface MobileConsumerPrefRepository {

    fun getConsumerPreferences(): ConsumerPreferencesDomain?

    suspend fun saveConsumerPreferences(consumerPreferences: ConsumerPreferencesDomain): Result<Unit>

    suspend fun fetchConsumerPreferences(): ConsumerPreferencesDomain?
}
