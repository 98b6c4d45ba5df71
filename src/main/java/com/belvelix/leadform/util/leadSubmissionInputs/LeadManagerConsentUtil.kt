/*
 * Decides whether a lead submission gets consent data attached, and logs which consent case
 * applies to a lead. getLeadSubmissionInput checks four things in turn: isNotFromMightAlsoLike,
 * isNewHome, applyForJepsenNewHomes and a non-null legal text. If all hold, it returns a copy of
 * the input with consent set; otherwise it returns the input unchanged. newHomesJepsenLogEvent
 * sends a New Relic custom event whose one attribute value comes from getNHJepsenAttributes. The
 * class holds no state, so its methods can be called in any order.
 */
package com.belvelix.leadform.util.leadSubmissionInputs

import com.apollographql.apollo3.api.Optional
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.realtor.type.ConsentDataInput
import com.belvelix.realtor.type.ConsentPartyDataInput
import com.belvelix.realtor.type.LeadSubmissionInput
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.belvelix.realtor_core.javalib.model.domain.enums.BuilderProductType
import com.belvelix.realtor_core.network.tracking.enums.Action

class LeadManagerConsentUtil {
    companion object {
        /**
         * Attribute key for the logged use case; the next four constants are the values
         * getNHJepsenAttributes can return for it.
         */
        const val JEPSEN_USE_CASE = "jepsenUseCase"
        const val SALES_BUILDER_JEPSEN = "salesBuilderJepsen"
        const val AUDIENCE_REACH_JEPSEN = "audienceReachJepsen"
        const val ERROR_ON_TCPA = "errorOnTcpa"
        const val NOT_A_BUILDER_TYPE = "NotABuilderType"
        val loggableLeadTypes = listOf(
            "co_broke", "advantage_pro",
            "new_homes_plan", "new_homes_moveinready",
            "mls_new_construction"
        )
    }

    // Adds the consent data to Jepsen new-home leads; any other lead keeps the given input.
    fun getLeadSubmissionInput(
        leadSubmissionModel: LeadSubmissionModel,
        originalInput: LeadSubmissionInput?,
        isJepsenNHEnabled: Boolean?
    ) : LeadSubmissionInput? {
        // The && chain stops at the first false condition, so the builder type is checked only for
        // new homes. A null flag counts as disabled, because only an explicit true passes.
        return if (isNotFromMightAlsoLike(leadSubmissionModel) &&
            leadSubmissionModel.isNewHome &&
            applyForJepsenNewHomes(leadSubmissionModel, isJepsenNHEnabled == true) &&
            leadSubmissionModel.legalText != null) {
            // Each consenting party maps to its id and full name. map always yields a list, so the
            // consenting parties field is present even when that list is empty.
            val consentData =
                ConsentDataInput(
                    leadSubmissionModel.legalText ?: "",
                    consenting_parties = Optional.presentIfNotNull(
                        leadSubmissionModel.consentingParties.map { item ->
                            ConsentPartyDataInput(
                                item.id,
                                item.fullName
                            )
                        }
                    ))
            // A null original input stays null, so consent is only added when there is an input to
            // copy.
            originalInput?.copy(consent = Optional.present(consentData))
        } else {
            originalInput
        }
    }

    /**
     * True only for a SALES_BUILDER or AUDIENCE_REACH product with the flag on; any other or null
     * product type gives false.
     */
    fun applyForJepsenNewHomes(leadSubmissionModel: LeadSubmissionModel, isJepsenNHEnabled: Boolean): Boolean {
        return (
                leadSubmissionModel.newHomeBuilderProductType == BuilderProductType.SALES_BUILDER ||
                leadSubmissionModel.newHomeBuilderProductType == BuilderProductType.AUDIENCE_REACH
                ) && isJepsenNHEnabled
    }

    fun newHomesJepsenLogEvent(
        rdcTrackerManager: RDCTrackerManager?,
        leadSubmissionModel: LeadSubmissionModel
    ) {
        // Nothing is logged when there are no consenting parties, and nothing is sent when the
        // tracker is null.
        if (leadSubmissionModel.consentingParties.isNotEmpty()) {
            rdcTrackerManager?.logEvent(
                TrackingEvent.Custom(
                    action = Action.NEW_HOMES_JEPSEN,
                    group = DevAnalyticGroup.NEW_HOMES,
                    attributes =
                        buildMap {
                            put(JEPSEN_USE_CASE, getNHJepsenAttributes(leadSubmissionModel))
                        }
                ),
                TrackingDestination.NEW_RELIC
            )
        }
    }

    fun getNHJepsenAttributes(leadSubmissionModel: LeadSubmissionModel): String {
        // The checks run in order, so a null or empty legal text reports ERROR_ON_TCPA even for a
        // sales builder. For example, an empty legal text still passes the non-null check in
        // getLeadSubmissionInput, yet it is logged here as errorOnTcpa.
        return if (leadSubmissionModel.legalText.isNullOrEmpty()) {
            ERROR_ON_TCPA
        } else if (leadSubmissionModel.newHomeBuilderProductType ==
            BuilderProductType.SALES_BUILDER
        ) {
            SALES_BUILDER_JEPSEN
        } else if (leadSubmissionModel.newHomeBuilderProductType ==
            BuilderProductType.AUDIENCE_REACH
        ) {
            AUDIENCE_REACH_JEPSEN
        } else {
            NOT_A_BUILDER_TYPE
        }
    }

    fun isNotFromMightAlsoLike(leadSubmissionModel: LeadSubmissionModel): Boolean {
        // Only isMAL == true returns false; a false or null flag both return true.
        return leadSubmissionModel.leadDataState.isMAL != true
    }
}
