/*
 * Persists and reads the signed-in user's account, lead-form and assigned-agent data as key/value
 * pairs in one private SharedPreferences file, through static accessors that each take a Context.
 * Every public getter and setter goes through the private read and write helpers, which all
 * resolve the same file, so keys written by one method are read back by its partner and erased
 * together by clear. Most string getters return an empty string for a missing key, while a few map
 * empty to null or to a fallback such as the sign-in email or a computed moving date. The
 * encrypted password alone also reads a separate settings store and a legacy preferences file. A
 * small instance part holds a Context so the IUserStore methods can delegate to the static ones.
 */
package com.belvelix.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.belvelix.androidlib.util.RealtorLog;
import com.belvelix.realtor_core.javalib.model.LegacyStoredUserPreferenceData;
import com.belvelix.realtor_core.javalib.model.domain.LeadEvent;
import com.belvelix.javalib.model.domain.enums.UserStatus;
import com.belvelix.realtor.util.Join;
import com.belvelix.realtor_core.utils.Strings;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class UserStore implements IUserStore {

	private static final String TAG = "UserStore";

	private static final String USER_STORE_NAME = "user_setting";
	/**
	 * Only the two IUserStore instance methods use this field; every static method takes its own
	 * Context and never touches it.
	 */
	private Context context;
	/**
	 * simple date format attached to US locale, format = yyyy-MM-dd
	 */
	private static final String DATE_FORMAT = "yyyy-MM-dd";

	public UserStore(Context context) {
		this.context = context;
	}

	/**
	 * Commits synchronously and erases every key in the user_setting file, including tokens,
	 * member id and agent data; the legacy current_user file and the settings store read by
	 * getEncryptedPassword keep their contents.
	 */
	public static void clear(Context context) {
		getSharedPreferences(context).edit().clear().commit();
	}

	public static String getAccessToken(Context context) {
		String readString = readString(context, "access_token");
		// readString yields an empty string for a missing key, so mapping empty to null lets
		// callers test for absence with a null check.
		return TextUtils.isEmpty(readString) ? null: readString;
	}

	public static String getAccessTokenWithBearer(Context context) {
		String readString = readString(context, "access_token");
		// The prefix is added only when a token exists; a stored token abc yields "Bearer abc",
		// and a missing one yields null rather than a bare prefix.
		return TextUtils.isEmpty(readString) ? null: "Bearer " + readString;
	}

	private static SharedPreferences getSharedPreferences(Context context) {
		// Mode 0 is MODE_PRIVATE. The file name is scoped by package, so package a.b uses
		// a.b.user_setting; every read and write in the class goes through here, which keeps all
		// keys in one file.
		return context.getSharedPreferences(context.getPackageName() + "." + USER_STORE_NAME, 0);
	}

	private static String readString(Context context, String key) {
		// The empty-string default means callers never see null for a missing key; writing null
		// through a setter removes the key in SharedPreferences, so it also reads back as empty.
		return getSharedPreferences(context).getString(key, "");
	}

	/**
	 * Get's the values set by the user on the lead form. If, no value was
	 * entered, falls back to the value the user entered on the registration
	 * form
	 * 
	 * @param context
	 */
	public static String getLeadFormEmail(Context context) {
		final String key = "email_from_lead_form";
		String value = readString(context, key);
		// trim means a stored value of only spaces counts as not entered, so "   " falls back to
		// the sign-in email, which itself may be empty.
		return value != null && value.trim().length() > 0 ? value : getSignInEmail(context);
	}

	/**
	 * Get's the values set by the user on the lead form. If, no value was
	 * entered, falls back to the value the user entered on the registration
	 * form
	 * 
	 * @param context
	 */
	public static String getLeadFormName(Context context) {
		final String key = "name_from_lead_form";
		String value = readString(context, key);
		// Same rule as the email: a blank stored name falls back to the first and last names
		// joined by getUserFullName.
		return value != null && value.trim().length() > 0 ? value : getUserFullName(context);
	}

	/**
	 * In the case where the user didn't enter the moving date, we need to use a
	 * default moving date. The default moving date will be the equivalent of
	 * today's date + 2 weeks.
	 */
	private static String getDefaultMovingDate() {
		final SimpleDateFormat dateFormatter = new SimpleDateFormat(DATE_FORMAT, Locale.US);
		// Calendar.getInstance uses the device's default time zone, and add carries across month
		// and year ends, so the 25th of a 30-day month becomes the 9th of the next month.
		final Calendar now = Calendar.getInstance();
		now.add(Calendar.DAY_OF_MONTH, 14); // add 14 days to the current day
		final Date twoWeeksFromToday = now.getTime();
		// The result is not stored, so each call made while no moving date is saved recomputes it
		// from the current time.
		return dateFormatter.format(twoWeeksFromToday);
	}

	public static String getMemberId(Context context) {
		String readString = readString(context, "member_id");
		return TextUtils.isEmpty(readString) ? null: readString;
	}

	public static String getRefreshToken(Context context) {
		String readString = readString(context, "refresh_token");
		return TextUtils.isEmpty(readString) ? null: readString;
	}

	public static UserStatus getUserStatus(Context context) {
		// The raw stored string, empty when never set, is passed to UserStatus for conversion; how
		// empty input maps to a status is decided there.
		return UserStatus.getUserStatusFromValue(getUserStatusFromPreferenceStore(context));
	}

	public static String getUserStatusFromPreferenceStore(Context context) {
		return readString(context, "realtor_user_status");
	}

	public static boolean hasAccessToken(Context context) {
		return hasStringValue(context, "access_token");
	}

	private static boolean hasStringValue(Context context, String key) {
		String readString = readString(context, key);
		// Returns true only for a non-empty value; a key holding an empty string counts as absent,
		// the same as a missing key.
		return !readString.isEmpty();
	}

	public static boolean isActiveUser(Context context) {
		UserStatus userStatus = getUserStatus(context);
		return userStatus == UserStatus.ACTIVE_USER;
	}

	public static boolean isGuestOrActiveUser(Context context) {
		UserStatus userStatus = getUserStatus(context);
		return userStatus == UserStatus.GUEST_USER || userStatus == UserStatus.ACTIVE_USER;
	}

	public static boolean isGuestUser(Context context) {
		UserStatus userStatus = getUserStatus(context);
		return userStatus == UserStatus.GUEST_USER;
	}

	public static boolean isSignedIn(Context context) {
		// Signed-in state depends only on the member id, not on the access token, so the two can
		// disagree if only one of them was written or removed.
		return Strings.isNonEmpty(getMemberId(context));
	}

	private static boolean readBoolean(Context context, String key) {
		// Missing keys read as false, so every flag read this way starts off until set.
		return getSharedPreferences(context).getBoolean(key, false);
	}

	private static boolean readBoolean(Context context, String key, boolean defaultValue) {
		return getSharedPreferences(context).getBoolean(key, defaultValue);
	}

	private static long readLong(Context context, String key) {
		// Zero is the default for a missing key, and the update-time methods below treat zero as
		// never recorded.
		return getSharedPreferences(context).getLong(key, 0);
	}

	public static void removeKey(Context context, String key) {
		// commit writes synchronously on the calling thread; removing an absent key leaves the
		// file as it was.
		getSharedPreferences(context).edit().remove(key).commit();
	}

	/**
	 * Clear the agent's information from user store
	 * 
	 * @param context
	 */
	public static void clearAssignedAgentInformation(Context context) {
		// Removes twelve keys, each with its own synchronous commit, so the clear is not atomic;
		// the is_agent_assigned flag and agent_connection_status are not among them and keep their
		// values.
		removeKey(context, "agent_assigned_full_name");
		removeKey(context, "agent_assigned_photo");
		removeKey(context, "agent_assigned_phone_number");
		removeKey(context, "agent_assigned_email");

		removeKey(context, "assigned_agent_bio");
		removeKey(context, "assigned_agent_broker_name");
		removeKey(context, "assigned_agent_areas_served");

		removeKey(context, "agent_assignment_fulfillment_id");
		removeKey(context, "agent_assignment_id");

		removeKey(context, "agent_assigned_guest_user_member_id");
		removeKey(context, "agent_assigned_regular_user_member_id");
		removeKey(context, "agent_assigned_text_message_received_member_id");
	}

	public static void setAccessToken(Context context, String value) {
		writeString(context, "access_token", value);
	}

	public static void setAgentAssignmentFulFillmentId(Context context, String value) {
		writeString(context, "agent_assignment_fulfillment_id", value);
	}

	public static void setAgentAssignmentId(Context context, String value) {
		writeString(context, "agent_assignment_id", value);
	}

	public static void setAgentBio(Context context, String value) {
		writeString(context, "assigned_agent_bio", value);
	}

	public static String getAgentBio(Context context) {
		return readString(context, "assigned_agent_bio");
	}

	public static String getAgentConnectionStatus(Context context) {
		return readString(context, "agent_connection_status");
	}

	public static String getAgentAssignmentId(Context context) {
		return readString(context, "agent_assignment_id");
	}

	public static String getAgentAssignmentFulfillmentId(Context context) {
		return readString(context, "agent_assignment_fulfillment_id");
	}

	public static String getAreasServed(Context context) {
		return readString(context, "assigned_agent_areas_served");
	}

	public static String getAssignedAgentBroker(Context context) {
		return readString(context, "assigned_agent_broker_name");
	}

	public static void setAssignedAgentBroker(Context context, String value) {
		writeString(context, "assigned_agent_broker_name", value);
	}

	public static String getAssignedAgentEmail(Context context) {
		return readString(context, "agent_assigned_email");
	}

	public static void setAssignedAgentEmail(Context context, String value) {
		writeString(context, "agent_assigned_email", value);
	}

	public static String getAssignedAgentFullName(Context context) {
		return readString(context, "agent_assigned_full_name");
	}

	public static void setAssignedAgentFullName(Context context, String value) {
		writeString(context, "agent_assigned_full_name", value);
	}

	public static String getAssignedAgentGuestUserMemberId(Context context) {
		return readString(context, "agent_assigned_guest_user_member_id");
	}

	public static void setAssignedAgentGuestUserMemberId(Context context, String value) {
		writeString(context, "agent_assigned_guest_user_member_id", value);
	}

	public static String getAssignedAgentPhoneNumber(Context context) {
		return readString(context, "agent_assigned_phone_number");
	}

	public static void setAssignedAgentPhoneNumber(Context context, String value) {
		writeString(context, "agent_assigned_phone_number", value);
	}

	public static String getAssignedAgentPhoto(Context context) {
		return readString(context, "agent_assigned_photo");
	}

	public static void setAssignedAgentPhoto(Context context, String value) {
		writeString(context, "agent_assigned_photo", value);
	}

	public static String getAssignedAgentRegularUserMemberId(Context context) {
		return readString(context, "agent_assigned_regular_user_member_id");
	}

	public static void setAssignedAgentRegularUserMemberId(Context context, String value) {
		writeString(context, "agent_assigned_regular_user_member_id", value);
	}

	public static String getAssignedAgentTextMessageReceivedMemberId(Context context) {
		return readString(context, "agent_assigned_text_message_received_member_id");
	}

	public static void setAssignedAgentTextMessageReceivedMemberId(Context context, String value) {
		writeString(context, "agent_assigned_text_message_received_member_id", value);
	}

	public static void setAgentConnectionStatus(Context context, String value) {
		writeString(context, "agent_connection_status", value);
	}

	public static void setAreasServed(Context context, String value) {
		writeString(context, "assigned_agent_areas_served", value);
	}

	public static void setEmailFromLeadForm(Context context, String value) {
		writeString(context, "email_from_lead_form", value);
	}

	public static String getEncryptedPassword(Context context) {
        String key = "password";
        // The settings store is tried first; only an empty result there leads to the legacy
        // current_user file below.
        String value = SettingsStore.readString(context, key);

		if (Strings.isNonEmpty(value)) {
			return value;
		} else {

	        SharedPreferences sharedPreferences = getLegacyCurrentUserSharedPreference(context);

	        if (sharedPreferences == null) {
	            return "";
	        }

			// The legacy file holds the whole user as one JSON string under the user key; an empty
			// or missing value ends the lookup with an empty string.
			String userJson = sharedPreferences.getString("user", "");

			if (Strings.isNonEmpty(userJson)) {
				LegacyStoredUserPreferenceData data = null;
				try {
					// A malformed JSON string is caught, logged and treated like no data, so the
					// method returns an empty string rather than throwing.
					data = new Gson().fromJson(userJson, LegacyStoredUserPreferenceData.class);
				} catch (JsonSyntaxException e) {
					RealtorLog.e(TAG, "Legacy user store parsing error: " + e.toString());
				}
				if (data == null) {
					return "";
				} else {
					// The legacy value is returned as read; the method does not write it back to
					// either store, so later calls repeat the legacy lookup.
					return data.getEncryptedPassword();
				}
			} else {
				return "";
			}
		}
	}

	public static String getFirstName(Context context) {
		return readString(context, "first_name");
	}

	public static void setFirstName(Context context, String value) {
		writeString(context, "first_name", value);
	}

	public static String getLastName(Context context) {
		return readString(context, "last_name");
	}

	public static void setLastName(Context context, String value) {
		writeString(context, "last_name", value);
	}

	public static Date getUpdatesLastOpened(Context context) {
		long value = readLong(context, "updates_last_opened");
		// Zero, the default for a missing key, maps to null, so null means the time was never
		// recorded.
		return value == 0L ? null: new Date(value);
	}

	public static void updateUpdatesLastOpened(Context context) {
		// apply writes in the background, but SharedPreferences updates its in-memory copy at
		// once, so an immediate getUpdatesLastOpened in the same process sees the new time.
		writeLongInBackground(context, "updates_last_opened", System.currentTimeMillis());
	}

	public static Date getUpdatesListingsLastSessionTime(Context context) {
		long value = readLong(context, "updates_listings_last_session_time");
		// Unlike getUpdatesLastOpened, a missing value is not mapped to null; it yields a Date at
		// zero milliseconds, the epoch.
		return new Date(value);
	}

	public static Date getUpdatesSearchesLastSessionTime(Context context) {
		long value = readLong(context, "updates_searches_last_session_time");
		// Same as the listings getter: a missing value yields the epoch, not null.
		return new Date(value);
	}

	public static void updateUpdatesCurrentAndLastSessions(Context context) {
		// The current time must be read before it is overwritten: a stored current time of 1000
		// becomes the last time and the current time is reset to now, while a stored zero on a
		// first session sets the last time to now as well.
		long updatesListingsCurrentSessionTime = readLong(context, "updates_listings_current_session_time");
		writeLong(context, "updates_listings_last_session_time", updatesListingsCurrentSessionTime == 0L ? System.currentTimeMillis() : updatesListingsCurrentSessionTime);
		updateUpdatesListingsCurrentSessionTime(context);

		// The searches pair is rotated the same way and independently, so the two last-session
		// times can differ.
		long updatesSearchesCurrentSessionTime = readLong(context, "updates_searches_current_session_time");
		writeLong(context, "updates_searches_last_session_time", updatesSearchesCurrentSessionTime == 0L ? System.currentTimeMillis() : updatesSearchesCurrentSessionTime);
		updateUpdatesSearchesCurrentSessionTime(context);
	}

	public static boolean updateUpdatesListingsCurrentSessionTime(Context context) {
		// Returns the commit result, true when the write succeeded; the searches counterpart below
		// discards it.
		return writeLong(context, "updates_listings_current_session_time", System.currentTimeMillis());
	}

	public static void updateUpdatesSearchesCurrentSessionTime(Context context) {
		writeLong(context, "updates_searches_current_session_time", System.currentTimeMillis());
	}

	/**
	 * Used to get the email value that the user signed in with. Use the
	 * getLeadFormEmail method to fetch any value the user entered.
	 * 
	 * @param context
	 */
	public static String getSignInEmail(Context context) {
		return readString(context, "user_sign_in_email");
	}

	public static String getSignInEmail(Context context, String defaultIfNull) {
		String value = getSignInEmail(context);
		// The default is used when the stored email is empty, which is what a missing key reads
		// as.
		return value.length() == 0 ? defaultIfNull : value;
	}

	/**
	 * Combines what the user values the user entered into the lead form that
	 * are stored in the user store by first name and last name.
	 * 
	 * @param context
	 */
	public static String getUserFullName(Context context) {
		// Both parts read as empty strings when unset; how empty parts are joined is decided by
		// Join.
		return Join.join(" ", getFirstName(context), getLastName(context));
	}

	public static String getUserFullName(Context context, String defaultIfNull) {
		String value = getUserFullName(context);
		// Falls back only when the joined text has length zero.
		return value.length() == 0 ? defaultIfNull : value;
	}

	private static void writeBoolean(Context context, String key, boolean value) {
		getSharedPreferences(context).edit().putBoolean(key, value).commit();
	}

	private static boolean writeLong(Context context, String key, long value) {
		// commit is synchronous and returns whether the write succeeded; writeLongInBackground
		// below uses apply instead and reports nothing.
		return getSharedPreferences(context).edit().putLong(key, value).commit();
	}

	private static void writeLongInBackground(Context context, String key, long value) {
		getSharedPreferences(context).edit().putLong(key, value).apply();
	}

	private static void writeString(Context context, String key, String value) {
		getSharedPreferences(context).edit().putString(key, value).commit();
	}

	private static void writeStringList(Context context, String key, List<String> value) {
		// Converting to a HashSet drops duplicates and order, so ["a", "b", "a"] is stored as {a,
		// b}, and getStringList later returns items in set order.
		writeStringSet(context, key, new HashSet<String>(value));
	}

	private static void writeStringSet(Context context, String key, HashSet<String> value) {
		getSharedPreferences(context).edit().putStringSet(key, value).commit();
	}

	public static boolean isAgentAssigned(Context context) {
		return readBoolean(context, "is_agent_assigned");
	}

	public static void setIsAgentAssigned(Context context, boolean value) {
		writeBoolean(context, "is_agent_assigned", value);
	}

	private static SharedPreferences getLegacyCurrentUserSharedPreference(Context context) {
		return context.getSharedPreferences(context.getPackageName() + "." + "current_user", 0);
	}

	private static ArrayList<String> getStringList(Context context, String key) {
		Set<String> stringSet = getStringSet(context, key);
		// Copies into a new list, so callers can change it without touching the set
		// SharedPreferences returned, which must not be modified.
		return new ArrayList<>(stringSet);
	}

	private static Set<String> getStringSet(Context context, String key) {
		SharedPreferences preferences = getSharedPreferences(context);
		// A fresh empty set is the default, so a missing key gives an empty list rather than null.
		return preferences.getStringSet(key, new HashSet<String>());

	}

	public static String getMoveInDate(Context context) {
		// Unlike getMovingDate, no default is computed; a missing value reads as an empty string.
		return readString(context, "move_in_date"); 
	}

	public static String getMovingDate(Context context) {
		final String key = "moving_date";
		// A blank stored value falls back to a date fourteen days ahead, computed fresh and not
		// saved, so repeated calls on different days give different dates.
		final String value = readString(context, key);

		/* if no moving date was entered by the user, lets set a default moving date */
		return value != null && value.trim().length() > 0 ? value : getDefaultMovingDate();
	}

	public static void setMoveInDate(Context context, String value) {
		writeString(context, "move_in_date", value);
	}
	public static void setMovingDate(Context context, String movingDate) {
		writeString(context, "moving_date", movingDate);
	}

	public static void setNameFromLeadForm(Context context, String value) {
		writeString(context, "name_from_lead_form", value);
	}

	public static void setRefreshToken(Context context, String value) {
		writeString(context, "refresh_token", value);
	}

	public static void setLastSignInEmail(Context context, String value) {
		writeString(context, "last_sign_in_email", value);
	}

	public static void setSignInEmail(Context context, String value) {
		writeString(context, "user_sign_in_email", value);
	}

	public static void setUserStatus(Context context, String value) {
		writeString(context, "realtor_user_status", value);
	}

	public static void setMemberId(Context context, String readString) {
		writeString(context, "member_id", readString);
	}

	/**
	 * This method updates the lead form fields. However there is a specific
	 * behavior that is required. If the user didn't change the moving date and
	 * move in date, the move in date should be preferred.
	 * 
	 * @param context
	 */
	public static void updateLeadFormInformation(Context context, LeadEvent.Payload payload) {
		// payload.lead_data must not be null here. Name, email and phone are written even when
		// empty or null; a null value removes its key, so the lead-form readers then fall back or
		// return empty.
		setNameFromLeadForm(context, payload.lead_data.getFromName());
		setEmailFromLeadForm(context, payload.lead_data.from_email);
		setPhoneNumberFromLeadForm(context, payload.lead_data.from_phone);
		LeadEvent.LeadData leadData = payload.lead_data;
		final String mid = leadData.move_in_date;
		final String moveDate = leadData.move_date;
		// Both dates go into the moving_date key, with move_in_date winning when both are set; the
		// move_in_date key itself is not written. If both are empty, the stored moving date is
		// left unchanged, so getMovingDate may still return an earlier value or the default.
		if (mid != null && mid.length() > 0) {
			setMovingDate(context, mid);
		} else if (moveDate != null && moveDate.length() > 0) {
			setMovingDate(context, moveDate);
		}
	}

	public static void setPhoneNumberFromLeadForm(Context context, String value) {
		writeString(context, "phone_number_from_lead_form", value);
	}

	public static String getPhoneNumberFromLeadForm(Context context) {
		return readString(context, "phone_number_from_lead_form");
	}

	public static void setUserDataTrackingOptOut(Context context, boolean value) {
		writeBoolean(context, "user_data_tracking_opt_out", value);
	}

	public static boolean isUserDataTrackingOptedOut(Context context) {
		// Passes false explicitly, which matches the one-argument readBoolean default.
		return readBoolean(context, "user_data_tracking_opt_out", false);
	}

	public static boolean isPcxV2BottomSheetShown(Context context) {
		return readBoolean(context, "pcx_v3_bottom_sheet_shown");
	}

	public static void setPcxV2BottomSheetShown(Context context) {
		// Only ever writes true, so the flag can be reset only by removeKey or clear.
		writeBoolean(context, "pcx_v3_bottom_sheet_shown", true);
	}

	public static boolean isPcxV2BottomSheetTooltipShown(Context context) {
		return readBoolean(context, "pcx_v3_bottom_sheet_tooltip_shown");
	}

	public static void setPcxV2BottomSheetTooltipShown(Context context) {
		// Same one-way flag as the bottom sheet: once set, it stays true until the key is removed
		// or the file is cleared.
		writeBoolean(context, "pcx_v3_bottom_sheet_tooltip_shown", true);
	}

	public static void setPhoneNumberFromTextLeadForm(Context context, String value) {
		// Kept under its own key, separate from phone_number_from_lead_form, so
		// updateLeadFormInformation never changes it.
		writeString(context, "phone_number_from_text_lead_form", value);
	}

	public static String getPhoneNumberFromTextLeadForm(Context context) {
		return readString(context, "phone_number_from_text_lead_form");
	}

	/**
	 * IUserStore implementation delegating to getMemberId(Context) with the
	 * stored context.
	 */
	@Override
	public String getMemberId() {
		// Uses the Context given to the constructor, so the result is null when no member id is
		// stored in that context's file.
		return getMemberId(context);
	}

	/**
	 * IUserStore implementation delegating to isGuestOrActiveUser(Context)
	 * with the stored context.
	 */
	@Override
	public boolean isGuestOrActiveUser() {
		return isGuestOrActiveUser(context);
	}

}
