/*
 * Starts SplashActivity under the started application, then polls for up to 30 rounds. In each
 * round it advances the main looper's clock by a second, sleeps 200 ms of real time, looks up the
 * registered logging consumer and searches its logged events for APP_LAUNCH. The found event's
 * consumer list then shows which consumers received it.
 */
package com.belvelix.legacyAnalytics

import android.content.Intent
import android.os.Looper
import com.belvelix.legacyAnalytics.androidlogging.AndroidLoggingAnalyticsConsumer
import com.belvelix.realtor.splash.SplashActivity
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.network.tracking.enums.Action
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Analytics dispatch: an event the app sends reaches the consumers its start registers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.StartedApplication::class)
class LegacyAnalyticsTest {

    @Test
    fun theLaunchersAppLaunchEventReachesTheMoveAnalyticsAndLoggingConsumers() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(SplashActivity::class.java, Intent(app, SplashActivity::class.java)).setup()

        // firstNotNullOfOrNull stops at the first round that finds the event and gives null after
        // all 30 rounds, which is about 30 s of looper time and 6 s of real time.
        val launch = (0 until 30).firstNotNullOfOrNull {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(200)
            // The consumer may not be registered yet, so the cast is nullable and the round yields
            // null; the event list is copied with toList before it is searched.
            val logger = LegacyAnalytics.get().getConsumerByClass(AndroidLoggingAnalyticsConsumer::class.java)
                as AndroidLoggingAnalyticsConsumer?
            logger?.loggedEvents?.toList()?.firstOrNull { it.action == Action.APP_LAUNCH }
        }

        assertTrue("the logging consumer records the launch", launch != null)
        // The !! relies on the previous assertion, which has already failed if no launch event was
        // found.
        assertTrue("the move-analytics consumer takes it", "MoveAnalyticsConsumer" in launch!!.consumers)
    }
}
