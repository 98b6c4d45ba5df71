/*
 * Hands out the app's private SharedPreferences files, one per Type, named from the package name
 * and a per-type suffix.
 */
package com.belvelix.realtorlib.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvelix.realtorlib.android.RealtorBaseApplication;

public class SharedPreferencesFactory
{
    private SharedPreferencesFactory()
    {

    }

    /**
     * Each constant carries its file suffix, which can differ from the constant name;
     * RECENT_SEARCHES, for example, uses past_searches.
     */
    public static enum Type
    {
        DEVICE_ID("device_id"), RECENT_LISTINGS("recent_visits"), CURRENT_USER("current_user"), CURRENT_SETTING(
                "current_setting"), RECENT_SEARCHES("past_searches"), AGENT_FRIEND_EMAIL("agent_friend_email"), ENV_SETING(
                "env_setting"), CONNECTION("connection"), LISTING_NOTES("listing_notes");

        String fileName;

        Type(String fileName)
        {
            this.fileName = fileName;
        }
    }

    /**
     * Returns the private SharedPreferences file for the given type
     */
    public static SharedPreferences make(Type type)
    {
        RealtorBaseApplication app = RealtorBaseApplication.getInstance();

        // With package a.b, CURRENT_USER maps to the file a.b.current_user.
        String fileName = app.getPackageName() + "." + type.fileName;

        SharedPreferences result = RealtorBaseApplication.getInstance().getSharedPreferences(fileName,
                Context.MODE_PRIVATE);

        return result;
    }
}
