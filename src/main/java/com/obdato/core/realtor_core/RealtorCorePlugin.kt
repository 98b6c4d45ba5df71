/*
 * Writes log messages that arrive from Flutter through the Messages.LoggingApi interface to
 * Android's Log, choosing the level from each message's severity.
 */
package com.obdato.core.realtor_core

import android.util.Log
import com.obdato.core.LoggingApiSetup
import com.obdato.core.Messages
import io.flutter.embedding.engine.plugins.FlutterPlugin

/** RealtorCorePlugin */
class RealtorCorePlugin: FlutterPlugin, Messages.LoggingApi {

  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    LoggingApiSetup.setUp(flutterPluginBinding.binaryMessenger, this)
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {}

  override fun log(msg: Messages.LogMessage) {
    // A message without a tag is logged under "Flutter", and its text is passed on unchanged.
    val tag = msg.tag ?: "Flutter"
    // Severity levels: 0 debug, 1 info, 2 warn, 3 error; anything else is not logged
    when (msg.severity) {
      0L -> Log.d(tag, msg.message)
      1L -> Log.i(tag, msg.message)
      2L -> Log.w(tag, msg.message)
      3L -> Log.e(tag, msg.message)
    }
  }
}
