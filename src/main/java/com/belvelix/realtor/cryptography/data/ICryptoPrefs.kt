/*
 * Contract for reading and writing nullable strings by key, implemented by CryptoPrefs.
 */
package com.belvelix.realtor.cryptography.data

interface ICryptoPrefs {
    fun getString(key: String): String?
    fun putString(key: String, value: String?)
}
