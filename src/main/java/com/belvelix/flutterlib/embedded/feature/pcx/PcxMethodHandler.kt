/*
 * Turns events from the Flutter agent-connection screens into analytics events and Android
 * actions: phone calls, SMS/MMS, listing shares and opening a settings screen. Most methods read
 * shared state from PcxExtension.getCurrentState(), and many dereference it with !!, so that state
 * must be set before they are called. The state's realtyEntity and listingDetailViewModel choose
 * between the SRP, LDP and MENU variants of events. buildAnalyticEvent returns an unsent builder
 * filled from AssignedAgentAnalyticUtil for callers to extend. sendAnalyticEvent fires a bare,
 * action-only event.
 */
package com.belvelix.flutterlib.embedded.feature.pcx

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.belvelix.androidlib.delegation.ContextWrapper
import com.belvelix.androidlib.delegation.SavedListingsManager
import com.belvelix.realtor.logger.firebase.FirebaseNonFatalErrorHandler
import com.belvelix.androidlib.repository.IPostConnectionRepository
import com.belvelix.flutterlib.R
import com.belvelix.flutterlib.embedded.feature.pcx.enums.AssignedAgentPromptSource
import com.belvelix.flutterlib.embedded.feature.pcx.util.AssignedAgentAnalyticUtil
import com.belvelix.flutterlib.embedded.feature.pcx.util.shareListing
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.ldplib.ListingDetailViewModel
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.moveanalytictracking.ClickAction
import com.belvelix.realtor_core.network.moveanalytictracking.ConversionType
import com.belvelix.realtor_core.utils.Strings
import java.io.File
import java.net.ConnectException
import java.util.Locale

/**
 * Class that handles all high level logic when responding to a Flutter Method Call.
 */
