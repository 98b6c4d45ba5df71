/*
 * Top-level inline shortcut to TimeUtils.nowMs, reachable from Java through TimeUtilsKt.
 */
@file:JvmName("TimeUtilsKt")

package com.belvelix.realtor_core.utils

@Suppress("NOTHING_TO_INLINE")
inline fun nowMs() = TimeUtils.nowMs
