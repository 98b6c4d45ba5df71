package com.belvelix.ldplib.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the dialer with a number filled in. ACTION_DIAL places no call, so no call permission is
 * needed; the lead screens call it from their phone links.
 */
object PhoneUtils {

    @JvmStatic
    fun dialPhoneNumber(context: Context, phoneNumber: String) {
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
    }

    @JvmStatic
    fun callPhoneNumber(context: Context, phoneNumber: String) {
        dialPhoneNumber(context, phoneNumber)
    }
}
