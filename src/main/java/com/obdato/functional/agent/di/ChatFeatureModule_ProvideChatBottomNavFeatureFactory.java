/*
 * Supplies the chat HomeBottomNavFeature through an instance of ChatFeatureModule rather than a
 * shared object, using the ApplicationContext-qualified Context.
 */
package com.obdato.functional.agent.di;

import android.content.Context;

import com.obdato.foundation.ui.model.home_screen.HomeBottomNavFeature;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public abstract class ChatFeatureModule_ProvideChatBottomNavFeatureFactory implements Factory<HomeBottomNavFeature> {
  /**
   * The caller must pass the module instance, because provideChatBottomNavFeature is called on
   * that instance.
   */
  public static HomeBottomNavFeature provideChatBottomNavFeature(ChatFeatureModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatBottomNavFeature(context));
  }
}
