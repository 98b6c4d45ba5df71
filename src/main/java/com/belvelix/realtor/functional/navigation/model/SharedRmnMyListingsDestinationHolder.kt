/*
 * Singleton one-slot holder for a pending agent saved-search destination, limited to that
 * subclass. A later store replaces an unconsumed one, and consumeAndClear returns it once, then
 * null.
 */
package com.belvelix.realtor.functional.navigation.model

import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SharedRmnMyListingsDestinationHolder @Inject constructor() {
  private val destination = AtomicReference<MyListingsDestination.AgentSavedSearch?>(null)

  fun store(dest: MyListingsDestination.AgentSavedSearch) {
    destination.set(dest)
  }

  fun consumeAndClear(): MyListingsDestination.AgentSavedSearch? {
    return destination.getAndSet(null)
  }
}
