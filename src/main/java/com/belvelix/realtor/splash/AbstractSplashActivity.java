/*
 * Serves as the base splash screen. At creation it records the device type and an optional
 * popup-seen setting. On each resume it checks for Google Play Services before opening the main
 * menu drawer. If Play Services is unavailable, the platform's error dialog is shown with a
 * request code, and its result comes back through onActivityResult. Cancelling that dialog, or
 * having no dialog at all, leads to an exit dialog that finishes the activity. An app-open
 * analytics event with the screen orientation is sent on every resume, whatever the check returns.
 */
package com.belvelix.realtor.splash;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebSettings;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.tracking.enums.PageName;
import com.belvelix.realtor.R;
import com.belvelix.realtor.menu.MenuDrawerController;
import com.belvelix.realtor.prefs.SettingStore;
import com.belvelix.realtor.tracking.Omniture;
import com.belvelix.realtor.util.AndroidPhoneInfo;
import com.belvelix.realtor.util.Dialogs;
import com.belvelix.realtor.util.RealtorActivity;

import java.util.Map;

public abstract class AbstractSplashActivity extends RealtorActivity {
    public static final String logTag = AbstractSplashActivity.class.getSimpleName();

    private static final int REQUEST_CODE_PLAY_SERVICES = 999;

    @Override
    public Omniture.AppStateName getAppStateName() {
        return null;
    }

    @Override
    public Map<String, Object> getTrackingData() {
        return null;
    }

    @Override
    public PageName getPageName() {
        return PageName.SPLASH;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The default WebView user agent call needs API level 17. A user agent without "mobile" is
        // treated as a tablet. On older versions the tablet flag is not set here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            final String defaultUserAgent = WebSettings.getDefaultUserAgent(this);
            AndroidPhoneInfo.setTablet(!defaultUserAgent.toLowerCase().contains("mobile"));
        }

        Intent intent = getIntent();
        // The stored setting changes only when the launching intent carries this extra; without
        // it, the previous value stays.
        if (intent.hasExtra("setPopupsSeen")) {
            SettingStore.getInstance().setPopupsSeen(intent.getBooleanExtra("setPopupsSeen", false));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The drawer opens only when Play Services is available; otherwise checkPlayServices has
        // already shown a dialog.
        if (checkPlayServices()) {
            openMenuDrawer();
        }

        //Tracking
        new AnalyticEventBuilder()
                .put(Action.Extras.ORIENTATION, getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                        ? "Landscape"
                        : "Portrait")
                .setAction(Action.APP_OPEN)
                .send();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the result of the Play Services error dialog. A cancelled result still opens the
        // menu drawer, while any other result code finishes this activity.
        if (requestCode == REQUEST_CODE_PLAY_SERVICES) {
            if (resultCode == RESULT_CANCELED) {
                openMenuDrawer();
            } else {
                finish();
            }
        }
    }

    /**
     * Check the device to make sure it has the Google Play Services APK. If
     * it doesn't, display a dialog that allows users to download the APK from
     * the Google Play Store or enable it in the device's system settings.
     */
    private boolean checkPlayServices() {
        // Any result other than SUCCESS shows a dialog and returns false. When the platform cannot
        // build an error dialog for the code, the exit dialog is shown directly instead.
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(resultCode, this, REQUEST_CODE_PLAY_SERVICES, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    showExitDialog();
                }
            });
            if (errorDialog != null) {
                errorDialog.show();
            } else {
                showExitDialog();
            }
            return false;
        }

        return true;
    }

    public void openMenuDrawer() {
        // Posting to the main looper delays starting the drawer until the current lifecycle
        // callback has returned, and lets this method be called from any thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                MenuDrawerController.start(AbstractSplashActivity.this, true, true);
            }
        });

    }

    /**
     * Tapping the dialog's button finishes the splash activity.
     */
    void showExitDialog() {
        Dialogs.showMessage(AbstractSplashActivity.this, R.string.google_play_services_not_available_title_rdc, R.string.google_play_services_not_available_message_rdc, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
    }
}
