/*
 * Builds the lead-submission request input for a rental basic unit lead from a
 * LeadSubmissionModel, device info and lead user history. getForRentBasicUnitLead sends EMAIL
 * leads to the email builder and PHONE leads to the call builder, and returns null otherwise.
 * Unlike the MLS variant, the resource is typed "listing" and keyed by the listing id alone, with
 * an empty sub_resource_id. The form sets empty referral, target and variant on calls, while email
 * uses an empty variant and target "BottomInlineLeadForm". Only the email input carries consent
 * and broker data, and the companion keeps no state between calls.
 */
package com.belvelix.leadform.util.leadSubmissionInputs

import com.belvelix.network.util.toOptional
import com.belvelix.realtor.type.CallData
import com.belvelix.realtor.type.LeadData
import com.belvelix.realtor.type.LeadForm
import com.belvelix.realtor.type.LeadResource
import com.belvelix.realtor.type.LeadSubmissionInput
import com.belvelix.realtor.type.RequestedTourData
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory
import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import java.util.Date

/**
 * All builders sit in the companion and are reached through the class name.
 */
class ForRentBasicUnitLeadInputs {
    companion object {

        /**
         * Only call_data is filled. A null advertiserId becomes an empty string, and time_of_call
         * is the moment this method runs.
         */
        private fun getCallLeadData(leadSubmissionModel: LeadSubmissionModel): LeadData {
            val inputAdvertiserId = leadSubmissionModel.leadDataState.advertiserId ?: ""

            val data = LeadData(
                call_data = toOptional(
                    CallData(
                        time_of_call = toOptional(Date()),
                        receiver_phone = toOptional(leadSubmissionModel.leadDataState.toPhone),
                        advertiser_id = toOptional(inputAdvertiserId),
                    ),
                ),
            )

            return data
        }

        /**
         * The form explicitly sets referral, target and variant to empty strings rather than
         * leaving them out, and the input sets no consent or broker.
         */
        private fun getForRentBasicUnitCallLead(
            leadSubmissionModel: LeadSubmissionModel,
            deviceInfo: Map<String, String>,
            leadUserHistory: ISmarterLeadUserHistory,
        ): LeadSubmissionInput {
            // With a null propertyIndex, resource_id is built from null through the safe call,
            // while sub_resource_id is always the empty string.
            val propertyIndex = leadSubmissionModel.propertyIndex
            // The single userData value feeds both the user and client blocks, so they reflect the
            // same deviceInfo.
            val userData = LeadInputsUtils.getUserData(deviceInfo)

            val forRentBasicUnitCallLead = LeadSubmissionInput(
                type = toOptional("rental_basic_unit"),
                user = LeadInputsUtils.getLeadUser(userData),
                form = toOptional(
                    LeadForm(
                        name = toOptional(
                            leadSubmissionModel.leadDataState.formName ?: "primary",
                        ),
                        page_name = toOptional(
                            LeadInputsUtils.getPageName(leadSubmissionModel.leadDataState.pageName),
                        ),
                        referral = toOptional(""),
                        target = toOptional(""),
                        variant = toOptional(""),
                    ),
                ),
                client = LeadInputsUtils.getClient(
                    userData,
                    leadSubmissionModel.leadTimeZoneFeatureFlags.isRentalLeadTimeZoneEnabled,
                ),
                resource = LeadResource(
                    resource_type = toOptional("listing"),
                    resource_id = toOptional(propertyIndex?.listingId),
                    sub_resource_type = toOptional("rental"),
                    sub_resource_id = toOptional(""),
                ),
                user_history = toOptional(LeadInputsUtils.getUserHistory(leadUserHistory)),
                data = getCallLeadData(leadSubmissionModel),
                method = toOptional(leadSubmissionModel.leadDataState.leadCategory?.leadMethod),
            )

            return forRentBasicUnitCallLead
        }

        /**
         * Builds the same contact, message, move-in and tour fields as the MLS email data. A null
         * tourDates stays null, and each listed date becomes one RequestedTourData.
         */
        private fun getEmailLeadData(leadDataState: LeadDataModel): LeadData {
            val data = LeadData(
                email = toOptional(leadDataState.fromEmail),
                first_name = toOptional(leadDataState.fromFirstName),
                last_name = toOptional(leadDataState.fromLastName),
                phone = toOptional(leadDataState.fromPhone),
                message = toOptional(
                    LeadInputsUtils.getRentalEmailLeadMessage(
                        leadDataState,
                    ),
                ),
                move_in_date = toOptional(leadDataState.moveInDate),
                tour_data = toOptional(
                    leadDataState.tourDates?.map {
                        RequestedTourData(
                            tour_date = toOptional(it),
                        )
                    },
                ),
            )

            return data
        }

        /**
         * Sets target "BottomInlineLeadForm" and an empty variant, and takes its referral from
         * ForRentBasicCommunityLeadInputs.getFormReferral. It adds consent from
         * xToRentalLeadConsentData and broker data built from leadDataState.
         */
        private fun getForRentBasicUnitEmailLead(
            leadSubmissionModel: LeadSubmissionModel,
            deviceInfo: Map<String, String>,
            leadUserHistory: ISmarterLeadUserHistory,
        ): LeadSubmissionInput {
            // The resource uses only listingId; propertyId is not read on the unit path.
            val propertyIndex = leadSubmissionModel.propertyIndex
            // The device map is converted again here, not shared with the call builder, because
            // only one builder runs per lead.
            val userData = LeadInputsUtils.getUserData(deviceInfo)

            val forRentBasicUnitEmailLead = LeadSubmissionInput(
                type = toOptional("rental_basic_unit"),
                user = LeadInputsUtils.getLeadUser(userData),
                form = toOptional(
                    LeadForm(
                        name = toOptional(
                            leadSubmissionModel.leadDataState.formName ?: "primary",
                        ),
                        page_name = toOptional(
                            LeadInputsUtils.getPageName(leadSubmissionModel.leadDataState.pageName),
                        ),
                        variant = toOptional(""),
                        referral = ForRentBasicCommunityLeadInputs.getFormReferral(leadSubmissionModel),
                        target = toOptional("BottomInlineLeadForm"),
                    ),
                ),
                client = LeadInputsUtils.getClient(
                    userData,
                    leadSubmissionModel.leadTimeZoneFeatureFlags.isRentalLeadTimeZoneEnabled,
                ),
                resource = LeadResource(
                    resource_type = toOptional("listing"),
                    resource_id = toOptional(propertyIndex?.listingId),
                    sub_resource_type = toOptional("rental"),
                    sub_resource_id = toOptional(""),
                ),
                data = getEmailLeadData(leadSubmissionModel.leadDataState),
                user_history = toOptional(LeadInputsUtils.getUserHistory(leadUserHistory)),
                consent = leadSubmissionModel.xToRentalLeadConsentData(),
                method = toOptional(leadSubmissionModel.leadDataState.leadCategory?.leadMethod),
                broker = toOptional(
                    LeadInputsUtils.getBrokerData(
                        leadSubmissionModel.leadDataState,
                    ),
                ),
            )

            return forRentBasicUnitEmailLead
        }

        /**
         * Returns a nullable input; a null category or any category besides EMAIL and PHONE gives
         * null, which callers must check.
         */
        fun getForRentBasicUnitLead(
            leadSubmissionModel: LeadSubmissionModel,
            deviceInfo: Map<String, String>,
            leadUserHistory: ISmarterLeadUserHistory,
        ) = when (leadSubmissionModel.leadDataState.leadCategory) {
            LeadDataModel.LeadCategory.EMAIL -> {
                getForRentBasicUnitEmailLead(leadSubmissionModel, deviceInfo, leadUserHistory)
            }

            // PHONE maps to the call input, which carries call_data instead of contact fields.
            LeadDataModel.LeadCategory.PHONE ->
                getForRentBasicUnitCallLead(leadSubmissionModel, deviceInfo, leadUserHistory)

            else -> null
        }
    }
}
