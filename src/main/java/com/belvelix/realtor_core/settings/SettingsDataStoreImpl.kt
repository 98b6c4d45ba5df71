/*
 * Stores app settings as typed key-value pairs in one preferences DataStore file named "settings",
 * built from the injected application context. Each read maps a preferences snapshot to one typed
 * key and substitutes the caller's default when the key is missing. Reads with a plain return type
 * take only the first snapshot, while those returning Flow keep emitting as the store changes.
 * Each write copies the current snapshot, sets one key and hands the copy back to DataStore, so
 * other keys survive. Keys are rebuilt from the string on every call, so a name read with one type
 * must be written with that same type.
 */
package com.belvelix.realtor_core.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.byteArrayPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.belvelix.realtor_core.domain.SettingsDataStoreInterface
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class SettingsDataStoreImpl @Inject constructor(@ApplicationContext val context: Context): SettingsDataStoreInterface {

    /**
     * Predefined typed keys for callers; their string names are what is saved on disk, so changing
     * a name leaves earlier saved values unreachable under the new key.
     */
    companion object{
        val FILTER_RESET_CURRENT_TIME = longPreferencesKey("filter_reset_current_time")
        val NOTIFICATIONS_DISABLED_MESSAGE_DISMISSED_TIME = longPreferencesKey("notifications_disabled_message_dismissed_time")
        val CURRENT_SRP_MAP_ZOOM_LEVEL = doublePreferencesKey("currentSrpMapZoomLevel")
    }

    /**
     * The delegate builds the DataStore lazily on first access and returns the same instance on
     * later accesses through this delegate.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

    /**
     * Reads the stored value once, as the interface's callers expect, and yields defaultValue while
     * the key is absent.
     */
    override suspend fun readBooleanPreference(key: String, defaultValue: Boolean): Boolean =
        context.dataStore.data.map {
            it[booleanPreferencesKey(key)] ?: defaultValue
        }.first()

    /**
     * Unlike the interface reads, this returns a cold flow rather than a value: collecting it
     * emits the stored bytes, or defaultValue, for the current snapshot and again after each
     * update of the store.
     */
    suspend fun readByteArrayPreference(key: String, defaultValue: ByteArray): Flow<ByteArray> =
        context.dataStore.data.map {
            it[byteArrayPreferencesKey(key)] ?: defaultValue
        }

    /**
     * For example, with nothing saved under "currentSrpMapZoomLevel", a call with defaultValue
     * 12.0 returns 12.0; after writeDoublePreference stores 15.5 under that name, it returns 15.5.
     */
    override suspend fun readDoublePreference(key: String, defaultValue: Double): Double =
        context.dataStore.data.map {
            it[doublePreferencesKey(key)] ?: defaultValue
        }.first()

    suspend fun readFloatPreference(key: String, defaultValue: Float): Flow<Float> =
        context.dataStore.data.map {
            it[floatPreferencesKey(key)] ?: defaultValue
        }

    suspend fun readIntPreference(key: String, defaultValue: Int): Flow<Int> =
        context.dataStore.data.map {
            it[intPreferencesKey(key)] ?: defaultValue
        }

    override suspend fun readLongPreference(key: String, defaultValue: Long): Long =
        context.dataStore.data.map {
            it[longPreferencesKey(key)] ?: defaultValue
        }.first()

    /**
     * Emits the stored value or defaultValue for the current snapshot and again after each update,
     * so collectors see changes made by writeLongPreference without reading again.
     */
    override fun readLongPreferenceFlow(key: String, defaultValue: Long): Flow<Long> =
        context.dataStore.data.map {
            it[longPreferencesKey(key)] ?: defaultValue
        }

    override suspend fun readStringPreference(key: String, defaultValue: String): String =
        context.dataStore.data.map {
            it[stringPreferencesKey(key)] ?: defaultValue
        }.first()

    override fun readStringPreferenceFlow(key: String, defaultValue: String): Flow<String> =
        context.dataStore.data.map {
            it[stringPreferencesKey(key)] ?: defaultValue
        }

    suspend fun readStringSetPreference(key: String, defaultValue: Set<String>): Flow<Set<String>> =
        context.dataStore.data.map {
            it[stringSetPreferencesKey(key)] ?: defaultValue
        }

    override suspend fun writeBooleanPreference(key: String, value: Boolean) {
        // updateData runs this transform against the latest snapshot and persists the returned
        // copy before the call resumes; toMutablePreferences is needed because the snapshot passed
        // in is read-only, and copying keeps every other key.
        context.dataStore.updateData {
            it.toMutablePreferences().apply {
                this[booleanPreferencesKey(key)] = value
            }
        }
    }

    suspend fun writeByteArrayPreference(key: String, value: ByteArray) {
        // Same copy-and-set pattern as writeBooleanPreference; only this key's entry changes.
        context.dataStore.updateData {
            it.toMutablePreferences().apply {
                this[byteArrayPreferencesKey(key)] = value
            }
        }
    }

    override suspend fun writeDoublePreference(key: String, value: Double) {
        context.dataStore.updateData {
            it.toMutablePreferences().apply {
                this[doublePreferencesKey(key)] = value
            }
        }
    }

    suspend fun writeFloatPreference(key: String, value: Float) {
        context.dataStore.updateData {
            it.toMutablePreferences().apply {
                this[floatPreferencesKey(key)] = value
            }
        }
    }

    suspend fun writeIntPreference(key: String, value: Int) {
        context.dataStore.updateData {
            it.toMutablePreferences().apply {
                this[intPreferencesKey(key)] = value
            }
        }
    }

    override suspend fun writeLongPreference(key: String, value: Long) {
        context.dataStore.updateData {
            it.toMutablePreferences().apply {
                this[longPreferencesKey(key)] = value
            }
        }
    }

    override suspend fun writeStringPreference(key: String, value: String) {
        context.dataStore.updateData {
            it.toMutablePreferences().apply {
                this[stringPreferencesKey(key)] = value
            }
        }
    }

    /**
     * A set written here replaces any earlier set under the key rather than merging with it.
     */
    suspend fun writeStringSetPreference(key: String, value: Set<String>) {
        context.dataStore.updateData {
            it.toMutablePreferences().apply {
                this[stringSetPreferencesKey(key)] = value
            }
        }
    }
}
