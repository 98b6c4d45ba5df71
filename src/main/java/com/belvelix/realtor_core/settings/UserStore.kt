/*
 * Persists signed-in user data in a private SharedPreferences file whose name is built from the
 * package name and USER_STORE_NAME. Every read and write goes through small helpers, and each
 * write opens its own editor and commits synchronously. Missing keys read as empty string, false
 * or 0. Several getters fall back to other values: the sign-in email and full name to a
 * caller-given value, the lead-form name and email to the profile values, and the moving date to a
 * computed date. The password lookup reads a separate settings file first and then a legacy
 * current-user file parsed with Gson.
 */
package com.belvelix.realtor_core.settings

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.javalib.model.LegacyStoredUserPreferenceData
import com.belvelix.realtor_core.javalib.model.domain.enums.UserStatus
import com.newrelic.agent.android.instrumentation.Instrumented
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Instrumented
open class UserStore(private val context: Context, private val gson: Gson) : IUserStore {
    /**
     * An empty stored email yields fallback, which may itself be null; a non-empty value is
     * returned as stored.
     */
    override fun getSignInEmail(fallback: String?): String? = signInEmail.let {
        when (it?.isEmpty()) {
            true -> fallback
            else -> it
        }
    }

    /**
     * getUserFullName() trims, so when both names are blank it returns "" and the fallback is
     * used; first "Ann" with last "" gives "Ann".
     */
    override fun getUserFullName(fallback: String?): String? = getUserFullName().let {
        when (it.isEmpty()) {
            true -> fallback
            else -> it
        }
    }

    /**
     * The context argument is ignored; only the stored user status decides the result.
     */
    override fun isGuestOrActiveUser(context: Context): Boolean {
        return isGuestOrActiveUser()
    }

    /**
     * Fetched from the context anew on each access, so the class caches no preference state.
     */
    private val sharedPreferences: SharedPreferences
        get() = context.getSharedPreferences(context.packageName + "." + USER_STORE_NAME, Context.MODE_PRIVATE)

    /**
     * Separate file, read here only by getEncryptedPassword and never cleared by clear().
     */
    internal val settingsSharedPreferences: SharedPreferences
        get() = context.getSharedPreferences(SETTINGS_PREF_STORE_NAME, Context.MODE_PRIVATE)

    /**
     * Signed in means a non-empty member_id; setMemberId(null) stores "" and so makes this return
     * false.
     */
    override fun isSignedIn() = !memberId.isNullOrEmpty()

    override fun getMemberId() = readString("member_id").ifEmpty { "" }

    override fun getAccessToken() = readString("access_token")

    override fun getAccessTokenExpirationDate() = readLong("access_token_expiration_date")

    override fun getCobuyerEmailInitial() = readString("co_buyer_email_initial")

    override fun setCobuyerEmailInitial(emailInitial: String) = writeString("co_buyer_email_initial", emailInitial)

    /**
     * A missing expiration reads as 0, so with no stored date the token always counts as expired.
     */
    override fun isAccessTokenExpired() = System.currentTimeMillis() > accessTokenExpirationDate

    override fun getRefreshToken() = readString("refresh_token")

    /**
     * Maps the string written by setUserStatus, the enum constant's name, back through
     * getUserStatusFromValue.
     */
    override fun getUserStatus(): UserStatus = UserStatus.getUserStatusFromValue(userStatusFromPreferenceStore)

    override fun getUserStatusFromPreferenceStore() = readString("realtor_user_status")

    override fun isGuestUser() = userStatus == UserStatus.GUEST_USER

    override fun isActiveUser() = userStatus == UserStatus.ACTIVE_USER

    override fun isGuestOrActiveUser() =
        userStatus.let { it == UserStatus.GUEST_USER || it == UserStatus.ACTIVE_USER }

    override fun getSignInEmail() = readString("user_sign_in_email")

    override fun getFirstName() = readString("first_name")

    override fun getLastName() = readString("last_name")

