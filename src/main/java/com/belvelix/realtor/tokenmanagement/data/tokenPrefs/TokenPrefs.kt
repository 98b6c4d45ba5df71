/*
 * Stores the access token, refresh token and a migration flag in an app-private preferences file,
 * preferring an encrypted file and falling back to a plain one. The file is chosen once, when the
 * instance is constructed: if the user store already records a failed encrypted init, the plain
 * file is opened directly; otherwise encrypted creation is tried, and any exception records the
 * failure and returns the plain file. Every property then reads and writes that one file, so the
 * choice holds for the instance's lifetime.
 */
package com.belvelix.realtor.tokenmanagement.data.tokenPrefs

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.IUserStore
import dagger.hilt.android.qualifiers.ApplicationContext
import java.security.InvalidKeyException
import javax.crypto.AEADBadTagException
import javax.inject.Inject

class TokenPrefs @Inject constructor(@ApplicationContext private val context: Context, private val userStore: IUserStore, private val rdcTrackerManager: RDCTrackerManager): ITokenPrefs {
    companion object {
        private const val PREFS_NAME = "token_prefs"
        private const val ACCESS_TOKEN = "accessToken"
        private const val REFRESH_TOKEN = "refreshToken"
        private const val HAS_MIGRATED_TOKENS = "hasMigratedTokens"
    }

    /**
     * For a package name of com.example.app this yields com.example.app.token_prefs; the encrypted
     * path and the plain fallback both use this same file name.
     */
    private val fileName = context.packageName + ".$PREFS_NAME"
    private val tag = TokenPrefs::class.java.simpleName
    /**
     * Must stay below fileName and tag: Kotlin runs property initializers in declaration order, so
     * creating the preferences any earlier would see those fields still null.
     */
    private val sharedPreferences = createSharedPreferences()

    /**
     * Creates the actual encrypted shared preferences.
     * If there's any error initializing shared preferences they will revert back to non-encrypted to prevent crashing.
     */
    private fun createSharedPreferences(): SharedPreferences {
        // Once a failure has been recorded, encryption is not attempted again, so a device that
        // failed once keeps using the plain file for as long as the user store reports the flag.
        return if(userStore.getHasFailedEncryptedSharedPefsInit()) {
            context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        }
        else {
            // Building the master key and creating the encrypted file can both throw; every
            // exception, including key and tag-check failures, ends in the same fallback instead
            // of propagating out of construction.
            try {
                val masterKeyAlias: MasterKey = MasterKey.Builder(context)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build()
                @Suppress("TooGenericExceptionCaught")
                EncryptedSharedPreferences.create(
                    context,
                    fileName,
                    masterKeyAlias,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
            }
            catch (e: AEADBadTagException){
                handleFailedInitialization(e)
            }
            catch (e: InvalidKeyException){
                handleFailedInitialization(e)
            }
            catch (e: Exception){
                handleFailedInitialization(e)
            }
        }
    }

    /**
     * Reports to the UserStore and to New Relic the exception, then returns base, non encrypted shared prefs.
     */
    private fun handleFailedInitialization(e: Throwable): SharedPreferences {
        // The flag is set before logging so that later constructions take the plain path directly.
        userStore.setHasFailedEncryptedSharedPefsInit(true)
        RealtorLog.d(tag, "Failed to initialize encrypted shared preferences", e)
        rdcTrackerManager.logEvent(
            TrackingEvent.HandledException(
                action = Action.INITIALIZE_ENCRYPTED_SHARED_PREFERENCES,
                throwable = e,
                group = DevAnalyticGroup.CRYPTOGRAPHY,
                severity = SeverityLevel.MAJOR
            ),
            destination = TrackingDestination.NEW_RELIC
        )
        // Callers get working unencrypted storage instead of an exception, so constructing
        // TokenPrefs does not fail at this point.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
    }

    override fun clearTokens(){
        // Clearing writes empty strings rather than removing the keys, so both getters afterwards
        // return an empty string, the same value they return for a missing key.
        accessToken = ""
        refreshToken = ""
    }

    /**
     * A missing key reads back as an empty string, so callers should treat empty and null alike;
     * setters use apply, which updates memory at once and writes to disk in the background.
     */
    override var accessToken: String?
        get() = sharedPreferences.getString(ACCESS_TOKEN, "")
        set(value) {
            sharedPreferences.edit().putString(ACCESS_TOKEN, value).apply()
        }

    override var hasMigratedTokens: Boolean
        get() = sharedPreferences.getBoolean(HAS_MIGRATED_TOKENS, false)
        set(value) {
            sharedPreferences.edit().putBoolean(HAS_MIGRATED_TOKENS, value).apply()
        }

    override var refreshToken: String?
        get() = sharedPreferences.getString(REFRESH_TOKEN, "")
        set(value) {
            sharedPreferences.edit().putString(REFRESH_TOKEN, value).apply()
        }
}
