/*
 * Builds the app's router from a linked set of two route matchers, save search and mortgage
 * calculator, plus an analytics tracker, then checks both outcomes of a navigation request. A link
 * a matcher claims makes navigate return true and publishes that matcher's target on
 * pendingNavigationTarget, read with first() inside runBlocking. A link no matcher claims gets no
 * target from findTarget, a false from navigate, and leaves the flow's replay cache empty.
 */
package com.belvelix.realtor.functional.navigation.internal

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.mortgagecalculator.MortgageCalculatorLauncher
import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.deeplinks.MortgageCalculatorDeeplinks
import com.belvelix.realtor.navigation.mortgagecalculator.MortgageCalculatorNavigationTarget
import com.belvelix.realtor.navigation.mortgagecalculator.MortgageCalculatorRouteMatcher_Factory
import com.belvelix.realtor.navigation.savesearch.SaveSearchDeeplinks
import com.belvelix.realtor.navigation.savesearch.SaveSearchRouteMatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The calculator's route: the app's router hands the "mortgagecalc" link to the calculator's matcher. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppRouterTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * linkedSetOf keeps the matchers in the order given, save search before the calculator; the
     * tests expect only the calculator's matcher to claim the mortgagecalc path.
     */
    private val router = AppRouter_Factory.newInstance(
        linkedSetOf(
            SaveSearchRouteMatcher(SaveSearchDeeplinks()),
            MortgageCalculatorRouteMatcher_Factory.newInstance(
                context, MortgageCalculatorLauncher(), MortgageCalculatorDeeplinks()
            ),
        ),
        RDCTrackerManager(context),
    )

    @Test
    fun mortgageCalculatorLinkOpensTheCalculator() = runBlocking {
        assertTrue(router.navigate(NavigationRequest(Uri.parse("https://www.realty.example/mortgagecalc"))))

        // first() suspends until the flow holds a value; the cast fails the test if a target of
        // another kind came out.
        val target = router.pendingNavigationTarget.first() as MortgageCalculatorNavigationTarget
        assertEquals(
            "com.belvelix.mortgagecalculator.MortgageCalculatorActivity",
            target.intent.component?.className
        )
    }

    @Test
    fun aLinkNoMatcherClaimsIsNotNavigated() = runBlocking {
        val request = NavigationRequest(Uri.parse("https://www.realty.example/nowhere"))

        // findTarget answers without navigating, so it is asked before navigate.
        assertNull(router.findTarget(request))
        assertFalse(router.navigate(request))
        // The replay cache holds targets already published; empty means the refused request
        // published none for a later collector to pick up.
        assertTrue(router.pendingNavigationTarget.replayCache.isEmpty())
    }
}
