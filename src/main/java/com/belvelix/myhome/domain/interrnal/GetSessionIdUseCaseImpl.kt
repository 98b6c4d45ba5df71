/*
 * Supplies a session id by delegating to Edw.getSessionId with the given context and the injected
 * settings, adding no caching or change of its own.
 */
package com.belvelix.myhome.domain.interrnal

import android.content.Context
import com.belvelix.legacyAnalytics.Edw
import com.belvelix.myhome.domain.usecase.GetSessionIdUseCase
import com.belvelix.realtor_core.settings.ISettings
import javax.inject.Inject

class GetSessionIdUseCaseImpl @Inject constructor(
    private val settings: ISettings
) : GetSessionIdUseCase {

    override fun getSessionId(context: Context): String {
       return Edw.getSessionId(context, settings)
    }
}
