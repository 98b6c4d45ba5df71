/*
 * Builds the request headers for loading the web page from an access token, the app version and
 * the previous page name. Each value comes from an injected use case, and the three are called in
 * order on every invocation.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.configuration

import com.belvelix.realtor.tokenmanagement.domain.usecase.GetValidAccessTokenUseCase
import com.belvelix.realtor_core.domain.usecase.GetAppVersionUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.launchLdp.GetPreviousPageNameUseCase
import javax.inject.Inject

class GetHeadersUseCaseImpl @Inject constructor(private val getValidAccessTokenUseCase: GetValidAccessTokenUseCase, private val getAppVersionUseCase:
GetAppVersionUseCase,
                            private  val getPreviousPageNameUseCase: GetPreviousPageNameUseCase
): GetHeadersUseCase {

    override suspend fun invoke(): MutableMap<String, String> {
        // The token is placed after "Bearer " in the Authorization header.
        val token = getValidAccessTokenUseCase()
        val appVersion = getAppVersionUseCase()
        val previousPageName = getPreviousPageNameUseCase()

            // A new mutable map is created on each call, so a caller can add headers or change
            // them without affecting later calls.
            return mutableMapOf(
                "RDC-Client-Version" to appVersion,
                "RDC-Client-Name" to "RDC_NATIVE_MOBILE-Android",
                "Authorization" to "Bearer $token",
                "RDC-Previous-Page-Name" to previousPageName,
                "rdc-bridge-schema-version" to "TBD"
            )

    }
}
