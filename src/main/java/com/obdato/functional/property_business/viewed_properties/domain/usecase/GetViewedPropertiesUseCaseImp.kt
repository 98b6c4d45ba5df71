/*
 * Exposes viewed property ids as a cold flow. Each collection reads the current snapshot into its
 * own set and emits it. It then registers a listener that adds or removes single ids and re-emits
 * the whole set as a list. When collection is cancelled, the listener is unregistered.
 */
package com.obdato.functional.property_business.viewed_properties.domain.usecase

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.functional.property_business.viewed_properties.domain.OnViewedPropertiesChangedListener
import com.obdato.functional.property_business.viewed_properties.domain.ViewedPropertiesManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import javax.inject.Inject

internal class GetViewedPropertiesUseCaseImp @Inject constructor(
    private val viewedPropertiesManager: ViewedPropertiesManager,
) : GetViewedPropertiesUseCase {
    override fun invoke(): Flow<List<String>> = channelFlow {
        // Initialize with current viewed properties map
        val viewedIdSet = viewedPropertiesManager.getViewedProperties().mapTo(mutableSetOf()) {
            // The set keeps only propertyId, so two index keys with the same id collapse into one
            // entry in the list.
            it.key.propertyId
        }

        // Emit initial list immediately
        trySend(viewedIdSet.toList())

        val listener = object : OnViewedPropertiesChangedListener {
            override fun onViewedPropertiesChanged(propertyIndex: PropertyIndex, isViewed: Boolean) {
                val id = propertyIndex.propertyId
                if (isViewed) {
                    viewedIdSet.add(id)
                } else {
                    // Removing an id that is not in the set changes nothing, but the list below is
                    // still emitted again.
                    viewedIdSet.remove(id)
                }
                // Use trySend for non-suspending context
                trySend(viewedIdSet.toList())
            }
        }

        viewedPropertiesManager.addViewedPropertiesListener(listener)

        // awaitClose keeps the producer suspended so the listener stays registered. Without it,
        // the block would finish right after registering, and the flow would close with the
        // listener still attached.
        awaitClose {
            // Cleanup listener when flow collection is cancelled
            viewedPropertiesManager.removeViewedPropertiesListener(listener)
        }
    }

}
