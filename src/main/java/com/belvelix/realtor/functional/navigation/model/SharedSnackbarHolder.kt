/*
 * Singleton one-slot holder for a pending snackbar message: store replaces any unread message, and
 * consumeAndClear returns it once, then null.
 */
package com.belvelix.realtor.functional.navigation.model

import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SharedSnackbarHolder @Inject constructor() {
  private val message = AtomicReference<String?>(null)

  fun store(msg: String) {
    message.set(msg)
  }

  fun consumeAndClear(): String? {
    return message.getAndSet(null)
  }
}
