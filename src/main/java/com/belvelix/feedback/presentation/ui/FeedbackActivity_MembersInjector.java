/*
 * Static setters that write an ISettings, an IUserStore and an AppConfig straight into a
 * FeedbackActivity's fields, for Dagger to call when it fills that activity.
 */
package com.belvelix.feedback.presentation.ui;

import com.belvelix.realtor_core.config.AppConfig;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public abstract class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  /**
   * Assigns the field directly with no null check, so the field must be visible from this package.
   */
  public static void injectSettings(FeedbackActivity instance, ISettings settings) {
    instance.settings = settings;
  }

  public static void injectUserStore(FeedbackActivity instance, IUserStore userStore) {
    instance.userStore = userStore;
  }

  public static void injectAppConfig(FeedbackActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }
}
