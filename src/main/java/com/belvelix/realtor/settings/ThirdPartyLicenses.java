/*
 * Reads bundled license text for a LicenseType. readLicenseTextFromResources maps the type to an
 * asset file name held in string resources. getLicenseContent opens that asset through the Context
 * and returns its bytes as a String, or an empty string on an I/O error.
 */
package com.belvelix.realtor.settings;

import android.content.Context;
import android.content.res.Resources;

import com.belvelix.realtor.R;
import com.belvelix.realtor.logger.RealtorLog;

import java.io.IOException;
import java.io.InputStream;

public class ThirdPartyLicenses {

    private static final String LOG_TAG = ThirdPartyLicenses.class.getSimpleName();

    /**
     * Used for both string resources and the asset manager, so it must stay valid for as long as
     * licenses are read.
     */
    Context mContext;

    ThirdPartyLicenses(Context context) {
        mContext = context;
    }

    /**
     * Each constant carries a display name. Only five of the eight constants map to a license
     * file.
     */
    public enum LicenseType {

        APACHE_SOFTWARE_20("Apache Software License 2.0"),
        FACEBOOK_SDK("Facebook License"),
        GLIDE("Glide License"),
        JSON("JSON License"),
        DEVICE_YEAR_CLASS("Device year class license"),
        OSS("Open source software license"),
        MIT("MIT License"),
        BSD_3("BSD 3-Clause License");

        private String rawValue;

        LicenseType(String string) {

            rawValue = string;
        }
    }

    private String getLicenseContent(String license) {
        RealtorLog.d(LOG_TAG, mContext + " Reading licence file:" + license);
        try {
            InputStream is = mContext.getAssets().open(license);
            // The buffer is sized from available() and filled by a single read, and the bytes are
            // decoded with the platform default charset.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            return new String(buffer);
        } catch (IOException e) {
            RealtorLog.d(LOG_TAG, mContext + " Error reading licence file:" + license);
            RealtorLog.e(e);
            // Returns an empty string on failure, the same value unmapped types give, so a caller
            // cannot tell a read error from a missing mapping.
            return "";
        }
    }

    /**
     * Returns the License text
     *
     * @param licenseType - the type of the license to retrieve the content/text
     * @return String
     * Returns an empty string when the license text was not found
     */
    public String readLicenseTextFromResources(LicenseType licenseType) {
        Resources resources = mContext.getResources();

        switch (licenseType) {

            case APACHE_SOFTWARE_20:
                return getLicenseContent(resources.getString(R.string.apache_license_file_name));
            case FACEBOOK_SDK:
                return getLicenseContent(resources.getString(R.string.facebook_sdk_license_file_name));
            case GLIDE:
                return getLicenseContent(resources.getString(R.string.glide_license_file_name));
            case DEVICE_YEAR_CLASS:
                return getLicenseContent(resources.getString(R.string.device_year_class_license_file_name));
            case JSON:
                return getLicenseContent(resources.getString(R.string.json_license_file_name));
            // OSS, MIT and BSD_3 have no file name resource and fall through with default to an
            // empty string.
            case OSS:
            case MIT:
            case BSD_3:
            default:
                return "";
        }
    }
}
