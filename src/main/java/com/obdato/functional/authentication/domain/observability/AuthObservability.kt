package com.obdato.functional.authentication.domain.observability

import com.obdato.functional.authentication.domain.model.LogoutReason

/**
 * Analytics contract for authentication. Successful lifecycle steps are logged as breadcrumbs,
 * errors are logged as handled exceptions with a stated severity, and sign-in duration is logged
 * as a metric. The credentials type, restored state and sync direction are free-form strings, so
 * they should be kept consistent across call sites. In the implementation here, each
 * record...Error method and its matching ...Failure method emit the same event shape, and the
 * caller decides which one applies.
 */
interface AuthObservability {
    /** Track successful sign in - breadcrumb with credentials_type attribute */
    fun logSignIn(credentialsType: String)

    /** Track successful sign up - breadcrumb with credentials_type attribute */
    fun logSignUp(credentialsType: String)

    /** Track user sign out - breadcrumb with logout_reason attribute */
    fun logSignOut(reason: LogoutReason)

    /** Track account deletion - breadcrumb */
    fun logAccountDeleted()

    /** Track session restored - breadcrumb with restored_state attribute */
    fun logSessionRestored(restoredState: String)

    /** Track session restoration started on cold launch - breadcrumb */
    fun logSessionRestoreStarted()

    /** Track guest session created successfully - breadcrumb */
    fun logGuestSessionCreated()

    /** Track retry attempt during guest session creation - breadcrumb with attempt and error_type attributes */
    fun logGuestRetryAttempt(attempt: Int, errorType: String)

    /** Track successful token refresh - breadcrumb */
    fun logTokenRefreshed()

    /** Typed error - includes error_type attribute - major severity */
    fun recordTypedError(error: Throwable)

    /** Typed failure - includes error_type attribute - major severity */
    fun recordTypedFailure(error: Throwable)

    /** Auth error without extra attributes - major severity */
    fun recordError(error: Throwable)

    /** Minor auth errors without extra attributes - minor severity */
    fun recordMinorError(error: Throwable)

    /** Sign-in errors - includes credentials_type context attribute - major severity */
    fun recordSignInError(error: Throwable, credentialsType: String)

    /** Sign-up errors - includes credentials_type context attribute - major severity */
    fun recordSignUpError(error: Throwable, credentialsType: String)

    /** SDK listener errors - includes listener and event context attributes - major severity */
    fun recordListenerError(listenerName: String, eventName: String, error: Throwable)

    /** Auth error with error_type and, for Auth0 errors, error_description attributes - major severity */
    fun recordAuthError(error: Throwable)

    /** Unclassified authentication errors - major severity
     * Uses error::class.simpleName as error_type attribute
     */
    fun recordUnclassifiedError(error: Throwable)

    /** Generic auth failure without extra attributes - major severity */
    fun recordFailure(error: Throwable)

    /** Auth sync operation errors - includes sync_direction and error_type attributes - major severity */
    fun recordSyncError(error: Throwable, direction: String)

    /** Auth sync operation failures - includes sync_direction and error_type attributes - major severity */
    fun recordSyncFailure(error: Throwable, direction: String)

    /** Track sign-in performance metric - measures operation duration */
    fun trackSignInPerformance(durationMs: Long, credentialsType: String)
}
