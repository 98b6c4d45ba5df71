/*
 * Turns a finished lead-form submission into a follow-up web page and analytics events for a
 * seller lead form. UpnestLeadSubmission hands out an ILeadSubmission callback. onRequest disables
 * the form card's send button, and onSuccess or onFailure enables it again. On success with a lead
 * GUID, onSuccess picks a link (getSellersVeteransUnitedLink when the checkbox is checked,
 * otherwise getUpnestBrowserLink passed through addWebViewQueryParams) and opens it, through the
 * activity launcher if setRCSWebViewActivityLauncher was called before the result arrived.
 * Tracking then goes through the card for the RCS and veterans forms, or through trackingLead for
 * every other form.
 */
package com.belvelix.leadform

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.activity.result.ActivityResultLauncher

import com.belvelix.ldplib.domain.model.MightAlsoLikeListingModel
import com.belvelix.ldplib.utils.UpnestEligibilityFromListingDetailViewModel
import com.belvelix.ldplib.utils.WebLink
import com.belvelix.leadform.listener.hestiaLeadSubmission.LeadManager
import com.belvelix.leadform.presentation.ui.view.LeadFormCard
import com.belvelix.leadform.realchoiceselling.data.model.RCSTrackingEventModelLead
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.legacyAnalytics.Edw
import com.belvelix.realtor.common.ui.components.screens.agent_profile.xGetConnectClickLinkName
import com.belvelix.realtor.common.ui.components.screens.agent_profile.xGetDynamicModules
import com.belvelix.realtor.common.ui.components.screens.agent_profile.xGetLeadPlacement
import com.belvelix.realtor.common.ui.components.screens.agent_profile.xGetLinkNameSubmitsRcs
import com.belvelix.realtor.common.ui.components.screens.agent_profile.xGetNotForSaleLeads
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.ISettings

import java.lang.ref.WeakReference

/**
 * isMyHomeRcs and isSellersVeteransUnitedLeadForm choose both the tracking path in onSuccess and
 * the campaign and origin values that getUpnestBrowserLink writes into the link.
 */
