package com.belvelix.realtor.util;

/**
 * Device id and version strings of the running app; TestAppInfo is an implementation.
 */
public interface AppInfo {
    String getDeviceId();

    String getAppVersionLong();

    String getAppVersionShort();
}
