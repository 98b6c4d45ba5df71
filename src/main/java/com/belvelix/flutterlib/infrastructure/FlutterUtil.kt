/*
 * Checks whether the device's architecture can run Flutter. When it cannot, it shows the user a
 * long toast and sends an unsupported-Flutter analytics event, then returns the same flag to the
 * caller.
 */
package com.belvelix.flutterlib.infrastructure

import android.content.Context
import android.widget.Toast
import com.belvelix.androidlib.util.isFlutterSupportedArchitecture
import com.belvelix.flutterlib.R
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.tracking.enums.Action

fun checkFlutterSupported(context: Context): Boolean {
    val supported = isFlutterSupportedArchitecture()

    if (!supported) {
        Toast.makeText(context, context.getString(R.string.flutter_unsupported), Toast.LENGTH_LONG).show()
        AnalyticEventBuilder().setAction(Action.FLUTTER_UNSUPPORTED).send()
    }

    return supported
}
