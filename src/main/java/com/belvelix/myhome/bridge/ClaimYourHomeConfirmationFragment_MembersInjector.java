/*
 * Injects settings into a ClaimYourHomeConfirmationFragment by assigning the instance's settings
 * field directly, so that field must be visible in this package.
 */
package com.belvelix.myhome.bridge;

import com.belvelix.realtor_core.settings.ISettings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public abstract class ClaimYourHomeConfirmationFragment_MembersInjector implements MembersInjector<ClaimYourHomeConfirmationFragment> {
  public static void injectSettings(ClaimYourHomeConfirmationFragment instance, ISettings settings) {
    instance.settings = settings;
  }
}
