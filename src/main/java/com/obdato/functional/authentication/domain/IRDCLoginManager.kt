/*
 * Declares the RDC login contract: an interactive log-in that needs an Android Context, and a
 * session refresh from a refresh token.
 */
package com.obdato.functional.authentication.domain

import android.content.Context
import com.obdato.functional.authentication.enum_.AuthAction
import com.obdato.functional.authentication.enum_.AuthConnection
import com.obdato.functional.authentication.exception.RDCAuthException

interface IRDCLoginManager {
    @Throws(RDCAuthException::class)
    suspend fun logIn(
        context: Context,
        connection: AuthConnection,
        action: AuthAction,
        isUserFromFtueFlow: Boolean,
    ): Any?

    @Throws(RDCAuthException::class)
    suspend fun refreshSession(refreshToken: String): Pair<String, String>
}