class PcxMethodHandler(
    private val contextWrapper: ContextWrapper,
    private val pcxRepository: IPostConnectionRepository,
    private val savedListingsManager: SavedListingsManager,
) {

    /**
     * Throws if there is no current state. The source is SRP when realtyEntity is set, otherwise
     * LDP when listingDetailViewModel is set, otherwise MENU, so a state holding both listings
     * counts as SRP.
     */
    private fun buildAnalyticEvent(action: Action): AnalyticEventBuilder {
        val currentState = PcxExtension.getCurrentState()!!
        val pi = currentState.realtyEntity?.propertyIndex
        val source = if (currentState.realtyEntity != null) {
            AssignedAgentPromptSource.SRP
        } else if (currentState.listingDetailViewModel != null) {
            AssignedAgentPromptSource.LDP
        } else {
            AssignedAgentPromptSource.MENU
        }
        // Destructuring is positional, so this order must match the component order of the value
        // the util returns. The action comes back as an ordinal and is mapped through
        // Action.values(), so it must be a valid index into that enum.
        val (actionOrdinal, linkName, trackingParams, siteSection, brandExperience, fulfillmentId, assignmentId, pageType) =
            AssignedAgentAnalyticUtil.buildAnalyticData(
                action,
                currentState.fulfillmentId,
                currentState.agentAssignmentId,
                source,
                currentState.listingDetailViewModel,
                pi,
                currentState.brandExperience
            )
        // Not sent here; callers add fields such as the conversion type and call send()
        // themselves.
        return AnalyticEventBuilder()
            .setAction(Action.values()[actionOrdinal])
            .setLinkName(linkName)
            .setTrackingParamsIfNotNull(trackingParams)
            .setSiteSection(siteSection)
            .setBrandExperience(brandExperience)
            .setAgentAssignmentFulfillmentId(fulfillmentId)
            .setAgentAssignmentId(assignmentId)
            .setPageType(pageType)
    }

    private fun sendAnalyticEvent(action: Action) {
        AnalyticEventBuilder()
            .setAction(action)
            .send()
    }

    /**
     * Sends a call-type conversion event, then one click/conversion pair for the surface, and only
     * then places the call. buildAnalyticEvent needs a current state, so despite the safe calls
     * below, a null state throws before any event is sent or any call is placed.
     */
    fun callAgent(number: String, context: Context) {
        val pcxState = PcxExtension.getCurrentState()
        val pcxForListingSRP = pcxState?.realtyEntity
        val pcxForListingLDP = pcxState?.listingDetailViewModel

        buildAnalyticEvent(Action.PCX_FOR_SALE_CONVERSION_EVENT)
            .setConversionType(ConversionType.POST_CONNECTION_CTA_CALL.conversionType)
            .send()
        // realtyEntity is checked first, so a state holding both listings sends only the SRP pair.
        if (pcxForListingSRP != null) {
            sendAnalyticEvent(Action.SRP_LIST_CALL_PCX_BUTTON_CLICK)
            sendAnalyticEvent(Action.SRP_LIST_PCX_FOR_SALE_CONVERSION_EVENT)
        } else if (pcxForListingLDP != null) {
            sendAnalyticEvent(Action.LDP_CALL_PCX_BUTTON_CLICK)
            sendAnalyticEvent(Action.LDP_PCX_FOR_SALE_CONVERSION_EVENT)
        } else {
            sendAnalyticEvent(Action.MENU_CALL_PCX_BUTTON_CLICK)
            sendAnalyticEvent(Action.MENU_PCX_FOR_SALE_CONVERSION_EVENT)
        }

        contextWrapper.makePhoneCall(context, number)
    }

    /**
     * Sends one generic PCX_ABANDONMENT event plus a surface event for each listing that has a
     * property status. If both the LDP and the SRP listing have a status, both surface events go
     * out, and the SRP block runs second, so it overwrites the link name and site section of the
     * generic event.
     */
    fun trackAbandonment() {
        val analyticEvent = AnalyticEventBuilder()
            .setAction(Action.PCX_ABANDONMENT)

        val pcxState = PcxExtension.getCurrentState()
        val pcxForListingLDP = pcxState?.listingDetailViewModel
        var siteSection: PropertyStatus? = null
        if (pcxForListingLDP?.propertyIndex?.propertyStatus != null) {
            siteSection = pcxForListingLDP.propertyIndex?.propertyStatus
            analyticEvent.setLinkName(":ldp:persistent:abandon_connect_agent_cta")
            sendAnalyticEvent(Action.LDP_PCX_ABANDONMENT)
        }
        val pcxForListingSRP = pcxState?.realtyEntity
        if (pcxForListingSRP?.propertyIndex?.propertyStatus != null) {
            // propertyIndex was checked non-null in the condition above.
            siteSection = pcxForListingSRP.propertyIndex!!.propertyStatus
            analyticEvent.setLinkName(":srp_list:card:abandon_connect_agent_cta")
            sendAnalyticEvent(Action.SRP_LIST_PCX_ABANDONMENT)
        }
        // The menu event needs an existing state whose isConnected is false; a null state sends
        // neither this nor any other surface event.
        if (pcxState?.isConnected == false && pcxForListingLDP == null && pcxForListingSRP == null) {
            analyticEvent.setLinkName("sliding_menu:abandon_connect_agent_cta")
            sendAnalyticEvent(Action.MENU_PCX_ABANDONMENT)
        }
        // The generic event is sent last, with a null site section when no listing had a status.
        analyticEvent.setSiteSection(siteSection?.name).send()
    }

    fun trackPostConnectedAbandonment() {
        // Unlike the other chat trackers, this returns without sending anything when there is no
        // current state.
        val currentState = PcxExtension.getCurrentState() ?: return
        val analyticData = currentState.analyticData
        AnalyticEventBuilder()
            .setAction(Action.PCX_POST_CONNECTED_ABANDONMENT)
            .setSiteSection(analyticData.siteSelection)
            .setPageType(analyticData.pageType)
            .send()
    }

    fun trackChatOnAbandonment() {
        val currentState = PcxExtension.getCurrentState()!!
        val analyticData = currentState.analyticData
        val event = AnalyticEventBuilder()
            .setAction(Action.PCX_CHAT_ON_ABANDONMENT)
        event.setSiteSection(analyticData!!.siteSelection).setPageType(analyticData.pageType)
            .setModalTrigger(analyticData.modalTrigger).send()
    }

    fun trackChatOnDismiss() {
        val currentState = PcxExtension.getCurrentState()!!
        val analyticData = currentState.analyticData
        val event = AnalyticEventBuilder()
            .setAction(Action.PCX_CHAT_ON_DISMISS_PATT)
        event.setSiteSection(analyticData.siteSelection).setPageType(analyticData.pageType).send()
    }

    /**
     * Reports the message as a non-fatal ConnectException before sending the analytics event that
     * carries the same text.
     */
    fun trackChatNetworkError(errorMessage: String) {
        FirebaseNonFatalErrorHandler.onError.call(ConnectException(errorMessage))
        val event = AnalyticEventBuilder()
            .setAction(Action.PCX_CHAT_NETWORK_GENERAL_ERROR)
        event.setMessage(errorMessage).send()
    }

    fun trackChatNotConnected() {
        AnalyticEventBuilder().setAction(Action.PCX_CHAT_NETWORK_NOT_CONNECTED).send()
    }

    /**
     * Flags arrive as strings, and each counts as true only if it lowercases to "true": "TRUE"
     * gives true, while "yes" or "1" give false. Throws if there is no current state.
     */
    fun trackChatOnScreenImpression(
        agentNameAvailable: String,
        agentPhotoAvailable: String,
        brokerInfoAvailable: String,
        agentBioAvailable: String,
        areasServedAvailable: String
    ) {
        val isAgentNameAvailable =
            agentNameAvailable.lowercase(Locale.getDefault()) == "true"
        val isAgentPhotoAvailable =
            agentPhotoAvailable.lowercase(Locale.getDefault()) == "true"
        val isBrokerInfoAvailable =
            brokerInfoAvailable.lowercase(Locale.getDefault()) == "true"
        val isAgentBioAvailable =
            agentBioAvailable.lowercase(Locale.getDefault()) == "true"
        val isAreasServedAvailable =
            areasServedAvailable.lowercase(Locale.getDefault()) == "true"

        val currentState = PcxExtension.getCurrentState()!!
        val analyticData = currentState.analyticData
        val event = AnalyticEventBuilder()
            .setAction(Action.PCX_CHAT_ON_SCREEN_IMPRESSION)
        event.setSiteSection(analyticData.siteSelection).setPageType(analyticData.pageType).setAgentProfileDetails(
            isAgentNameAvailable,
            isAgentPhotoAvailable,
            isBrokerInfoAvailable,
            isAgentBioAvailable,
            isAreasServedAvailable
        ).setModalTrigger(analyticData.modalTrigger).send()
    }

    /**
     * The property status prefers the LDP listing and falls back to SRP, while the source prefers
     * SRP. With both set, the site section comes from the LDP status and the page type from SRP.
     */
    fun onComplainClicked(context: Context) {
        val currentState = PcxExtension.getCurrentState()
        val pcxForListingLDP = currentState?.listingDetailViewModel
        val pcxForListingSRP = currentState?.realtyEntity
        var propertyStatus = pcxForListingLDP?.propertyIndex?.propertyStatus
        if (propertyStatus == null) {
            propertyStatus = pcxForListingSRP?.propertyIndex?.propertyStatus
        }
        val source = if (pcxForListingSRP != null) {
            AssignedAgentPromptSource.SRP
        } else if (pcxForListingLDP != null) {
            AssignedAgentPromptSource.LDP
        } else {
            AssignedAgentPromptSource.MENU
        }
        val event = AnalyticEventBuilder()
            .setAction(Action.PCX_COMPLAIN_BUTTON_CLICK)
            .setClickAction(ClickAction.CLICK.action)
            .setPageType(AssignedAgentAnalyticUtil.pageTypeFor(source))
            .setLinkName("connect_agent:not_satisfied_with_agent")
        // Falls back to an empty site section when neither listing has a property status.
        event.setSiteSection(propertyStatus?.name ?: "").send()
        // Dials the fixed complaint number from resources, not the agent's number, after the event
        // is sent.
        contextWrapper.makePhoneCall(context, context.getString(R.string.pcx_complain_phone_number))
    }

    fun trackChatOnMessageClick() {
        // Returns without an event when there is no current state.
        val currentState = PcxExtension.getCurrentState() ?: return
        val analyticData = currentState.analyticData ?: return
        val event = AnalyticEventBuilder()
            .setAction(Action.PCX_CHAT_ON_MESSAGE_CLICK)
        event.setSiteSection(analyticData.siteSelection).setPageType(analyticData.pageType).setConversionType(
            ConversionType.POST_CONNECTION_CTA_TEXT.conversionType
        ).send()
    }

    fun trackChatOnSavedPropertiesClick() {
        val currentState = PcxExtension.getCurrentState()!!
        val analyticData = currentState.analyticData
        val event = AnalyticEventBuilder()
        event.setSiteSection(analyticData!!.siteSelection).setPageType(analyticData.pageType)
            .setShareType(analyticData.shareType).setAction(Action.PCX_CHAT_ON_SAVED_PROPERTIES_CLICK)
            .send()
    }

    /**
     * Marks the current listing as contacted, preferring the LDP index over the SRP one, and then
     * sends a send-click event. The isContacted check means a listing already stored is not saved
     * again.
     */
    fun sendChatMessage() {
        val currentState = PcxExtension.getCurrentState()!!
        val analyticData = currentState.analyticData
        val pcxForListingLDP = currentState.listingDetailViewModel
        val pcxForListingSRP = currentState.realtyEntity
        var propertyIndex = pcxForListingLDP?.propertyIndex
        if (propertyIndex == null) {
            propertyIndex = pcxForListingSRP?.propertyIndex
        }

        if (propertyIndex != null && !savedListingsManager.isContacted(propertyIndex)) {
            savedListingsManager.saveContactedListing(propertyIndex)
        }
        // Sharing a property reports PCX_CHAT_ON_SEND_SHARE instead of the plain send click.
        val event = AnalyticEventBuilder().setAction(
            if (currentState.isSharingProperty) Action.PCX_CHAT_ON_SEND_SHARE else
                Action.PCX_CHAT_ON_SEND_CLICK
        )
        event.setSiteSection(analyticData!!.siteSelection).setShareType(analyticData.shareType)
            .setPageType(analyticData.pageType).send()
    }

    fun trackSharePropertyClick() {
        val currentState = PcxExtension.getCurrentState()!!
        val analyticData = currentState.analyticData
        val event = AnalyticEventBuilder()
        event.setSiteSection(analyticData!!.siteSelection).setPageType(analyticData.pageType)
            .setShareType(analyticData.shareType)
            .setAction(Action.PCX_CHAT_ON_SHARE_PROPERTY_BUTTON_CLICK)
            .send()
    }

    fun trackSharedPropertyImpression() {
        val currentState = PcxExtension.getCurrentState()!!
        val analyticData = currentState.analyticData
        val event = AnalyticEventBuilder()
            .setAction(Action.PCX_CHAT_ON_SHARED_PROPERTY_IMPRESSION)
        event.setSiteSection(analyticData.siteSelection).setPageType(analyticData.pageType)
            .setModalTrigger(analyticData.modalTrigger).send()
    }

    /**
     * Opens the given settings Activity class.
     */
    fun openSettings(context: Context, settingsActivity: Class<*>) {
        val intent = Intent(context, settingsActivity)
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the activity and removes the
        // activities above it; NEW_TASK lets a non-Activity context start it.
        intent.flags =
            (Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }

    @Suppress("unused")
    fun trackMessageRead(communicationDirection: String, messageReadCount: String) {
        // Whole seconds since the epoch as text: 12345678 ms becomes "12345".
        val messageReadTime = (System.currentTimeMillis() / 1000).toString()
        // Empty when the repository has no fulfillment id holder or its value is null.
        val fulfillmentId = pcxRepository.fulfillmentId?.value ?: ""
        AnalyticEventBuilder()
            .setAction(Action.MESSAGE_READ)
            .setCommunicationDirection(communicationDirection)
            .setMessageReadCount(messageReadCount)
            .setMessageReadTime(messageReadTime)
            .setAgentAssignmentFulfillmentId(fulfillmentId)
            .send()
    }

    /**
     * Throws if there is no current state, and does nothing unless scheduleTourLink is non-empty.
     * A state without realtyEntity gets the LDP tour click, even when it has no
     * listingDetailViewModel either.
     */
    fun scheduleTour() {
        val currentState = PcxExtension.getCurrentState()!!
        if (Strings.isNonEmpty(currentState.scheduleTourLink)) {
            sendAnalyticEvent(Action.PCX_SCHEDULE_TOUR_OR_MEET_CLICK)
            buildAnalyticEvent(Action.PCX_SCHEDULE_TOUR).send()
            if (currentState.realtyEntity != null) {
                sendAnalyticEvent(Action.SRP_LIST_SCHEDULED_TOUR_CLICK)
            } else {
                sendAnalyticEvent(Action.LDP_SCHEDULED_TOUR_CLICK)
            }
        }
    }

    fun sendSms(context: Context, number: String, message: String) {
        contextWrapper.sendSms(context, number, message)
    }

    /**
     * Unlike callAgent, the surface is chosen from the arguments rather than the state, and the
     * conversion type is TEXT. buildAnalyticEvent still reads the state, so a current state is
     * required.
     */
    fun callAgentWithDetails(
        context: Context,
        shortenedUrl: String,
        phoneNumber: String,
        listingDetail: ListingDetailViewModel?,
        homeCard: RealtyEntity?,
        cacheFile: File?
    ) {
        buildAnalyticEvent(Action.PCX_FOR_SALE_CONVERSION_EVENT)
            .setConversionType(ConversionType.POST_CONNECTION_CTA_TEXT.conversionType).send()
        if (homeCard != null) {
            sendAnalyticEvent(Action.SRP_LIST_CALL_PCX_BUTTON_CLICK)
            sendAnalyticEvent(Action.SRP_LIST_PCX_FOR_SALE_CONVERSION_EVENT)
        } else if (listingDetail != null) {
            sendAnalyticEvent(Action.LDP_CALL_PCX_BUTTON_CLICK)
            sendAnalyticEvent(Action.LDP_PCX_FOR_SALE_CONVERSION_EVENT)
        } else {
            sendAnalyticEvent(Action.MENU_CALL_PCX_BUTTON_CLICK)
            sendAnalyticEvent(Action.MENU_PCX_FOR_SALE_CONVERSION_EVENT)
        }
        // The listing is shared after all analytics events have been sent.
        shareListing(context, listingDetail, homeCard, null, phoneNumber, shortenedUrl, cacheFile)
    }

    /**
     * The FileProvider authority is the package name, so the manifest's provider must declare that
     * authority and a path covering the file. A missing file sends the MMS with a null URI.
     */
    fun shareFile(context: Context, phoneNumber: String?, shortenedUrl: String?, filePath: String) {
        val cacheFile = File(filePath)
        var uri: Uri? = null
        if (cacheFile.exists()) {
            uri = FileProvider.getUriForFile(context, context.getPackageName(), cacheFile)
        }
        contextWrapper.sendMms(context, phoneNumber, shortenedUrl, uri)
    }
}
