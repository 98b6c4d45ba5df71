/*
 * Supplies the "device-id" preferences: the private file com.belvelix.realtor.device_id, opened
 * through the Application instance on each get().
 */
package com.belvelix.realtor.android.inject;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.inject.Provider;
import com.belvelix.realtor.android.RealtorApplication;

public class DeviceIdSharedPreferencesProvider implements Provider<SharedPreferences>{
  public SharedPreferences get() {
    return RealtorApplication.getInstance().getSharedPreferences("com.belvelix.realtor.device_id", Context.MODE_PRIVATE);
  }
}
