/*
 * String preferences kept in SettingStore's JSON object, each constant caching its value in a
 * volatile field after the first read and using its default when the key is missing. setVal and
 * reset clear the cache so the next getVal reloads.
 */
package com.belvelix.realtor.prefs;

import com.belvelix.realtor_core.settings.Settings;

enum StringSetting
{
	SERVER_CONFIG_DATA( "serverConfigData", "" ),
	SAVED_LISTINGS_SEARCHES_EMAILS( "savedListingsSearchesEmails", "Once a Day" ),
	LAST_NOTIFICATION_TIME( "LastNotifTime", "0" ),
	/**
	 * The default UUID is made once when the enum loads, so reads before a value is stored return
	 * that same id.
	 */
	VISITOR_TOKEN( "VisitorToken", Settings.makeNewUuiid() ),
	ON_FIRST_TIME_KEEP_MENU_DRAWER_OPEN( "firstTimeShowMenuDrawer", "1") ;

	String mPrefKey;

	String mDefaultVal;

	volatile String strVal;

	StringSetting( String prefKey, String defaultVal )
	{
		mPrefKey = prefKey;
		mDefaultVal = defaultVal;
	}

	synchronized String getVal()
	{
		if( strVal == null )
		{
			strVal = SettingStore.getInstance().getJsonObject().optString( mPrefKey, mDefaultVal );
		}
		return strVal;
	}

	void reset()
	{
		strVal = null;
	}

	synchronized void setVal( String newVal )
	{
		strVal = null;
		SettingStore.getInstance().putJson( mPrefKey, newVal );
	}
}
