package com.belvelix.realtor.functional.navigation.model

import java.util.concurrent.atomic.AtomicReference

/**
 * Holds at most one pending destination. A new store overwrites any value not yet consumed.
 */
class SharedHubDestinationHolder {
  private val destination = AtomicReference<HubDestination?>(null)

  fun store(dest: HubDestination) {
    destination.set(dest)
  }

  /**
   * Reads and clears in one atomic step, so each stored destination reaches one caller.
   */
  fun consumeAndClear(): HubDestination? {
    return destination.getAndSet(null)
  }
}
