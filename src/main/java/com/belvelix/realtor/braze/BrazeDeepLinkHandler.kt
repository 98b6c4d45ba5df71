/*
 * Filters incoming Braze deep link strings down to links that mention the app's own domains,
 * routes each accepted link, then records an app launch event. handleDeepLink is the entry point.
 * routeDeepLink chooses the target from the parser result and whether the app is in the
 * foreground, and startHomeActivity builds the launch intent. The notification-enabled flag is
 * read once at construction and reused for every tracked launch.
 * openMarketingPushDeepLinksInAppWebView is separate: it opens a web view above the home screen.
 */
package com.belvelix.realtor.braze

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.belvelix.androidlib.repository.IPostConnectionRepository
import com.belvelix.androidlib.webview.WebViewActivity
import com.belvelix.realtor.functional.navigation.deeplink.DeepLinkNavigator
import com.belvelix.realtor.util.RdcWebUrlUtils
import com.belvelix.realtor.util.trackAppLaunchEvent
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.realtor_core.utils.ArrayHelpers
import com.obdato.functional.deeplink.DeepLinkParseResult
import com.obdato.functional.deeplink.DeepLinkParser
import com.obdato.home.presentation.ui.HomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private const val RDC_DOMAIN = "homes.example"
private const val RDC_SHORT_DOMAIN = "homes-link.example"
/**
 * handleDeepLink drops any link for which ArrayHelpers.containsPartOf finds none of these entries.
 */
internal val RDC_DOMAINS = arrayOf(RDC_DOMAIN, RDC_SHORT_DOMAIN)
const val RDC_LDP_URL_PATH_4_SHARED_EMAIL = "prop"

/**
 * Handles Braze deep links.
 *
 * Routes deep links to:
 * - [HomeActivity] for tab navigation (SRP, Chat, SavedHomes, LDP)
 * - [DeepLinkNavigator] for all other recognised deep links
 *
 * Marketing push deep links can also be opened in [WebViewActivity].
 */
class BrazeDeepLinkHandler(
    private val application: Context,
    private val settings: ISettings,
    private val userStore: IUserStore,
    private val deepLinkParser: DeepLinkParser,
    private val deepLinkNavigator: DeepLinkNavigator,
    private val coroutineScope: CoroutineScope,
    private val postConnectionRepository: IPostConnectionRepository,
) : IBrazeDeepLinkHandler {

    /**
     * Read once when the handler is built, so later changes to the system notification setting are
     * not reflected in tracked launches.
     */
    private val areOSNotificationsEnabled: Boolean =
        NotificationManagerCompat.from(application).areNotificationsEnabled()

    override fun handleDeepLink(deepLink: String, referrer: Uri?, dataCarrierIntent: Intent) {
        // Rejected links return here, so they are neither routed nor tracked.
        if (!ArrayHelpers.containsPartOf(RDC_DOMAINS, deepLink)) return

        val uri = Uri.parse(deepLink)
        routeDeepLink(uri)
        // Tracking runs after routing starts but does not wait for the coroutine launched by
        // routeDeepLink.
        trackAppLaunchEvent(
            settings,
            userStore,
            true,
            deepLink,
            dataCarrierIntent,
            referrer,
            areOSNotificationsEnabled,
            postConnectionRepository,
            application.applicationContext,
        )
    }

    private fun routeDeepLink(uri: Uri) {
        // The hidden debug menu path sets the setting and opens home with the link, bypassing the
        // parser entirely.
        if (RdcWebUrlUtils.isHiddenDebugMenuPath(uri)) {
            settings.setDeepLinkHiddenSettings(true)
            startHomeActivity(uri)
            return
        }

        val result = deepLinkParser.parse(uri)

        when (result) {
            is DeepLinkParseResult.SRP,
            is DeepLinkParseResult.LDP,
            is DeepLinkParseResult.Chat,
            is DeepLinkParseResult.SavedHomes -> {
                startHomeActivity(uri)
            }
            is DeepLinkParseResult.Unknown -> {
                // An unrecognised link opens the home screen without data, so the link is not
                // passed on.
                startHomeActivity(null)
            }
            else -> {
                // In the background the home screen comes up with the link and routes it itself
                // (the navigator as well would open the target twice).
                if (!isAppInForeground()) {
                    startHomeActivity(uri)
                } else {
                    // Navigation runs asynchronously in the injected scope, so handleDeepLink
                    // returns before navigate completes.
                    coroutineScope.launch {
                        deepLinkNavigator.navigate(uri, result)
                    }
                }
            }
        }
    }

    private fun startHomeActivity(uri: Uri?) {
        val intent = Intent(application, HomeActivity::class.java)
        if (uri != null) {
            intent.data = uri
        }
        // The context may be the application rather than an activity, so NEW_TASK is required to
        // start an activity from it. Assignment replaces any other flags.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        application.startActivity(intent)
    }

    internal fun isAppInForeground(): Boolean {
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        // STARTED or above means at least one activity of the process is visible.
        return lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    }

    fun openMarketingPushDeepLinksInAppWebView(uri: Uri, context: Context) {
        // The back stack is home then web view, so pressing back from the page lands on the home
        // screen.
        TaskStackBuilder.create(application)
            .addNextIntent(Intent(application, HomeActivity::class.java))
            .addNextIntent(
                WebViewActivity.createInAppIntent(
                    context,
                    uri.toString(),
                    null,
                ),
            )
            .startActivities()
    }
}
