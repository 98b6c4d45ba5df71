/*
 * Gives the device a persistent random identifier. The first getId call generates a UUID, strips
 * its dashes and saves it under "udid" in the injected "device-id" preferences. Later calls return
 * the saved value.
 */
package com.belvelix.realtor.prefs;

import android.content.SharedPreferences;

import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.util.UUID;

public class DeviceIdStore extends PreferenceStore<Void>
{
    private static final String  PREF_KEY = "deviceId";
    private static final String  UDID_KEY = "udid";
    private static final boolean KEEP_DASHES_IN_ID = false;

    @Inject
    @Named("device-id")
    SharedPreferences sharedPreferences;

    public DeviceIdStore()
    {
        super(PREF_KEY);
    }

    @Override
    public SharedPreferences getSharedPreferences()
    {
        return sharedPreferences;
    }

    public String getId()
    {
        String id = getIdFromPrefs();

        // A new id is generated only when the key is missing, so getId never overwrites a stored
        // id.
        if (id == null)
        {
            id = storeNewIdInPrefs();
        }

        return id;
    }

    private String getIdFromPrefs()
    {
        return getJsonObject().optString(UDID_KEY, null);
    }

    private String storeNewIdInPrefs()
    {
        String id = makeNewId();

        StrictJsonObject idInfo = getJsonObject();

        try
        {
            idInfo.put(UDID_KEY, id);
        }
        catch (JsonException e)
        {
            throw new RuntimeException(e);
        }

        // Written without a call to informChange, so listeners are not told about a new id.
        storeJsonObject(idInfo);

        return id;
    }

    private String makeNewId()
    {
        String id = UUID.randomUUID().toString();

        // With KEEP_DASHES_IN_ID false, the 36-character UUID string in 8-4-4-4-12 hex groups
        // becomes 32 hex characters.
        return KEEP_DASHES_IN_ID ? id : id.replaceAll("-", "");
    }
}
