/*
 * Boolean preferences stored as keys in SettingStore's JSON object, each constant caching its
 * value in a volatile field after the first read. A missing or unreadable key falls back to the
 * constant's own default, and setVal writes through SettingStore and clears the cache so the next
 * read reloads.
 */
package com.belvelix.realtor.prefs;

import com.belvelix.realtorlib.util.json.JsonException;

enum BooleanSetting
{
	HIRES_WIFI_ENABLED( "hiresWifiEnabled", true ), HIRES_CELLULAR_ENABLED( "hiResCellularEnabled", true );

	String mPrefKey;

	Boolean mDefaultVal;

	volatile Boolean mBoolVal;

	BooleanSetting( String prefKey, Boolean defaultVal )
	{
		mPrefKey = prefKey;
		mDefaultVal = defaultVal;
	}

	Boolean getVal()
	{
		return getVal( mDefaultVal );
	}

	/**
	 * The argument only decides whether a Linking key stays null; the fallback value is always the
	 * constant's mDefaultVal.
	 */
	Boolean getVal( Boolean defaultVal )
	{
		if( mBoolVal == null )
		{
			try
			{
				mBoolVal = SettingStore.getInstance().getJsonObject().getBoolean( mPrefKey );
			}
			catch( JsonException e )
			{
				mBoolVal = mDefaultVal;
				/*
				 * Linking flags get no default value when none is given,
				 * so they stay null until explicitly set.
				 */
				if( defaultVal == null && mPrefKey.contains( "Linking" ) )
					mBoolVal = null;
			}
		}
		return mBoolVal;
	}

	void setVal( Boolean newVal )
	{
		mBoolVal = null;
		SettingStore.getInstance().putJson( mPrefKey, newVal );
	}
}
