/*
 * Singleton slot holding at most one pending hub destination: store overwrites any unconsumed
 * value, and consumeAndClear hands it out once.
 */
package com.belvelix.realtor.functional.navigation.model

import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SharedHubDestinationHolder @Inject constructor() {
  private val destination = AtomicReference<HubDestination?>(null)

  fun store(dest: HubDestination) {
    destination.set(dest)
  }

  /**
   * getAndSet reads and clears in one atomic step, so two concurrent callers never both get the
   * same destination.
   */
  fun consumeAndClear(): HubDestination? {
    return destination.getAndSet(null)
  }
}
