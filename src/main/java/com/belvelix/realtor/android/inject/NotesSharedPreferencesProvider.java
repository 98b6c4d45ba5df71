/*
 * Supplies the "listing-notes" preferences: the private file com.belvelix.realtor.listing_notes,
 * opened through the Application instance on each get().
 */
package com.belvelix.realtor.android.inject;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.inject.Provider;
import com.belvelix.realtor.android.RealtorApplication;

public class NotesSharedPreferencesProvider implements Provider<SharedPreferences>{
  public SharedPreferences get() {
    return RealtorApplication.getInstance().getSharedPreferences("com.belvelix.realtor.listing_notes", Context.MODE_PRIVATE);
  }
}
