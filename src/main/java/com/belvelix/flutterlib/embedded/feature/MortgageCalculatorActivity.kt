/*
 * Opens the Flutter "mortgage" route and, when the intent carries a "zip" extra, passes that value
 * unchanged to the engine's "mortgage" setZipCode method after the entry point is launched.
 */
package com.belvelix.flutterlib.embedded.feature

import android.os.Bundle
import com.belvelix.flutterlib.embedded.base.BaseRealtorFlutterActivity
import com.belvelix.flutterlib.embedded.base.FlutterEngineHelper
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class MortgageCalculatorActivity : BaseRealtorFlutterActivity() {

    override fun getRouteName(): String {
        return "mortgage"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a "zip" extra, no zip code is sent at all.
        if(intent.hasExtra("zip")) {
            FlutterEngineHelper.invokeMethod(
                "mortgage",
                "setZipCode",
                intent.extras!!["zip"]
            )
        }
    }

    override fun handleCustomCall(call: MethodCall, result: MethodChannel.Result): Boolean {
        return false
    }
}
