package com.obdato.functional.agent.presentation.ui.components

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.models.TourNavigationSource
import com.obdato.functional.agent.presentation.vm.RmnWebViewViewModel
import com.obdato.tours.presentation.ui.activity.TourDetailActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The agent web view in the tour detail screen, with the app's Application and Dagger component: the wrapper gets
 * its view model from Hilt's factory, which reaches the web content state for the tour's page, and the screen
 * shows the web view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.StartedApplication::class)
class RmnWebViewWrapperTest {

    @Test
    fun tourDetailOpensTheTourPage() {
        val intent = TourDetailActivity.createIntent(
            RuntimeEnvironment.getApplication(), "tour-1", null, TourNavigationSource.TOURS_LIST)
        val activity = Robolectric.buildActivity(TourDetailActivity::class.java, intent).setup().get()
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)).also { Thread.sleep(200) } }

        val content = ViewModelProvider(activity)[RmnWebViewViewModel::class.java].contentState.value
        assertTrue("the web view's content state is reached, not $content", content?.initialUrl.orEmpty().contains("tour-1"))
        assertTrue("the screen shows the web view", webViews(activity.window.decorView).isNotEmpty())
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
