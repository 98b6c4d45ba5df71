/*
 * Supplies a LifecycleOwner under the ProcessLifecycle qualifier from the ChatBadgeModule
 * companion. It takes no inputs, so the binding has no dependencies.
 */
package com.obdato.functional.agent.di;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.obdato.functional.agent.di.ProcessLifecycle")
@DaggerGenerated
public abstract class ChatBadgeModule_Companion_ProvideProcessLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  public static LifecycleOwner provideProcessLifecycleOwner() {
    // Injection sites must request the ProcessLifecycle qualifier to get this owner. A null return
    // throws.
    return Preconditions.checkNotNullFromProvides(ChatBadgeModule.Companion.provideProcessLifecycleOwner());
  }
}
