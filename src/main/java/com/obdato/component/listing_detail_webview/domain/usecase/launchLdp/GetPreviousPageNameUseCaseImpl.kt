/*
 * Reads the page name from the analytics library's last recorded page event.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.launchLdp

import com.belvelix.analytics.Analytics
import javax.inject.Inject

class GetPreviousPageNameUseCaseImpl @Inject constructor() : GetPreviousPageNameUseCase {
    override fun invoke(): String {
        val lastPageEvent = Analytics.getLastPageEvent()
        // Falls back to "unknown" when there is no page event or its name is null.
        return lastPageEvent?.pageName ?: "unknown"
    }
}
