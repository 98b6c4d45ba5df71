/*
 * Supplies the "agent-friend-email" preferences: the private file
 * com.belvelix.realtor.agent_friend_email, opened through the Application instance on each get().
 */
package com.belvelix.realtor.android.inject;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.inject.Provider;
import com.belvelix.realtor.android.RealtorApplication;

public class EmailSharedPreferencesProvider implements Provider<SharedPreferences>{
  public SharedPreferences get() {
    return RealtorApplication.getInstance().getSharedPreferences("com.belvelix.realtor.agent_friend_email", Context.MODE_PRIVATE);
  }
}
