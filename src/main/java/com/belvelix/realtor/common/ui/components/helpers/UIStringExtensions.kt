/*
 * Checks raw price-range text typed by the user.
 */
package com.belvelix.realtor.common.ui.components.helpers

import android.text.TextUtils

/**
 * Empty input passes. Otherwise the text must be all digits with no leading zero, so "250000"
 * passes and "0500" fails; && binds before ||, so first() is reached only for non-empty input.
 */
fun String.xIsValidPriceRangeInput(): Boolean =
    isEmpty() || TextUtils.isDigitsOnly(this) && first() != '0'
