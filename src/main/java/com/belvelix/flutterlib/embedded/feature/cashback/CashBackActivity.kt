/*
 * Hosts the cash back Flutter screen and routes its channel calls to a CashBackMethodHandler.
 * onCreate builds the handler once, from a phone number string resource and a ContextWrapper. It
 * then registers one callback per method name on the "CashBack" channel, and each callback reports
 * success to Flutter after acting. onInitState later pushes the launch intent's "link" extra to
 * the Flutter side.
 */
package com.belvelix.flutterlib.embedded.feature.cashback

import android.os.Bundle
import com.belvelix.androidlib.delegation.ContextWrapper
import com.belvelix.flutterlib.R
import com.belvelix.flutterlib.embedded.base.BaseRealtorFlutterActivity
import com.belvelix.flutterlib.embedded.base.FlutterEngineHelper
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class CashBackActivity : BaseRealtorFlutterActivity() {

  override fun getChannelName() = "CashBack"

  override fun getRouteName() = "CashBack"

  private lateinit var methodHandler: CashBackMethodHandler

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The handler must exist before the callbacks below run, since every callback except
    // IS_USER_PCX reads this lateinit field.
    methodHandler = CashBackMethodHandler(
      phoneNumber = getString(R.string.ldp_cashback_phone_number) ?: "",
      dataManager = ContextWrapper(applicationContext)
    )
    // The boolean tells the handler which call-us entry point was tapped: true here for the bottom
    // bar, false below for the how-it-works section.
    registerHandler("CashBack", "BOTTOM_BAR_CALL_US") { methodCall, result ->
      methodHandler.onCallUsClick(true, this)
      result.success(true)
    }
    registerHandler("CashBack", "HOW_IT_WORKS_CALL_US") { methodCall, result ->
      methodHandler.onCallUsClick(false, this)
      result.success(true)
    }
    registerHandler("CashBack", "IS_USER_PCX") { methodCall, result ->
      result.success(ContextWrapper(applicationContext).isUserPcx())
    }
    registerHandler("CashBack", "MODAL_IMPRESSION") { methodCall, result ->
      methodHandler.onModalImpression()
      result.success(true)
    }
    registerHandler("CashBack", "ON_MODAL_CLOSED") { methodCall, result ->
      methodHandler.onModalClosed()
      result.success(true)
    }
    registerHandler("CashBack", "ON_TABLE_SEE_MORE") { methodCall, result ->
      methodHandler.onTableSeeMore()
      result.success(true)
    }
    registerHandler("CashBack", "ON_TABLE_SEE_LESS") { methodCall, result ->
      methodHandler.onTableSeeLess()
      result.success(true)
    }
  }

  /**
   * Returning false claims no call here; the methods this screen answers are registered in
   * onCreate.
   */
  override fun handleCustomCall(call: MethodCall, result: MethodChannel.Result) = false

  override fun onInitState(result: MethodChannel.Result) {
    FlutterEngineHelper.invokeMethod(
      getChannelName(),
      "setData",
      hashMapOf("link" to intent.getStringExtra("link")!!)
    )
    result.success(true)
  }
}
