/*
 * Keeps the calculator's inputs in a private shared preferences file, with one typed property per
 * key. Each get reads fresh from the file. Setters write with apply, so later reads see a new
 * value at once while the disk write finishes in the background.
 */
package com.belvelix.mortgagecalculator

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The mortgage calculator's last inputs, kept across screens and launches.
 * A down payment amount of -1 stands for 20% of the price, 0 for "use the stored percent";
 * an interest rate of -1 for "no stored rate".
 */
class MortgageCalculatorSettings @Inject constructor(@ApplicationContext context: Context) {

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    var downPaymentAmount: Long
        get() = prefs.getLong(KEY_DOWN_PAYMENT_AMOUNT, -1L)
        set(value) = prefs.edit().putLong(KEY_DOWN_PAYMENT_AMOUNT, value).apply()

    /**
     * Defaults to 20, which matches the 20% that a down payment amount of -1 stands for.
     */
    var downPaymentPercent: Float
        get() = prefs.getFloat(KEY_DOWN_PAYMENT_PERCENT, 20f)
        set(value) = prefs.edit().putFloat(KEY_DOWN_PAYMENT_PERCENT, value).apply()

    var interestRate: Float
        get() = prefs.getFloat(KEY_INTEREST_RATE, -1f)
        set(value) = prefs.edit().putFloat(KEY_INTEREST_RATE, value).apply()

    /**
     * With nothing stored, a 30-year term is read.
     */
    var loanTermYears: Int
        get() = prefs.getInt(KEY_LOAN_TERM_YEARS, 30)
        set(value) = prefs.edit().putInt(KEY_LOAN_TERM_YEARS, value).apply()

    /**
     * Null when never set. Storing null removes the key, so the getter returns null again.
     */
    var loanType: String?
        get() = prefs.getString(KEY_LOAN_TYPE, null)
        set(value) = prefs.edit().putString(KEY_LOAN_TYPE, value).apply()

    var isVeteransBenefitsEnabled: Boolean
        get() = prefs.getBoolean(KEY_VETERANS_BENEFITS, false)
        set(value) = prefs.edit().putBoolean(KEY_VETERANS_BENEFITS, value).apply()

    private companion object {
        const val PREFS_NAME = "mortgage_calculator_settings"
        const val KEY_DOWN_PAYMENT_AMOUNT = "down_payment_amount"
        const val KEY_DOWN_PAYMENT_PERCENT = "down_payment_percent"
        const val KEY_INTEREST_RATE = "interest_rate"
        const val KEY_LOAN_TERM_YEARS = "loan_term_years"
        const val KEY_LOAN_TYPE = "loan_type"
        const val KEY_VETERANS_BENEFITS = "veterans_benefits"
    }
}
