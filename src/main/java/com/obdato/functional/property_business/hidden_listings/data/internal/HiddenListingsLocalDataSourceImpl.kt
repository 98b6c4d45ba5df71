/*
 * Keeps an in-memory, thread-safe set of hidden listing records and notifies registered listeners
 * whenever the set is seeded or replaced. hideProperties seeds the set once and sets the
 * initialized flag. setHiddenProperties replaces the contents but leaves that flag as it is. Both
 * hand the set itself to each listener.
 */
package com.obdato.functional.property_business.hidden_listings.data.internal

import com.obdato.functional.property_business.hidden_listings.HiddenListingsLocalDataSource
import com.obdato.functional.property_business.hidden_listings.OnHiddenListingChangedListener
import com.obdato.functional.property_business.hidden_listings.data.model.HideListingData
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class HiddenListingsLocalDataSourceImpl @Inject constructor() : HiddenListingsLocalDataSource {

    private var initializedFlag = AtomicBoolean(false)
    private val hiddenListingsSet = ConcurrentHashMap.newKeySet<HideListingData>()
    private val listeners = CopyOnWriteArrayList<OnHiddenListingChangedListener>()

    private fun notifyListeners() {
        listeners.forEach {
            // Listeners get the live set rather than a snapshot, so later changes to it are
            // visible through the same reference.
            it.onHiddenListingsChanged(hiddenListingsSet)
        }
    }

    // Seeds the set only on the first call; later calls are ignored.
    override fun hideProperties(properties: List<HideListingData>) {
        if(initializedFlag.compareAndSet(false, true)) {
            hiddenListingsSet.addAll(properties)
            notifyListeners()
        }
    }

    override fun getHiddenProperties(): Set<HideListingData> {
        // The returned set is the live backing set, so later changes show through it.
        return hiddenListingsSet
    }

    override fun addListener(listener: OnHiddenListingChangedListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: OnHiddenListingChangedListener) {
        listeners.remove(listener)
    }

    override fun setHiddenProperties(properties: Set<HideListingData>) {
        // The contents are replaced even when the source was never seeded, and listeners are
        // notified once, after both clear and addAll.
        hiddenListingsSet.clear()
        hiddenListingsSet.addAll(properties)
        notifyListeners()
    }

    override fun isInitialized(): Boolean {
        return initializedFlag.get()
    }
}
