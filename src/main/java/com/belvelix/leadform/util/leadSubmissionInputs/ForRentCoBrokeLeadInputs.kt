/*
 * Builds the LeadSubmissionInput for a co-broke rental lead from a LeadSubmissionModel, a
 * device-info map and the user's lead history. The public entry reads the lead category: EMAIL
 * goes to a builder that sends the sender's contact details, broker data and consent, and PHONE
 * goes to one that sends call data. Any other category gives null. Both builders use the same
 * property/rental resource, the fixed type "co_broke", and user and client fields taken from one
 * userData map built from deviceInfo. Nothing is stored between calls.
 */
package com.belvelix.leadform.util.leadSubmissionInputs

import com.belvelix.network.util.toOptional
import com.belvelix.realtor.type.CallData
import com.belvelix.realtor.type.LeadData
import com.belvelix.realtor.type.LeadForm
import com.belvelix.realtor.type.LeadResource
import com.belvelix.realtor.type.LeadSubmissionInput
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory
import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import java.util.Date

/**
 * All builders sit in the companion object, so callers use the class name directly and never need
 * an instance.
 */
class ForRentCoBrokeLeadInputs {
    companion object {
        /**
         * Builds call-only lead data: the receiver is the listing's toPhone, and the time of call
         * is the moment this method runs, not when the model was filled.
         */
        private fun getCallLeadData(leadSubmissionModel: LeadSubmissionModel): LeadData {
            val dateTime = Date().toOptional()
            // A missing advertiserId is sent as an empty string rather than being left absent.
            val broker = (leadSubmissionModel.leadDataState.advertiserId ?: "").toOptional()
            val phone = leadSubmissionModel.leadDataState.toPhone.toOptional()
            return LeadData(
                call_data = CallData(time_of_call = dateTime, receiver_phone = phone, advertiser_id = broker)
                    .toOptional()
            )
        }

        /**
         * Email lead data carries the user's own from* contact fields plus the rental message
         * built by LeadInputsUtils, and sets no call data.
         */
        private fun getEmailLeadData(leadDataState: LeadDataModel): LeadData {
            return LeadData(
                email = leadDataState.fromEmail.toOptional(),
                last_name = leadDataState.fromLastName.toOptional(),
                first_name = leadDataState.fromFirstName.toOptional(),
                phone = leadDataState.fromPhone.toOptional(),
                message = LeadInputsUtils.getRentalEmailLeadMessage(leadDataState).toOptional(),
            )
        }

        private fun getForRentCoBrokeCallLead(
            leadSubmissionModel: LeadSubmissionModel,
            deviceInfo: Map<String,String>,
            leadUserHistory: ISmarterLeadUserHistory
        ): LeadSubmissionInput {
            // When leadDataState.formName is null, call leads fall back to the form name
            // "business_card" and email leads fall back to "primary".
            val form = LeadForm(
                name = (leadSubmissionModel.leadDataState.formName
                    ?: "business_card").toOptional(),
                page_name = LeadInputsUtils.getPageName(leadSubmissionModel.leadDataState.pageName)
                    .toOptional(),
                referral = ForRentBasicCommunityLeadInputs.getFormReferral(leadSubmissionModel)
            )
            // The resource is a property with a rental sub-resource; when propertyIndex is null,
            // both ids are null.
            val resource = LeadResource(
                resource_type = "property".toOptional(),
                resource_id = leadSubmissionModel.propertyIndex?.propertyId.toOptional(),
                sub_resource_type = "rental".toOptional(),
                sub_resource_id = leadSubmissionModel.propertyIndex?.listingId.toOptional(),
            )
            // userData is derived once from deviceInfo and feeds both the user and client fields,
            // so both describe the same device.
            val userData = LeadInputsUtils.getUserData(deviceInfo)
            val leadData = getCallLeadData(leadSubmissionModel = leadSubmissionModel)
            // Unlike the email submission, the call submission sets neither broker nor consent.
            return LeadSubmissionInput(
                method = leadSubmissionModel.leadDataState.leadCategory?.leadMethod.toOptional(),
                type = "co_broke".toOptional(),
                user = LeadInputsUtils.getLeadUser(userData),
                form = form.toOptional(),
                client = LeadInputsUtils.getClient(
                    userData,
                    leadSubmissionModel.leadTimeZoneFeatureFlags.isRentalLeadTimeZoneEnabled
                ),
                resource = resource,
                data = leadData,
                user_history = LeadInputsUtils.getUserHistory(userHistory = leadUserHistory).toOptional()
            )
        }

        private fun getForRentCoBrokeEmailLead(
            leadSubmissionModel: LeadSubmissionModel,
            deviceInfo: Map<String,String>,
            leadUserHistory: ISmarterLeadUserHistory
        ): LeadSubmissionInput {
            val form = LeadForm(
                name = (leadSubmissionModel.leadDataState.formName ?: "primary").toOptional(),
                page_name = LeadInputsUtils.getPageName(leadSubmissionModel.leadDataState.pageName)
                    .toOptional(),
                referral = ForRentBasicCommunityLeadInputs.getFormReferral(leadSubmissionModel)
            )
            val resource = LeadResource(
                resource_type = "property".toOptional(),
                resource_id = leadSubmissionModel.propertyIndex?.propertyId.toOptional(),
                sub_resource_type = "rental".toOptional(),
                sub_resource_id = leadSubmissionModel.propertyIndex?.listingId.toOptional(),
            )
            val leadData = getEmailLeadData(leadSubmissionModel.leadDataState)
            val userData = LeadInputsUtils.getUserData(deviceInfo)
            // Broker data and consent are what set email submissions apart from call submissions
            // in this class.
            val broker = LeadInputsUtils.getBrokerData(leadSubmissionModel.leadDataState)
            return LeadSubmissionInput(
                method = leadSubmissionModel.leadDataState.leadCategory?.leadMethod.toOptional(),
                type = "co_broke".toOptional(),
                user = LeadInputsUtils.getLeadUser(userData),
                form = form.toOptional(),
                client = LeadInputsUtils.getClient(
                    userData,
                    leadSubmissionModel.leadTimeZoneFeatureFlags.isRentalLeadTimeZoneEnabled
                ),
                resource = resource,
                data = leadData,
                user_history = LeadInputsUtils.getUserHistory(userHistory = leadUserHistory).toOptional(),
                broker = broker.toOptional(),
                consent = leadSubmissionModel.xToRentalLeadConsentData()
            )
        }

        fun getForRentCoBrokeLead(
            leadSubmissionModel: LeadSubmissionModel,
            deviceInfo: Map<String,String>,
            leadUserHistory: ISmarterLeadUserHistory
        ): LeadSubmissionInput? {
            // A null category, or any category other than EMAIL or PHONE, returns null, so callers
            // must handle a missing submission.
            return when (leadSubmissionModel.leadDataState.leadCategory) {
                LeadDataModel.LeadCategory.EMAIL -> {
                    getForRentCoBrokeEmailLead(
                        leadSubmissionModel = leadSubmissionModel,
                        deviceInfo = deviceInfo,
                        leadUserHistory = leadUserHistory
                    )
                }
                LeadDataModel.LeadCategory.PHONE -> {
                    getForRentCoBrokeCallLead(
                        leadSubmissionModel = leadSubmissionModel,
                        deviceInfo = deviceInfo,
                        leadUserHistory = leadUserHistory
                    )
                }
                else -> null
            }
        }
    }
}
