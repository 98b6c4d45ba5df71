package com.belvelix.realtor.inject;

import com.belvelix.realtor.util.AppInfo;

public class TestAppInfo implements AppInfo {

  public String deviceId = "12-3-A";
  public String appVersion = "1.0.0";
  public String buildNumber = "456";

  @Override
  public String getDeviceId() {
    return deviceId;
  }

  @Override
  public String getAppVersionLong() {
    return appVersion + "." + buildNumber;
  }

  @Override
  public String getAppVersionShort() {
      return appVersion;
  }

}
