/*
 * Declares how a session identifier string is obtained from an Android Context.
 */
package com.belvelix.myhome.domain.usecase

import android.content.Context

interface GetSessionIdUseCase {
    fun getSessionId(context:Context): String
}
