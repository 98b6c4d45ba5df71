/*
 * Turns an EncryptedStorageConfig into a concrete storage by switching on its persistence type; a
 * shared-preferences config yields a SharedPreferencesEncryptedStorage wired with the injected
 * application context, cryptography manager and error handler.
 */
package com.obdato.foundation.cryptography.data

import android.content.Context
import com.obdato.foundation.cryptography.CryptographyManager
import com.obdato.foundation.cryptography.domain.errorHandling.CryptographyErrorHandler
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

internal class EncryptedStorageFactoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val cryptographyManager: CryptographyManager,
    private val cryptographyErrorHandler: CryptographyErrorHandler,
) : EncryptedStorageFactory {
    override fun create(config: EncryptedStorageConfig): EncryptedStorage {
        // The when covers every enum value with no else branch, so adding a persistence type stops
        // this compiling until a branch is added.
        return when (config.persistenceType) {
            EncryptedStoragePersistenceType.SHARED_PREFERENCES ->
                SharedPreferencesEncryptedStorage(
                    storageName = config.storageName,
                    context = context,
                    cryptographyManager = cryptographyManager,
                    cryptographyErrorHandler = cryptographyErrorHandler,
                )
        }
    }
}
