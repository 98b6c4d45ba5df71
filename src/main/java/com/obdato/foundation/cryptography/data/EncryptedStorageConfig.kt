package com.obdato.foundation.cryptography.data

/*
    Configuration for creating an encrypted storage backend
 */
data class EncryptedStorageConfig(
    val storageName: String,
    val persistenceType: EncryptedStoragePersistenceType =
        EncryptedStoragePersistenceType.SHARED_PREFERENCES,
)
