/*
 * Stores an agent email and up to two friend emails as one JSON object in the injected
 * "agent-friend-email" preferences. All setters go through setEmail, which rewrites the whole
 * object. setFriendAnyEmail puts a new, valid address into the first free friend slot. No change
 * notifications are sent.
 */
package com.belvelix.realtor.prefs;

import android.content.SharedPreferences;

import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.belvelix.realtor.util.Strings;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

public class EmailStore extends PreferenceStore<Void>
{
    private static final String PREF_KEY           = "email";
    private static final String AGENT_EMAIL_KEY    = "agent_email";
    private static final String FRIEND1_EMAIL_KEY  = "friend1_email";
    private static final String FRIEND2_EMAIL_KEY  = "friend2_email";
    
    @Inject
    @Named("agent-friend-email")
    SharedPreferences sharedPreferences;
    
    public EmailStore()
    {
        super(PREF_KEY);
    }

    @Override
    public SharedPreferences getSharedPreferences()
    {
        return sharedPreferences;
    }
    
    public String getAgentEmail()
    {
        // Returns null when no agent email has been saved.
        return getJsonObject().optString(AGENT_EMAIL_KEY, null);
    }
    
    public void setAgentEmail(String agentEmail)
    {
        setEmail(agentEmail, AGENT_EMAIL_KEY);
    }
    
    public String getFriend1Email()
    {
        return getJsonObject().optString(FRIEND1_EMAIL_KEY, null);
    }
    
    public String getFriend2Email()
    {
        return getJsonObject().optString(FRIEND2_EMAIL_KEY, null);
    }
    
    public void setFriend1Email(String friend1Email)
    {
        setEmail(friend1Email, FRIEND1_EMAIL_KEY);
    }
    
    public void setFriend2Email(String friend2Email)
    {
        setEmail(friend2Email, FRIEND2_EMAIL_KEY);
    }
    
    public void setFriendAnyEmail(String friendAnyEmail)
    {
        if (!Strings.isEmptyOrWhiteSpace(friendAnyEmail) &&
            Strings.isEmailAddress(friendAnyEmail))
        {
            String friend1Email = getFriend1Email();
            String friend2Email = getFriend2Email();
         
            // A slot holding only whitespace counts as free and may be overwritten.
            boolean isFriend1Set = !Strings.isEmptyOrWhiteSpace(friend1Email);
            boolean isFriend2Set = !Strings.isEmptyOrWhiteSpace(friend2Email);
            
            if ((!isFriend1Set || !friendAnyEmail.equalsIgnoreCase(friend1Email)) &&
                (!isFriend2Set || !friendAnyEmail.equalsIgnoreCase(friend2Email)))
            {
                if (!isFriend1Set)
                {
                    setFriend1Email(friendAnyEmail);
                }
                else if (!isFriend2Set)
                {
                    setFriend2Email(friendAnyEmail);
                }
            }
        }
    }

    /**
     * A blank key makes this a no-op; the email value itself is not validated here.
     */
    private void setEmail(String email, String key)
    {
        if (!Strings.isEmptyOrWhiteSpace(key))
        {   
            StrictJsonObject info = getJsonObject();
            
            try
            {
                info.put(key, email);
            }
            catch (JsonException e)
            {
                throw new RuntimeException(e);
            }
            
            storeJsonObject(info);
        }
    }
}
