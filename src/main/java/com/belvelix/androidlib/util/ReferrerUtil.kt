package com.belvelix.androidlib.util

import android.app.Activity
import android.net.UrlQuerySanitizer

/**
 * The referrer values of a screen's launch: the app or page that opened it, and the referrer and
 * Google click ids its launch URL carries (the same parameters RdcWebUrlUtils reads).
 */
object ReferrerUtil {

    private const val REFERRER_ID = "cid"
    private const val GOOGLE_CLICK_ID = "gclid"

    // The referrer Android reports for the activity's launch, else null.
    @JvmStatic
    fun getOriginalReferrer(activity: Activity): String? = activity.referrer?.toString()

    @JvmStatic
    fun getReferrerId(url: String?): String? = queryParameter(url, REFERRER_ID)

    @JvmStatic
    fun getGoogleClickId(url: String?): String? = queryParameter(url, GOOGLE_CLICK_ID)

    // Null for a missing URL or one without the parameter.
    private fun queryParameter(url: String?, name: String): String? {
        if (url.isNullOrEmpty()) return null
        val sanitizer = UrlQuerySanitizer()
        sanitizer.allowUnregisteredParamaters = true
        sanitizer.parseUrl(url)
        return sanitizer.getValue(name)
    }
}
