/*
 * A callback that takes three nullable values and returns nothing.
 */
package com.belvelix.ldplib.utils

interface TriConsumer<T, U, V> {
    fun accept(t: T?, u: U?, v: V?)
}
