/*
 * Defines string encryption, decryption and key removal, which CryptographyManager implements.
 */
package com.belvelix.realtor.cryptography

interface ICrytographyManager {
    fun encrypt(data: String): String
    fun decrypt(data: String): String
    fun clearKeys()
}
