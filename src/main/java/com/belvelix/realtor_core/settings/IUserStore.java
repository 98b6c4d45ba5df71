/*
 * Contract for the persisted user state: access and refresh tokens with their expiry, sign-in
 * identity and login provider, lead-form contact fields, assigned-agent member ids, consumer
 * preferences, questionnaire answers and a few one-time UI and tracking flags. It declares no
 * behaviour of its own, so storage and defaults are up to the implementation. Several values come
 * in pairs of forms, such as overloaded getters, an enum and a string view, or a bulk setter next
 * to single ones.
 */
package com.belvelix.realtor_core.settings;

import android.content.Context;

import com.belvelix.realtor_core.javalib.model.domain.enums.UserStatus;

import kotlin.Pair;

/**
 * The signed-in user's stored account, token, lead-form and questionnaire fields. It extends the
 * older read-only store, so callers of either can be handed a UserStore.
 */
public interface IUserStore extends com.belvelix.settings.IUserStore {

    /**
     * Overload of getSignInEmail() that takes a fallback string; the two are declared separately,
     * so an implementation must supply both, and the same holds for getUserFullName.
     */
    String getSignInEmail(String fallback);

    String getUserFullName(String fallback);

    boolean isGuestOrActiveUser(Context context);

    boolean isSignedIn();

    String getAccessToken();

    /**
     * Paired with setAccessTokenExpirationDate; the interface fixes no unit for the long, so every
     * writer and reader, including isAccessTokenExpired, must agree on one.
     */
    long getAccessTokenExpirationDate();

    String getCobuyerEmailInitial();

    void setCobuyerEmailInitial(String emailInitial);

    boolean isAccessTokenExpired();

    String getRefreshToken();

    /**
     * Status has two read forms: this enum and getUserStatusFromPreferenceStore's string.
     * setUserStatus takes only the enum.
     */
    UserStatus getUserStatus();

    String getUserStatusFromPreferenceStore();

    boolean isGuestUser();

    boolean isActiveUser();

    String getSignInEmail();

    String getFirstName();

    String getLastName();

    String getUserFullName();

    String getLeadFormName();

    String getLeadFormEmail();

    String getPhoneNumberFromLeadForm();

    String getAssignedAgentGuestUserMemberId();

    String getAssignedAgentRegularUserMemberId();

    String getLoginProvider();

    void setAccessToken(String accessToken);

    void setAccessTokenExpirationDate(long accessTokenExpirationDate);

    void setRefreshToken(String refreshToken);

    void setSignInEmail(String userSignInEmail);

    void setFirstName(String firstName);

    void setLastName(String lastName);

    void setLeadFormName(String leadFormName);

    void setLeadFormEmail(String leadFormEmail);

    void setPhoneNumberFromLeadForm(String phoneNumberFromLeadForm);

    /**
     * Writes all three lead-form fields in one call, alongside the separate setters for name,
     * email and phone.
     */
    void updateLeadFormInformation(String fromName, String fromEmail, String fromPhone);

    void setMemberId(String memberId);

    void setLoginProvider(String loginProvider);

    void setAssignedAgentGuestUserMemberId(String assignedAgentGuestUserMemberId);

    void setAssignedAgentRegularUserMemberId(String assignedAgentRegularUserMemberId);

    void setUserStatus(UserStatus userStatus);

    void clearAssignedAgentInformation();

    String getConsumerPref();

    void setConsumerPref(String consumerPref);

    boolean getConsumerPrefSent();

    void setConsumerPrefSent(boolean sent);

    void setIsAgentAssigned(boolean isAgentAssigned);

    boolean isAgentAssigned();

    void removeKey(String key);

    boolean isSelling();

    boolean isBuying();

    boolean isRenting();

    boolean isBrowsing();

    /**
     * Questionnaire answers have one keyed boolean setter and no per-answer setters; the key
     * strings are not defined in this interface.
     */
    void setUserSelectedQuestionnaireOptions(String key, boolean value);

    String getMovingDate();

    String getMoveInDate();

    void setMoveInDate(String moveInDate);

    boolean getHasFailedEncryptedSharedPefsInit();

    void setHasFailedEncryptedSharedPefsInit(boolean hasFailedEncryptedSharedPefsInit);

    boolean isUserDataTrackingOptedOut();

    void setUserDataTrackingOptOut(boolean userDataTrackingOptOut);

    /**
     * The setter takes only the boolean, so the string half of the returned Pair comes from the
     * implementation.
     */
    Pair<String, Boolean> getRMNExperienceAttribute();

    void setRMNExperienceAttribute(boolean isConnected);

    void setRentalPromotedListingTrackingEnabled(boolean value);

    boolean isRentalPromotedListingTrackingEnabled();

    boolean isPcxV2BottomSheetShown();

    /**
     * Takes no value, so through this interface the flag can be set but never passed false; the
     * tooltip flag below works the same way.
     */
    void setPcxV2BottomSheetShown();

    boolean isPcxV2BottomSheetTooltipShown();

    void setPcxV2BottomSheetTooltipShown();

    String getEncryptedPassword();

    void clear();
}
