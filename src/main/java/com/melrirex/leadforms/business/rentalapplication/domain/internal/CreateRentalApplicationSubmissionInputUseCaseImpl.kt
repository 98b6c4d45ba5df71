/*
 * Builds the mutation input for a rental application from the form data plus device, session and
 * app details. createSubmissionInput gets a session id and an analytics map once, reads a feature
 * flag, then passes them to private builders for the applicant, lead form metadata, client info
 * and consent data. The analytics map is the one source for the visitor, session, OS, app and
 * environment fields, so its keys must match the ones read here.
 */
package com.melrirex.leadforms.business.rentalapplication.domain.internal

import android.content.Context
import com.apollographql.apollo3.api.Optional
import com.melrirex.leadforms.business.rentalapplication.domain.model.RentalApplicationSubmissionInputDomainModel
import com.belvelix.legacyAnalytics.Edw
import com.belvelix.network.util.toOptional
import com.belvelix.realtor.rdc_feature_flags.domain.models.RentalsFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor.type.RentalsApplicant
import com.belvelix.realtor.type.RentalsApplicationEligibilityStatus
import com.belvelix.realtor.type.RentalsApplicationSubmissionInput
import com.belvelix.realtor.type.RentalsClientInfoInput
import com.belvelix.realtor.type.RentalsConsentDataInput
import com.belvelix.realtor.type.RentalsConsentPartyDataInput
import com.belvelix.realtor.type.RentalsLeadFormInputMetaInput
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import java.time.ZoneId
import java.util.Date

internal class CreateRentalApplicationSubmissionInputUseCaseImpl(
    private val appConfig: AppConfig,
    private val context: Context,
    private val userStore: IUserStore,
    private val settings: ISettings,
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase
) : CreateRentalApplicationSubmissionInputUseCase {

    override fun createSubmissionInput(
        data: RentalApplicationSubmissionInputDomainModel,
        propertyId: String,
        status: RentalsApplicationEligibilityStatus,
        isJepsenV1Enabled: Boolean
    ): RentalsApplicationSubmissionInput {
        // The session id is fetched first because it is an input to the analytics map below.
        val sessionId = Edw.getSessionId(context, settings)

        val deviceInfo = appConfig.buildAnalyticsParams(
            sessionId = sessionId,
            userStore = userStore,
            settings = settings
        )
        // The flag is read on every call and only decides whether client_timezone gets a value.
        val addClientTimeZoneFeatureFlag = getFeatureFlagEnabledUseCase(RentalsFeatureKeys.AND_RENTALS_FF_LEAD_TIMEZONE)

        return RentalsApplicationSubmissionInput(
            property_id = propertyId,
            eligibility_status = status,
            applicant = createApplicant(deviceInfo, data),
            lead_form_input_meta = createLeadFormInputMeta(),
            client_info = createClientInfo(deviceInfo, addClientTimeZoneFeatureFlag),
            consent_data = createConsentData(data, isJepsenV1Enabled)
        )
    }

    private fun createApplicant(
        deviceInfo: Map<String, Any>,
        data: RentalApplicationSubmissionInputDomainModel
    ): RentalsApplicant {
        // Missing visitor or session ids in the map become empty strings. With no picked date,
        // null is passed on for move_in_date; otherwise the UTC milliseconds become a Date.
        return RentalsApplicant(
            client_visitor_id = (deviceInfo["client_visitor_id"] as String?).orEmpty(),
            client_session_id = (deviceInfo["client_session_id"] as String?).orEmpty().toOptional(),
            first_name = data.firstName,
            last_name = data.lastName,
            email = data.email,
            move_in_date = data.dateSelectedInUtcMillis?.let { Date(it) }.toOptional(),
            phone_number = data.phone,
            default_notes = data.message.toOptional()
        )
    }

    /**
     * These fixed values give every submission from this builder the same lead form type and tag.
     */
    private fun createLeadFormInputMeta(): RentalsLeadFormInputMetaInput {
        return RentalsLeadFormInputMetaInput(
            lead_form_type = "rentals_application",
            lead_form_tag = "ldp"
        )
    }

    private fun createClientInfo(
        deviceInfo: Map<String, Any>,
        addTimeZone: Boolean
    ): RentalsClientInfoInput {
        // client_time is taken when this runs, not when the form was filled. client_name is
        // lowercased, and the time zone is the device default id only when the flag is on,
        // otherwise null.
        return RentalsClientInfoInput(
            client_time = Date().toOptional(),
            os_version = deviceInfo["os_version"].toOptional(),
            client_name = (deviceInfo["client_name"] as String?)?.lowercase().toOptional(),
            app_version = deviceInfo["app_version"].toOptional(),
            client_env = deviceInfo["client_env"].toOptional(),
            client_timezone = (if (addTimeZone) ZoneId.systemDefault().id else null).toOptional()
        )
    }

    private fun createConsentData(
        data: RentalApplicationSubmissionInputDomainModel,
        isJepsenV1Enabled: Boolean
    ): Optional<RentalsConsentDataInput> {
        // Without the flag, consent data is left absent even if the form collected it.
        if (!isJepsenV1Enabled) {
            return Optional.Absent
        }

        val consentDataValuesModel = data.consentDataValuesModel
        if (consentDataValuesModel != null) {
            // Consent becomes a single agent reference built from the party id and its type,
            // alongside the legal text.
            val consentDataInput = RentalsConsentDataInput(
                agent_reference = listOf(
                    RentalsConsentPartyDataInput(
                        party_id = consentDataValuesModel.partyId,
                        party_id_type = consentDataValuesModel.partyIdType
                    )
                ).toOptional(),
                legal_text = consentDataValuesModel.legalText
            )
            return consentDataInput.toOptional()
        }
        // A flagged submission with no consent model is also sent without consent data.
        return Optional.Absent
    }
}
