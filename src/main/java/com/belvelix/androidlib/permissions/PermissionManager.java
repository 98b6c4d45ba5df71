/*
 * Static runtime-permission checks that compare ContextCompat.checkSelfPermission with
 * PERMISSION_GRANTED, so any other result, including a denied request, reads as false.
 */
package com.belvelix.androidlib.permissions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public abstract class PermissionManager {

  /**
   * Tests fine location only; an app holding just coarse location gets false.
   */
  public static boolean hasLocationPermission(Context context) {
    return hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
  }

  public static boolean hasPermission(Context context, String permission) {
    return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
  }
}
