/*
 * Keeps the signed-in user's details, plus install and campaign data, as one JSON object in the
 * injected "current-user" preferences. Each setter loads the whole object, changes its keys,
 * writes it back and then calls informChange(null). Getters read single keys, defaulting to null
 * or 0, and a member id of 0 means signed out. getInstance gives code outside injection a lazily
 * created, cached instance from the application's Guice injector.
 */
package com.belvelix.realtor.prefs;

import android.content.SharedPreferences;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Singleton;
import com.google.inject.name.Named;
import com.belvelix.realtor.android.RealtorApplication;
import com.belvelix.realtor.util.Join;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

@Singleton
public class CurrentUserStore extends PreferenceStore<Void>
{
    private static final String PREF_KEY = "user";

    private static final String MEMBER_ID_KEY    = "memberId";
    private static final String EMAIL_KEY        = "email";
    private static final String FIRST_NAME_KEY   = "firstName";
    private static final String LAST_NAME_KEY    = "lastName";
    private static final String INSTALL_INFO_KEY = "installInfo";
    private static final String CAMPAIGN_NAME_KEY = "campaignName";
    
    /**
     * Filled by field injection after construction, so the store cannot read or write until the
     * injector has populated it.
     */
    @Inject
    @Named("current-user")
    SharedPreferences sharedPreferences;

    public CurrentUserStore()
    {
        super(PREF_KEY);
    }

    @Override
    public SharedPreferences getSharedPreferences()
    {
        return sharedPreferences;
    }

    public void signIn(long memberId, String email, String firstName, String lastName)
    {
        // The existing object is modified rather than replaced, so installInfo and campaignName
        // survive a sign-in.
        StrictJsonObject userInfo = getJsonObject();

        try
        {
            userInfo.put(MEMBER_ID_KEY,    memberId);
            userInfo.put(EMAIL_KEY,        email);
            userInfo.put(FIRST_NAME_KEY,   firstName);
            userInfo.put(LAST_NAME_KEY,    lastName);

            storeJsonObject(userInfo);

            informChange(null);
        }
        catch (JsonException e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Keeps the stored email, sets memberId to 0 and clears both names; because it goes through
     * signIn, listeners are notified too.
     */
    public void signOut()
    {
        signIn(0,                                   // memberId
               getUserEmail(),
               null,                                // firstName
               null);                               // lastName
    }

    public long getMemberId()
    {
        // Returns 0 when no id is stored, which isSignedIn reads as signed out.
        return getJsonObject().optLong(MEMBER_ID_KEY, 0);
    }

    public String getUserEmail()
    {
        return getJsonObject().optString(EMAIL_KEY, null);
    }

    public String getUserFullName()
    {
        return Join.join(" ", getFirstName(), getLastName());
    }

    public String getFirstName()
    {
        return getJsonObject().optString(FIRST_NAME_KEY, null);
    }

    private String getLastName()
    {
        return getJsonObject().optString(LAST_NAME_KEY, null);
    }

    public boolean isSignedIn()
    {
        // Example: after signOut the stored id is 0, so this returns false.
        return getMemberId() != 0;
    }

    public String getInstallInfo()
    {
        return getJsonObject().optString(INSTALL_INFO_KEY, null);
    }
    
    public String getCampaignName()
    {
        return getJsonObject().optString(CAMPAIGN_NAME_KEY, null);
    }

    public void setInstallInfo(String installInfo)
    {
        StrictJsonObject userInfo = getJsonObject();

        try
        {
            userInfo.put(INSTALL_INFO_KEY, installInfo);

            storeJsonObject(userInfo);

            informChange(null);
        }
        catch (JsonException e)
        {
            throw new RuntimeException(e);
        }
    }
    
    public void setCampaignName(String campaignName)
    {
        StrictJsonObject userInfo = getJsonObject();

        try
        {
            userInfo.put(CAMPAIGN_NAME_KEY, campaignName);

            storeJsonObject(userInfo);

            informChange(null);
        }
        catch (JsonException e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Cached instance shared by every getInstance caller; it is set on the first call only.
     */
    private static CurrentUserStore gCurrentUserStore = null;

    /**
     * Gives the injector an object with an injectable field, so injecting it yields the singleton
     * store.
     */
    private static class UserStoreHelper
    {
        @Inject
        CurrentUserStore currentUserStore;
    }

    /**
     * The first call needs RealtorApplication's injector to exist; later calls return the cached
     * store.
     */
    public static CurrentUserStore getInstance()
    {
        if (gCurrentUserStore == null)
        {
            UserStoreHelper helper = new UserStoreHelper();

            Injector injector = RealtorApplication.getInstance().getInjector();

            injector.injectMembers(helper);

            gCurrentUserStore = helper.currentUserStore;
        }

        return gCurrentUserStore;
    }
}
