/*
 * Recognizes the co-buyer collaborators path and records the invitation state in settings while
 * parsing. Because of this, each parse call writes to settings as well as building its result.
 */
package com.obdato.functional.deeplink.handler

import android.net.Uri
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.functional.deeplink.DeepLinkHandler
import com.obdato.functional.deeplink.DeepLinkParseResult
import javax.inject.Inject

/**
 * Handles co-buyer invitation deep links matching "myaccount/profile/collaborators".
 * Persists the invitation token and returns CoBuyer result.
 */
class CoBuyerDeepLinkHandler @Inject constructor(
    private val settings: ISettings,
    private val userStore: IUserStore,
) : DeepLinkHandler {

    override fun canHandle(uri: Uri): Boolean {
        // The whole joined path must match exactly, so /myaccount/profile/collaborators/extra or a
        // partial path is rejected; the host is ignored.
        return uri.pathSegments.joinToString("/") == PATH;
    }
    override fun parse(uri: Uri): DeepLinkParseResult {
        val invitationToken = uri.getQueryParameter(Companion.INVITATION_TOKEN)
        // A non-blank token is stored, and login is required only when there is no active user. A
        // missing or blank token instead sets the co-buyer flag and never requires login.
        val needsLogin = if (!invitationToken.isNullOrBlank()) {
            settings.setDeepLinkCoBuyerInvitationToken(invitationToken)
            !userStore.isActiveUser()
        } else {
            settings.setDeepLinkCoBuyer(true)
            false
        }
        return DeepLinkParseResult.CoBuyer(requiresAuth = needsLogin)
    }
    companion object {
        private const val PATH = "myaccount/profile/collaborators"
        private const val INVITATION_TOKEN = "invitation_token"
    }
}
