/*
 * Supplies the "recent-listings" preferences: the private file com.belvelix.recent_visits, opened
 * through the Application instance on each get().
 */
package com.belvelix.realtor.android.inject;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.inject.Provider;
import com.belvelix.realtor.android.RealtorApplication;

public class RecentListingsSharedPreferencesProvider implements Provider<SharedPreferences>{
  public SharedPreferences get() {
    return RealtorApplication.getInstance().getSharedPreferences("com.belvelix.recent_visits", Context.MODE_PRIVATE);
  }
}
