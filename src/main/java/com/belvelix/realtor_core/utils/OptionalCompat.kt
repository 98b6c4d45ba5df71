/*
 * Optional value: Some holds an element, and the None singleton marks absence.
 */
package com.belvelix.realtor_core.utils

sealed class OptionalCompat<out T> {
    class Some<T>(
        val element: T,
    ) : OptionalCompat<T>()

    object None : OptionalCompat<Nothing>()
}
