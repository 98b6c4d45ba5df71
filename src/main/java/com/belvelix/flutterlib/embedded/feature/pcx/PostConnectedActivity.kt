/*
 * Post-connection screen shown at the "PostScheduleTour" route, adding agent contact, tour,
 * complaint and cancel actions to the base PCX handling. handleCustomCall tries its own
 * "PCX:"-prefixed methods first and hands any other method to the base class. pushIntentData sends
 * analytics context first, then the base agent fields, then the complaint and chat flags read from
 * the presenter. onCallFinished sends conversion events chosen by the page type in the tracking
 * extras.
 */
package com.belvelix.flutterlib.embedded.feature.pcx

import com.belvelix.androidlib.share.Text
import com.belvelix.flutterlib.embedded.base.FlutterEngineHelper
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.javalib.model.SimpleAnalyticData
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.moveanalytictracking.ConversionType
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class PostConnectedActivity : BasePostConnectedActivity() {

  override fun getRouteName() = "PostScheduleTour"

  private val textAgentMethod = "${getChannelName()}:textAgent"
  private val textClickMethod = "${getChannelName()}:onTextClick"
  private val callClickMethod = "${getChannelName()}:onCallClick"
  private val scheduleTourClickMethod = "${getChannelName()}:onScheduleTourClick"
  private val complainClickMethod = "${getChannelName()}:onComplainClick"
  private val agentConnectionAbandonmentMethod = "${getChannelName()}:onAgentConnectionAbandonment"
  private val agentProfileLoadCompleteMethod = "${getChannelName()}:onAgentProfileLoadComplete"
  private val messageClickMethod = "${getChannelName()}:onMessageClick"
  /**
   * These outbound method names and argument keys, used by pushIntentData, carry no "PCX:" prefix,
   * unlike the incoming names above.
   */
  private val setAnalyticDataMethod = "setAnalyticData"
  private val setComplaintEnabledMethod = "setComplaintEnabled"
  private val setChatEnabledMethod = "setChatEnabled"
  private val chatEnabledKey = "chatEnabled"
  private val complaintEnabledKey = "complaintEnabled"



  override fun handleCustomCall(call: MethodCall, result: MethodChannel.Result): Boolean {
    var handled = true
    when (call.method) {
      // Sends the text directly from the activity, using the message and number Flutter supplies;
      // null entries are passed on as null, and the presenter is not involved.
      textAgentMethod -> {
        val args = call.arguments as Map<*, *>
        Text.send(
          this,
          args["message"] as String?,
          args["phoneNumber"] as String?,
          null
        )
      }
      textClickMethod -> {
        val args = call.arguments as Map<*, *>
        getPresenter()?.onTextClick(
          this,
          args["shortenedUrl"] as String?
        )
      }
      callClickMethod -> {
        getPresenter()?.onCallClick(this)
      }
      scheduleTourClickMethod -> {
        getPresenter()?.onScheduleTourClick(this)
      }
      complainClickMethod -> {
        getPresenter()?.onComplainClick(this)
      }
      agentConnectionAbandonmentMethod -> {
        getPresenter()?.onAgentConnectionAbandonment()
      }
      agentProfileLoadCompleteMethod -> {
        // Acknowledged as handled without further action.
      }
      messageClickMethod -> {
        val analyticData = intent.getSerializableExtra("analyticData") as SimpleAnalyticData
        getPresenter()?.onMessageClick(analyticData)
      }
      "${getChannelName()}:cancel" -> {
        val analyticData = intent.getSerializableExtra("analyticData") as SimpleAnalyticData
        getPresenter()?.onCancel(analyticData)
      }
      else -> handled = super.handleCustomCall(call, result)
    }
    return handled
  }

  override fun pushIntentData() {
    val analyticData = intent.getSerializableExtra("analyticData") as SimpleAnalyticData
    FlutterEngineHelper.invokeMethod(
      getChannelName(),
      setAnalyticDataMethod,
      hashMapOf(
        "action" to Action.values()[analyticData.actionOrdinalValue].name,
        "BRAND_EXPERIENCE" to analyticData.brandExperience.orEmpty(),
        "PAGE_TYPE" to analyticData.pageType.orEmpty(),
        "CONVERSION_TYPE" to ConversionType.POST_CONNECTION_CTA_SCHEDULE_TOUR.conversionType,
        "SITE_SECTION" to analyticData.siteSelection.orEmpty(),
        "LINK_NAME" to analyticData.linkName.orEmpty()
      )
    )
    // Runs between the analytics push and the flag pushes, so Flutter receives the agent fields
    // second.
    super.pushIntentData()
    // Without a presenter, the complaint and chat flags are never sent.
    val presenter = getPresenter() ?: return
    FlutterEngineHelper.invokeMethod(
      getChannelName(),
      setComplaintEnabledMethod,
      hashMapOf(complaintEnabledKey to if (presenter.isComplaintEnabled) "true" else "false")
    )
    FlutterEngineHelper.invokeMethod(
      getChannelName(),
      setChatEnabledMethod,
      hashMapOf(chatEnabledKey to if (presenter.isChatEnabled()) "true" else "false")
    )
  }

  override fun onCallFinished(extras: Map<*, *>?, scheduleTour: Boolean) {
    // scheduleTour is not read; null extras send nothing.
    extras ?: return
    // A PAGE_TYPE of "srp_list" or "srp_map" sends two search-results events, "ldp" sends two
    // listing-detail events, and any other or missing value sends none.
    if (extras["PAGE_TYPE"] == "srp_list" || extras["PAGE_TYPE"] == "srp_map") {
      val tracker = AnalyticEventBuilder()
      tracker.setAction(Action.PCX_SRP_LIST_FOR_SALE_REQUEST_TOUR)
      tracker.send()
      val hammerSRPFlyout = AnalyticEventBuilder()
      hammerSRPFlyout.setAction(Action.SRP_LIST_PCX_FOR_SALE_CONVERSION_EVENT)
      hammerSRPFlyout.send()
    } else if (extras["PAGE_TYPE"] == "ldp") {
      val hammerLdpConversionEvent = AnalyticEventBuilder()
      hammerLdpConversionEvent.setAction(Action.LDP_PCX_FOR_SALE_CONVERSION_EVENT)
      hammerLdpConversionEvent.send()
      val hammerLdpCTAConversionTriggered = AnalyticEventBuilder()
      hammerLdpCTAConversionTriggered.setAction(Action.PCX_LDP_FOR_SALE_REQUEST_TOUR)
      hammerLdpCTAConversionTriggered.send()
    }
  }
}
