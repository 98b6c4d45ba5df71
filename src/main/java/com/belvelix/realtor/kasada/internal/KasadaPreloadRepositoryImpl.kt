/*
 * Persists a boolean preload flag in the settings data store, running each read and write on the
 * IO dispatcher. Any failure is caught and swallowed rather than thrown.
 */
package com.belvelix.realtor.kasada.internal

import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.domain.SettingsDataStoreInterface
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@Singleton
class KasadaPreloadRepositoryImpl @Inject constructor(
    private val settingsDataStore: SettingsDataStoreInterface,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : KasadaPreloadRepository {

    /**
     * A failed read yields false, so the preload is treated as not yet done.
     */
    override suspend fun isAlreadyPreloaded(): Boolean =
        runCatching {
            withContext(ioDispatcher) {
                settingsDataStore.readBooleanPreference(KEY_KASADA_PRELOADED, false)
            }
        }.getOrDefault(false)

    /**
     * A failed write is dropped silently; callers get no signal that the flag was not stored.
     */
    override suspend fun markPreloaded() {
        runCatching {
            withContext(ioDispatcher) {
                settingsDataStore.writeBooleanPreference(KEY_KASADA_PRELOADED, true)
            }
        }
    }

    private companion object {
        const val KEY_KASADA_PRELOADED = "kasada_preloaded"
    }
}
