package com.belvelix.realtor.splash

import android.net.Uri
import com.belvelix.androidlib.repository.IPostConnectionRepository
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.realtor.functional.navigation.deeplinks.AgentDeeplinks
import com.belvelix.realtor.functional.navigation.model.SharedSnackbarHolder
import com.belvelix.realtor.killswitch.IKillSwitchProcessor
import com.belvelix.realtor.search.repository.ISearchRepository
import com.belvelix.realtor.util.DeepLinkUtils
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.functional.deeplink.DeepLinkParseResult
import com.obdato.functional.deeplink.DeepLinkParser
import javax.inject.Inject

/**
 * The constructor follows SplashScreenDeepLinkHandler_Factory; the link is parsed by the app's
 * DeepLinkParser and routed by the splash view model.
 */
class SplashScreenDeepLinkHandler @Inject constructor(
    settings: ISettings,
    userStore: IUserStore,
    private val deepLinkParser: DeepLinkParser,
    killSwitchProcessor: IKillSwitchProcessor,
    searchRepository: ISearchRepository,
    postConnectionRepository: IPostConnectionRepository,
    trackerManager: RDCTrackerManager,
    private val deepLinkUtils: DeepLinkUtils,
    sharedSnackbarHolder: SharedSnackbarHolder,
) : ISplashScreenDeepLinkHandler {

    override fun handleDeepLink(deepLink: Uri, source: String): Boolean {
        deepLinkUtils.logDeepLinkToNewRelic(deepLink.toString(), source)
        // The agent status link has no parser: the router's AgentRouteMatcher takes it on the home screen.
        return deepLinkParser.parse(deepLink) != DeepLinkParseResult.Unknown || AgentDeeplinks().isAgent(deepLink)
    }
}