class UpnestLeadSubmission(
    val context: Context,
    val settings: ISettings,
    private val upnestLeadSubmissionModel: UpnestLeadSubmissionModel,
    private val isMyHomeRcs: Boolean = false,
    private val isSellersVeteransUnitedLeadForm: Boolean = false
) {
    /**
     * The card is held weakly, so it can be garbage-collected while a request is in flight. Every
     * call on the card goes through get()?. and is skipped once the card is gone.
     */
    private val leadFormCardWeakReference =
        WeakReference<LeadFormCard>(upnestLeadSubmissionModel.leadFormCard)

    /**
     * Stays null until setRCSWebViewActivityLauncher is called. While it is null, onSuccess falls
     * back to WebLink.openWebLink.
     */
    private var rcsWebViewActivityLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * The getter builds a new anonymous callback on each access. All of these callbacks share this
     * instance's fields, so a launcher set later is still seen by a callback taken earlier.
     */
    val leadSubmissionCallBack: ILeadSubmission
        get() = object : ILeadSubmission {
            override fun onSuccess(model: LeadSubmissionModel?) {
                // No link is opened unless the submission result carries a lead GUID. The tracking
                // and button re-enabling below still run when model is null.
                if (model != null && model.leadDataState?.leadGuid != null) {
                    val leadGuid = model.leadDataState?.leadGuid
                    leadGuid?.let {
                        // When the checkbox is checked, the link comes from
                        // getSellersVeteransUnitedLink without the webview session parameters.
                        // Otherwise the browser link gets the session id, browserSource and theme
                        // parameters added.
                        val webLink =
                            if (upnestLeadSubmissionModel.isVeteransUnitedCheckBoxChecked == true)
                                getSellersVeteransUnitedLink(leadGuid)
                            else addWebViewQueryParams(
                                getUpnestBrowserLink(model.leadDataState, leadGuid),
                                context,
                                settings
                            )
                        RealtorLog.d("Upnest", "weblink: $webLink")
                        // The launcher is copied to a local value so that the null check and the
                        // call use the same reference.
                        val launcher = rcsWebViewActivityLauncher
                        if (launcher != null) {
                            WebLink.openWebLinkForRCS(context, launcher, webLink, null)
                        } else {
                            WebLink.openWebLink(context, webLink, null)
                        }
                    }

                }
                // On the RCS and veterans forms, tracking goes through the card, so nothing is
                // tracked once the card has been collected. The other forms use trackingLead,
                // which does not need the card.
                if (isMyHomeRcs || isSellersVeteransUnitedLeadForm) {
                    leadFormCardWeakReference.get()?.apply {
                        // The RCS lead event is sent only for isMyHomeRcs and only when a model
                        // exists. The veterans continue-click tracking makes its own checks.
                        if (isMyHomeRcs && model != null) sendLeadSubmittedTracking(
                            createRcsTrackLeadModel(model)
                        )
                        sendSellersVeteransUnitedLeadContinueClickTracking(model, this)
                        setSendButtonEnabled(true)
                    }
                } else {
                    // trackingLead runs before the button is enabled again. trackingLead also
                    // copies the checkbox state into the model before handing it to LeadManager.
                    if (model != null) trackingLead(model)
                    leadFormCardWeakReference.get()?.setSendButtonEnabled(true)
                }
            }

            // Missing tracking data gives empty strings for the module, link name, placement and
            // not-for-sale fields, while lead delivery and marketplace partner are always the
            // fixed seller values.
            private fun createRcsTrackLeadModel(model: LeadSubmissionModel): RCSTrackingEventModelLead {
                val attributes = mutableMapOf<String, String>()
                // A null GUID is recorded as "unknown", so the leadGuid attribute is always
                // present.
                attributes["leadGuid"] = model.leadDataState.leadGuid ?: "unknown"
                val agentProfileLeadAndTrackingData =
                    model.leadDataState.agentProfileLeadAndTrackingData
                val dynamicModules =
                    agentProfileLeadAndTrackingData?.xGetDynamicModules() ?: ""
                val linkName =
                    agentProfileLeadAndTrackingData?.xGetLinkNameSubmitsRcs() ?: ""
                // Placement and not-for-sale values depend on isMyHomeRcs, which is passed to the
                // agent-profile helpers.
                val placement =
                    agentProfileLeadAndTrackingData?.xGetLeadPlacement(isMyHomeRcs) ?: ""
                val notForSaleLeads =
                    agentProfileLeadAndTrackingData?.xGetNotForSaleLeads(isMyHomeRcs) ?: ""

                return RCSTrackingEventModelLead(
                    action = Action.RCS_SUBMITS_LEAD_FORM,
                    dynamicModules = dynamicModules,
                    linkName = linkName,
                    leadPlacement = placement,
                    notForSaleLeads = notForSaleLeads,
                    leadDelivery = "seller_upnest",
                    sellersMarketplacePartners = "upnest",
                    trackingParams = attributes
                )
            }

            // Results for similar listings, message display and detach events are ignored by this
            // callback.
            override fun onSuccessWithYMAL(
                mightAlsoLikeResults: List<MightAlsoLikeListingModel>,
                model: LeadSubmissionModel?
            ) {
            }

            override fun displayLeadSubmissionMessage(view: View) {

            }

            override fun onViewDetachedFromWindow() {

            }

            // The button is enabled again before the alert is shown, so the user can retry after
            // dismissing it.
            override fun onFailure(errorTitle: String, errorDescription: String) {
                leadFormCardWeakReference.get()?.apply {
                    setSendButtonEnabled(true)
                    displayErrorAlert(errorTitle, errorDescription)
                }

            }

            // Disabling the button here blocks double submission until onSuccess or onFailure
            // enables it again.
            override fun onRequest() {
                leadFormCardWeakReference.get()?.setSendButtonEnabled(false)
            }

        }

    /**
     * Must be called before the submission result arrives for the link to open through the
     * launcher.
     */
    fun setRCSWebViewActivityLauncher(rcsWebViewActivityLauncher: ActivityResultLauncher<Intent>) {
        this.rcsWebViewActivityLauncher = rcsWebViewActivityLauncher
    }

    /**
     * Puts the lead GUID into the lfuid parameter of a fixed link.
     */
    private fun getSellersVeteransUnitedLink(leadGuid: String) =
        "https://www.partner-listings.example/direct/listing/?lfuid=${leadGuid}&source=rdc"

    /**
     * Sends only for the veterans form and only when a lead GUID exists. A null model sends
     * nothing.
     */
    private fun sendSellersVeteransUnitedLeadContinueClickTracking(
        leadSubmissionModel: LeadSubmissionModel?,
        leadFormCard: LeadFormCard
    ) {
        val leadGuid = leadSubmissionModel?.leadDataState?.leadGuid
        if (isSellersVeteransUnitedLeadForm && leadGuid != null) {
            leadFormCard.sendSellersVeteransUnitedContinueClickTracking(leadGuid)
        }
    }

    /**
     * Agent-profile tracking data takes priority. Otherwise seller leads are checked before
     * cobrokered leads, so a lead that is both is tracked as a seller lead.
     */
    fun trackingLead(leadSubmissionModel: LeadSubmissionModel) {
        if (leadSubmissionModel.leadDataState.agentProfileLeadAndTrackingData != null) {
            val agentProfileLeadAndTrackingData =
                leadSubmissionModel.leadDataState.agentProfileLeadAndTrackingData
            agentProfileLeadAndTrackingData?.let {
                val builder = AnalyticEventBuilder()
                    .setAction(Action.AGENT_PROFILE_LEAD_FORM_CTA_CLICK_ACTION)
                    .setLinkName(it.xGetConnectClickLinkName())
                    .setDynamicModules(it.xGetDynamicModules())
                builder.send()
            }
        } else {
            // Off-market seller leads send one event with a fixed link name.
            if (leadSubmissionModel.isSellerLead) {
                val builder = AnalyticEventBuilder()
                    .setAction(Action.LDP_OFF_MARKET_LEAD_CTA_CLICK_ACTION)
                    .setLinkName("ldp:seller_form:free_analysis")
                builder.send()
            } else if (leadSubmissionModel.isCobrokered) {
                // Cobrokered leads send CONTACT_PROPERTY followed by the inline form event, and
                // ordinary leads send EMAIL_LEAD followed by the same inline event.
                val analyticEvent = AnalyticEventBuilder().setAction(Action.CONTACT_PROPERTY)
                analyticEvent.send()
                AnalyticEventBuilder().setAction(Action.LDP_INLINE_LEAD_FORM_SEND_REQ).send()
            } else {
                val analyticEvent =
                    AnalyticEventBuilder().setAction(Action.EMAIL_LEAD)
                analyticEvent.send()
                AnalyticEventBuilder().setAction(Action.LDP_INLINE_LEAD_FORM_SEND_REQ).send()
            }
        }
        // Copied before trackLeadSubmission so the tracked model carries the checkbox state.
        leadSubmissionModel.isSellersVeteransUnitedCheckboxChecked =
            upnestLeadSubmissionModel.isVeteransUnitedCheckBoxChecked
        LeadManager.trackLeadSubmission(leadSubmissionModel)
    }

    /**
     * Builds the browser link from three sources: the listing detail (address, property type, home
     * value), the lead's contact fields, and device and lead ids.
     */
    fun getUpnestBrowserLink(leadData: LeadDataModel, leadGuid: String): String {
        // The builder comes from the submission model, so parameters are appended to whatever that
        // builder already holds.
        val uriBuilder = upnestLeadSubmissionModel.uriBuilder

        // evaluationRequest is null when the repository has no listing detail, and every property
        // field below is then passed as null.
        val evaluationRequest =
            upnestLeadSubmissionModel.listingDetailRepository.getListingDetailModel()?.let {
                UpnestEligibilityFromListingDetailViewModel.toEvaluationRequest(it)
            }
        // Scheme and authority are set before the paths and query so that the host is the
        // configured base URL.
        uriBuilder.scheme("https")
        uriBuilder.authority(upnestLeadSubmissionModel.upnestWebViewBaseUrl)
        uriBuilder.appendPath("re")
        uriBuilder.appendPath("create-rdc-request")
        uriBuilder.appendQueryParameter("utm_source", "RDC")
        uriBuilder.appendQueryParameter("utm_medium", SELLER)
        uriBuilder.appendQueryParameter("clientType", SELLER)

        uriBuilder.appendQueryParameter(
            "propertyAddress",
            evaluationRequest?.sellAddress?.line
        )
        uriBuilder.appendQueryParameter("propertyCity", evaluationRequest?.sellAddress?.city)
        uriBuilder.appendQueryParameter(
            "propertyState",
            evaluationRequest?.sellAddress?.stateCode
        )
        uriBuilder.appendQueryParameter("propertyZip", evaluationRequest?.sellAddress?.postalCode)
        uriBuilder.appendQueryParameter(
            "propertyType",
            evaluationRequest?.propertyInfo?.propertyType
        )
        uriBuilder.appendQueryParameter("userEmail", leadData.fromEmail)
        uriBuilder.appendQueryParameter("userFirstName", leadData.fromFirstName)
        uriBuilder.appendQueryParameter("userLastName", leadData.fromLastName)
        uriBuilder.appendQueryParameter("userPhone", leadData.fromFormattedPhone)
        uriBuilder.appendQueryParameter("rdc_visitor_id", settings.deviceId)
        uriBuilder.appendQueryParameter("rdc_lead_inquiry_id", leadGuid)
        uriBuilder.appendQueryParameter(
            "userHomeValue",
            evaluationRequest?.estHomeValue?.let { it.userHomeValue.toString() }
        )

        // eligibleEstimate is appended only when the agent profile model and its estimate exist.
        upnestLeadSubmissionModel.agentProfileOnPdpModel?.eligibleEstimate?.let {
            uriBuilder.appendQueryParameter(
                "eligibleEstimate",
                it.toString()
            )
        }
        // Links from the agent profile carry realtor ids and agent campaign values. Other links
        // carry the sell timeline instead.
        if (leadData.agentProfileLeadAndTrackingData != null) {
            leadData.agentProfileLeadAndTrackingData?.run {
                // positionOfProposal is read as one-based: a value of 2 selects ids[1]. realtorIds
                // lists every id joined by commas, for example "a,b,c".
                val selectedRealtorId = this.ids[this.positionOfProposal - 1]
                uriBuilder.appendQueryParameter("realtorIds", this.ids.joinToString(","))
                uriBuilder.appendQueryParameter("selectedRealtorId", selectedRealtorId)
            }

            // isMyHomeRcs overrides the campaign in both branches. Without it, agent links use
            // AGENT_ORIGIN_PDP and other links use ORIGIN.
            uriBuilder.appendQueryParameter(
                UTM_CAMPAIGN,
                if (isMyHomeRcs) UPNEST_AGENT_PROFILE_SELLER_LANDING else AGENT_ORIGIN_PDP
            )
            uriBuilder.appendQueryParameter(
                RDC_POINT_OF_ORIGIN,
                if (isMyHomeRcs) SELLER_LANDING else PDP
            )
        } else {
            // The point of origin is SELLER_LANDING for isMyHomeRcs and PDP otherwise, the same in
            // both branches.
            uriBuilder.appendQueryParameter(
                UTM_CAMPAIGN,
                if (isMyHomeRcs) UPNEST_AGENT_PROFILE_SELLER_LANDING else ORIGIN
            )
            uriBuilder.appendQueryParameter(
                RDC_POINT_OF_ORIGIN,
                if (isMyHomeRcs) SELLER_LANDING else PDP
            )
            // The timeline description is null when the lead has no sellByData.
            uriBuilder.appendQueryParameter("sellTimeLine", leadData.sellByData?.description)
        }

        // Callers pass the result to addWebViewQueryParams before opening it.
        return uriBuilder.build().toString()
    }

    companion object {
        private const val PDP = "PDP"
        private const val ORIGIN = "pdp_leadform_android"
        private const val AGENT_ORIGIN_PDP = "upnest_agent_profile_pdp_android"
        private const val RDC_POINT_OF_ORIGIN = "rdc_point_of_origin"
        private const val UTM_CAMPAIGN = "utm_campaign"
        private const val SELLER = "seller"
        private const val QUERY = "?"
        private const val APPEND_WEB_VIEW_SESSION_ID = "&webViewSessionId="
        private const val WEB_VIEW_SESSION_ID = "?webViewSessionId="
        private const val BROWSER_SOURCE = "&browserSource=in_app&fromWebView=true"
        private const val THEME = "&theme=native"
        private const val SELLER_LANDING = "SELLER_LANDING_ANDROID"
        private const val UPNEST_AGENT_PROFILE_SELLER_LANDING =
            "upnest_agent_profile_seller_landing_android"
        private const val REALTOR_IDS = "realtorIds"
        /**
         * Appends the session id and the in-app browser flags as raw text, without URL encoding.
         */
        fun addWebViewQueryParams(
            url: String,
            context: Context,
            settings: ISettings,
        ): String {
            val sessionId = Edw.getSessionId(context, settings)
            // A URL that already has a query gets "&webViewSessionId=". One without gets
            // "?webViewSessionId=". For example, "x?a=1" with session S becomes
            // "x?a=1&webViewSessionId=S&browserSource=in_app&fromWebView=true&theme=native".
            return if (url.contains(QUERY)) {
                url + APPEND_WEB_VIEW_SESSION_ID + sessionId + BROWSER_SOURCE + THEME
            } else {
                url + WEB_VIEW_SESSION_ID + sessionId + BROWSER_SOURCE + THEME
            }

        }
    }
}
