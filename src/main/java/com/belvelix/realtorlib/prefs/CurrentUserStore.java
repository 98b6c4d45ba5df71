/*
 * Keeps the signed-in user's profile, saved login, find-agent selection, lead-form details,
 * location and invitation text as keys of one JSON object held by the PreferenceStore base. Every
 * setter reads that object with getJsonObject(), changes one or more keys and writes it back
 * through storeJsonObject(), which raises updateNeeded and calls informChange. Most getters first
 * call update(), which rebuilds all cached fields from the JSON only when that flag is set, so
 * reads stay cheap between writes. The single shared instance comes from getInstance().
 */
package com.belvelix.realtorlib.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.GCMIntentService;
import com.belvelix.realtorlib.account.AccountGateway;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.connect.Member;
import com.belvelix.realtorlib.model.FindAgent;
import com.belvelix.realtorlib.model.FindMlsBoard;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtor.util.Join;
import com.belvelix.realtorlib.util.Phones;
import com.belvelix.realtorlib.util.RealtorLog;
import com.belvelix.realtorlib.util.StringEncryption;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

public class CurrentUserStore extends PreferenceStore<CurrentUserStore> {
    private static final String PREF_KEY = "user";

    private static final String MEMBER_ID_KEY = "memberId";

    private static final String EMAIL_KEY = "email";

    private static final String LISTING_ALERT_FREQUENCY_KEY = "listingalertfrequency";

    private static final String GENERIC_OPT_IN_KEY = "generic_opt_in";

    private static final String PASSWORD_ENCRIPTED_KEY = "password";

    private static final String LAST_SIGN_IN_EMAIL_KEY = "lastSignInEmail";

    private static final String FIRST_NAME_KEY = "firstName";

    private static final String LAST_NAME_KEY = "lastName";

    private static final String INSTALL_INFO_KEY = "installInfo";

    private static final String CAMPAIGN_NAME_KEY = "campaignName";

    private static final String FIND_AGENT_INFO = "findAgentInfo";

    private static final String FIND_AGENT_MLS_BOARD_ASSET = "findAgentMlsBoardAsset";

    private static final String LEAD_FORM_INFO = "leadFromInfo";

    private static final String CURRENT_LATITUDE = "current_latitude";
    private static final String CURRENT_LONGITUDE = "current_longitude";

    private static final String INVITATION_MESSAGE_KEY = "invite_clients_message";

    /**
     * Prefs from the CURRENT_USER factory type, handed to the base class through
     * getSharedPreferences().
     */
    SharedPreferences sharedPreferences;

    static final String LOG_TAG = CurrentUserStore.class.getSimpleName();

    /**
     * This and the cached fields below are filled only by update(); read them through the getters,
     * not directly.
     */
    private String memberId;

    private FindAgent mFindAgent;
    private FindMlsBoard mFindAgentMlsBoardInfo;

    private String email;

    private String encryptedPassword;

    private String listingAlertFrequency;

    boolean genericOptIn;

    private String firstName;

    private String lastName;

    private String lastEmail;

    private String installInfo;

    private String campaignName;

    private String invitationMessage;

    private LeadFormInfo mLeadFormInfo;

    private double latitude;

    private double longitude;

    /**
     * Starts true so the first getter loads from the stored JSON, and storeJsonObject() sets it
     * again after each write.
     */
    private boolean updateNeeded = true;

    /**
     * This is a Singleton class
     */
    private CurrentUserStore() {
        super(PREF_KEY);
        latitude = 0;
        longitude = 0;
        sharedPreferences = SharedPreferencesFactory.make(SharedPreferencesFactory.Type.CURRENT_USER);
    }

    /**
     * Name, email and phone the user last entered on a lead form, stored as one JSON string under
     * LEAD_FORM_INFO.
     */
    public static class LeadFormInfo {
        private String name;

        private String email;

        private String phone;

        public LeadFormInfo() {
        }

