package com.belvelix.realtor.braze

import android.content.Intent
import android.net.Uri

/** Interface for handling Braze deep links. */
interface IBrazeDeepLinkHandler {
    /**
     * referrer may be null; dataCarrierIntent is always required.
     */
    fun handleDeepLink(
        deepLinkUrl: String,
        referrer: Uri?,
        dataCarrierIntent: Intent,
    )
}
