/*
 * Contract for checking whether the user has a claimed home, with the answer wrapped in Result.
 */
package com.belvelix.realtor.firsttimeuser.data.repository

interface ClaimedHomeRepository {
    suspend fun fetchClaimedHomeStatusResult(): Result<Boolean>
}
