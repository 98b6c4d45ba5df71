/*
 * Builds one adapter for each platform-view request and hands it the creation params, decoded by
 * the standard message codec, as a string-keyed map.
 */
package com.obdato.entry_point

import android.content.Context
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class RealtorNativePlatformViewFactory() : PlatformViewFactory(StandardMessageCodec.INSTANCE) {
    override fun create(context: Context, id: Int, params: Any?): PlatformView {
        // Null params stay null, and a value that is not a map throws here.
        val paramsMap: Map<String, Any>? = params as Map<String, Any>?
        return RealtorNativePlatformViewAdapter(context, id, paramsMap)
    }
}
