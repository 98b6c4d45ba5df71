/*
 * Accepts any URI carrying a non-blank feedbacklink query parameter, whatever its path, and passes
 * the whole URI on as an https link.
 */
package com.obdato.functional.deeplink.handler

import android.net.Uri
import com.obdato.functional.deeplink.DeepLinkHandler
import com.obdato.functional.deeplink.DeepLinkParseResult
import javax.inject.Inject

/**
 * Handles feedback link deep links matching the "feedbacklink" query parameter.
 */
class FeedbackLinkDeepLinkHandler @Inject constructor() : DeepLinkHandler {
    override fun canHandle(uri: Uri): Boolean {
        val feedbackLinkParam = uri.getQueryParameter("feedbacklink")
        return !feedbackLinkParam.isNullOrBlank()
    }

    override fun parse(uri: Uri): DeepLinkParseResult {
        val feedbackLinkUrl = uri.buildUpon().scheme("https").build().toString()
        return DeepLinkParseResult.FeedbackLink(feedbackLinkUrl)
    }
}
