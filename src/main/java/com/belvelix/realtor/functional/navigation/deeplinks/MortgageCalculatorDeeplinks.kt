/*
 * Recognizes the mortgage calculator deep link by its first path segment alone. MAIN_ROUTE is a
 * relative URI whose single segment makes isMortgageCalculator return true.
 */
package com.belvelix.realtor.functional.navigation.deeplinks

import android.net.Uri
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MortgageCalculatorDeeplinks @Inject constructor() {
    /*
    * Mortgage calculator deeplink is: "www.realty.example/mortgagecalc"
     */
    fun isMortgageCalculator(uri: Uri): Boolean {
        val mortgageCalculatorPath = uri.pathSegments.firstOrNull()
        return mortgageCalculatorPath == MORTGAGE_CALC_MAIN
    }

    companion object {
        const val MORTGAGE_CALC_MAIN = "mortgagecalc"

        val MAIN_ROUTE: Uri = Uri.parse(MORTGAGE_CALC_MAIN)
    }
}
