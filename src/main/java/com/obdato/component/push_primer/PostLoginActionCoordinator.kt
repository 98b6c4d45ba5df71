package com.obdato.component.push_primer

import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds a pending push primer source so the push primer can be shown later.
 * The pending source is cleared when it is consumed.
 */
@Singleton
class PostLoginActionCoordinator @Inject constructor() {

    private val pendingSource = AtomicReference<PostLoginPushPrimerSource?>(null)

    /**
     * getAndSet makes consumption one-shot. Of two racing callers, only one receives the source.
     */
    fun consumePendingSource(): PostLoginPushPrimerSource? = pendingSource.getAndSet(null)

    /**
     * Replaces any source not yet consumed, so only the latest one is kept.
     */
    fun setPendingSource(source: PostLoginPushPrimerSource) {
        pendingSource.set(source)
    }
}
