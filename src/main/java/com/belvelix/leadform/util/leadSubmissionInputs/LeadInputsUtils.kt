package com.belvelix.leadform.util.leadSubmissionInputs

import com.apollographql.apollo3.api.Optional
import com.belvelix.leadform.presentation.ui.view.LeadFormCard
import com.belvelix.leadform.util.TrackingUtils
import com.belvelix.legacyAnalytics.LegacyAnalytics
import com.belvelix.network.util.toOptional
import com.belvelix.realtor.type.CallData
import com.belvelix.realtor.type.ClientInfo
import com.belvelix.realtor.type.LeadBroker
import com.belvelix.realtor.type.LeadData
import com.belvelix.realtor.type.LeadForm
import com.belvelix.realtor.type.LeadMessage
import com.belvelix.realtor.type.LeadResource
import com.belvelix.realtor.type.LeadSubmissionABTestValue
import com.belvelix.realtor.type.LeadSubmissionInput
import com.belvelix.realtor.type.LeadUser
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory
import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.tracking.enums.PageName
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Values shared by the lead submission input builders.
 */
class LeadInputsUtils {
    companion object {
        /** The page's tracking label, e.g. "LDP"; null when no page is known. */
        fun getPageName(pageName: PageName?): String? = pageName?.toString()

        /** Whether the listing offers a cash reward, which the builders send as "cash_reward_enabled". */
        fun getCashRewardEnabled(leadSubmissionModel: LeadSubmissionModel): Boolean? =
            leadSubmissionModel.isCashbackEnabled

        /** The lead's category as tracking reports it: the tracked property status, e.g. "for_sale" or "not_for_sale". */
        fun getCategory(leadSubmissionModel: LeadSubmissionModel): String =
            PropertyStatus.getPropertyStatusForTracking(leadSubmissionModel.propertyStatus).orEmpty()

        /** The device and session values (AppConfig's analytics params) a lead's user and client are built from. */
        fun getUserData(deviceInfo: Map<String, String>): Map<String, String> = deviceInfo.toMap()

        /** The visitor, session and member of the lead; a blank member id means nobody is signed in. */
        fun getLeadUser(userData: Map<String, String>): LeadUser {
            val memberId = userData["client_member_id"]?.takeIf { it.isNotBlank() }
            return LeadUser(
                visitor_id = userData["client_visitor_id"].toOptional(),
                session_id = userData["client_session_id"].toOptional(),
                member_id = memberId.toOptional(),
                is_logged_in = (memberId != null).toOptional(),
            )
        }

        /** The app and device sending the lead, at this time; the time zone is sent only when its feature is on. */
        fun getClient(userData: Map<String, String>, isSoldLeadTimeZoneFeatureEnabled: Boolean): ClientInfo =
            ClientInfo(
                time = Date().toOptional(),
                timezone_name = (if (isSoldLeadTimeZoneFeatureEnabled) userData["client_time_zone"] else null).toOptional(),
                device_type = userData["client_device_model"].toOptional(),
                app_name = userData["app_identifier"].toOptional(),
                os = userData["os_version"]?.let { "android $it" }.toOptional(),
                name = userData["client_name"].toOptional(),
                version = userData["app_version"].toOptional(),
                environment = userData["client_env"].toOptional(),
            )

        /** Writes the user history with its null fields and whole numbers kept as they are. */
        private val historyGson = GsonBuilder().serializeNulls().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()

        /**
         * The user's recent searches, sent as the lead's user history. Its field is a JSON scalar,
         * which Apollo writes from plain maps and lists only, so the history is handed over as those.
         */
        fun getUserHistory(userHistory: ISmarterLeadUserHistory): Map<*, *> = historyGson.fromJson(historyGson.toJson(
            UserDataHistory(
                recent_views = null,
                recent_searches = userHistory.recentSearch.orEmpty().map { search ->
                    LeadRecentSearch(
                        last_ran = search.last_ran?.let { isoDate(it) },
                        first_ran = isoDate(search.first_ran ?: Date()),
                        items_viewed = search.items_viewed,
                        resource_type = search.mapi_resource_type,
                        query = search.query?.let { query ->
                            LeadRecentSearchQuery(
                                beds_min = query.beds_min,
                                beds_max = query.beds_max,
                                baths_min = query.baths_min,
                                baths_max = query.baths_max,
                                price_min = query.price_min,
                                price_max = query.price_max,
                                city = query.city,
                                state_code = query.state_code,
                                prop_type = query.prop_type,
                                sqft_min = query.sqft_min,
                                radius = query.radius,
                            )
                        },
                    )
                },
            )), Map::class.java)

        /** The advertiser the lead goes to, with the LEX id when the lead has one; null without an advertiser. */
        fun getBrokerData(leadDataState: LeadDataModel): LeadBroker? {
            val advertiserId = leadDataState.advertiserId ?: return null
            return LeadBroker(
                advertiser_id = advertiserId.toOptional(),
                lex_id = leadDataState.lexParamsViewModel?.lexId.toOptional(),
            )
        }

        /** The message the user wrote on the rental lead form, with its subject and whether it was edited. */
        fun getRentalEmailLeadMessage(leadDataState: LeadDataModel): LeadMessage =
            LeadMessage(
                body = leadDataState.messageBody.toOptional(),
                subject = leadDataState.messageSubject.toOptional(),
                modified = leadDataState.messageModified.toOptional(),
            )

        /** The tour request's message, as the schedule-tour forms wrote it (body with the chosen date, subject). */
        fun getScheduleTourMessage(leadDataState: LeadDataModel): LeadMessage =
            LeadMessage(
                body = leadDataState.messageBody.toOptional(),
                subject = leadDataState.messageSubject.toOptional(),
                modified = leadDataState.messageModified.toOptional(),
            )

        /** The text lead's message: what the user wrote, about the listing at this address. */
        fun getForSaleTextLeadMessage(leadDataState: LeadDataModel, addressLine: String?): LeadMessage =
            LeadMessage(
                body = leadDataState.messageBody.toOptional(),
                subject = (leadDataState.messageSubject ?: addressLine).toOptional(),
                modified = leadDataState.messageModified.toOptional(),
            )

        /**
         * The A/B tests the user is bucketed in, as the analytics globals keep them (the tracked
         * remote config: comma-separated ab test ids). An id is "featureKey:variationKey" (see
         * OverrideDeeplinkAdapter); an id without a variation is sent with an empty one.
         */
        fun getAbTestsId(): List<LeadSubmissionABTestValue> =
            LegacyAnalytics.get().globals[Action.Globals.REMOTE_CONFIG]?.toString().orEmpty()
                .split(",")
                .map { it.trim() }
                .filter { it.isNotEmpty() && it != "null" }
                .map { id ->
                    LeadSubmissionABTestValue(
                        ab_test_name = id.substringBefore(":"),
                        variation = id.substringAfter(":", ""),
                    )
                }

        /** A for-sale listing's property and listing, which the for-sale leads are keyed by. */
        fun getForSaleResource(leadSubmissionModel: LeadSubmissionModel): LeadResource =
            LeadResource(
                resource_type = "property".toOptional(),
                resource_id = leadSubmissionModel.propertyIndex?.propertyId.toOptional(),
                sub_resource_type = "for_sale".toOptional(),
                sub_resource_id = leadSubmissionModel.propertyIndex?.listingId.toOptional(),
            )

        /**
         * A for-sale email or call lead of this listing type on the resource: an email lead carries
         * the contact, message, broker and consent, a call lead the call to the advertiser. Any
         * other category gives null.
         */
        fun getForSaleLead(
            leadSubmissionModel: LeadSubmissionModel,
            deviceInfo: Map<String, String>,
            leadUserHistory: ISmarterLeadUserHistory,
            listingType: String,
            resource: LeadResource,
        ): LeadSubmissionInput? {
            val leadDataState = leadSubmissionModel.leadDataState
            val isEmailLead = when (leadDataState.leadCategory) {
                LeadDataModel.LeadCategory.EMAIL -> true
                LeadDataModel.LeadCategory.PHONE -> false
                else -> return null
            }
            val userData = getUserData(deviceInfo)
            val form = LeadForm(
                name = (leadDataState.formName ?: if (isEmailLead) "primary" else "business_card").toOptional(),
                variant = (if (getCashRewardEnabled(leadSubmissionModel) == true) "cash_reward_enabled" else null).toOptional(),
                page_name = getPageName(leadDataState.pageName).toOptional(),
                ab_test = getAbTestsId().toOptional(),
            )
            val data = if (isEmailLead) {
                LeadData(
                    email = leadDataState.fromEmail.toOptional(),
                    last_name = leadDataState.fromLastName.toOptional(),
                    first_name = leadDataState.fromFirstName.toOptional(),
                    phone = leadDataState.fromPhone.toOptional(),
                    message = getScheduleTourMessage(leadDataState).toOptional(),
                )
            } else {
                LeadData(
                    call_data = CallData(
                        time_of_call = Date().toOptional(),
                        receiver_phone = leadDataState.toPhone.toOptional(),
                        advertiser_id = (leadDataState.advertiserId ?: "").toOptional(),
                    ).toOptional(),
                )
            }
            return LeadSubmissionInput(
                method = leadDataState.leadCategory?.leadMethod.toOptional(),
                type = listingType.toOptional(),
                user = getLeadUser(userData),
                form = form.toOptional(),
                client = getClient(userData, leadSubmissionModel.leadTimeZoneFeatureFlags.isForSaleLeadTimeZoneEnabled),
                resource = resource,
                data = data,
                user_history = getUserHistory(leadUserHistory).toOptional(),
                broker = (if (isEmailLead) getBrokerData(leadDataState) else null).toOptional(),
                consent = if (isEmailLead) leadSubmissionModel.xToForSaleLeadConsentData() else Optional.Absent,
            )
        }

        private fun isoDate(date: Date): String =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
                .apply { timeZone = TimeZone.getTimeZone("UTC") }
                .format(date)

        /** The lead's listing type for tracking, from its ad type. */
        fun getListingType(leadSubmissionModel: LeadSubmissionModel): String? =
            TrackingUtils.getAdType(leadSubmissionModel).listingType
    }
}

/**
 * The Veterans United experience follows a submit when the card's TCPA product is Veterans United:
 * the card then shows its post-submission dialog instead of closing or opening similar homes.
 */
fun LeadFormCard.showVURExperience(): Boolean = isVUProduct()
