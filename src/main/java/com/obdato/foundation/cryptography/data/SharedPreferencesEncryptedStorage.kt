/*
 * Stores strings in a private SharedPreferences file named by storageName, passing each value
 * through CryptographyManager's encrypt before writing and its decrypt after reading, while keys
 * are stored as given. Every operation catches any Throwable and reports it through
 * CryptographyErrorHandler instead of rethrowing. Callers therefore see a failed write or removal
 * as a silent no-op and a failed read as the default value.
 */
package com.obdato.foundation.cryptography.data

import android.content.Context
import android.content.SharedPreferences
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.foundation.cryptography.CryptographyManager
import com.obdato.foundation.cryptography.domain.errorHandling.CryptographyErrorHandler

internal class SharedPreferencesEncryptedStorage(
    private val storageName: String,
    private val context: Context,
    private val cryptographyManager: CryptographyManager,
    private val cryptographyErrorHandler: CryptographyErrorHandler,
) : EncryptedStorage {
    private val sharedPreferences =
        context.getSharedPreferences(
            storageName,
            Context.MODE_PRIVATE,
        )

    override fun putString(
        key: String,
        value: String,
    ) {
        try {
            val encryptedValue = cryptographyManager.encrypt(value)

            // apply queues the disk write in the background, so a failure while writing to disk
            // does not reach this catch.
            sharedPreferences.edit().run {
                putString(key, encryptedValue)
                apply()
            }
        } catch (error: Throwable) {
            logError(error)
        }
    }

    override fun getString(
        key: String,
        defaultValue: String?,
    ): String? {
        return try {
            // When the key is missing, defaultValue itself is passed to decrypt; if that throws,
            // the catch returns defaultValue unchanged.
            sharedPreferences.getString(key, defaultValue)?.let { cryptographyManager.decrypt(it) }
        } catch (error: Throwable) {
            logError(error)
            defaultValue
        }
    }

    override fun remove(key: String) {
        try {
            sharedPreferences.edit().run {
                remove(key)
                apply()
            }
        } catch (error: Throwable) {
            logError(error)
        }
    }

    private fun logError(error: Throwable) {
        cryptographyErrorHandler.reportError(
            logTag,
            "SharedPreferencesEncryptedStorage - Encryption/Decryption failed for storage: $storageName",
            error,
            Action.INITIALIZE_TOKEN_SHARED_PREFERENCES,
        )
    }

    companion object {
        private val logTag = this::class.java.name
    }
}