    override fun getUserFullName() = "$firstName $lastName".trim()

    /**
     * Uses the lead-form name only when it contains a non-whitespace character; a stored "  "
     * falls back to the trimmed profile name, such as "Ann Lee".
     */
    override fun getLeadFormName() = with(readString("name_from_lead_form")) {
        if (isNotEmpty() && trim().isNotEmpty()) this else userFullName
    }

    /**
     * Same rule as the name, falling back to the stored sign-in email, which may itself be "".
     */
    override fun getLeadFormEmail() = with(readString("email_from_lead_form")) {
        if (isNotEmpty() && trim().isNotEmpty()) this else signInEmail
    }

    override fun getPhoneNumberFromLeadForm(): String = readString("phone_number_from_lead_form")

    /**
     * The legacy file name is the package name followed directly by current_user, with no dot,
     * unlike sharedPreferences.
     */
    internal val legacyCurrentUserSharedPreference: SharedPreferences?
        get() = context.getSharedPreferences(context.packageName + "current_user", Context.MODE_PRIVATE)

    override fun getAssignedAgentGuestUserMemberId() = readString("agent_assigned_guest_user_member_id")

    override fun getAssignedAgentRegularUserMemberId() = readString("agent_assigned_regular_user_member_id")

    override fun getLoginProvider(): String? = readString("login_provider")

    /**
     * Unlike most setters here, a null token goes to putString unchanged, which removes the key;
     * later reads then give "".
     */
    override fun setAccessToken(accessToken: String?) = writeString("access_token", accessToken)

    override fun setAccessTokenExpirationDate(accessTokenExpirationDate: Long) =
        writeLong("access_token_expiration_date", accessTokenExpirationDate)

    override fun setRefreshToken(refreshToken: String?) = writeString("refresh_token", refreshToken ?: "")

    override fun setSignInEmail(userSignInEmail: String?) = writeString("user_sign_in_email", userSignInEmail ?: "")

    override fun setFirstName(firstName: String?) = writeString("first_name", firstName ?: "")

    override fun setLastName(lastName: String?) = writeString("last_name", lastName ?: "")

    override fun setLeadFormName(leadFormName: String?) = writeString("name_from_lead_form", leadFormName ?: "")

    override fun setLeadFormEmail(leadFormEmail: String?) = writeString("email_from_lead_form", leadFormEmail ?: "")

    override fun setPhoneNumberFromLeadForm(phoneNumberFromLeadForm: String?) =
        writeString("phone_number_from_lead_form", phoneNumberFromLeadForm ?: "")

    /**
     * Each setter commits on its own, so the three fields are written in three separate commits;
     * each null argument stores "".
     */
    override fun updateLeadFormInformation(fromName: String?, fromEmail: String?, fromPhone: String?) {
        setLeadFormName(fromName)
        setLeadFormEmail(fromEmail)
        setPhoneNumberFromLeadForm(fromPhone)
    }

    override fun setMemberId(memberId: String?) = writeString("member_id", memberId ?: "")

    /**
     * As with setAccessToken, null removes the key rather than storing "".
     */
    override fun setLoginProvider(loginProvider: String?) = writeString("login_provider", loginProvider)

    override fun setAssignedAgentGuestUserMemberId(assignedAgentGuestUserMemberId: String) =
        writeString("agent_assigned_guest_user_member_id", assignedAgentGuestUserMemberId)

    override fun setAssignedAgentRegularUserMemberId(assignedAgentRegularUserMemberId: String) =
        writeString("agent_assigned_regular_user_member_id", assignedAgentRegularUserMemberId)

    override fun setUserStatus(userStatus: UserStatus) = writeString("realtor_user_status", userStatus.name)

    /**
     * Removes both assigned-agent member ids but leaves the is_agent_assigned flag unchanged.
     */
    override fun clearAssignedAgentInformation() {
        removeKey("agent_assigned_guest_user_member_id")
        removeKey("agent_assigned_regular_user_member_id")
    }

    override fun getConsumerPref(): String? = readString("cps_data")