        public LeadFormInfo(String name, String email, String phone) {
            this.name = name;
            this.email = email;
            this.phone = phone;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * Returns null both for empty text and for JSON that Gson cannot parse; the parse error is
         * logged with the raw text, and update() turns the null into an empty instance.
         */
        public static LeadFormInfo valueOf(String text) {
            LeadFormInfo ret = null;
            if (Strings.isNonEmpty(text)) {
                try {
                    Gson gson = new Gson();
                    ret = (LeadFormInfo) GsonInstrumentation.fromJson(gson, text, LeadFormInfo.class);
                } catch (JsonSyntaxException jse) {
                    RealtorLog.e(LOG_TAG, "GSON Parse failed on text [" + text + "]",
                        jse);
                }
            }
            return ret;
        }

        public String toJson() {
            Gson gson = new Gson();
            return GsonInstrumentation.toJson(gson, this);
        }
    }



    @Override
    protected SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    /**
     * Lazily creates the one shared instance; synchronized so two threads making the first call
     * cannot build two stores.
     */
    public synchronized static CurrentUserStore getInstance() {
        if (gInstance == null) {
            gInstance = new CurrentUserStore();
        }

        return gInstance;
    }

    static CurrentUserStore gInstance;

    /**
     * Writes all sign-in keys in one stored object, so listeners get one change notification per
     * sign-in or sign-out.
     */
    public void signIn(String memberId, String password, String email, String firstName,
                       String lastName, StrictJsonObject memberInfo) {
        StrictJsonObject jsonObject = getJsonObject();

        try {
            jsonObject.put(MEMBER_ID_KEY, memberId);
            // The email and encrypted password are kept only when memberId is non-empty; for an
            // empty id both are written as null.
            jsonObject.put(EMAIL_KEY, Member.isMemberIdEmpty(memberId) ? null : email);
            jsonObject.put(PASSWORD_ENCRIPTED_KEY,
                !Member.isMemberIdEmpty(memberId) ? StringEncryption.encryptDESHex(password) : null);
            // Written even on sign-out, so getLastUserEmail() can still offer the previous email.
            jsonObject.put(LAST_SIGN_IN_EMAIL_KEY, email);
            jsonObject.put(FIRST_NAME_KEY, firstName);
            jsonObject.put(LAST_NAME_KEY, lastName);
            // A null memberInfo leaves the stored listing alert frequency and opt-in flag as they
            // were.
            if(memberInfo != null) {
                jsonObject.put(LISTING_ALERT_FREQUENCY_KEY,
                    memberInfo.optString("listing_alert_frequency"));
            }

            if (memberInfo != null) {
                jsonObject.put(GENERIC_OPT_IN_KEY, memberInfo.optBoolean("generic_opt_in"));
            }

            storeJsonObject(jsonObject);
        } catch (JsonException jse) {
            throw new RuntimeException(jse);
        }

    }

    /**
     * If already signed in refresh the info
     */
    public void refreshSignInData() {
        // Only runs when a member id is stored; it signs in again with the stored email, the
        // decrypted password and the push registration id.
        if (isSignedIn()) {
            AccountGateway apiClient = AccountGateway.getInstance();

            apiClient.signIn(getUserEmail(), getPassword(), GCMIntentService.getRegistrationId(), new ResponseCallbacks() {
                @Override
                public void onSuccess(ApiResponse apiResponse) throws Exception {
                    super.onSuccess(apiResponse);
                    StrictJsonObject memberJson = apiResponse.getJsonObject()
                        .getJsonObject("member");
                    // On success each value goes through its own setter, so the JSON is stored and
                    // change is signalled twice.
                    gInstance
                            .setListingAlertFreqency(memberJson
                                    .optString("listing_alert_frequency"));

                    gInstance.setGenericOptIn(memberJson.optBoolean("generic_opt_in"));
                }

                @Override
                public void onFailure(ApiResponse apiResponse) {
                    super.onFailure(apiResponse);
                }
            });

        }
    }

    public void signOut() {
        // Passing a null member id makes signIn() null the email, password and names, while the
        // current email is carried into the last sign-in email key; alert frequency and opt-in
        // stay because memberInfo is null.
        signIn(null, null, getUserEmail(), null, null, null);
    }

