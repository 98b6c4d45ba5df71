/*
 * Encrypts and decrypts strings with a 256-bit AES key in CBC mode with PKCS7 padding. The AES key
 * sits in preferences only in RSA-wrapped Base64 form, and the RSA key pair lives in the Android
 * Keystore. Each encrypt or decrypt call goes through getSecretKey, which fetches or creates the
 * key pair, loads or creates the wrapped AES key and unwraps it with the private key. Encrypted
 * output is Base64 of the 16-byte IV followed by the ciphertext, and decrypt splits that layout
 * apart again. encrypt decrypts its own result before returning it.
 */
package com.obdato.foundation.cryptography

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import com.belvelix.realtor.logger.RealtorLog
import com.obdato.foundation.cryptography.data.ICryptoPrefs
import com.obdato.foundation.cryptography.domain.errorHandling.CryptographyError
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey
import java.util.Calendar
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.security.auth.x500.X500Principal

class CryptographyManager constructor(
    private val cryptoPrefs: ICryptoPrefs,
    private val context: Context,
) : ICrytographyManager {

    /**
     * A fresh keystore instance is fetched and loaded on every access; the Android Keystore takes
     * a null load parameter.
     */
    private val keyStore: KeyStore
        get() = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }

    /**
     * Generates a new AES key, encrypts its raw bytes with the keystore public key and stores the
     * Base64 result under the current preference key. Any earlier value there is overwritten, so
     * data encrypted under the previous AES key can no longer be decrypted.
     */
    private fun createWrappedKey(): String {
        val publicKey = getPublicKey()
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply {
            init(Cipher.ENCRYPT_MODE, publicKey)
        }
        val aesKey = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES).apply { init(256) }.generateKey()
        val wrapped = Base64.encodeToString(cipher.doFinal(aesKey.encoded), Base64.DEFAULT)
        cryptoPrefs.putString(context.getString(R.string.stringResIdSecond), wrapped)
        return wrapped
    }

    /**
     * The padding and block mode declared here must match the RSA/ECB/PKCS1Padding transformation
     * used for wrapping and unwrapping, because the keystore rejects a cipher init with a mode or
     * padding the key was not created for. The certificate is valid for 30 years from creation.
     */
    private fun generateKeyPairEntry(): KeyStore.PrivateKeyEntry {
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance().apply { add(Calendar.YEAR, 30) }
        val stringResId = context.getString(R.string.stringResIdFirst)
        val builder = KeyGenParameterSpec.Builder(stringResId, KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_ENCRYPT)
            .setKeySize(2048)
            .setCertificateSubject(X500Principal("CN=Sample.App,O=sample.example"))
            .setCertificateSerialNumber(BigInteger.ONE)
            .setCertificateNotBefore(startDate.time)
            .setCertificateNotAfter(endDate.time)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
            .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
            .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
            .setUserAuthenticationRequired(false)

        val keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore").apply {
            initialize(builder.build())
        }
        keyPairGenerator.generateKeyPair()

        // Reads back the entry now stored under the alias instead of using the returned pair.
        return keyStore.getEntry(stringResId, null) as KeyStore.PrivateKeyEntry
    }

    /**
     * A non-empty value under the legacy key always wins: it is copied to the current key and the
     * legacy entry is cleared, so the move happens once. Null and empty strings both count as
     * absent, and when no usable value remains a new AES key is created.
     */
    private fun getWrappedKeyBytes(): ByteArray {
        var wrappedKey: String? = cryptoPrefs.getString(key = context.getString(R.string.stringResIdSecond))
        val legacyWrappedKey: String? = cryptoPrefs.getString("Welcome home!")

        // Move a key stored under the legacy entry to the current one
        if (!legacyWrappedKey.isNullOrEmpty()) {
            wrappedKey = legacyWrappedKey
            cryptoPrefs.putString(key = context.getString(R.string.stringResIdSecond), wrappedKey)
            cryptoPrefs.putString("Welcome home!", null)
        }

        if (!wrappedKey.isNullOrEmpty()) {
            return Base64.decode(wrappedKey, Base64.DEFAULT)
        }

        val newKey = createWrappedKey()

        return Base64.decode(newKey, Base64.DEFAULT)
    }

    /**
     * The private key is fetched first, so a missing key pair is created before createWrappedKey
     * needs the public key. If the stored wrapped key was made with another key pair, doFinal
     * throws and the caller turns that into its own error.
     */
    private fun getSecretKey(): SecretKey {
        val privateKey = getPrivateKey()
        val wrappedKeyBytes = getWrappedKeyBytes()

        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.DECRYPT_MODE, privateKey)

        val aesKeyBytes = cipher.doFinal(wrappedKeyBytes)
        return SecretKeySpec(aesKeyBytes, KeyProperties.KEY_ALGORITHM_AES)
    }

    /**
     * iv must be 16 bytes, the AES block size, or init throws.
     */
    private fun createDecryptCipher(iv: ByteArray): Cipher {
        val transformation = KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7
        return Cipher.getInstance(transformation).apply { init(Cipher.DECRYPT_MODE, getSecretKey(), IvParameterSpec(iv)) }
    }

    private fun getPrivateKey(): PrivateKey {
        // as? yields null when the alias is missing or holds another entry type, and that null
        // leads to generating a new pair.
        val entry = keyStore.getEntry(context.getString(R.string.stringResIdFirst), null) as? KeyStore.PrivateKeyEntry
        return entry?.privateKey ?: generateKeyPairEntry().privateKey
    }

    private fun getPublicKey(): PublicKey {
        val entry = keyStore.getEntry(context.getString(R.string.stringResIdFirst), null) as? KeyStore.PrivateKeyEntry
        return entry?.certificate?.publicKey ?: generateKeyPairEntry().certificate.publicKey
    }

    /**
     * Runs a round trip through decrypt, so a failure to decrypt also stops encrypt.
     */
    private fun validateEncryption(originalData: String, encryptedData: String) {
        if (originalData != decrypt(data = encryptedData)) {
            throw CryptographyError.EncryptionValidationError()
        }
    }

    /**
     * Any failure is logged and rethrown as DecryptionError, including input shorter than 16
     * bytes, which makes copyOfRange throw.
     */
    override fun decrypt(data: String): String {
        try {
            val encryptedDataBytes = Base64.decode(data, Base64.DEFAULT)
            val iv = encryptedDataBytes.copyOfRange(0, 16)
            val cipherText = encryptedDataBytes.copyOfRange(16, encryptedDataBytes.size)
            return String(createDecryptCipher(iv).doFinal(cipherText))
        } catch (e: Exception) {
            RealtorLog.e("CryptographyManager", "Error decrypting data", e)
            throw CryptographyError.DecryptionError(message = e.localizedMessage, throwable = e)
        }
    }

    override fun encrypt(data: String): String {
        try {
            val cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7).apply {
                // No IV is passed, so the cipher creates a random one, which is read back below
                // and stored in front of the ciphertext. For example, a 5-byte string pads to one
                // 16-byte block; with the IV that makes 32 bytes, or 44 Base64 characters.
                init(Cipher.ENCRYPT_MODE, getSecretKey())
            }
            val encryption = cipher.doFinal(data.toByteArray())

            val iv = cipher.iv
            val encryptedData = ByteArray(iv.size + encryption.size)

            System.arraycopy(iv, 0, encryptedData, 0, iv.size)
            System.arraycopy(encryption, 0, encryptedData, iv.size, encryption.size)
            val resultString = Base64.encodeToString(encryptedData, Base64.DEFAULT)
            validateEncryption(data, resultString)
            return resultString
        } catch (e: CryptographyError.EncryptionValidationError) {
            RealtorLog.e("CryptographyManager", "Error validating encryption", e)
            throw CryptographyError.EncryptionValidationError()
        } catch (e: Exception) {
            RealtorLog.e("CryptographyManager", "Error encrypting data", e)
            throw CryptographyError.EncryptionError(message = e.localizedMessage, throwable = e)
        }
    }
}