    override fun setConsumerPref(consumerPref: String?) = writeString("cps_data", consumerPref ?: "")

    override fun getConsumerPrefSent(): Boolean = readBoolean("stored_cps_data", false)

    override fun setConsumerPrefSent(sent: Boolean) = writeBoolean("stored_cps_data", sent)

    override fun setIsAgentAssigned(isAgentAssigned: Boolean) = writeBoolean("is_agent_assigned", isAgentAssigned)

    override fun isAgentAssigned(): Boolean = readBoolean("is_agent_assigned")

    /**
     * The key is dropped from the user file only; the Boolean result of commit is discarded.
     */
    override fun removeKey(key: String): Unit = with(sharedPreferences.edit()) {
        remove(key)
        commit()
    }

    override fun isSelling() = readBoolean("user_is_selling")

    override fun isBuying() = readBoolean("user_is_buying")

    override fun isRenting() = readBoolean("user_is_renting")

    override fun isBrowsing() = readBoolean("user_is_browsing")

    /**
     * Writes any boolean under a caller-given key, so the key must be one read by isSelling,
     * isBuying, isRenting or isBrowsing to change them.
     */
    override fun setUserSelectedQuestionnaireOptions(key: String, value: Boolean) = writeBoolean(key, value)

    /**
     * A blank stored date falls back to the current date plus DEFAULT_MOVING_DATE_DAYS_FROM_TODAY,
     * formatted as yyyy-MM-dd. That fallback is computed on each call and never stored.
     */
    override fun getMovingDate(): String = with(readString("moving_date")) {
        if (isNotEmpty() && trim().isNotEmpty()) this else getDefaultMovingDate()
    }

    override fun getMoveInDate() = readString("move_in_date")

    override fun setMoveInDate(moveInDate: String) = writeString("move_in_date", moveInDate)

    override fun getHasFailedEncryptedSharedPefsInit(): Boolean =
        readBoolean("has_failed_encrypted_shared_prefs_init", false)

    override fun setHasFailedEncryptedSharedPefsInit(hasFailedEncryptedSharedPefsInit: Boolean) =
        writeBoolean("has_failed_encrypted_shared_prefs_init", hasFailedEncryptedSharedPefsInit)

    override fun isUserDataTrackingOptedOut(): Boolean = readBoolean("user_data_tracking_opt_out")

    override fun setUserDataTrackingOptOut(userDataTrackingOptOut: Boolean) =
        writeBoolean("user_data_tracking_opt_out", userDataTrackingOptOut)

    /**
     * Pairs the reported attribute name with the stored flag, which reads false until
     * setRMNExperienceAttribute has run.
     */
    override fun getRMNExperienceAttribute(): Pair<String, Boolean> =
        IS_RMN_CONNECTED_ATTRIBUTE to sharedPreferences.getBoolean(KEY_IS_RMN_CONNECTED, false)

    override fun setRMNExperienceAttribute(isConnected: Boolean) =
        writeBoolean(KEY_IS_RMN_CONNECTED, isConnected)

    override fun setRentalPromotedListingTrackingEnabled(value: Boolean) =
        writeBoolean("rental_promoted_listing_tracking", value)

    override fun isRentalPromotedListingTrackingEnabled() =
        readBoolean("rental_promoted_listing_tracking", false)

    /**
     * Reads false until the setter below has run; only clear() resets it.
     */
    override fun isPcxV2BottomSheetShown() =
        readBoolean("pcx_v3_bottom_sheet_shown", false)

    override fun setPcxV2BottomSheetShown() =
        writeBoolean("pcx_v3_bottom_sheet_shown", true)

    override fun isPcxV2BottomSheetTooltipShown() =
        readBoolean("pcx_v3_bottom_sheet_tooltip_shown", false)

    override fun setPcxV2BottomSheetTooltipShown() =
        writeBoolean("pcx_v3_bottom_sheet_tooltip_shown", true)

