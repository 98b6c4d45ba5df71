package com.belvelix.realtor.functional.navigation.model

import java.util.concurrent.atomic.AtomicReference

/**
 * Holds only agent saved searches. A newer store replaces an unconsumed one, and each value is
 * handed to a single caller.
 */
class SharedRmnMyListingsDestinationHolder {
  private val destination = AtomicReference<MyListingsDestination.AgentSavedSearch?>(null)

  fun store(dest: MyListingsDestination.AgentSavedSearch) {
    destination.set(dest)
  }

  fun consumeAndClear(): MyListingsDestination.AgentSavedSearch? {
    return destination.getAndSet(null)
  }
}
