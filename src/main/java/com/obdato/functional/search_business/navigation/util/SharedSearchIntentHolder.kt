/*
 * Holds at most one pending IntentDestination for the whole app. Reading it hands the value over
 * and clears it in one atomic step, so a second read returns null until a new value is set.
 */
package com.obdato.functional.search_business.navigation.util

import com.obdato.functional.search_business.navigation.data.IntentDestination
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SharedSearchIntentHolder @Inject constructor() {

    private val pendingIntent = AtomicReference<IntentDestination?>(null)

    fun getPendingIntent(): IntentDestination? = pendingIntent.getAndSet(null)

    fun setPendingIntent(result: IntentDestination) {
        pendingIntent.set(result)
    }
}
