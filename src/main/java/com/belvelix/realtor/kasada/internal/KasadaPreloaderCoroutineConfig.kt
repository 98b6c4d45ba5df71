package com.belvelix.realtor.kasada.internal

import com.belvelix.realtor_core.di.ApplicationScope
import com.belvelix.realtor_core.di.MainDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine configuration for [KasadaPreloader].
 */
data class KasadaPreloaderCoroutineConfig @Inject constructor(
    @ApplicationScope val applicationScope: CoroutineScope,
    @MainDispatcher val mainDispatcher: CoroutineDispatcher,
)
