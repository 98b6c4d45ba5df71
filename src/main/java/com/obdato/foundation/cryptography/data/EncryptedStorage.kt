/*
 * Key-to-string storage contract with writes, reads that fall back to a default, and removal.
 */
package com.obdato.foundation.cryptography.data

interface EncryptedStorage {
    fun putString(
        key: String,
        value: String,
    )

    fun getString(
        key: String,
        defaultValue: String? = null,
    ): String?

    fun remove(key: String)
}
