/*
 * Subscribes a lambda to viewed-property changes and unsubscribes it automatically when the given
 * lifecycle is destroyed.
 */
package com.obdato.functional.property_business.viewed_properties.domain

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

inline fun ViewedPropertiesManager.observeViewedProperties(
        lifecycleOwner: LifecycleOwner,
        crossinline block: (PropertyIndex, Boolean) -> Unit
) {
    // A single listener instance, so the exact object added can be removed later.
    val listener = object : OnViewedPropertiesChangedListener {
        override fun onViewedPropertiesChanged(propertyIndex: PropertyIndex, isViewed: Boolean) {
            block(propertyIndex, isViewed)
        }
    }
    addViewedPropertiesListener(listener)
    lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            // Removal happens on destroy, not on stop.
            removeViewedPropertiesListener(listener)
        }
    })
}
