/*
 * Contract for a suspending check that returns a claimed-home flag wrapped in Result.
 */
package com.obdato.feature.ftue.data.repository

interface ClaimedHomeRepository {
  suspend fun fetchClaimedHomeStatusResult(): Result<Boolean>
}
