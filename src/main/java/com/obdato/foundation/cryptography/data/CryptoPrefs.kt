package com.obdato.foundation.cryptography.data

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.foundation.cryptography.domain.errorHandling.CryptographyErrorHandler
import java.security.InvalidKeyException
import javax.crypto.AEADBadTagException

/**
 * Shared preferences that are encrypted when possible, falling back to plain shared preferences
 * once encrypted initialization has failed.
 */
internal class CryptoPrefs(
    private val context: Context,
    private val userStore: IUserStore,
    private val cryptographyErrorHandler: CryptographyErrorHandler,
) : ICryptoPrefs {
    /**
     * Built on first access, so key-store work and any fallback run on the first get or put, not
     * when the object is constructed.
     */
    private val preferences: SharedPreferences by lazy { createEncryptedPreferences() }
    private val prefsFileName: String = context.packageName + ".crypto_prefs"

    private val logTag = CryptoPrefs::class.java.simpleName

    private fun createEncryptedPreferences(): SharedPreferences {
        // Once this flag is set, every later instance goes straight to plain preferences and
        // encryption is never retried. Both branches use the same file name.
        return if (userStore.hasFailedEncryptedSharedPefsInit) {
            context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE)
        } else {
            try {
                val masterKeys: MasterKey =
                    MasterKey.Builder(context)
                        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                        .build()
                EncryptedSharedPreferences.create(
                    context,
                    prefsFileName,
                    masterKeys,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
                )
            } catch (error: AEADBadTagException) {
                // if this exception is thrown, method will fallback to regular sharedPreferences
                onEncryptionInitFailed(error)
            } catch (error: InvalidKeyException) {
                // if this exception is thrown, method will fallback to regular sharedPreferences
                onEncryptionInitFailed(error)
            } catch (error: Exception) {
                // if this exception is thrown, method will fallback to regular sharedPreferences
                onEncryptionInitFailed(error)
            }
        }
    }

    /**
     * Sets the flag before reporting, so even if reporting throws, the next instance skips
     * encryption. Returns plain preferences so the caller still gets a usable store.
     */
    private fun onEncryptionInitFailed(error: Throwable): SharedPreferences {
        // Set Failure Flag if Encryption for shared prefs fails
        userStore.hasFailedEncryptedSharedPefsInit = true

        cryptographyErrorHandler.reportError(
            logTag,
            "Failed to initialize encrypted shared preferences",
            error,
            action = Action.INITIALIZE_ENCRYPTED_SHARED_PREFERENCES,
        )

        return context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE)
    }

    /**
     * Returns null when the key is absent.
     */
    override fun getString(key: String): String? = preferences.getString(key, null as String?)

    /**
     * apply() writes in the background. A null value removes the key.
     */
    override fun putString(
        key: String,
        value: String?,
    ): Unit = preferences.edit().putString(key, value).apply()
}
