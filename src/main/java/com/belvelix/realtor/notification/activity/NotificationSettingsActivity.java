/*
 * Shows the notification settings layout and returns null from all three tracking hooks required
 * by RealtorActivity, so it supplies no app state name, tracking parameters or page name.
 */
package com.belvelix.realtor.notification.activity;

import android.os.Bundle;

import com.belvelix.realtor_core.network.tracking.enums.PageName;
import com.belvelix.realtor.R;
import com.belvelix.realtor.tracking.Omniture;
import com.belvelix.realtor.util.RealtorActivity;

import java.util.Map;

public class NotificationSettingsActivity extends RealtorActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_settings);
    }

    @Override
    public Omniture.AppStateName getAppStateName() {
        return null;
    }

    @Override
    public Map<String, Object> getTrackingParams() {
        return null;
    }

    @Override
    public PageName getPageName() {
        return null;
    }
}
