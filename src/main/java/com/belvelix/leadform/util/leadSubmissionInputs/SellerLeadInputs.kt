/*
 * Assembles the submission input for a seller's email lead from three things: a lead submission
 * model, the device info map and the user's lead history. The device info becomes user data, which
 * feeds both the lead user and the client block. The form state supplies the form, contact,
 * message and broker fields. The model itself supplies the property id, the time zone flag for the
 * client and the consent.
 */
package com.belvelix.leadform.util.leadSubmissionInputs

import com.belvelix.leadform.sellerjepsen.data.utils.ConsentDataInputUtils
import com.belvelix.network.util.toOptional
import com.belvelix.realtor.type.LeadData
import com.belvelix.realtor.type.LeadForm
import com.belvelix.realtor.type.LeadResource
import com.belvelix.realtor.type.LeadSubmissionInput
import com.belvelix.realtor.type.SellByDate
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel

/**
 * Builds the lead submission input for a seller's email lead on an off-market home: the owner's
 * contact, message and when they mean to sell, with the seller consent.
 */
class SellerLeadInputs {

    companion object {
        private const val LEAD_TYPE = "seller"

        fun getSellerEmailLeadInput(
            leadSubmissionModel: LeadSubmissionModel,
            deviceInfo: Map<String, String>,
            leadUserHistory: ISmarterLeadUserHistory
        ): LeadSubmissionInput {
            val leadDataState = leadSubmissionModel.leadDataState
            val userData = LeadInputsUtils.getUserData(deviceInfo)
            // A form state with no form name is sent as "primary". The page name and the A/B test
            // id come from LeadInputsUtils, not from the caller.
            val form = LeadForm(
                name = (leadDataState.formName ?: "primary").toOptional(),
                target = "seller_broker".toOptional(),
                page_name = LeadInputsUtils.getPageName(leadDataState.pageName).toOptional(),
                ab_test = LeadInputsUtils.getAbTestsId().toOptional(),
            )
            // Contact fields keep a null as an absent value through toOptional rather than falling
            // back to empty text, so a seller with no phone sends no phone field at all.
            val data = LeadData(
                email = leadDataState.fromEmail.toOptional(),
                last_name = leadDataState.fromLastName.toOptional(),
                first_name = leadDataState.fromFirstName.toOptional(),
                phone = leadDataState.fromPhone.toOptional(),
                message = LeadInputsUtils.getScheduleTourMessage(leadDataState).toOptional(),
                sell_by_date = leadDataState.sellByData?.let {
                    // A chosen sell-by option is sent with both its enum value and its raw value.
                    // When the state has no choice, the let yields null and the whole sell_by_date
                    // is absent.
                    SellByDate(enum_value = it.enumValue.toOptional(), `value` = it.value.toOptional())
                }.toOptional(),
            )
            // The resource marks the lead as about a property that is not for sale. A model
            // without a property index sends no resource id but keeps the resource type and
            // sub-type.
            return LeadSubmissionInput(
                method = "email".toOptional(),
                type = LEAD_TYPE.toOptional(),
                user = LeadInputsUtils.getLeadUser(userData),
                form = form.toOptional(),
                client = LeadInputsUtils.getClient(userData, leadSubmissionModel.leadTimeZoneFeatureFlags.isSoldLeadTimeZoneEnabled),
                resource = LeadResource(
                    resource_type = "property".toOptional(),
                    resource_id = leadSubmissionModel.propertyIndex?.propertyId.toOptional(),
                    sub_resource_type = "not_for_sale".toOptional(),
                ),
                data = data,
                user_history = LeadInputsUtils.getUserHistory(leadUserHistory).toOptional(),
                broker = LeadInputsUtils.getBrokerData(leadDataState).toOptional(),
                consent = ConsentDataInputUtils.fromDataMapper(leadSubmissionModel),
            )
        }
    }
}
