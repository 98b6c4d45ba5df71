/*
 * Mirrors the repository's hidden listings flow into the in-memory store for as long as it is
 * collected. Each list is mapped to HideListingData, and consecutive equal lists are skipped.
 * While the store is uninitialized, the first non-empty list seeds it through hideProperties.
 * After that, and for every empty list, setHiddenProperties replaces the contents.
 */
package com.obdato.functional.property_business.hidden_listings.domain.internal

import com.belvelix.repositories.hidelisting.IHideListingRepository
import com.obdato.functional.property_business.hidden_listings.HiddenListingsLocalDataSource
import com.obdato.functional.property_business.hidden_listings.data.internal.mapper.HideListingMapper
import com.obdato.functional.property_business.hidden_listings.domain.usecase.SyncOldAndNewLocalDataSourceUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class SyncOldAndNewLocalDataSourceUseCaseImpl @Inject constructor(
        private val oldHideListingLocalDataSource: IHideListingRepository,
        private val hiddenLocalDataSource: HiddenListingsLocalDataSource,
        private val mapper: HideListingMapper):
                SyncOldAndNewLocalDataSourceUseCase {

    override suspend operator fun invoke() {
        // The collect call suspends until the repository flow completes or the caller is
        // cancelled.
        oldHideListingLocalDataSource.getHiddenListingsFlow()
                .distinctUntilChanged()
                .map { mapper.map(it) }
                .collect {
                    // An empty list before seeding clears the set and notifies listeners but
                    // leaves the store uninitialized. A later list of two records therefore still
                    // goes to hideProperties.
                    if(hiddenLocalDataSource.isInitialized() || it.isEmpty()) {
                        hiddenLocalDataSource.setHiddenProperties(it.toSet())
                    } else {
                        hiddenLocalDataSource.hideProperties(it)
                    }
                }
    }
}
