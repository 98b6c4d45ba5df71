/*
 * Singleton that builds the app's version name and client ids once from package info and string
 * resources. It holds the two API versions set at run time and offers static checks for intent
 * resolution, texting and emulators.
 */
package com.belvelix.realtorlib.util;

import com.belvelix.realtor.util.Join;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.android.RealtorBaseApplication;
import com.belvelix.realtorlib.prefs.DeviceIdStore;

import java.util.List;

public class AndroidAppInfo implements AppInfo {
    private static AndroidAppInfo gInstance;
    private final DeviceIdStore deviceIdStore = DeviceIdStore.getInstance();
    private volatile String rdcConnectApiVersion = null;
    private volatile String rdcApiVersion = null;
    private final String versionName;
    // Comma-joined client id prefix, version name and platform
    private final String mapiClientId;

    private AndroidAppInfo() {
        RealtorBaseApplication application = RealtorBaseApplication.getInstance();
        String buildNumber = application.getResources().getString(R.string.build_number);
        String tmpVersionName;

        try {
            tmpVersionName = RealtorBaseApplication.getInstance().getPackageManager().getPackageInfo(
                    RealtorBaseApplication.getInstance().getPackageName(), 0).versionName;
            // Pad a 'major.minor' version to 'major.minor.0'
            if (tmpVersionName.matches("^[^\\.]+\\.[^\\.]+$")) {
                tmpVersionName = tmpVersionName + ".0";
            }

            // Runs after the padding, so a version with one or two dot-separated parts always
            // gains the build number as its last part.
            if (tmpVersionName.split("\\.").length < 4) {
                tmpVersionName = tmpVersionName + "." + buildNumber;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // When the package cannot be found, "unknown" is used, and the client id is built from
            // it too.
            tmpVersionName = "unknown";
        }

        versionName = tmpVersionName;
        mapiClientId = Join.join(",", application.getResources().getString(R.string.mapi_client_id_prefix), versionName, "android");
    }

    /**
     * Lazily creates the one instance under the class lock, so concurrent first calls still share
     * a single object.
     */
    public static synchronized AndroidAppInfo getInstance() {
        if (gInstance == null) {
            gInstance = new AndroidAppInfo();
        }
        return gInstance;
    }

    public String getDeviceId() {
        return deviceIdStore.getId();
    }

    public String getAppVersionLong() {
        return versionName;
    }

    /**
     * Null until setRdcConnectApiVersion runs. Until then, it returns the api_version_unknown
     * string resource.
     */
    public String getRdcConnectApiVersion() {
        return rdcConnectApiVersion == null ? RealtorBaseApplication.getInstance().getResources().getString(R.string.api_version_unknown) : rdcConnectApiVersion;
    }

    public String getRdcApiVersion() {
        // Same fallback as above, for the version set by setRdcApiVersion.
        return rdcApiVersion == null ? RealtorBaseApplication.getInstance().getResources().getString(R.string.api_version_unknown) : rdcApiVersion;
    }

    public String getClientId() {
        return mapiClientId;
    }

    /**
     * Built from a fixed prefix and the derived version name, not from the string resource used
     * for getClientId.
     */
    public String getMapiLeadClientId() {
        return "rdc-android," + versionName;
    }

    public void setRdcConnectApiVersion(String v) {
        rdcConnectApiVersion = v;
    }

    public void setRdcApiVersion(String v) {
        rdcApiVersion = v;
    }

    public static boolean isIntentValid(Intent intent) {
        PackageManager packageManager = RealtorBaseApplication.getInstance().getPackageManager();
        // Only activities matching the default category count. One or more resolved activities
        // gives true, and a null or empty list gives false.
        List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (queryIntentActivities != null && queryIntentActivities.size() > 0) {
            return true;
        }
        return false;
    }

    public static boolean isTextingAppAvailable() {
        // A text/plain ACTION_SEND intent, so any app that accepts shared plain text counts, not
        // only messaging apps.
        Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        return isIntentValid(sendIntent);
    }


    /**
     * Returns true if running in an emulator
     */
    public static boolean inEmulator() {
        // Only the model names "sdk" and "google_sdk" count. Any other model string, including
        // null, returns false.
        if (Build.MODEL != null && (Build.MODEL.equals("sdk") || Build.MODEL.equals("google_sdk"))) {
            return true;
        }
        return false;
    }
}
