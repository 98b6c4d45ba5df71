/*
 * Shows the Flutter "details" route for one property. The start method packs the property and
 * listing ids into the intent, and onCreate forwards them to the engine on the "ldp" channel after
 * the base class launches the route, then shows a loading message.
 */
package com.belvelix.flutterlib.embedded.feature

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.belvelix.androidlib.presentation.ui.util.Toast
import com.belvelix.flutterlib.embedded.base.BaseRealtorFlutterActivity
import com.belvelix.flutterlib.embedded.base.FlutterEngineHelper
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class LdpActivity : BaseRealtorFlutterActivity() {
    companion object {
        fun start(context: Context, propertyId: String, listingId: String) {
            val intent = Intent(context, LdpActivity::class.java)
            intent.putExtra("propertyId", propertyId)
            intent.putExtra("listingId", listingId)
            context.startActivity(intent)
        }
    }

    override fun getRouteName(): String {
        return "details"
    }

    override fun handleCustomCall(call: MethodCall, result: MethodChannel.Result): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs after super.onCreate, so launchEntryPoint is invoked before SetPropertyID, and
        // an id missing from the intent is sent as null.
        FlutterEngineHelper.invokeMethod(
            "ldp",
            "SetPropertyID",
            mapOf(
                "PropertyID" to intent.getStringExtra("propertyId"),
                "ListingID" to intent.getStringExtra("listingId")
            )
        )
        // The message joins both ids with a space, so ids 123 and 456 give "Loading: 123 456".
        Toast.makeText(
            this,
            "Loading: ${intent.getStringExtra("propertyId")} ${
                intent.getStringExtra(
                    "listingId"
                )
            }",
            1
        ).show()
    }
}
