/*
 * Builds DeleteAccountUseCase objects from six providers: the user store, the account and co-buyer
 * repositories, settings, tracking, and a coroutine dispatcher. create captures the providers, and
 * get pulls one value from each and passes them to newInstance. newInstance then calls the
 * constructor with the arguments in the same order.
 */
package com.belvelix.realtor.account.usecase;

import com.belvelix.realtor.account.AccountTrackingUtil;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.repositories.account.IUserAccountRepository;
import com.belvelix.repositories.cobuyer.ICoBuyerRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier metadata marks the dispatcher dependency as the IoDispatcher-qualified binding
 * rather than any unqualified CoroutineDispatcher.
 */
@ScopeMetadata
@QualifierMetadata("com.belvelix.realtor_core.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeleteAccountUseCase_Factory implements Factory<DeleteAccountUseCase> {
  private final Provider<IUserStore> userStoreProvider;

  private final Provider<IUserAccountRepository> userAccountRepositoryProvider;

  private final Provider<ICoBuyerRepository> coBuyerRepositoryProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<AccountTrackingUtil> accountTrackingUtilProvider;

  // Supplies the dispatcher bound under the IoDispatcher qualifier, which the use case receives as
  // its last constructor argument.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private DeleteAccountUseCase_Factory(Provider<IUserStore> userStoreProvider,
      Provider<IUserAccountRepository> userAccountRepositoryProvider,
      Provider<ICoBuyerRepository> coBuyerRepositoryProvider, Provider<ISettings> settingsProvider,
      Provider<AccountTrackingUtil> accountTrackingUtilProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userStoreProvider = userStoreProvider;
    this.userAccountRepositoryProvider = userAccountRepositoryProvider;
    this.coBuyerRepositoryProvider = coBuyerRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.accountTrackingUtilProvider = accountTrackingUtilProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DeleteAccountUseCase get() {
    // Each call fetches fresh values and builds a new use case, since this factory keeps no
    // instance.
    return newInstance(userStoreProvider.get(), userAccountRepositoryProvider.get(), coBuyerRepositoryProvider.get(), settingsProvider.get(), accountTrackingUtilProvider.get(), ioDispatcherProvider.get());
  }

  public static DeleteAccountUseCase_Factory create(Provider<IUserStore> userStoreProvider,
      Provider<IUserAccountRepository> userAccountRepositoryProvider,
      Provider<ICoBuyerRepository> coBuyerRepositoryProvider, Provider<ISettings> settingsProvider,
      Provider<AccountTrackingUtil> accountTrackingUtilProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DeleteAccountUseCase_Factory(userStoreProvider, userAccountRepositoryProvider, coBuyerRepositoryProvider, settingsProvider, accountTrackingUtilProvider, ioDispatcherProvider);
  }

  // Lets callers build the use case directly from ready values, including a dispatcher of their
  // choice, without going through providers.
  public static DeleteAccountUseCase newInstance(IUserStore userStore,
      IUserAccountRepository userAccountRepository, ICoBuyerRepository coBuyerRepository,
      ISettings settings, AccountTrackingUtil accountTrackingUtil,
      CoroutineDispatcher ioDispatcher) {
    return new DeleteAccountUseCase(userStore, userAccountRepository, coBuyerRepository, settings, accountTrackingUtil, ioDispatcher);
  }
}
