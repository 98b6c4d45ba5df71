package com.obdato.rmnsharedmodule.navigation

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.settings.UserStore
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.agentModeHome
import testsupport.draw
import testsupport.idleUntil

/**
 * A member's collections link opens the agent-mode Collections tab, whose web view loads the member's listings
 * page and hands it the member's sign-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class CollectionsRouteMatcherTest {

    @Test
    fun theCollectionsLinkOpensTheCollectionsTabSignedIn() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.homes.example/myaccount/saved/collections"))
        val home = agentModeHome("collections@test.example", link)
        idleUntil { draw(home.window.decorView).let { webViews(home.window.decorView).isNotEmpty() } }

        // The tab shown is the listings page's (the Chat tab's would load the chat page).
        val view = webViews(home.window.decorView).single()
        assertEquals("https://plus-feed.example?dt=android", shadowOf(view).lastLoadedUrl)
        shadowOf(view).webViewClient.onPageFinished(view, shadowOf(view).lastLoadedUrl)
        val token = UserStore(home, Gson()).accessToken
        assertTrue(shadowOf(view).lastEvaluatedJavascript.startsWith("window.setAuthToken(\"$token\""))
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
