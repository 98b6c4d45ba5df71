package com.belvelix.androidlib.util

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A switch that flips once: the first tryFlip on an instance returns true, every later call on
 * any thread returns false.
 */
class SingleFlipSwitch {
    private val flipped = AtomicBoolean(false)

    fun tryFlip(): Boolean = flipped.compareAndSet(false, true)
}
