package com.obdato.foryou.presentation.ui

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.belvelix.androidtest.activity.TestHarnessActivity
import com.belvelix.realtor.start.StartTest
import com.obdato.foryou.ForYouFeatureModule
import com.obdato.functional.agent.presentation.model.states.RmnWebViewState
import com.obdato.functional.agent.presentation.vm.RmnWebViewViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.idleFor
import testsupport.within

/** The For You feed, as its feature module hands it to the home screen, opens the agent chat page, which a signed-out visitor may not see. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.StartedApplication::class)
class ForYouFragmentTest {

    @Test
    fun theFeedOpensTheChatPageWhichASignedOutVisitorGetsAsTheError() {
        val host = Robolectric.buildActivity(TestHarnessActivity::class.java).setup().get()
        val feature = ForYouFeatureModule().provideForYouBottomNavFeature(host)
        host.root.addView(ComposeView(host).apply { setContent { feature.content() } })
        within({ idleFor(1) }) {
            host.supportFragmentManager.fragments.filterIsInstance<ForYouFragment>().singleOrNull()
                ?.let { ViewModelProvider(it)[RmnWebViewViewModel::class.java].state.value == RmnWebViewState.Error } == true
        }

        // The feed's web view model, from Hilt's factory, took the chat event; the chat page asks for the signed-in
        // user's token, so a signed-out visitor gets the error, not the page.
        val feed = host.supportFragmentManager.fragments.filterIsInstance<ForYouFragment>().single()
        assertEquals(RmnWebViewState.Error, ViewModelProvider(feed)[RmnWebViewViewModel::class.java].state.value)
        assertTrue("the feed shows no web view", webViews(host.window.decorView).isEmpty())
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
