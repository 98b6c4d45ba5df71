/*
 * Keeps saved listings in a concurrent in-memory set that is shared as a singleton. After each
 * mutation it pushes a fresh snapshot list to every registered listener. initialize fills the set
 * only on its first call, and the other mutators work whether or not it has run. remove deletes by
 * equality against an instance built from the ID alone, so its effect depends on how
 * SavedListingData defines equals.
 */
package com.obdato.functional.property_business.saved_listings.data.internal

import com.obdato.functional.property_business.saved_listings.OnSavedListingChangedListener
import com.obdato.functional.property_business.saved_listings.SavedListingsLocalDataSource
import com.obdato.functional.property_business.saved_listings.data.model.SavedListingData
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SavedListingsLocalDataSourceImpl @Inject constructor() : SavedListingsLocalDataSource {

    private val initialized = AtomicBoolean(false)
    private val properties = ConcurrentHashMap.newKeySet<SavedListingData>()
    private val listeners = CopyOnWriteArrayList<OnSavedListingChangedListener>()

    override fun isInitialized(): Boolean {
        return initialized.get()
    }

    override fun initialize(properties: List<SavedListingData>) {
        // compareAndSet lets only the first call fill the set and notify listeners; every later
        // call is ignored, even with a different list.
        if (initialized.compareAndSet(false, true)) {
            this.properties.addAll(properties)
            listeners.forEach { it.onListChanged(this.properties.toList()) }
        }
    }

    override fun replaceProperties(properties: List<SavedListingData>) {
        // Holding the set's monitor stops clear and addAll from interleaving with reload's block,
        // which locks the same object.
        synchronized(this.properties) {
            this.properties.clear()
            this.properties.addAll(properties)
        }
        // Listeners are notified outside the lock, and each one gets its own copied list.
        listeners.forEach { it.onListChanged(this.properties.toList()) }
    }

    override fun reload(property: SavedListingData) {
        synchronized(properties) {
            // Set.add keeps an existing equal element, so removing first is what swaps in the new
            // instance.
            properties.remove(property)
            properties.add(property)
        }
        listeners.forEach { it.onListChanged(properties.toList()) }
    }

    override fun addListener(listener: OnSavedListingChangedListener) {
        // A new listener gets a snapshot at once, so it never waits for the next mutation.
        listeners.add(listener)
        // Immediately notify the listener with the current list
        listener.onListChanged(properties.toList())
    }

    override fun removeListener(listener: OnSavedListingChangedListener) {
        listeners.remove(listener)
    }

    override fun addProperty(property: SavedListingData) {
        properties.add(property)
        listeners.forEach { it.onListChanged(properties.toList()) }
    }

    override fun getPropertyById(propertyId: String): SavedListingData? {
        // Linear scan by propertyId that returns the first match, or null.
        return properties.firstOrNull { it.propertyId == propertyId }
    }

    override fun remove(propertyId: String) {
        properties.remove(SavedListingData(propertyId = propertyId))
        listeners.forEach { it.onListChanged(properties.toList()) }
    }
}
