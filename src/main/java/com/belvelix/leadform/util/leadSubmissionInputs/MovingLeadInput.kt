/*
 * Turns the lead form's data model into a moving lead submission input through one static call. It
 * first builds analytics params from the app config, the session id, the user store and the
 * settings. It then reduces those params to user data, which supplies both the lead user and the
 * client block. The lead fields are copied from the model, and the same settings object also
 * decides test mode.
 */
package com.belvelix.leadform.util.leadSubmissionInputs

import android.content.Context
import com.belvelix.legacyAnalytics.Edw
import com.belvelix.network.util.toOptional
import com.belvelix.realtor.type.MovingLeadData
import com.belvelix.realtor.type.MovingLeadSubmissionInput
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore

/**
 * Builds the moving quote lead input: the mover's contact, move date, size and zips, the flow it
 * came from, and test mode when moving lead testing is on in the settings.
 */
class MovingLeadInput {

    companion object {
        private const val MOVE_TYPE = "residential"

        fun getMovingLeadSubmissionInput(
            leadDataModel: LeadDataModel,
            context: Context,
            settings: ISettings,
            userStore: IUserStore
        ): MovingLeadSubmissionInput {
            val userData = LeadInputsUtils.getUserData(
                AppConfig(context).buildAnalyticsParams(Edw.getSessionId(context, settings), userStore, settings)
            )
            // Required fields (move date, names, email, origin zip) fall back to empty text and
            // move size to 0. Optional ones (phone, lead source, destination zip) are wrapped with
            // toOptional, so a null stays absent. The client's time zone argument is fixed to
            // false, unlike the seller input, which passes a feature flag.
            return MovingLeadSubmissionInput(
                user = LeadInputsUtils.getLeadUser(userData),
                client = LeadInputsUtils.getClient(userData, false),
                lead_data = MovingLeadData(
                    move_date = leadDataModel.moveInDate.orEmpty(),
                    first_name = leadDataModel.fromFirstName.orEmpty(),
                    last_name = leadDataModel.fromLastName.orEmpty(),
                    from_email = leadDataModel.fromEmail.orEmpty(),
                    phone_cell = leadDataModel.fromPhone.toOptional(),
                    lead_source = leadDataModel.rentalMovingLeadSource?.name?.lowercase().toOptional(),
                    test_mode = (if (settings.isMovingLeadTestingEnabled) 1 else 0).toOptional(),
                    move_type = MOVE_TYPE,
                    move_size = leadDataModel.moveSize ?: 0,
                    from_zip = leadDataModel.fromZip.orEmpty(),
                    to_zip = leadDataModel.toZip.toOptional(),
                ),
            )
        }
    }
}
