package com.belvelix.realtor.functional.navigation.model

import java.util.concurrent.atomic.AtomicReference

class SharedSnackbarHolder {
  private val message = AtomicReference<String?>(null)

  fun store(msg: String) {
    message.set(msg)
  }

  /**
   * Returns the message once, then null until the next store.
   */
  fun consumeAndClear(): String? {
    return message.getAndSet(null)
  }
}
