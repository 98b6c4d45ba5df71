/*
 * Builds the lead-submission request input for a rental basic MLS lead from a LeadSubmissionModel,
 * the device info map and the user's lead history. The public getForRentBasicMlsLead chooses a
 * builder by the lead's category: EMAIL goes to the email builder, PHONE to the call builder, and
 * any other category yields null. Both builders send the same type string, user, client and
 * property/rental resource, all taken from the same model fields. They differ in the form block
 * and the data block, and only the email input carries consent and broker data. The companion
 * functions keep no state, so each call builds a fresh input.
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
 * Has no members outside the companion, so callers reach the builders through the class name
 * without creating an instance.
 */
class ForRentBasicMlsLeadInputs {
    companion object {

        /**
         * Sets only call_data on the LeadData, leaving every contact field of the email path
         * unset.
         */
        private fun getCallLeadData(leadSubmissionModel: LeadSubmissionModel): LeadData {
            // A null advertiserId is replaced with an empty string before it is wrapped.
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
         * The call input's form carries only name and page_name. Unlike the email input it sets no
         * consent or broker, and its data comes from getCallLeadData.
         */
        private fun getForRentBasicMlsCallLead(
            leadSubmissionModel: LeadSubmissionModel,
            deviceInfo: Map<String, String>,
            leadUserHistory: ISmarterLeadUserHistory,
        ): LeadSubmissionInput {
            // propertyIndex may be null; the safe calls below then pass null for both resource_id
            // and sub_resource_id.
            val propertyIndex = leadSubmissionModel.propertyIndex
            // userData is derived once from deviceInfo and fed to both getLeadUser and getClient,
            // so the user and client blocks come from the same map.
            val userData = LeadInputsUtils.getUserData(deviceInfo)

            val forRentBasicMlsCallLead = LeadSubmissionInput(
                type = toOptional("rental_basic_mls"),
                user = LeadInputsUtils.getLeadUser(userData),
                form = toOptional(
                    LeadForm(
                        name = toOptional(
                            leadSubmissionModel.leadDataState.formName ?: "primary",
                        ),
                        page_name = toOptional(
                            LeadInputsUtils.getPageName(leadSubmissionModel.leadDataState.pageName),
                        ),
                    ),
                ),
                client = LeadInputsUtils.getClient(
                    userData,
                    leadSubmissionModel.leadTimeZoneFeatureFlags.isRentalLeadTimeZoneEnabled,
                ),
                resource = LeadResource(
                    resource_type = toOptional("property"),
                    resource_id = toOptional(propertyIndex?.propertyId),
                    sub_resource_type = toOptional("rental"),
                    sub_resource_id = toOptional(propertyIndex?.listingId),
                ),
                user_history = toOptional(LeadInputsUtils.getUserHistory(leadUserHistory)),
                data = getCallLeadData(leadSubmissionModel),
                method = toOptional(leadSubmissionModel.leadDataState.leadCategory?.leadMethod),
            )

            return forRentBasicMlsCallLead
        }

        /**
         * Copies the sender's email, names, phone and move-in date, and builds the message with
         * getRentalEmailLeadMessage. Tour dates map one to one, so two dates become two
         * RequestedTourData entries. A null tourDates stays null through the safe call and does
         * not become an empty list.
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
                        // Each requested tour carries only its date.
                        RequestedTourData(
                            tour_date = toOptional(it),
                        )
                    },
                ),
            )

            return data
        }

        /**
         * Builds on the same type, user, client and resource as the call input. It adds variant
         * "seller_agent", a referral computed by ForRentBasicCommunityLeadInputs.getFormReferral,
         * consent from xToRentalLeadConsentData, and broker data from getBrokerData.
         */
        private fun getForRentBasicMlsEmailLead(
            leadSubmissionModel: LeadSubmissionModel,
            deviceInfo: Map<String, String>,
            leadUserHistory: ISmarterLeadUserHistory,
        ): LeadSubmissionInput {
            val propertyIndex = leadSubmissionModel.propertyIndex
            val userData = LeadInputsUtils.getUserData(deviceInfo)

            val forRentBasicMlsEmailLead = LeadSubmissionInput(
                type = toOptional("rental_basic_mls"),
                user = LeadInputsUtils.getLeadUser(userData),
                form = toOptional(
                    LeadForm(
                        name = toOptional(
                            leadSubmissionModel.leadDataState.formName ?: "primary",
                        ),
                        variant = toOptional("seller_agent"),
                        referral = ForRentBasicCommunityLeadInputs.getFormReferral(leadSubmissionModel),
                        page_name = toOptional(
                            LeadInputsUtils.getPageName(leadSubmissionModel.leadDataState.pageName),
                        ),
                    ),
                ),
                client = LeadInputsUtils.getClient(
                    userData,
                    leadSubmissionModel.leadTimeZoneFeatureFlags.isRentalLeadTimeZoneEnabled,
                ),
                resource = LeadResource(
                    resource_type = toOptional("property"),
                    resource_id = toOptional(propertyIndex?.propertyId),
                    sub_resource_type = toOptional("rental"),
                    sub_resource_id = toOptional(propertyIndex?.listingId),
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

            return forRentBasicMlsEmailLead
        }

        /**
         * The return type is inferred as a nullable LeadSubmissionInput because of the else
         * branch. Callers must handle null for a null category or any category other than EMAIL
         * and PHONE.
         */
        fun getForRentBasicMlsLead(
            leadSubmissionModel: LeadSubmissionModel,
            deviceInfo: Map<String, String>,
            leadUserHistory: ISmarterLeadUserHistory,
        ) = when (leadSubmissionModel.leadDataState.leadCategory) {
            LeadDataModel.LeadCategory.EMAIL -> {
                getForRentBasicMlsEmailLead(leadSubmissionModel, deviceInfo, leadUserHistory)
            }

            // PHONE leads are sent as call leads, stamped with the time this input is built.
            LeadDataModel.LeadCategory.PHONE -> {
                getForRentBasicMlsCallLead(leadSubmissionModel, deviceInfo, leadUserHistory)
            }

            else -> null
        }
    }
}
