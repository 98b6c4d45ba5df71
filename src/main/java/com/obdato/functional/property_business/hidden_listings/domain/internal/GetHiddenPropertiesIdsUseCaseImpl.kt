/*
 * Exposes the hidden listings store as a Flow of non-empty property id sets. An initial snapshot
 * is sent only when the store is initialized. After that, each change notification sends a fresh
 * id set. Each collector registers its own listener, which is removed when that collector's flow
 * closes.
 */
package com.obdato.functional.property_business.hidden_listings.domain.internal

import com.obdato.functional.property_business.hidden_listings.HiddenListingsLocalDataSource
import com.obdato.functional.property_business.hidden_listings.OnHiddenListingChangedListener
import com.obdato.functional.property_business.hidden_listings.data.model.HideListingData
import com.obdato.functional.property_business.hidden_listings.domain.usecase.GetHiddenPropertiesIdsUseCase
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class GetHiddenPropertiesIdsUseCaseImpl @Inject constructor(private val hiddenListingsLocalDataStore: HiddenListingsLocalDataSource):
    GetHiddenPropertiesIdsUseCase {

    override fun invoke(): Flow<Set<String>> {
        return callbackFlow {
            val hidden = hiddenListingsLocalDataStore.getHiddenProperties()
            // Null and empty ids are dropped, so records with ids "a", null and "" give {"a"}.
            val ids = hidden.map { it.propertyId ?: "" }
                    .filter { it.isNotEmpty() }
                    .toSet()

            // When the store is not initialized, nothing is sent here, and the first value comes
            // from the next listener call.
            if(hiddenListingsLocalDataStore.isInitialized()) {
                trySend(ids)
            }

            val listener = object: OnHiddenListingChangedListener {
                override fun onHiddenListingsChanged(propertiesHidden: Set<HideListingData>) {
                    val ids = propertiesHidden
                            .map { it.propertyId ?: "" }
                            .filter { it.isNotEmpty() }
                            .toSet()
                    // trySend does not suspend, so it can run on whatever thread notifies the
                    // store; its result is ignored.
                    trySend(ids)
                }
            }
            hiddenListingsLocalDataStore.addListener(listener)
            // Keeps the flow open until the collector cancels, then unregisters this listener.
            awaitClose { hiddenListingsLocalDataStore.removeListener(listener) }
        }
    }
}
