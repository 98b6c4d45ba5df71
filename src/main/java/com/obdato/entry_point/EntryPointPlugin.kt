/*
 * When attached to a Flutter engine, registers a factory so that platform views of type
 * "RealtorNativePlatformViewAdapter" are built natively.
 */
package com.obdato.entry_point

import io.flutter.embedding.engine.plugins.FlutterPlugin

/** EntryPointPlugin */
class EntryPointPlugin: FlutterPlugin {

  override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    binding.platformViewRegistry.registerViewFactory("RealtorNativePlatformViewAdapter", RealtorNativePlatformViewFactory())
  }  

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {  }
}
