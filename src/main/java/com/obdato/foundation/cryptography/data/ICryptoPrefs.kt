/*
 * Contract for reading and writing nullable strings by key in preference storage.
 */
package com.obdato.foundation.cryptography.data

interface ICryptoPrefs {
    fun getString(key: String): String?

    fun putString(
        key: String,
        value: String?,
    )
}
