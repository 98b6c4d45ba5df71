/*
 * Lets a ValueWrapper act as a Kotlin property delegate, reading and writing its value.
 */
package com.patrykandpatrick.vico.core.util

import kotlin.reflect.KProperty

/**
 * Gets the [ValueWrapper]’s value.
 */
@Suppress("NOTHING_TO_INLINE")
public inline operator fun <T> ValueWrapper<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value

/**
 * Sets the [ValueWrapper]’s value.
 */
@Suppress("NOTHING_TO_INLINE")
public inline operator fun <T> ValueWrapper<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) {
    // Writes through to the wrapper, so every property delegating to it sees the change.
    this.value = value
}
