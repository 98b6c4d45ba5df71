/*
 * Wraps AppModule.providesValuePropActivityViewModel as an injectable factory for
 * ValuePropViewModel. create() and the constructor keep the module and two providers. get() passes
 * them to provideInstance, which resolves both and calls the proxy method, where the module runs
 * and a null result becomes a NullPointerException.
 */
package com.belvelix.realtor.main.di;

import com.belvelix.androidlib.ZalbetiaManager;
import com.belvelix.realtor.firsttimeuser.viewmodel.ValuePropViewModel;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ValuePropViewModel from the user store and the ZalbetiaManager. The module is called on
 * every get(), and no result is kept here.
 */
public final class AppModule_ProvidesValuePropActivityViewModelFactory implements Factory<ValuePropViewModel> {
  private final AppModule module;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<ZalbetiaManager> zalbetiaManagerProvider;

  /**
   * Stores the providers without resolving them; nothing is fetched until get().
   */
  public AppModule_ProvidesValuePropActivityViewModelFactory(AppModule module,
      Provider<IUserStore> userStoreProvider, Provider<ZalbetiaManager> zalbetiaManagerProvider) {
    this.module = module;
    this.userStoreProvider = userStoreProvider;
    this.zalbetiaManagerProvider = zalbetiaManagerProvider;
  }

  @Override
  public ValuePropViewModel get() {
    return provideInstance(module, userStoreProvider, zalbetiaManagerProvider);
  }

  public static ValuePropViewModel provideInstance(AppModule module,
      Provider<IUserStore> userStoreProvider, Provider<ZalbetiaManager> zalbetiaManagerProvider) {
    // The user store is resolved before the ZalbetiaManager, matching the parameter order of the
    // module method.
    return proxyProvidesValuePropActivityViewModel(module, userStoreProvider.get(), zalbetiaManagerProvider.get());
  }

  public static AppModule_ProvidesValuePropActivityViewModelFactory create(AppModule module,
      Provider<IUserStore> userStoreProvider, Provider<ZalbetiaManager> zalbetiaManagerProvider) {
    return new AppModule_ProvidesValuePropActivityViewModelFactory(module, userStoreProvider, zalbetiaManagerProvider);
  }

  public static ValuePropViewModel proxyProvidesValuePropActivityViewModel(AppModule instance,
      IUserStore userStore, ZalbetiaManager zalbetiaManager) {
    // A null from the module throws here with this message, so callers of get() never receive
    // null.
    return Preconditions.checkNotNull(instance.providesValuePropActivityViewModel(userStore, zalbetiaManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
