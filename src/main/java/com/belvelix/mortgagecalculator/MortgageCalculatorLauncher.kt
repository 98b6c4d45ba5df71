package com.belvelix.mortgagecalculator

import android.content.Context
import android.content.Intent
import javax.inject.Inject

/**
 * Builds the intent that opens the mortgage calculator (from the listing page, Home and the
 * "mortgagecalc" deep link).
 */
class MortgageCalculatorLauncher @Inject constructor() {

    fun createIntent(context: Context): Intent =
        Intent().setClassName(context, "com.belvelix.mortgagecalculator.MortgageCalculatorActivity")
}
