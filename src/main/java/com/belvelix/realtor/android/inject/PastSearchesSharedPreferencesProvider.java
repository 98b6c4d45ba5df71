/*
 * Supplies the "recent-searches" preferences: the private file com.belvelix.realtor.past_searches,
 * opened through the Application instance on each get().
 */
package com.belvelix.realtor.android.inject;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.inject.Provider;
import com.belvelix.realtor.android.RealtorApplication;

public class PastSearchesSharedPreferencesProvider implements Provider<SharedPreferences>{
  public SharedPreferences get() {
    return RealtorApplication.getInstance().getSharedPreferences("com.belvelix.realtor.past_searches", Context.MODE_PRIVATE);
  }
}
