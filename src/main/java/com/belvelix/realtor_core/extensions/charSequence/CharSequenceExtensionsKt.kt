/*
 * Extensions that test a possibly null sequence for content and check email format against the
 * platform's pattern.
 */
package com.belvelix.realtor_core.extensions.charSequence

import android.text.TextUtils
import android.util.Patterns

fun CharSequence?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

fun CharSequence.isValidEmail(): Boolean {
    return !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this).matches()
}
