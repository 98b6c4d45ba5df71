/*
 * Sends one boolean to Flutter through FlutterEngineHelper.invokeMethod as a single-entry map
 * whose value is the string "true" or "false"; the result callback is optional.
 */
@file:JvmName("PcxExtensionKt")

package com.belvelix.flutterlib.embedded.feature.pcx

import com.belvelix.flutterlib.embedded.base.FlutterEngineHelper
import io.flutter.plugin.common.MethodChannel

fun sendBooleanMethod(
    namespace: String,
    method: String,
    boolKey: String,
    value: Boolean,
    result: MethodChannel.Result? = null,
) {
    FlutterEngineHelper.invokeMethod(namespace, method, hashMapOf(boolKey to "$value"), result)
}
