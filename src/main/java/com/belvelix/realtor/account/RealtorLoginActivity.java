/*
 * A login screen built on LoginActivity that adds a lazily injected UpdatesRepository. It can be
 * started for a result with an optional after-login action and property. onCreate injects
 * dependencies and installs a UserManagementCallback built from the repository.
 */
package com.belvelix.realtor.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belvelix.realtor_core.javalib.model.activity.ActivityActionEnum;
import com.belvelix.realtor_core.javalib.model.activity.ActivityExtraKeys;
import com.belvelix.realtor_core.javalib.model.activity.ActivityRequestEnum;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;
import com.belvelix.realtor.account.loginsignup.LoginActivity;
import com.belvelix.realtor.updates.data.UpdatesRepository;

import dagger.Lazy;
import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class RealtorLoginActivity extends LoginActivity {

   @Inject
   Lazy<UpdatesRepository> mUpdatesRepository;

   public static void create(Activity context) {
      create(context, null, null);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      // Injection must come first so mUpdatesRepository is set when the callback is built, and the
      // callback is in place before LoginActivity's onCreate runs.
      AndroidInjection.inject(this);
      setUserManagementCallback(new UserManagementCallback(mUpdatesRepository));
      super.onCreate(savedInstanceState);
   }

   public static void create(Activity context, ActivityActionEnum afterLoginAction, PropertyIndex propertyIndex) {
      Intent intent = new Intent(context, RealtorLoginActivity.class);
      // Each extra is added only when non-null, and the property index is keyed by its class's
      // simple name.
      if (afterLoginAction != null) {
         intent.putExtra(ActivityExtraKeys.AFTER_LOGIN_ACTION, afterLoginAction);
      }
      if (propertyIndex != null) {
         intent.putExtra(PropertyIndex.class.getSimpleName(), propertyIndex);
      }
      context.startActivityForResult(intent, ActivityRequestEnum.LOGIN_ACTIVITY.getCode());
   }
}
