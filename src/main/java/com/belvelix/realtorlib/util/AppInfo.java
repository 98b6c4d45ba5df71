/*
 * App identity for callers: device id, long version and two API version strings.
 */
package com.belvelix.realtorlib.util;

public interface AppInfo {
    String getDeviceId();

    String getAppVersionLong();

    String getRdcConnectApiVersion();

    String getRdcApiVersion();
}
