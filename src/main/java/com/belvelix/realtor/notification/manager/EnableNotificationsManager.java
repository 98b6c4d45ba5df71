/*
 * Lazily created singleton that keeps the notifications-enabled switch in SettingStore and keeps
 * push-token registration in step with it, handing all token work to
 * RealtorLibRegistrationIntentService.
 */
package com.belvelix.realtor.notification.manager;

import com.belvelix.realtor.notification.service.RealtorLibRegistrationIntentService;
import com.belvelix.realtor.prefs.SettingStore;

public class EnableNotificationsManager {
    static final String logTag = EnableNotificationsManager.class.getSimpleName();
    private static EnableNotificationsManager instance = null;
    SettingStore settingStore = SettingStore.getInstance();

    private EnableNotificationsManager() {
    }

    /**
     * Synchronized so two threads cannot each create an instance.
     */
    public static synchronized EnableNotificationsManager getInstance() {
        if (instance == null) {
            instance = new EnableNotificationsManager();
        }
        return instance;
    }

    public static void startRegistration() {
        RealtorLibRegistrationIntentService.startRegistration();
    }
    public static boolean isRegistrationOk(){return RealtorLibRegistrationIntentService.isRegistrationOk();}

    public boolean isNotificationsEnabled() {
        return settingStore.getNotificationsEnabled();
    }

    public void setNotificationsEnabled(boolean enableNotifications) {
        // Written before the service call, because startRegistration returns early while
        // notifications are off. Turning them off unregisters the stored token instead.
        settingStore.setNotificationsEnabled(enableNotifications);
        if (!enableNotifications){
            RealtorLibRegistrationIntentService.unregisterToken();
        } else {
            RealtorLibRegistrationIntentService.startRegistration();
        }
    }
}
