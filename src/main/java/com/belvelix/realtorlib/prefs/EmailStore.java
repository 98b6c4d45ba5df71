/*
 * Remembers an agent email and up to three friend emails as keys of one JSON object in prefs from
 * the AGENT_FRIEND_EMAIL factory type. Getters read the JSON on each call with no caching. The
 * agent and each friend slot can be set directly, while setFriendAnyEmail() adds an address to the
 * first free friend slot, and only when it is new. All writes go through setEmail(), which reads
 * the current JSON, puts one key and stores the whole object again.
 */
package com.belvelix.realtorlib.prefs;

import android.content.SharedPreferences;

import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

public class EmailStore extends PreferenceStore<Void> {
    private static final String PREF_KEY = "email";

    private static final String AGENT_EMAIL_KEY = "agent_email";

    private static final String FRIEND1_EMAIL_KEY = "friend1_email";

    private static final String FRIEND2_EMAIL_KEY = "friend2_email";

    private static final String FRIEND3_EMAIL_KEY = "friend3_email";

    private static EmailStore gInstance;

    SharedPreferences sharedPreferences;

    /**
     * This is a Singleton class
     */
    private EmailStore() {
        super(PREF_KEY);
        sharedPreferences = SharedPreferencesFactory
            .make(SharedPreferencesFactory.Type.AGENT_FRIEND_EMAIL);
    }

    /**
     * Lazily creates the one shared instance; synchronized so concurrent first calls cannot build
     * two.
     */
    public synchronized static EmailStore getInstance() {
        if (gInstance == null) {
            gInstance = new EmailStore();
        }

        return gInstance;
    }

    @Override
    protected SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public String getAgentEmail() {
        return getJsonObject().optString(AGENT_EMAIL_KEY, null);
    }

    public void setAgentEmail(String agentEmail) {
        setEmail(agentEmail, AGENT_EMAIL_KEY);
    }

    public String getFriend1Email() {
        return getJsonObject().optString(FRIEND1_EMAIL_KEY, null);
    }

    public String getFriend2Email() {
        return getJsonObject().optString(FRIEND2_EMAIL_KEY, null);
    }

    public String getFriend3Email() {
        return getJsonObject().optString(FRIEND3_EMAIL_KEY, null);
    }

    public void setFriend1Email(String friend1) {
        setEmail(friend1, FRIEND1_EMAIL_KEY);
    }

    public void setFriend2Email(String friend2) {
        setEmail(friend2, FRIEND2_EMAIL_KEY);
    }

    public void setFriend3Email(String friend3) {
        setEmail(friend3, FRIEND3_EMAIL_KEY);
    }

    public void setFriendAnyEmail(String friendEmail) {
        // Blank text, or text that Strings.isEmailAddress rejects, is dropped without storing
        // anything.
        if (!Strings.isEmptyOrWhiteSpace(friendEmail)
                && Strings.isEmailAddress(friendEmail)) {
            String friend1 = getFriend1Email();
            String friend2 = getFriend2Email();
            String friend3 = getFriend3Email();
            boolean isFriend1Empty = Strings.isEmptyOrWhiteSpace(friend1);
            boolean isFriend2Empty = Strings.isEmptyOrWhiteSpace(friend2);
            boolean isFriend3Empty = Strings.isEmptyOrWhiteSpace(friend3);
            if (((isFriend1Empty) || (!friendEmail.equalsIgnoreCase(friend1)))
                    && ((isFriend2Empty) || (!friendEmail
                            .equalsIgnoreCase(friend2)))
                    && ((isFriend3Empty) || (!friendEmail
                            .equalsIgnoreCase(friend3)))) {
                // We prefer friend1, then friend2, and then friend3
                if (isFriend1Empty) {
                    setFriend1Email(friendEmail);
                } else if (isFriend2Empty) {
                    setFriend2Email(friendEmail);
                } else if (isFriend3Empty) {
                    // With all three slots filled nothing is written, so a fourth distinct address
                    // is dropped rather than replacing an older one.
                    setFriend3Email(friendEmail);
                }
            }
        }
    }

    private void setEmail(String email, String emailKey) {
        // Skips a blank key; the email itself is not checked, so a null or blank email is written
        // as given.
        if (!Strings.isEmptyOrWhiteSpace(emailKey)) {
            StrictJsonObject json = getJsonObject();
            try {
                json.put(emailKey, email);
            } catch (JsonException jse) {
                throw new RuntimeException(jse);
            }
            storeJsonObject(json);
        }
    }
}
