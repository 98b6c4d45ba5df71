/*
 * Writes a visitor-ID cookie and an opt-out cookie for one domain into the WebView cookie store,
 * then flushes the store. Any exception, including a missing visitor ID, is returned as a failed
 * Result and is not thrown.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.cookie

import android.webkit.CookieManager
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import javax.inject.Inject

/**
 * Use case for setting cookies on WebView.
 * Returns a Result instead of throwing.
 */
class SetCookiesUseCaseImpl @Inject constructor(
    private val cookieManager: CookieManager,
    private val settings: ISettings,
    private val userStore: IUserStore,
) : SetCookiesUseCase {
    override fun setCookies(domain: String?): Result<Unit> =
        runCatching {
            val trackingVisitorId = settings.getTrackingVisitorId()
            // require throws when the ID is null or empty, and runCatching turns that into
            // Result.failure before any cookie is written.
            require(!trackingVisitorId.isNullOrEmpty()) { "Tracking visitor ID is null or empty" }
            // A null or empty domain falls back to the hard-coded domain with a leading dot.
            val targetDomain = if (domain.isNullOrEmpty()) ".listings.example" else domain
            cookieManager.setCookie(targetDomain, "__vst=$trackingVisitorId; Path=/; Secure; SameSite=Lax")
            cookieManager.setCookie(
                targetDomain,
                "ccpaoptout=${userStore.isUserDataTrackingOptedOut()}; Path=/; Secure; SameSite=Lax",
            )
            // flush persists the cookies set above to storage.
            cookieManager.flush()
        }
}
