/*
 * Encrypts and decrypts strings with AES in CBC mode using a 256-bit AES key. The AES key is kept
 * in preferences only in RSA-wrapped form. The RSA pair lives in the Android keystore. Both keys
 * are created on first use, or a pending wrapped key stored under NEW_KEY is moved into the main
 * slot. Each call unwraps the AES key afresh through getAESKey. Output is Base64 of the IV
 * followed by the ciphertext, and encrypt decrypts its own result before returning it.
 */
package com.belvelix.realtor.cryptography

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import com.belvelix.realtor.cryptography.data.ICryptoPrefs
import com.belvelix.realtor.cryptography.domain.errorHandling.CryptographyError
import com.belvelix.realtor.encryption.R_2
import com.belvelix.realtor.logger.RealtorLog
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.util.Calendar
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import javax.security.auth.x500.X500Principal

class CryptographyManager @Inject constructor(
    private val cryptoPrefs: ICryptoPrefs,
    @ApplicationContext private val context: Context
) : ICrytographyManager {

    companion object {
        private const val AES = "AES"
        /**
         * Preference key for a wrapped AES key waiting to replace the current one;
         * getAESEncryptedKey promotes it and then clears it.
         */
        private const val NEW_KEY = "Welcome home!"
        private const val AES_BLOCK_MODE = "CBC"
        private const val AES_PADDING = "PKCS7Padding"
        private const val AES_TRANSFORMATION = "$AES/$AES_BLOCK_MODE/$AES_PADDING"
        private const val RSA = "RSA"
        private const val RSA_BLOCK_MODE = "ECB"
        private const val RSA_PADDING = "PKCS1Padding"
        private const val RSA_TRANSFORMATION = "$RSA/$RSA_BLOCK_MODE/$RSA_PADDING"
        private const val ANDROID_KEYSTORE = "AndroidKeyStore"
        private const val RSA_KEY_SIZE = 2048
        private const val AES_KEY_SIZE = 256
        private const val YEARS = 30
        /**
         * Number of IV bytes that decrypt splits off the front of its input; AES in CBC mode uses
         * a 16-byte IV, which is what encrypt writes.
         */
        private const val SIZE = 16
        private const val TAG = "CryptographyManager"
    }

    @Throws(CryptographyError.EncryptionError::class)
    override fun encrypt(data: String): String {
        try {
            // No IV is passed, so the cipher picks a random one on init, read back below from
            // cipher.iv.
            val cipher = Cipher.getInstance(AES_TRANSFORMATION).apply {
                init(Cipher.ENCRYPT_MODE, getAESKey())
            }
            val ciphertext = cipher.doFinal(data.toByteArray())
            val iv = cipher.iv
            // IV first, then ciphertext: 5 input bytes pad to 16 ciphertext bytes, giving 32 bytes
            // in all, which is 44 Base64 characters.
            val result = ByteArray(iv.size + ciphertext.size).apply {
                System.arraycopy(iv, 0, this, 0, iv.size)
                System.arraycopy(ciphertext, 0, this, iv.size, ciphertext.size)
            }
            val encryptedString = Base64.encodeToString(result, Base64.DEFAULT)

            // Round-trips the result through decrypt and throws if the text does not come back
            // unchanged.
            validateEncryption(original = data, encrypted = encryptedString)

            return encryptedString
        } catch (e: CryptographyError.EncryptionValidationError) {
            RealtorLog.e(TAG, "Error validating encryption", e)
            throw CryptographyError.EncryptionValidationError()
        } catch (e: Exception) {
            RealtorLog.e(TAG, "Error encrypting data", e)
            throw CryptographyError.EncryptionError(e.localizedMessage, e)
        }
    }

    @Throws(CryptographyError.DecryptionError::class)
    override fun decrypt(data: String): String {
        try {
            val combinedBytes = Base64.decode(data, Base64.DEFAULT)
            // Input shorter than SIZE bytes makes copyOfRange throw, which surfaces as a
            // DecryptionError.
            val iv = combinedBytes.copyOfRange(0, SIZE)
            val ciphertext = combinedBytes.copyOfRange(SIZE, combinedBytes.size)

            val cipher = getDecryptCipherForIv(iv)
            // Kotlin's String(bytes) and toByteArray() both default to UTF-8, so the text
            // round-trips.
            return String(cipher.doFinal(ciphertext))
        } catch (e: Exception) {
            RealtorLog.e(TAG, "Error decrypting data", e)
            throw CryptographyError.DecryptionError(e.localizedMessage, e)
        }
    }

    private fun getKeyStore(): KeyStore {
        // The AndroidKeyStore must be loaded before it can be queried; load(null) takes no stream
        // because entries stay in the system store.
        return KeyStore.getInstance(ANDROID_KEYSTORE).apply {
            load(null)
        }
    }

    /**
     * Creates the RSA pair under the resource alias with a certificate valid from now until 30
     * years later, then reads the new entry back.
     */
    private fun generateRSAKeyPair(): KeyStore.PrivateKeyEntry {
        val start = Calendar.getInstance()
        val end = Calendar.getInstance()
        end.add(Calendar.YEAR, YEARS)

        val alias = context.getString(R_2.string.open_the_door)

        KeyPairGenerator.getInstance(RSA, ANDROID_KEYSTORE).apply {
            initialize(
                KeyGenParameterSpec.Builder(
                    alias,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .apply {
                        setKeySize(RSA_KEY_SIZE)
                        setCertificateSubject(X500Principal("CN=Sample.Homes,O=sample.example"))
                        setCertificateSerialNumber(BigInteger.ONE)
                        setCertificateNotBefore(start.time)
                        setCertificateNotAfter(end.time)
                        // These must match RSA_TRANSFORMATION, or the keystore rejects
                        // initialising that cipher with this key.
                        setEncryptionPaddings(RSA_PADDING)
                        setBlockModes(RSA_BLOCK_MODE)
                        setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                        setUserAuthenticationRequired(false) // use true to avoid using key without auth
                    }.build()
            )

            generateKeyPair()
        }.let {
            return getKeyStore().getEntry(alias, null) as KeyStore.PrivateKeyEntry
        }
    }

    /**
     * Generates a new pair when no private key entry exists under the alias.
     */
    private fun getRSAPrivateKey() =
        (getKeyStore().getEntry(context.getString(R_2.string.open_the_door), null) as? KeyStore.PrivateKeyEntry)?.privateKey
            ?: generateRSAKeyPair().privateKey

    private fun getRSAPublicKey() =
        (getKeyStore().getEntry(
            context.getString(R_2.string.open_the_door),
            null
        ) as? KeyStore.PrivateKeyEntry)?.certificate?.publicKey
            ?: generateRSAKeyPair().certificate.publicKey

    /**
     * Makes a 32-byte AES key, wraps it with the RSA public key and stores the Base64 result. With
     * 2048-bit RSA and PKCS#1 padding, the wrapped key is 256 bytes, which is 344 Base64
     * characters.
     */
    private fun createAESEncryptedKey(): String =
        Cipher.getInstance(RSA_TRANSFORMATION).apply {
            init(Cipher.ENCRYPT_MODE, getRSAPublicKey())
        }.let { cipher ->
            KeyGenerator.getInstance(AES).apply {
                init(AES_KEY_SIZE)
            }.generateKey().encoded.let { bytes ->
                Base64.encodeToString(cipher.doFinal(bytes), Base64.DEFAULT)
            }
        }.also {
            cryptoPrefs.putString(context.getString(R_2.string.welcome_home), it)
        }


    /**
     * Prefers a pending NEW_KEY value, then the stored key, and creates a new key only when both
     * are null or empty.
     */
    private fun getAESEncryptedKey(): ByteArray {
        var aesEncryptedKey = cryptoPrefs.getString(context.getString(R_2.string.welcome_home))
        val newKey = cryptoPrefs.getString(NEW_KEY)

        if (!newKey.isNullOrEmpty()) {
            aesEncryptedKey = newKey
            cryptoPrefs.putString(context.getString(R_2.string.welcome_home), newKey)
            // Clearing NEW_KEY makes the promotion happen once; later calls read the main slot.
            cryptoPrefs.putString(NEW_KEY, null)
        }

        return if (aesEncryptedKey.isNullOrEmpty()) {
            Base64.decode(createAESEncryptedKey(), Base64.DEFAULT)
        } else {
            Base64.decode(aesEncryptedKey, Base64.DEFAULT)
        }

    }

    /**
     * Unwraps the AES key with the RSA private key on every call; nothing is cached in memory.
     */
    private fun getAESKey(): SecretKey =
        Cipher.getInstance(RSA_TRANSFORMATION).apply {
            init(Cipher.DECRYPT_MODE, getRSAPrivateKey())
        }.let { cipher ->
            cipher.doFinal(getAESEncryptedKey())
        }.let { aesKey ->
            SecretKeySpec(aesKey, 0, aesKey.size, AES)
        }

    private fun getDecryptCipherForIv(iv: ByteArray): Cipher {
        return Cipher.getInstance(AES_TRANSFORMATION).apply {
            // The IV must be the one encrypt wrote, or at least the first block decrypts wrongly.
            init(Cipher.DECRYPT_MODE, getAESKey(), IvParameterSpec(iv))
        }
    }

    @Throws(CryptographyError.EncryptionValidationError::class)
    private fun validateEncryption(original: String, encrypted: String) {
        val decryptedText = decrypt(encrypted)
        if (original != decryptedText) {
            throw CryptographyError.EncryptionValidationError()
        }
    }

    /**
     * Removes the RSA entry and the stored wrapped AES key, so data encrypted earlier can no
     * longer be decrypted.
     */
    override fun clearKeys() {
        getKeyStore().deleteEntry(context.getString(R_2.string.open_the_door))
        cryptoPrefs.putString(context.getString(R_2.string.welcome_home), null)
    }
}
