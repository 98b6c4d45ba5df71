/*
 * Suspending use case with one parameterless entry point that returns nothing.
 */
package com.obdato.functional.property_business.hidden_listings.domain.usecase

interface SyncOldAndNewLocalDataSourceUseCase {

    suspend operator fun invoke()
}
