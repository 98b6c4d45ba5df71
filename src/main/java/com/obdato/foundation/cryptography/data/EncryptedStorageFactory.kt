/*
 * Builds an EncryptedStorage backend from a storage name and persistence type.
 */
package com.obdato.foundation.cryptography.data

interface EncryptedStorageFactory {
    fun create(config: EncryptedStorageConfig): EncryptedStorage
}
