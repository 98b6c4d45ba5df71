package com.obdato.functional.agent.domain.internal

import android.webkit.CookieManager
import com.obdato.functional.agent.domain.usecase.GetTrackingVisitorIdUseCase
import com.obdato.functional.agent.domain.usecase.SetVisitorIdCookieUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * Implementation of SetVisitorIdCookieUseCase
 * Writes the __vst visitor cookie to CookieManager
 */
class SetVisitorIdCookieUseCaseImpl @Inject constructor(
    private val cookieManager: CookieManager,
    private val getTrackingVisitorIdUseCase: GetTrackingVisitorIdUseCase
) : SetVisitorIdCookieUseCase {

    /**
     * Emits one Boolean per visitor id from upstream. If getting the id fails, the error is not
     * passed on; the flow ends with a single false.
     */
    override operator fun invoke(url: String?): Flow<Boolean> {
        return getTrackingVisitorIdUseCase()
            .map { trackingVisitorId -> setVisitorIdCookie(url, trackingVisitorId) }
            .catch {
                // If the visitor id cannot be obtained, still emit false
                emit(false)
            }
    }

    private fun setVisitorIdCookie(url: String?, trackingVisitorId: String): Boolean {
        return try {
            val cookieString = "__vst=$trackingVisitorId"

            // Set cookie for the given URL, or for the default domain if no URL provided
            if (url.isNullOrEmpty()) {
                // An empty url counts as missing too, so the cookie is then set on the
                // ".homes.example" domain.
                cookieManager.setCookie(".homes.example", cookieString)
            } else {
                cookieManager.setCookie(url, cookieString)
            }

            // Flush cookies to disk immediately
            cookieManager.flush()

            // True only means setCookie and flush returned without throwing. Whether the cookie
            // was actually accepted is never checked.
            true
        } catch (e: Exception) {
            // If cookie setting fails (e.g., cookies disabled), report false
            false
        }
    }
}
