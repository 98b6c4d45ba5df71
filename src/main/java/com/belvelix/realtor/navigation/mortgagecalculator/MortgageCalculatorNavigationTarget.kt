/*
 * Wraps a prebuilt Intent in a target type that the mortgage calculator matcher recognizes.
 */
package com.belvelix.realtor.navigation.mortgagecalculator

import android.content.Intent

import com.belvelix.realtor.functional.navigation.IntentNavigationTarget

class MortgageCalculatorNavigationTarget(override val intent: Intent): IntentNavigationTarget() {
}
