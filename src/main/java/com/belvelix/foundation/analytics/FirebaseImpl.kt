/*
 * Routes tracking events to Firebase. User-session events become Analytics user properties. Custom
 * events become Crashlytics keys or Analytics events. Handled exceptions are recorded in
 * Crashlytics, and any other event is only logged. Construction turns Crashlytics collection on,
 * because the disabled check returns false. Analytics events are renamed through the action
 * mapping, and their attributes are trimmed into a Bundle before logging.
 */
package com.belvelix.foundation.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.network.tracking.enums.Action

class FirebaseImpl(private val context: Context) : AnalyticsTracker {

    private fun isCrashlyticsDisabled(): Boolean {
        return false
    }

    companion object {
        private val tag = FirebaseAnalytics::class.java.simpleName
    }

    init {
        val isCrashlyticsEnabled = !isCrashlyticsDisabled()
        RealtorLog.d(tag, "Crashlytic is $isCrashlyticsEnabled")
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(isCrashlyticsEnabled)
    }

    override fun trackEvent(event: TrackingEvent) {
        RealtorLog.d(tag, "Firebase Log event $event")
        when (event) {

            is TrackingEvent.UserSession -> {
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
                mFirebaseAnalytics.setUserProperty(event.key, event.value)
            }

            is TrackingEvent.Custom -> {
                when (val action = event.action) {
                    // This one action stores each attribute as a Crashlytics custom key instead of
                    // logging an Analytics event.
                    Action.FIREBASE_CUSTOM_KEY -> {
                        setCrashlyticsKeys(event.attributes as Map<String, String>)
                    }
                    else -> logFirebaseEvent(action, event.attributes)
                }
            }

            is TrackingEvent.HandledException -> {
                FirebaseCrashlytics.getInstance().recordException(event.throwable)
            }

            else -> {}
        }
    }

    private fun logFirebaseEvent(action: Action, attributes: Map<String, Any>?) {
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        // The event name is the enum constant's name after mapping, so the error actions arrive
        // under their login-failed names.
        mFirebaseAnalytics.logEvent(
            mapToFirebaseAction(action).name,
            attributes?.toBundle()
        )
    }

    // In this Firebase, we need to pass attributes as key value pairs and it should be < 100 characters.
    private fun Map<String, Any>.toBundle(): Bundle {
        val bundle = Bundle()
        this.forEach {
            // Entries are kept only while the bundle holds fewer than 24, the value text is at
            // most 99 characters and the key at most 39; all others are dropped silently, and map
            // order decides which entries survive the 24 cap.
            if (bundle.size() < 24 && it.value.toString().length <= 99 && it.key.length <= 39) {
                // Only COUNT and RESULT_COUNT holding an Int are stored as ints: COUNT=5 gives
                // putInt, while COUNT="5" or PAGE=5 give putString of "5".
                when (it.key) {
                    "COUNT", "RESULT_COUNT" -> if (it.value is Int) it.value as Int else null
                    else -> null
                }?.let { num ->
                    bundle.putInt(it.key, num)
                } ?: bundle.putString(it.key, it.value.toString())
            }
        }
        return bundle
    }

    /**
     * Folds the error actions into login-failed actions, with both email errors sharing one; all
     * other actions pass through unchanged.
     */
    private fun mapToFirebaseAction(input: Action) = when (input) {
        Action.AUTH_GOOGLE_ERROR -> Action.AUTH_GOOGLE_GRANT_LOGIN_FAILED
        Action.AUTH_FACEBOOK_ERROR -> Action.AUTH_FACEBOOK_GRANT_LOGIN_FAILED
        Action.AUTH_DEVICE_ERROR -> Action.AUTH_DEVICE_GRANT_LOGIN_FAILED
        Action.AUTH_EMAIL_SIGN_UP_ERROR, Action.AUTH_EMAIL_SIGN_IN_ERROR -> Action.AUTH_EMAIL_PWD_GRANT_LOGIN_FAILED
        Action.AUTH_GET_PREFERENCE_ERROR -> Action.AUTH_GET_PREFERENCE_FAILED
        else -> input
    }

    private fun setCrashlyticsKeys(attributes: Map<String, String>) {
        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        attributes.forEach {
            firebaseCrashlytics.setCustomKey(it.key, it.value)
        }
    }

    override fun setUserId(userId: String) {
        FirebaseCrashlytics.getInstance().setUserId(userId)
    }
}
