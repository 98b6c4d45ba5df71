package com.patrykandpatrick.vico.core.model

/**
 * Packs a 32-bit [Float] pair into a 64-bit [Point].
 *
 * @param x the first [Float] to be packed into [Point].
 * @param y the second [Float] to be packed into [Point].
 * @see Point
 */
@Suppress("NOTHING_TO_INLINE")
public inline fun a(x: Float, y: Float): Point = Point(
    x.toBits().toLong().shl(Int.SIZE_BITS)
        .or((y.toBits().toLong() and 0xFFFFFFFF))
)
