/*
 * Provides static setters that store a ClaimYourHomeConfirmation, settings and a search-intent
 * delegate into QuestionnaireActivity's fields by direct assignment. Each writes one field with no
 * null check, so those fields must be visible to this package. Nothing here fixes the order in
 * which the setters run.
 */
package com.obdato.feature.ftue.presentation.ui.activity;

import com.belvelix.androidlib.delegation.IFtueSearchIntent;
import com.belvelix.realtor_core.settings.ISettings;
import com.obdato.functional.ftue.ClaimYourHomeConfirmation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class QuestionnaireActivity_MembersInjector implements MembersInjector<QuestionnaireActivity> {
  public static void injectClaimYourHomeConfirmation(QuestionnaireActivity instance,
      ClaimYourHomeConfirmation claimYourHomeConfirmation) {
    instance.claimYourHomeConfirmation = claimYourHomeConfirmation;
  }

  public static void injectSettings(QuestionnaireActivity instance, ISettings settings) {
    instance.settings = settings;
  }

  public static void injectFtueSearchIntent(QuestionnaireActivity instance,
      IFtueSearchIntent searchIntents) {
    instance.searchIntents = searchIntents;
  }
}
