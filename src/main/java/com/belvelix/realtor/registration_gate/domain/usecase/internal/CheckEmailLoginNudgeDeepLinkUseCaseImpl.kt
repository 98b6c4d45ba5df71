package com.belvelix.realtor.registration_gate.domain.usecase.internal

import android.net.Uri
import com.belvelix.realtor.registration_gate.domain.repository.EmailLoginNudgeRepository
import com.belvelix.realtor.registration_gate.domain.usecase.CheckEmailLoginNudgeDeepLinkUseCase
import javax.inject.Inject

class CheckEmailLoginNudgeDeepLinkUseCaseImpl @Inject constructor(
    private val repository: EmailLoginNudgeRepository,
) : CheckEmailLoginNudgeDeepLinkUseCase {

    /**
     * This only ever sets the pending flag; a URI without the campaign leaves existing state
     * untouched.
     */
    override suspend fun invoke(uri: Uri) {
        if (containsEmailCampaign(uri)) {
            repository.setPending()
        }
    }

    private fun containsEmailCampaign(uri: Uri): Boolean {
        // getQueryParameter throws on opaque URIs such as mailto:, so a failure falls through to
        // the string scan instead of propagating.
        val cidValue = runCatching { uri.getQueryParameter(PARAM_CID) }.getOrNull()
        if (cidValue?.equals(VALUE_EML, ignoreCase = true) == true) return true

        // The whole URI string is also scanned, so an encoded cid=eml nested in another parameter
        // still counts.
        return CID_EML_REGEX.containsMatchIn(uri.toString())
    }

    private companion object {
        private const val PARAM_CID = "cid"
        private const val VALUE_EML = "eml"

        // Matches `cid=eml` (case-insensitively, with `=` also allowed as `%3D`) when `cid`
        // is at the start or preceded by `?`, `&`, or a percent-encoded `?` (`%3F`) / `&` (`%26`).
        // This keeps the nudge from firing on unrelated `*cid=eml` substrings like `xcid=eml`
        // or `email=cid=eml`.
        val CID_EML_REGEX =
            Regex("(?i)(?:^|[?&]|%3[fF]|%26)cid(?:=|%3[dD])eml")
    }
}