    /**
     * Save the mls board members info
     */
    public void findUpdateMlsBoardInfo(FindMlsBoard mlsBoardInfo) {
        /**
         * Save only if non null member data provided
         */
        if (mlsBoardInfo != null) {
            // A null board is ignored entirely, so nothing is stored and no change is signalled.
            StrictJsonObject jsonObject = getJsonObject();

            try {
                jsonObject.put(FIND_AGENT_MLS_BOARD_ASSET, mlsBoardInfo.toJson());

                storeJsonObject(jsonObject);
            } catch (JsonException jse) {
                throw new RuntimeException(jse);
            }
        }
    }

    /**
     * Save the find agent's info. Pass null if this is a signout
     */
    public void findSignIn(FindAgent findMemberInfo, FindMlsBoard mlsBoardInfo) {
        // A null findMemberInfo writes null under FIND_AGENT_INFO, which is how findSignOut()
        // clears the selected agent.
        StrictJsonObject jsonObject = getJsonObject();

        try {
            jsonObject
                    .put(FIND_AGENT_INFO, findMemberInfo != null ? findMemberInfo.toJson() : null);

            /**
             * Save only if non null member data provided
             */
            if (mlsBoardInfo != null) {
                // A null board keeps the previously stored board asset, so findSignOut() leaves it
                // in place.
                jsonObject.put(FIND_AGENT_MLS_BOARD_ASSET, mlsBoardInfo.toJson());
            }

            storeJsonObject(jsonObject);
        } catch (JsonException jse) {
            throw new RuntimeException(jse);
        }
    }

    /**
     * Values are stored as given; update() reads them back and uses 0 when a key is absent.
     */
    public void saveCurrentLatLon(double latitude, double longitude) {
        StrictJsonObject jsonObject = getJsonObject();

        try {
            jsonObject.put(CURRENT_LATITUDE, latitude);
            jsonObject.put(CURRENT_LONGITUDE, longitude);
            storeJsonObject(jsonObject);
        } catch (JsonException jse) {
            throw new RuntimeException(jse);
        }
    }

    public void updateLeadFormInfo(String name, String email, String phone) {
        // update() must run first so mLeadFormInfo is loaded and non-null before its fields are
        // read.
        update();
        StrictJsonObject jsonObject = getJsonObject();

        try {
            if (mLeadFormInfo.getName() != name || mLeadFormInfo.getEmail() != email
                    || mLeadFormInfo.getPhone() != phone) {
                mLeadFormInfo.setName(name);
                mLeadFormInfo.setEmail(email);
                mLeadFormInfo.setPhone(phone);
                // The whole LeadFormInfo is serialized again, so all three fields are rewritten
                // together.
                jsonObject.put(LEAD_FORM_INFO, mLeadFormInfo.toJson());
                storeJsonObject(jsonObject);
            }
        } catch (JsonException jse) {
            throw new RuntimeException(jse);
        }
    }

    public void updateLeadFormEmail(String email) {
        update();
        StrictJsonObject jsonObject = getJsonObject();

        try {
            if (mLeadFormInfo.getEmail() != email) {
                mLeadFormInfo.setEmail(email);
                jsonObject.put(LEAD_FORM_INFO, mLeadFormInfo.toJson());
                storeJsonObject(jsonObject);
            }
        } catch (JsonException jse) {
            throw new RuntimeException(jse);
        }
    }

    public void updateInvitationMessage(String invitationMessage) {
        // When the cached message is null (never set or read yet) the write always happens; an
        // equal message skips the store and the change notification.
        if (this.invitationMessage == null
                || !this.invitationMessage.equals(invitationMessage)) {
            this.invitationMessage = invitationMessage;
            StrictJsonObject msgobj = getJsonObject();
            try {
                msgobj.put(INVITATION_MESSAGE_KEY, this.invitationMessage);
                storeJsonObject(msgobj);
            } catch (JsonException jse) {
                throw new RuntimeException(jse);
            }
        }
    }

    /**
     * Clear the saved find agent
     */
    public void findSignOut() {
        findSignIn(null, null);
    }

    public boolean isValidFindMember() {
        // True only when a find agent is stored and its mls_member_id is non-empty.
        return Strings.isNonEmpty(getFindMlsMemberId());
    }

