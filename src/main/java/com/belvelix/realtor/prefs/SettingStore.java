/*
 * Singleton settings store that keeps most values as one JSON object under the "setting" key in
 * user-scoped shared preferences, through PreferenceStore. BooleanSetting and StringSetting read
 * through getJsonObject and write through putJson, which saves the whole object and announces the
 * changed key. Display type and popup-free mode live only in fields, and the map pin fetch size is
 * worked out from the device's year class instead of being stored.
 */
package com.belvelix.realtor.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.device.yearclass.YearClass;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;
import com.belvelix.realtor_core.network.tracking.enums.CurrentView;
import com.belvelix.realtor_core.settings.DisplayType;
import com.belvelix.realtor_core.settings.Settings;

@Deprecated
public class SettingStore extends PreferenceStore<String>
{
	public static final String TAG = SettingStore.class.getSimpleName();

	private static final String PREF_KEY = "setting";
	private static final String LAST_UPDATE_DIALOG_TIME = "lastUpdateDialogTime";

	private static SettingStore sSettingStore;

	/**
	 * Null until set or first read; getDisplayType then fills it with MAP.
	 */
	private DisplayType mDisplayType = null;
	private boolean mPopupFreeMode;

	/**
	 * -1 marks an unread cache; getLastUpdateDialogTime loads the stored time, or 0 when the key
	 * is absent.
	 */
	volatile long lastUpdateDialogTime = -1;

	SharedPreferences sharedPreferences;


	private SettingStore()
	{
		super( PREF_KEY );
		sharedPreferences = SharedPreferencesFactory.make( SharedPreferencesFactory.Type.CURRENT_SETTING );
		setUserScoped( true );
	}

	/**
	 * Lazily creates the one instance; synchronized so two threads calling first still share one
	 * store.
	 */
	public static synchronized SettingStore getInstance()
	{
		if( sSettingStore == null )
		{
			sSettingStore = new SettingStore();
		}
		return sSettingStore;
	}

	/**
	 * The next getInstance builds a fresh store and fetches its shared preferences again.
	 */
	public static synchronized void resetInstance()
	{
		sSettingStore = null;
	}

	public CurrentView getCurrentView()
	{
		CurrentView view = CurrentView.MAPLISTVIEW;
		// MAP gives MAPVIEW and LIST gives LISTVIEW; any other display type keeps MAPLISTVIEW.
		switch( getDisplayType() )
		{
			case MAP:
				view = CurrentView.MAPVIEW;
				break;
			case LIST:
				view = CurrentView.LISTVIEW;
				break;
			default:
				break;
		}

		return view;
	}

	public DisplayType getDisplayType()
	{
		if( mDisplayType == null )
		{
			mDisplayType = DisplayType.MAP;
		}
		return mDisplayType;
	}

	public long getLastUpdateDialogTime()
	{
		if( lastUpdateDialogTime == -1 )
			lastUpdateDialogTime = this.getJsonObject().optLong( LAST_UPDATE_DIALOG_TIME, 0 );

		return lastUpdateDialogTime;
	}

	/**
	 *
	 * @return The number of map pins to fetch.
	 */
	public int getMapPinFetchSize()
	{
		MainApplication appContext = MainApplication.getInstance();
		int yearClass = YearClass.get( appContext );
		int fetchSize;
		// A year class of 2012 or earlier fetches 150 pins; a newer one, such as 2014, fetches
		// 200.
		if( yearClass <= 2012 )
		{
			fetchSize = 150;
		}
		else
		{
			fetchSize = 200;
		}
		return fetchSize;
	}

	public String getServerConfigData()
	{
		return StringSetting.SERVER_CONFIG_DATA.getVal();
	}

	@Override
	protected SharedPreferences getSharedPreferences()
	{
		return sharedPreferences;
	}

	public String getVisitorId()
	{
		return StringSetting.VISITOR_TOKEN.getVal();
	}

	public boolean isHiResOnCellularEnabled()
	{
		return BooleanSetting.HIRES_CELLULAR_ENABLED.getVal();
	}

	public boolean isHiResOnWifiEnabled()
	{
		return BooleanSetting.HIRES_WIFI_ENABLED.getVal();
	}

	public boolean isPopupDisabled()
	{
		return mPopupFreeMode;
	}

	<T> void putJson( String key, T value )
	{
		// Changes the object from getJsonObject, saves it, then notifies listeners of the key; a
		// JsonException from put is rethrown unchecked.
		final StrictJsonObject jsonObject = getJsonObject();
		try
		{
			jsonObject.put( key, value );
			this.storeJsonObject( jsonObject );
			this.informChange( key );
		}
		catch( JsonException e )
		{
			throw new RuntimeException( e );
		}
	}

	public void setHiResOnCellularEnabled( Context context, boolean enabled )
	{
		// Writes the flag both into this JSON store and into the core Settings.
		BooleanSetting.HIRES_CELLULAR_ENABLED.setVal( enabled );
		Settings.setHighResolutionPhotoOnCellularEnabled( context, enabled );
	}

	public void setHiResOnWifiEnabled( Context context, boolean enabled )
	{
		BooleanSetting.HIRES_WIFI_ENABLED.setVal( enabled );
		Settings.setHighResolutionPhotoOnWifiEnabled( context, enabled );
	}

	public void setLastUpdateDialogTime( long time )
	{
		// Clears the cache before writing so the next getter reads back the stored time.
		lastUpdateDialogTime = -1;
		putJson( LAST_UPDATE_DIALOG_TIME, time );
	}

	public void setPopupFreeMode( boolean popupFreeMode )
	{
		this.mPopupFreeMode = popupFreeMode;
	}

	public void setServerConfigData( String data )
	{
		StringSetting.SERVER_CONFIG_DATA.setVal( data );
	}

	public void setSrpDisplayType( DisplayType displayType )
	{
		mDisplayType = displayType;
	}

}
