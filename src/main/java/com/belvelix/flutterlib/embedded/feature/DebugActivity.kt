/*
 * Opens the shared Flutter screen at the "/debug" route, unless the intent's "route" extra names
 * another route, and returns false from handleCustomCall for every call.
 */
package com.belvelix.flutterlib.embedded.feature

import com.belvelix.flutterlib.embedded.base.BaseRealtorFlutterActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class DebugActivity : BaseRealtorFlutterActivity() {

    override fun getRouteName(): String {
        return "debug"
    }

    override fun handleCustomCall(call: MethodCall, result: MethodChannel.Result): Boolean {
        return false
    }
}
