package com.belvelix.realtor.rdc_marketing.marketingCommsService.internal

import kotlinx.coroutines.CoroutineDispatcher

// Test dispatchers are returned unchanged; any failure falls back to the original dispatcher.
internal fun CoroutineDispatcher.safeLimitedParallelism(parallelism: Int): CoroutineDispatcher =
    try {
        val clsName = this::class.java.name
        val isTestDispatcher =
            clsName.startsWith("kotlinx.coroutines.test") || clsName.endsWith("TestDispatcher")
        if (isTestDispatcher) this else limitedParallelism(parallelism)
    } catch (_: Throwable) {
        this
    }