    // Falls back to the password stored in the legacy current-user preferences
    override fun getEncryptedPassword(): String =
        with(settingsSharedPreferences.getString("password", "")) {
            // The settings file is checked first, and only an absent or empty password there
            // triggers the legacy lookup.
            if (isNullOrEmpty()) {
                // An empty legacy user entry skips parsing, and a parse error yields null, so
                // every failure path ends in "".
                val legacyStoredUserPreferenceData =
                    legacyCurrentUserSharedPreference
                        ?.getString("user", "")
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { parseLegacyUserPreferenceData(it) }
                legacyStoredUserPreferenceData?.encryptedPassword ?: ""
            } else {
                this
            }
        }

    /**
     * Wipes only the user file; the settings and legacy files, including the stored password, are
     * kept.
     */
    override fun clear() = with(sharedPreferences.edit()) {
        clear()
        commit()
        // Makes the lambda yield Unit, so clear() returns Unit instead of commit's Boolean.
        return@with
    }

    /**
     * Only JsonSyntaxException is caught; it is logged and mapped to null so getEncryptedPassword
     * can fall back to "".
     */
    internal fun parseLegacyUserPreferenceData(jsonString: String): LegacyStoredUserPreferenceData? =
        try {
            gson.fromJson(jsonString, LegacyStoredUserPreferenceData::class.java)
        } catch (exception: JsonSyntaxException) {
            RealtorLog.e(TAG, "Legacy user store parsing error: $exception")
            null
        }

    /**
     * Locale.US keeps the digits ASCII on any device locale, and Calendar.getInstance() uses the
     * device's default time zone.
     */
    private fun getDefaultMovingDate(): String = SimpleDateFormat(DATE_FORMAT, Locale.US).run {
        val calendar = Calendar.getInstance()
        // Calendar.add carries into the next month or year, so adding 14 days near a month end
        // gives a date in the following month.
        calendar.add(Calendar.DATE, DEFAULT_MOVING_DATE_DAYS_FROM_TODAY)
        format(calendar.time)
    }

    /**
     * Missing keys read as "", so the String getters built on this never return null.
     */
    private fun readString(key: String): String = sharedPreferences.getString(key, "") ?: ""

    private fun readBoolean(key: String): Boolean = sharedPreferences.getBoolean(key, false)

    private fun readBoolean(key: String, defaultValue: Boolean) = sharedPreferences.getBoolean(key, defaultValue)

    /**
     * A missing long reads as 0, which isAccessTokenExpired treats as already past.
     */
    private fun readLong(key: String) = sharedPreferences.getLong(key, 0)

    /**
     * Each write helper commits at once, so the value is written to disk before the call returns
     * and is on the main thread if called there.
     */
    internal fun writeBoolean(key: String, value: Boolean): Unit = with(sharedPreferences.edit()) {
        putBoolean(key, value)
        commit()
    }

    private fun writeLong(key: String, value: Long): Unit = with(sharedPreferences.edit()) {
        putLong(key, value)
        commit()
    }

    private fun writeString(key: String, value: String?): Unit = with(sharedPreferences.edit()) {
        putString(key, value)
        commit()
    }

    companion object {
        private const val TAG: String = "UserStore"
        /**
         * The only public constant, and part of the user file name, so changing it points the
         * store at a different file.
         */
        const val USER_STORE_NAME: String = "user_setting"
        private const val SETTINGS_PREF_STORE_NAME: String = "com.belvelix.realtor.preferences"
        private const val DATE_FORMAT: String = "yyyy-MM-dd"
        /**
         * Day offset added by getDefaultMovingDate.
         */
        private const val DEFAULT_MOVING_DATE_DAYS_FROM_TODAY: Int = 14

        private const val IS_RMN_CONNECTED_ATTRIBUTE = "isRMNConnected"
        /**
         * Storage key, kept distinct from the attribute name that getRMNExperienceAttribute
         * reports.
         */
        private const val KEY_IS_RMN_CONNECTED = "is_rmn_connected"
    }
}
