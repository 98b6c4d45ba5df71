/*
 * Stores strings by key in SharedPreferences that are encrypted when possible and plain otherwise.
 * The store is opened lazily on the first get or put. If no failure has been recorded in the user
 * store, it builds an AES256-GCM master key and opens an EncryptedSharedPreferences file. Any
 * exception there records the failure, logs and reports it to New Relic, and falls back to a plain
 * private file. Once the failure flag is set, later creations skip encryption and open the plain
 * file directly.
 */
package com.belvelix.realtor.cryptography.data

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

class CryptoPrefs @Inject constructor(
    @ApplicationContext private val context: Context,
    private val userStore: IUserStore,
    private val rdcTrackerManager: RDCTrackerManager,
) : ICryptoPrefs {
    
    /**
     * Opened once per instance on first access. The default synchronized lazy mode keeps
     * concurrent first calls from running the creation twice.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        createSharedPreferences()
    }
    
    /**
     * For package "com.example" this gives "com.example.crypto_prefs". The encrypted and plain
     * paths both use this same file name.
     */
    private val fileName = "${context.packageName}.$PREFS_NAME"
    private val tag = CryptoPrefs::class.java.simpleName
    
    private fun createSharedPreferences(): SharedPreferences {
        return if (!userStore.getHasFailedEncryptedSharedPefsInit()) {
            try {
                val masterKey = MasterKey.Builder(context)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build()
                
                EncryptedSharedPreferences.create(
                    context,
                    fileName,
                    masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
                )
            } catch (e: AEADBadTagException) {
                // All three catch clauses delegate to the same handler, and the final Exception
                // clause covers anything the first two miss.
                handleFailedInitialization(e)
            } catch (e: InvalidKeyException) {
                handleFailedInitialization(e)
            } catch (e: Exception) {
                handleFailedInitialization(e)
            }
        } else {
            // Encrypted storage failed before; fall back to plain preferences
            context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        }
    }
    
    private fun handleFailedInitialization(e: Throwable): SharedPreferences {
        // Set before anything else, so the next creation takes the plain branch without retrying
        // the key setup.
        userStore.setHasFailedEncryptedSharedPefsInit(true)
        RealtorLog.d(tag, "Failed to initialize encrypted shared preferences", e)
        rdcTrackerManager.logEvent(
            TrackingEvent.HandledException(
                action = Action.INITIALIZE_ENCRYPTED_SHARED_PREFERENCES,
                throwable = e,
                group = DevAnalyticGroup.CRYPTOGRAPHY,
                severity = SeverityLevel.MAJOR,
            ),
            TrackingDestination.NEW_RELIC,
        )
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
    }
    
    override fun getString(key: String): String? {
        // Returns null when the key is absent.
        return sharedPreferences.getString(key, null)
    }
    
    override fun putString(key: String, value: String?) {
        // apply writes to disk asynchronously, and a null value removes the key.
        sharedPreferences.edit().putString(key, value).apply()
    }

    companion object {
        const val PREFS_NAME = "crypto_prefs"
    }
}
