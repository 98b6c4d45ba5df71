/*
 * Fills the one injected field of a ValuePropFragment, its user store, from a single provider.
 * create stores the provider, and injectMembers resolves it and assigns the value through
 * injectUserStore, which can also be called on its own.
 */
package com.belvelix.realtor.firsttimeuser.fragment;

import com.belvelix.realtor_core.settings.IUserStore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ValuePropFragment_MembersInjector implements MembersInjector<ValuePropFragment> {
  private final Provider<IUserStore> userStoreProvider;

  private ValuePropFragment_MembersInjector(Provider<IUserStore> userStoreProvider) {
    this.userStoreProvider = userStoreProvider;
  }

  /**
   * Calls the provider once for each call, so repeated injection replaces the field with a newly
   * provided value.
   */
  @Override
  public void injectMembers(ValuePropFragment instance) {
    injectUserStore(instance, userStoreProvider.get());
  }

  public static MembersInjector<ValuePropFragment> create(
      Provider<IUserStore> userStoreProvider) {
    return new ValuePropFragment_MembersInjector(userStoreProvider);
  }

  /**
   * Assigns the field directly, so ValuePropFragment.userStore must stay visible to this package.
   */
  @InjectedFieldSignature("com.belvelix.realtor.firsttimeuser.fragment.ValuePropFragment.userStore")
  public static void injectUserStore(ValuePropFragment instance, IUserStore userStore) {
    instance.userStore = userStore;
  }
}