    public boolean isBypassFindAgent() {
        update();
        // Returns false when no agent or no member id is stored, otherwise whether the id equals
        // the fixed marker string.
        return (mFindAgent != null && mFindAgent.mls_member_id != null) ? mFindAgent.mls_member_id
                .equals("BYPASS_MEMBER_ID_PLACEHOLDER") : false;
    }

    public String getFindMlsMemberId() {
        update();
        return mFindAgent != null ? mFindAgent.mls_member_id : null;
    }

    /**
     * Retrieve the logged in find agent (if any)
     */
    public FindAgent getFindMlsMemberInfo() {
        update();
        return mFindAgent;
    }

    /**
     * Gets the stored version of the mlsBoard info.
     */
    public FindMlsBoard getFindAgentMlsBoardInfo() {
        update();
        return mFindAgentMlsBoardInfo;
    }

    public String getMemberId() {
        update();
        return memberId;
    }

    public String getUserEmail() {
        update();
        return email;
    }

    public String getEncryptedPassword() {
        update();
        return encryptedPassword;
    }

    public String getPassword() {
        // The encrypted hex string is decrypted on every call; the plain password is never cached.
        String encriptedPassword = getEncryptedPassword();
        return encriptedPassword != null ? StringEncryption.decryptDESHex(encriptedPassword)
                : null;
    }

    public String getListingAlertFrequency() {
        update();
        return listingAlertFrequency;
    }

    public boolean getGenericOptIn() {
        update();
        return genericOptIn;
    }

    public String getUserFullName() {
        // Joins the cached first and last names with a single space.
        return Join.join(" ", getFirstName(), getLastName());
    }

    public String getFirstName() {
        update();
        return firstName;
    }

    public String getLastName() {
        update();
        return lastName;
    }

    /**
     * @param latlon
     *            Pass in array with two elements. They will be filled with the
     *            lat lon if set. If not set they will be 0
     */
    public void getCurrentLatLon(double[] latlon) {
        // An array of any length other than two, or null, is left untouched.
        if (latlon != null && latlon.length == 2) {
            update();

            latlon[0] = latitude;
            latlon[1] = longitude;
        }
    }

    public String getLastUserEmail() {
        update();
        return lastEmail;
    }

    /**
     * Returns true if they are signed in, false if they are not
     */
    public boolean isSignedIn() {
        // Signed-in state is derived only from the stored member id, which signOut() nulls.
        return !Member.isMemberIdEmpty(getMemberId());
    }

    public String getInstallInfo() {
        update();
        return installInfo;
    }

    public String getCampaignName() {
        update();
        return campaignName;
    }

    private LeadFormInfo getLeadFormInfo() {
        // update() guarantees a non-null LeadFormInfo, so the three lead-form getters below can
        // dereference it.
        update();
        return mLeadFormInfo;
    }

    public String getLeadFormName() {
        LeadFormInfo formInfo = getLeadFormInfo();
        String name = formInfo.getName();
        // An empty stored name falls back to the account's full name, e.g. a blank form name with
        // first "Ann" and last "Lee" yields "Ann Lee".
        if (!Strings.isNonEmpty(name)) {
            name = getUserFullName();
        }
        return name;
    }

    public String getLeadFormEmail() {
        LeadFormInfo formInfo = getLeadFormInfo();
        String email = formInfo.getEmail();
        // An empty stored lead-form email falls back to the signed-in user's email.
        if (!Strings.isNonEmpty(email)) {
            email = getUserEmail();
        }
        return email;
    }

    public String getLeadFormPhone(Context context) {
        LeadFormInfo formInfo = getLeadFormInfo();
        String phone = formInfo.getPhone();
        // An empty stored phone falls back to the device's own number, which needs the Context.
        if (!Strings.isNonEmpty(phone)) {
            phone = Phones.getMyPhoneNumber(context);
        }
        return phone;
    }

    public String getInvitationMessage() {

        // Read straight from the JSON rather than through update(), and the result refreshes the
        // field that updateInvitationMessage() compares against.
        invitationMessage = getJsonObject().optString(INVITATION_MESSAGE_KEY, null);
        return invitationMessage;
    }

