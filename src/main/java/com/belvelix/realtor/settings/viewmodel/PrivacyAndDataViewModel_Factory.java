/*
 * Creates PrivacyAndDataViewModel from an IUserStore and an RDCDirectSend, each taken from a
 * provider. create stores both providers, get resolves them, and newInstance forwards them to the
 * constructor. Arguments are evaluated left to right, so the user-store provider is always
 * resolved before the direct-send one.
 */
package com.belvelix.realtor.settings.viewmodel;

import com.belvelix.domain.rdcdirectsend.RDCDirectSend;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PrivacyAndDataViewModel_Factory implements Factory<PrivacyAndDataViewModel> {
  private final Provider<IUserStore> userStoreProvider;

  private final Provider<RDCDirectSend> rdcDirectSendProvider;

  private PrivacyAndDataViewModel_Factory(Provider<IUserStore> userStoreProvider,
      Provider<RDCDirectSend> rdcDirectSendProvider) {
    this.userStoreProvider = userStoreProvider;
    this.rdcDirectSendProvider = rdcDirectSendProvider;
  }

  @Override
  public PrivacyAndDataViewModel get() {
    // Builds a new view model on every call, so a failure in either provider prevents
    // construction. The two types differ, so a swapped argument order would not compile.
    return newInstance(userStoreProvider.get(), rdcDirectSendProvider.get());
  }

  public static PrivacyAndDataViewModel_Factory create(Provider<IUserStore> userStoreProvider,
      Provider<RDCDirectSend> rdcDirectSendProvider) {
    return new PrivacyAndDataViewModel_Factory(userStoreProvider, rdcDirectSendProvider);
  }

  public static PrivacyAndDataViewModel newInstance(IUserStore userStore,
      RDCDirectSend rdcDirectSend) {
    return new PrivacyAndDataViewModel(userStore, rdcDirectSend);
  }
}
