/*
 * Dagger members injector for SignInSignUpPromptBottomSheetActivity. injectMembers leaves the
 * instance unchanged, and only the static method assigns the experimentationRemoteConfig field, so
 * that method must be called for the field to be set.
 */
package com.belvelix.flutterlib.embedded.feature.login;

import com.belvelix.androidlib.experimentation.IExperimentationRemoteConfig;

import dagger.MembersInjector;

public final class SignInSignUpPromptBottomSheetActivity_MembersInjector implements MembersInjector<SignInSignUpPromptBottomSheetActivity> {
  @Override
  public void injectMembers(SignInSignUpPromptBottomSheetActivity instance) {
  }

  public static  void injectExperimentationRemoteConfig(SignInSignUpPromptBottomSheetActivity instance,
      IExperimentationRemoteConfig experimentationRemoteConfig) { 
    instance.experimentationRemoteConfig = experimentationRemoteConfig;
  }
}