    public void setInstallInfo(String installInfo) {
        StrictJsonObject jsonObject = getJsonObject();

        try {
            jsonObject.put(INSTALL_INFO_KEY, installInfo);
            storeJsonObject(jsonObject);
        } catch (JsonException jse) {
            throw new RuntimeException(jse);
        }
    }

    public void setCampaignName(String campaignName) {
        StrictJsonObject jsonObject = getJsonObject();

        try {
            jsonObject.put(CAMPAIGN_NAME_KEY, campaignName);
            storeJsonObject(jsonObject);
        } catch (JsonException jse) {
            throw new RuntimeException(jse);
        }
    }

    /**
     * Returns this so refreshes can chain setters; each call still stores the JSON on its own.
     */
    public CurrentUserStore setListingAlertFreqency(String freqency) {
        StrictJsonObject jsonObject = getJsonObject();

        try {
            jsonObject.put(LISTING_ALERT_FREQUENCY_KEY, freqency);
            storeJsonObject(jsonObject);
        } catch (JsonException jse) {
            throw new RuntimeException(jse);
        }

        return this;
    }

    public CurrentUserStore setGenericOptIn(boolean optIn) {
        StrictJsonObject jsonObject = getJsonObject();

        try {
            jsonObject.put(GENERIC_OPT_IN_KEY, optIn);
            storeJsonObject(jsonObject);
        } catch (JsonException jse) {
            throw new RuntimeException(jse);
        }

        return this;
    }

    @Override
    protected void storeJsonObject(StrictJsonObject jsonObject) {
        // The flag is raised before informChange so any getter called from a change notification
        // reloads instead of returning stale cached values.
        updateNeeded = true;
        super.storeJsonObject(jsonObject);
        informChange(this);
    }

    /**
     * Reloads every cached field from the stored JSON in one pass, but only after a write has
     * marked the cache stale.
     */
    private void update() {
        if (updateNeeded) {
            StrictJsonObject jsonObject = getJsonObject();

            memberId = jsonObject.optString(MEMBER_ID_KEY, null);
            email = jsonObject.optString(EMAIL_KEY, null);
            encryptedPassword = jsonObject.optString(PASSWORD_ENCRIPTED_KEY, null);
            firstName = jsonObject.optString(FIRST_NAME_KEY, null);
            lastName = jsonObject.optString(LAST_NAME_KEY, null);
            lastEmail = jsonObject.optString(LAST_SIGN_IN_EMAIL_KEY);
            installInfo = jsonObject.optString(INSTALL_INFO_KEY, null);
            campaignName = jsonObject.optString(CAMPAIGN_NAME_KEY, null);
            listingAlertFrequency = jsonObject.optString(LISTING_ALERT_FREQUENCY_KEY, null);
            mFindAgent = FindAgent.valueOf(jsonObject.optString(FIND_AGENT_INFO));
            mFindAgentMlsBoardInfo = FindMlsBoard.valueOf(jsonObject
                    .optString(FIND_AGENT_MLS_BOARD_ASSET));
            mLeadFormInfo = LeadFormInfo.valueOf(jsonObject.optString(LEAD_FORM_INFO));
            // Keeps mLeadFormInfo non-null after every reload, even when nothing was saved or the
            // saved text failed to parse.
            if (mLeadFormInfo == null) {
                mLeadFormInfo = new LeadFormInfo();
            }
            // A missing opt-in key reads as false.
            genericOptIn = jsonObject.optBoolean(GENERIC_OPT_IN_KEY, false);

            // Cleared here, so later getters use the cached fields until the next
            // storeJsonObject().
            updateNeeded = false;

            if (jsonObject.has("")) {
            }

            // A missing latitude or longitude key leaves that coordinate at 0.
            if (jsonObject.has(CURRENT_LATITUDE)) {
                latitude = jsonObject.optDouble(CURRENT_LATITUDE, 0);
            } else {
                latitude = 0;
            }

            if (jsonObject.has(CURRENT_LONGITUDE)) {
                longitude = jsonObject.optDouble(CURRENT_LONGITUDE, 0);
            } else {
                longitude = 0;
            }

        }
    }
}
