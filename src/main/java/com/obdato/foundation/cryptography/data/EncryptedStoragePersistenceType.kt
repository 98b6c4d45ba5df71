/*
 * Lists the backends the storage factory can build; shared preferences is the only one.
 */
package com.obdato.foundation.cryptography.data

enum class EncryptedStoragePersistenceType {
    SHARED_PREFERENCES,
}
