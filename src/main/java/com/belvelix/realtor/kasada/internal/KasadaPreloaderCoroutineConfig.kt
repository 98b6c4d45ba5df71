package com.belvelix.realtor.kasada.internal

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine configuration for [KasadaPreloader].
 */
data class KasadaPreloaderCoroutineConfig(
    val applicationScope: CoroutineScope,
    val mainDispatcher: CoroutineDispatcher,
)
