package com.belvelix.realtor_core.javalib.model;

/**
 * The user record that older app versions kept as one JSON object under "user" in the
 * current-user preferences; read back with Gson for the values that moved to the new stores.
 */
public class LegacyStoredUserPreferenceData {

    private String encryptedPassword;

    private String installInfo;

    public String getEncryptedPassword() {
        return encryptedPassword;
    }

    public String getInstallInfo() {
        return installInfo;
    }
}
