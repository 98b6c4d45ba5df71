/*
 * Shared base for the post-connection Flutter screens on the "PCX" channel. onCreate builds a
 * PostConnectedActivityPresenter from the launch intent extras. onInitState answers Flutter's init
 * by pushing agent and property fields through setDataForPostConnection, which subclasses extend
 * by overriding pushIntentData. handleCustomCall matches incoming "PCX:"-prefixed calls, logging
 * network errors and forwarding click, abandonment and impression events to the presenter along
 * with the intent's analyticData. onDestroy sends resetDataForPostConnection so the Flutter side
 * drops the pushed data.
 */
package com.belvelix.flutterlib.embedded.feature.pcx

import android.os.Bundle
import com.belvelix.realtor.logger.firebase.FirebaseNonFatalErrorHandler
import com.belvelix.androidlib.util.Phone
import com.belvelix.flutterlib.embedded.base.BaseRealtorFlutterActivity
import com.belvelix.flutterlib.embedded.base.FlutterEngineHelper
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.javalib.model.ListingDetail
import com.belvelix.javalib.model.SimpleAnalyticData
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor.authenticator.AuthenticationSettings
import com.belvelix.utils.Strings
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.net.ConnectException

abstract class BasePostConnectedActivity : BaseRealtorFlutterActivity(),
  PostConnectedActivityContract.View {

  override fun setPresenter(presenter: PostConnectedActivityContract.Presenter?) {
    this.presenter = presenter
  }

  /**
   * Stays null until onCreate runs; every presenter call below goes through ?. and does nothing
   * while it is null.
   */
  private var presenter: PostConnectedActivityContract.Presenter? = null

  final override fun getChannelName() = "PCX"

  private val setDataMethod = "setDataForPostConnection"
  private val resetDataMethod = "resetDataForPostConnection"

  /**
   * getChannelName is final and returns a constant, so these initializers can call it during
   * construction; this one yields "PCX:onSendClick".
   */
  private val sendClickMethod = "${getChannelName()}:onSendClick"
  private val chatAbandonmentMethod = "${getChannelName()}:onChatAbandonment"
  private val chatScreenImpressionMethod = "${getChannelName()}:onChatScreenImpression"
  private val chatNetworkErrorMethod = "${getChannelName()}:onChatNetworkGeneralError"
  private val chatNotConnectedMethod = "${getChannelName()}:onChatNetworkNotConnected"

  /**
   * Returns true when call.method matches a branch below and false for any other method.
   */
  override fun handleCustomCall(call: MethodCall, result: MethodChannel.Result): Boolean {
    var handled = true
    when (call.method) {
      chatNetworkErrorMethod -> {
        // A missing or null "error" entry becomes an empty message, which is still wrapped in a
        // ConnectException for the non-fatal error report and sent as the analytics message.
        val error = (call.arguments as Map<*, *>)["error"] as String? ?: ""
        FirebaseNonFatalErrorHandler.onError.call(ConnectException(error))
        AnalyticEventBuilder().apply {
          setAction(Action.PCX_CHAT_NETWORK_GENERAL_ERROR)
          setMessage(error)
        }.send()
      }
      chatNotConnectedMethod -> {
        AnalyticEventBuilder().apply {
          setAction(Action.PCX_CHAT_NETWORK_NOT_CONNECTED)
        }.send()
      }
      sendClickMethod -> {
        // The send, abandonment and impression events all reuse the SimpleAnalyticData passed in
        // the launch intent, not data from the channel call.
        val analyticData = intent.getSerializableExtra("analyticData") as SimpleAnalyticData
        presenter?.onSendClick(analyticData)
      }
      chatAbandonmentMethod -> {
        val analyticData = intent.getSerializableExtra("analyticData") as SimpleAnalyticData
        presenter?.onChatAbandonment(analyticData)
      }
      chatScreenImpressionMethod -> {
        val analyticData = intent.getSerializableExtra("analyticData") as SimpleAnalyticData
        val extras = call.arguments as Map<*, *>

        // Each of the five availability flags arrives from Flutter as a String, not a boolean, and
        // is passed on unchanged.
        presenter?.onChatScreenImpression(
          analyticData,
          extras["agentNameAvailable"] as String,
          extras["agentPhotoAvailable"] as String,
          extras["brokerInfoAvailable"] as String,
          extras["agentBioAvailable"] as String,
          extras["areasServedAvailable"] as String
        )
      }
      else -> handled = false
    }
    return handled
  }

  override fun onInitState(result: MethodChannel.Result) {
    pushIntentData()
    result.success(true)
  }

  /**
   * Every extra is sent as a string, with a missing one becoming empty, so the Flutter side always
   * receives all ten keys.
   */
  protected open fun pushIntentData() {
    FlutterEngineHelper.invokeMethod(
      getChannelName(),
      setDataMethod,
      hashMapOf(
        "fullName" to intent.getStringExtra("fullName").orEmpty(),
        "phoneNumber" to intent.getStringExtra("phoneNumber").orEmpty(),
        "photoUrl" to intent.getStringExtra("photoUrl").orEmpty(),
        "webUrl" to intent.getStringExtra("webUrl").orEmpty(),
        "address" to intent.getStringExtra("address").orEmpty(),
        "brokerName" to intent.getStringExtra("brokerName").orEmpty(),
        "agentPhotoUrl" to intent.getStringExtra("agentPhotoUrl").orEmpty(),
        "bio" to intent.getStringExtra("bio").orEmpty(),
        "areasServed" to intent.getStringExtra("areasServed").orEmpty(),
        "propertyId" to intent.getStringExtra("propertyId").orEmpty()
      )
    )
  }

  protected fun getPresenter(): PostConnectedActivityContract.Presenter? {
    return presenter
  }

  override fun makePhoneCall(number: String?) {
    Phone.dial(this, Strings.getFormattedPhoneBeforeDialing(number))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs after super.onCreate. The presenter takes its phone number, fulfillment and assignment
    // ids, complaint flag, listing, realty entity and search tracking extras from the intent, and
    // its chat availability from AuthenticationSettings.
    setPresenter(
      PostConnectedActivityPresenter(
        view = this,
        context = this,
        agentPhoneNumber = intent.getStringExtra("phoneNumber"),
        fulfillmentId = intent.getStringExtra("fulfillmentId"),
        agentAssignmentId = intent.getStringExtra("assignmentId"),
        complaintEnabled = intent.getBooleanExtra("complaintEnabled", false),
        listingDetail = intent.getSerializableExtra("listingDetail") as ListingDetail?,
        realtyEntity = intent.getSerializableExtra("realtyEntity") as RealtyEntity?,
        extras = intent.getSerializableExtra("srpTrackingParams") as Map<*, *>?,
        isChatEnabled = AuthenticationSettings.shouldShowChat(context)
      )
    )
  }

  override fun onDestroy() {
    // Sent with an empty map before super.onDestroy runs, clearing what pushIntentData set on this
    // channel.
    FlutterEngineHelper.invokeMethod(getChannelName(), resetDataMethod, HashMap<Any, Any>())
    super.onDestroy()
  }

  /**
   * Only the schedule-tour event gets the agent assignment id added; other actions leave the
   * builder as it is, and extras is not read.
   */
  override fun prepareAnalytics(builder: AnalyticEventBuilder, action: Action, extras: Map<*, *>) {
    when (action) {
      Action.PCX_FOR_SALE_SCHEDULE_TOUR_EVENT -> builder.setAgentAssignmentId(presenter?.getAgentAssignmentId())
      else -> {}
    }
  }
}
