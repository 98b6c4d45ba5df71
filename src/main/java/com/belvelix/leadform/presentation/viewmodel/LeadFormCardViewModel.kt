/*
 * Fills the LeadDataModel of a lead submission from form input, and sends analytics events for the
 * lead form. setUpHestiaLeadState runs a fixed series of private setup steps, each writing part of
 * the same LeadDataModel. The consumer-intent step runs last and can overwrite the page name and
 * form name set earlier. The fields modalTrigger and linkPlacement are written by
 * trackModularLeadFormDisplay and read later by sendBuyAndSellDropdownClickEvent, so the dropdown
 * event carries whatever an earlier display event in this instance stored. The other tracking
 * methods each build and send one event from their arguments alone.
 */
package com.belvelix.leadform.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.belvelix.foundation.analytics.domain.new_homes.TrackTfnPhoneDisplayedUseCase
import com.belvelix.leadform.util.LeadFormDataMapper
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor.common.ui.components.screens.agent_profile.AgentProfileLeadAndTrackingData
import com.belvelix.realtor.common.ui.components.screens.agent_profile.xGetDynamicModules
import com.belvelix.realtor.common.ui.components.screens.agent_profile.xGetLeadFormModalImpressionModelName
import com.belvelix.realtor.common.ui.components.screens.agent_profile.xGetViewProposalClickLinkName
import com.belvelix.realtor_core.javalib.model.LeadFormSellBy
import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel
import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel.ConsumerIntentType
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.belvelix.realtor_core.javalib.model.domain.LexParamsViewModel
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.tracking.enums.LdpLaunchSource
import com.belvelix.realtor_core.network.tracking.enums.PageName
import com.belvelix.realtor_core.utils.Strings
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class LeadFormCardViewModel @Inject constructor(
    private val leadFormDataMapper: LeadFormDataMapper,
    private val trackTfnPhoneDisplayedUseCase: TrackTfnPhoneDisplayedUseCase,
) : ViewModel() {
    /**
     * Stays empty until trackModularLeadFormDisplay takes its non-agent path. While it is empty,
     * the dropdown event uses originId instead.
     */
    private var modalTrigger = ""
    /**
     * Only the floorplan and fees-and-terms origins in trackModularLeadFormDisplay change this
     * value, and nothing resets it. A later display with another origin therefore keeps the
     * earlier placement.
     */
    private var linkPlacement = "email_lead"

    /**
     * The step order matters. setUpLocalExpert must run before setUpFormName, because
     * shouldSetFormName reads the lexParamsViewModel it may create. setUpConsumerIntent runs after
     * setUpBasicLeadInfo and setUpFormName, so its pageName and formName win when consumer intent
     * is enabled.
     */
    fun setUpHestiaLeadState(
        input: HestiaLeadStateInput,
        leadSubmissionModel: LeadSubmissionModel,
        messageSubject: String,
    ) {
        val leadDataState = leadSubmissionModel.leadDataState
        leadSubmissionModel.originId = input.originId

        setUpTourType(input, leadDataState)
        setUpLocalExpert(input, leadDataState)
        setUpBasicLeadInfo(input, leadDataState, messageSubject)
        setUpVeteranStatus(input, leadDataState)
        setUpMovingDate(input, leadDataState)
        setUpPhone(input, leadDataState)
        setUpFormName(input, leadDataState)
        setUpConsumerIntent(input, leadDataState)

        // Set agent profile tracking data
        leadDataState.agentProfileLeadAndTrackingData = input.agentProfileLeadAndTrackingData
    }

    fun sendTrackTfnPhoneDisplayed(
        salesOfficePhone: String,
        experimentEnabled: Boolean,
    ) {
        trackTfnPhoneDisplayedUseCase(
            salesOfficePhone = salesOfficePhone,
            experimentEnabled = experimentEnabled,
        )
    }

    /** Tracks initial display of lead form modal  */
    fun trackModularLeadFormDisplay(
        propertyStatus: PropertyStatus?,
        mOriginId: String?,
        isMyHomeRcs: Boolean,
        shouldApplyUnityChange: Boolean,
        agentProfileLeadAndTrackingData: AgentProfileLeadAndTrackingData?,
    ) {
        // Declared var because the fees-and-terms origin below replaces the site section with a
        // fixed value.
        var _propertyStatus = PropertyStatus.getPropertyStatusForTracking(propertyStatus)

        // The agent-profile path sends a different action and returns early, so modalTrigger and
        // linkPlacement keep their previous values for later dropdown events.
        if (agentProfileLeadAndTrackingData != null) {
            AnalyticEventBuilder()
                .setAction(Action.AGENT_PROFILE_EMAIL_LEAD_MODAL_IMPRESSION)
                .setSiteSection(_propertyStatus)
                .setModalName(
                    agentProfileLeadAndTrackingData.xGetLeadFormModalImpressionModelName(
                        isMyHomeRcs,
                        false,
                    ),
                )
                .setModalTrigger(
                    agentProfileLeadAndTrackingData.xGetViewProposalClickLinkName(isMyHomeRcs),
                )
                .setDynamicModules(
                    agentProfileLeadAndTrackingData.xGetDynamicModules(),
                )
                .send()
            return
        }

        val action: Action = Action.EMAIL_LEAD_MODAL_IMPRESSION
        // For example, origin "fees_and_terms:more_details:email_property" sends link placement
        // "more_details:contact_property" with site section "fees_and_terms". Any other origin
        // keeps the current linkPlacement and the tracked property status.
        if ("floorplan-details-view:lead-cta-images" == mOriginId ||
            "floorplan-details-view:lead-cta-units" == mOriginId
        ) {
            linkPlacement = "floorplan_lead_form"
        } else if ("fees_and_terms:more_details:email_property" == mOriginId) {
            linkPlacement = "more_details:contact_property"
            _propertyStatus = "fees_and_terms"
        }
        // A null origin is stored as the inline lead form trigger, so modalTrigger is never empty
        // after this line runs.
        modalTrigger = mOriginId ?: "ldp:inline-lead-form:send-request"
        AnalyticEventBuilder()
            .setAction(action)
            .setSiteSection(_propertyStatus)
            .setModalTrigger(modalTrigger)
            .setLinkPlacement(linkPlacement)
            .setIsUnity(shouldApplyUnityChange)
            .send()
    }

    /**
     * An event is sent only when shouldApplyUnityChange is true. Both null and false send nothing.
     */
    fun sendEmailSubmitButtonClick(propertyStatus: PropertyStatus?, originId: String?, shouldApplyUnityChange: Boolean?) {
        if (shouldApplyUnityChange == true) {
            AnalyticEventBuilder()
                .setAction(Action.EMAIL_SUBMIT_BUTTON_CLICK)
                .setSiteSection(PropertyStatus.getPropertyStatusForTracking(propertyStatus))
                .setModalTrigger(originId ?: "ldp:inline-lead-form:send-request")
                .setIsUnity(shouldApplyUnityChange)
                .send()
        }
    }

    fun sendTcpaLinkClickTracking(linkName: String) {
        AnalyticEventBuilder()
            .setAction(Action.LEAD_FORM_TCPA_LINKS_CLICK)
            .setLinkName(linkName)
            .send()
    }

    fun sendBuyAndSellDropdownClickEvent(
        linkName: String?,
        isInlineLeadForm: Boolean,
        originId: String,
        propertyStatus: PropertyStatus?,
    ) {
        val eventBuilder = AnalyticEventBuilder()
            .setAction(Action.CONSUMER_INTENT_DROPDOWN_CLICK)
            .setLinkName(linkName)

        // Unlike the other tracking methods, the site section is omitted entirely when
        // propertyStatus is null, rather than passing null through for conversion.
        propertyStatus?.let {
            eventBuilder.setSiteSection(PropertyStatus.getPropertyStatusForTracking(it))
        }

        eventBuilder.setSourceLocation(originId)

        // we should not send modal_trigger if it is inline lead form
        if (!isInlineLeadForm) {
            // This path is for modal forms only. Before any display event has stored a trigger,
            // the trigger sent equals originId.
            eventBuilder.setModalTrigger(modalTrigger.ifEmpty { originId })
            eventBuilder.setLinkPlacement(linkPlacement)
        }

        eventBuilder.send()
    }

    fun sendLeadFormViewedTracking(ldpLaunchSource: LdpLaunchSource?, srpPage: Int?, srpRank: Int?) {
        AnalyticEventBuilder()
            .setAction(Action.LDP_LEAD_FORM_VIEWED)
            .setLdpLaunchSource(ldpLaunchSource)
            .setPageNumber(srpPage)
            .setRank(srpRank)
            .send()
    }

    /**
     * Returns true only for a non-empty form name that either comes with a non-empty cId on
     * lexParams or is one of the listed names. For example, "schedule_tour" with null lexParams
     * gives true, while any other name with null lexParams gives false.
     */
    private fun shouldSetFormName(
        formName: String?,
        lexParams: LexParamsViewModel?,
    ): Boolean {
        if (formName.isNullOrEmpty()) return false

        val cId = lexParams?.cId
        val hasValidCId = cId != null && cId.length > 0
        val specialFormNames =
            listOf(
                "might_also_like",
                "schedule_tour",
                "schedule_tour_open_house",
                "schedule_tour_photo_gallery",
            )

        return hasValidCId || specialFormNames.contains(formName)
    }

    /**
     * The dropdown menu index takes precedence. The sell-or-buy index is used only when the menu
     * index is -1.
     */
    private fun determineConsumerIntentType(input: HestiaLeadStateInput): ConsumerIntentType? {
        val optionIndex =
            if (input.selectedIndexInDropdownMenu != -1) {
                input.selectedIndexInDropdownMenu
            } else {
                input.sellOrBuyDropdownSelectedIndex
            }

        return mapIndexToConsumerIntentType(optionIndex, input.isUpnestEligible)
    }

    /**
     * Returns null when the dropdown is hidden and lastSelectedIndex is not above -1. Any index
     * outside sellByValues also yields null through getOrNull instead of throwing.
     */
    private fun determineSellByData(input: HestiaLeadStateInput): LeadFormSellBy? {
        val isLookingToBuyEnabled = input.lastSelectedIndex > -1

        if (!input.lookingToSellOrBuyDropdownVisible && !isLookingToBuyEnabled) {
            return null
        }

        val index =
            if (input.lastSelectedIndex != -1) {
                input.lastSelectedIndex
            } else {
                input.lookingToSellOrBuyDropdownSelectedIndex
            }

        return input.sellByValues.getOrNull(index)
    }

    private fun setUpTourType(
        input: HestiaLeadStateInput,
        leadState: LeadDataModel,
    ) {
        // tourType is written only for the open-house email CTA origin when flip-the-market is
        // off. Otherwise any existing value is left untouched.
        val isTourType = "ldp:open-house-info-section:lead-cta-email" == input.originId && !input.isFlipTheMarketEnabled
        if (isTourType) {
            leadState.tourType = "in_person"
        }
    }

    private fun setUpLocalExpert(
        input: HestiaLeadStateInput,
        leadState: LeadDataModel,
    ) {
        var cid = ""
        var lexId = ""

        // lexParams takes priority. aeParams can supply only a cid, so lexId stays empty on that
        // path.
        input.lexParams?.let {
            cid = it.cid.orEmpty()
            lexId = it.lexId.orEmpty()
        } ?: run {
            if (input.aeParams != null) {
                cid = input.aeParams.cid.orEmpty()
            }
        }

        // Both ids must be non-empty. Because aeParams never supplies a lexId, aeParams alone
        // never creates a LexParamsViewModel.
        if (lexId.isNotEmpty() && cid.isNotEmpty()) {
            leadState.lexParamsViewModel = LexParamsViewModel(cid, lexId)
        }
    }

    private fun setUpBasicLeadInfo(
        input: HestiaLeadStateInput,
        leadState: LeadDataModel,
        messageSubject: String,
    ) {
        leadState.pageName = input.pageName
        leadFormDataMapper.mapNameToLeadData(input.fullName, leadState)
        leadState.fromEmail = input.email
        leadState.messageBody = input.messageBody
        leadState.messageSubject = messageSubject
        // The comparison uses input.message rather than messageBody, so the flag reflects whether
        // the typed message differs from the original comment text.
        leadState.messageModified = input.message != input.originalCommentText
    }

    private fun setUpVeteranStatus(
        input: HestiaLeadStateInput,
        leadState: LeadDataModel,
    ) {
        // When the checkbox is hidden, both veteran fields keep whatever values they already had.
        if (!input.showNewVeteranCheckbox) return

        leadState.isMilitaryAgent = input.isVeteran
        leadState.isVeteran = input.isVeteran
    }

    private fun setUpMovingDate(
        input: HestiaLeadStateInput,
        leadState: LeadDataModel,
    ) {
        val movingDate = input.movingDate
        // A null canShowMovingDatePicker counts as false, and a null date is skipped, so
        // moveInDate is then left unchanged.
        val shouldSetMovingDate = input.canShowMovingDatePicker == true && movingDate != null

        if (shouldSetMovingDate) {
            leadState.moveInDate = parseMovingDate(movingDate)
        }
    }

    /**
     * Converts text in yyyy-MM-dd form to MM/dd/yyyy, using US locale and new formatter instances
     * on each call. When parsing throws ParseException, the original text is returned unchanged.
     */
    private fun parseMovingDate(movingDate: String): String =
        try {
            val originalFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val targetFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
            val date = originalFormat.parse(movingDate)
            targetFormat.format(date)
        } catch (e: ParseException) {
            movingDate
        }

    private fun setUpPhone(
        input: HestiaLeadStateInput,
        leadState: LeadDataModel,
    ) {
        // The formatted field keeps the phone exactly as entered. fromPhone holds the
        // Strings.digitsOnly result, or null when Strings.isNonEmpty rejects the input.
        leadState.fromFormattedPhone = input.phone
        leadState.fromPhone =
            if (Strings.isNonEmpty(input.phone)) {
                Strings.digitsOnly(input.phone)
            } else {
                null
            }
    }

    private fun setUpFormName(
        input: HestiaLeadStateInput,
        leadState: LeadDataModel,
    ) {
        if (shouldSetFormName(input.formName, leadState.lexParamsViewModel)) {
            leadState.formName = input.formName
        }
    }

    private fun setUpConsumerIntent(
        input: HestiaLeadStateInput,
        leadState: LeadDataModel,
    ) {
        // The flag is always written, even when consumer intent is disabled. The remaining intent
        // fields are written only when it is enabled.
        leadState.isConsumerIntent = input.isConsumerIntentEnabled

        if (!input.isConsumerIntentEnabled) {
            return
        }

        leadState.sellByData = determineSellByData(input)
        leadState.pageName = PageName.PDP
        leadState.consumerIntentType = determineConsumerIntentType(input)
        // This overwrites any form name chosen by setUpFormName: "secondary" for a lead form card,
        // and "primary" when isLeadFormCard is false or null.
        leadState.formName = if (input.isLeadFormCard == true) "secondary" else "primary"
    }

    /**
     * Maps indexes 0, 1 and 2 to sell, buy and sell-and-buy, choosing the Upnest variant only when
     * eligibility is true. A null eligibility counts as not eligible. Any other index, including
     * -1, gives null.
     */
    private fun mapIndexToConsumerIntentType(
        selectedIndex: Int,
        isUpnestEligible: Boolean?,
    ): ConsumerIntentType? =
        when (selectedIndex) {
            DROPDOWN_SELL_INDEX -> {
                if (isUpnestEligible == true) {
                    ConsumerIntentType.SELL_UPNEST
                } else {
                    ConsumerIntentType.SELL
                }
            }
            DROPDOWN_BUY_INDEX -> {
                if (isUpnestEligible == true) {
                    ConsumerIntentType.BUY_UPNEST
                } else {
                    ConsumerIntentType.BUY
                }
            }
            DROPDOWN_SELL_AND_BUY_INDEX -> {
                if (isUpnestEligible == true) {
                    ConsumerIntentType.SELL_AND_BUY_UPNEST
                } else {
                    ConsumerIntentType.SELL_AND_BUY
                }
            }
            else -> null
        }

    /**
     * These values must match the order of options in the consumer-intent dropdown, since selected
     * indexes are mapped against them directly.
     */
    companion object {
        const val DROPDOWN_SELL_INDEX = 0
        const val DROPDOWN_BUY_INDEX = 1
        const val DROPDOWN_SELL_AND_BUY_INDEX = 2
    }
}
