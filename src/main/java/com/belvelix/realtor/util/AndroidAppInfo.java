package com.belvelix.realtor.util;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import com.google.inject.Inject;
import com.belvelix.realtor.android.RealtorApplication;
import com.belvelix.realtor.prefs.DeviceIdStore;

import java.util.List;

/**
 * The running app's {@link AppInfo}, bound as a singleton by RealtorModule: the device id from
 * DeviceIdStore, the package's version name, and that name with its version code appended.
 */
public class AndroidAppInfo implements AppInfo {

    @Inject
    DeviceIdStore deviceIdStore;

    public String getDeviceId() {
        return deviceIdStore.getId();
    }

    public String getAppVersionLong() {
        PackageInfo packageInfo = getPackageInfo();
        return packageInfo == null ? "unknown" : packageInfo.versionName + "." + packageInfo.getLongVersionCode();
    }

    public String getAppVersionShort() {
        PackageInfo packageInfo = getPackageInfo();
        return packageInfo == null ? "unknown" : packageInfo.versionName;
    }

    private static PackageInfo getPackageInfo() {
        RealtorApplication application = RealtorApplication.getInstance();
        try {
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * True when some activity would handle the intent.
     */
    public static boolean isIntentValid(Intent intent) {
        PackageManager packageManager = RealtorApplication.getInstance().getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return activities != null && activities.size() > 0;
    }

    /**
     * True when running in the SDK's emulator.
     */
    public static boolean inEmulator() {
        return Build.MODEL != null && (Build.MODEL.equals("sdk") || Build.MODEL.equals("google_sdk"));
    }
}
