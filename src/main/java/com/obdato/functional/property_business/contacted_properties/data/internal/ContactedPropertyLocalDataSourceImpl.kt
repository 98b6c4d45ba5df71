/*
 * Keeps contacted listings in memory as one shared set and sends a copy of the whole set to every
 * registered listener after each change. initialize loads data only on its first call, while
 * replaceAll and addProperty change the set at any time. A newly added listener immediately
 * receives the current contents, even before any load.
 */
package com.obdato.functional.property_business.contacted_properties.data.internal

import com.obdato.functional.property_business.contacted_properties.data.ContactedPropertyLocalDataSource
import com.obdato.functional.property_business.contacted_properties.data.OnContactedPropertyChangedListener
import com.obdato.functional.property_business.contacted_properties.data.model.ContactedListingData
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ContactedPropertyLocalDataSourceImpl @Inject constructor() : ContactedPropertyLocalDataSource {
    private val initialized = AtomicBoolean(false)
    /**
     * A set, so adding a listing equal to one already held leaves the contents unchanged, but
     * listeners are still notified.
     */
    private val properties = mutableSetOf<ContactedListingData>()
    private val listeners = CopyOnWriteArrayList<OnContactedPropertyChangedListener>()

    override fun initialize(properties: List<ContactedListingData>) {
        // compareAndSet lets only the first call load. Later calls are ignored without notifying
        // anyone, even if they pass a different list.
        if (initialized.compareAndSet(false, true)) {
            this.properties.addAll(properties)
            // Each listener gets a toList snapshot rather than the live set, so later changes
            // never alter a list it already received.
            listeners.forEach { it.onPropertiesChanged(this.properties.toList()) }
        }
    }

    override fun replaceAll(properties: List<ContactedListingData>) {
        this.properties.clear()
        this.properties.addAll(properties)
        listeners.forEach { it.onPropertiesChanged(this.properties.toList()) }
    }

    override fun addListener(listener: OnContactedPropertyChangedListener) {
        listeners.add(listener)
        // The new listener gets the current contents at once, which may be an empty list if
        // nothing has loaded yet.
        listener.onPropertiesChanged(properties.toList())
    }

    override fun removeListener(listener: OnContactedPropertyChangedListener) {
        listeners.remove(listener)
    }

    override fun addProperty(property: ContactedListingData) {
        properties.add(property)
        listeners.forEach { it.onPropertiesChanged(properties.toList()) }
    }

    override fun isInitialized(): Boolean {
        return initialized.get()
    }
}
