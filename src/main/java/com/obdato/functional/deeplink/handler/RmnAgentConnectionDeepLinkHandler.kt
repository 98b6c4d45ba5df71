/*
 * Handles the "signup/rmn" link only while the AND_RMN feature flag is on, and on parsing stores
 * any invite code and reports whether sign-in is needed. parse itself checks neither the path nor
 * the flag.
 */
package com.obdato.functional.deeplink.handler

import android.net.Uri
import com.belvelix.realtor.rdc_feature_flags.domain.models.RmnFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor_core.settings.IRmnInviteStore
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.functional.deeplink.DeepLinkHandler
import com.obdato.functional.deeplink.DeepLinkParseResult
import javax.inject.Inject

class RmnAgentConnectionDeepLinkHandler @Inject constructor(
    private val userStore: IUserStore,
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
    private val rmnInviteStore: IRmnInviteStore
) : DeepLinkHandler {

    companion object {}

    override fun canHandle(uri: Uri): Boolean {
        val rmnFeatureFlag = getFeatureFlagEnabledUseCase(RmnFeatureKeys.AND_RMN)
        if (!rmnFeatureFlag) return false
        // The joined path must equal these two segments exactly, so "signup/rmn/x" or
        // "a/signup/rmn" fail.
        return uri.pathSegments.joinToString("/") == "signup/rmn"
    }

    override fun parse(uri: Uri): DeepLinkParseResult {
        // A missing parameter becomes an empty code, which skips saving and leaves requireSignIn
        // false.
        val rmnInviteCode = uri.getQueryParameter("rmn-invite") ?: ""
        var requireSignIn = false
        if (rmnInviteCode.isNotBlank()) {
            rmnInviteStore.saveRmnInvite(rmnInviteCode)
            // Sign-in is required only when a code was given and the user store reports no active
            // user.
            requireSignIn = userStore.isActiveUser() == false
        }
        return DeepLinkParseResult.RmnAgentConnection(requireSignIn, rmnInviteCode)
    }
}
