package com.belvelix.realtor.notification.service;

import android.util.Log;

import com.google.android.gms.iid.InstanceIDListenerService;
import com.belvelix.realtor.prefs.SettingStore;

public class RealtorLibInstanceIdListenerService extends InstanceIDListenerService {

    public RealtorLibInstanceIdListenerService() {
        Log.i("InstanceIdListener", "RealtorLibInstanceIdListenerService CREATED!");
    }

    /**
     * Called when the InstanceID token is updated.
     */
    @Override
    public void onTokenRefresh() {
        // Clear this just in case the new one fails to launch
        SettingStore.getInstance().setPushToken("");
        // Launch the IntentService to register for new push token
        RealtorLibRegistrationIntentService.startRegistration();
    }
}
