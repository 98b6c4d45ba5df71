/*
 * Declares suspending reads and writes of typed key-value preferences, where each read takes a
 * default value, plus flows that observe long and string keys.
 */
package com.belvelix.realtor_core.domain

import kotlinx.coroutines.flow.Flow

interface SettingsDataStoreInterface {

    suspend fun writeLongPreference(key: String, value: Long)

    suspend fun readLongPreference(key: String, defaultValue: Long): Long

    /**
     * Like readStringPreferenceFlow: collectors get the stored value again after each write.
     */
    fun readLongPreferenceFlow(key: String, defaultValue: Long): Flow<Long>

    suspend fun writeStringPreference(key: String, value: String)

    suspend fun readStringPreference(key: String, defaultValue: String): String

    /**
     * This is the observing counterpart of readStringPreference; only strings and longs have a
     * flow form.
     */
    fun readStringPreferenceFlow(key: String, defaultValue: String): Flow<String>

    suspend fun writeBooleanPreference(key: String, value: Boolean)

    suspend fun readBooleanPreference(key: String, defaultValue: Boolean): Boolean

    suspend fun writeDoublePreference(key: String, value: Double)

    suspend fun readDoublePreference(key: String, defaultValue: Double): Double
}
