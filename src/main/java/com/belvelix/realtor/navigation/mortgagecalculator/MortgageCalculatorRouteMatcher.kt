/*
 * Turns navigation requests whose route is the mortgage calculator deep link into an intent-based
 * target, and later recognizes such targets by their type. The matcher is a Hilt singleton, and
 * the application context, not an activity, is what the launcher receives to build the intent.
 */
package com.belvelix.realtor.navigation.mortgagecalculator

import android.content.Context

import com.belvelix.mortgagecalculator.MortgageCalculatorLauncher
import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.NavigationTarget
import com.belvelix.realtor.functional.navigation.RouteMatcher
import com.belvelix.realtor.functional.navigation.deeplinks.MortgageCalculatorDeeplinks
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MortgageCalculatorRouteMatcher @Inject constructor(
    @ApplicationContext private val context: Context,
    private val calcIntents: MortgageCalculatorLauncher,
    private val calcDeeplinks: MortgageCalculatorDeeplinks,
) : RouteMatcher {

    /**
     * Any other route returns null so the caller can move on to another matcher in the set; each
     * successful match builds a fresh intent.
     */
    override fun match(navigationRequest: NavigationRequest): NavigationTarget? {
        return when {
            calcDeeplinks.isMortgageCalculator(navigationRequest.route) -> {
                MortgageCalculatorNavigationTarget(calcIntents.createIntent(context))
            }
            else -> null
        }
    }

    /**
     * This is a type check only, so every MortgageCalculatorNavigationTarget matches no matter how
     * its intent was built.
     */
    override fun match(target: NavigationTarget): Boolean {
        return target is MortgageCalculatorNavigationTarget
    }
}
