/*
 * Supplies a ViewModelProvider.Factory built by AppModule from an IFloorPlansRepository. The
 * instance method get hands the stored module and repository provider to provideInstance. That
 * method resolves the repository and passes it to the proxy method, which calls the module and
 * rejects a null result.
 */
package com.belvelix.realtor.main.di;

import androidx.lifecycle.ViewModelProvider;

import com.belvelix.ldplib.card.floorplans.IFloorPlansRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFloorPlansViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final AppModule module;

  /**
   * Queried on every get call, because this class keeps no reference to a repository it has
   * already resolved.
   */
  private final Provider<IFloorPlansRepository> floorPlansRepositoryProvider;

  public AppModule_ProvideFloorPlansViewModelFactoryFactory(AppModule module,
      Provider<IFloorPlansRepository> floorPlansRepositoryProvider) {
    this.module = module;
    this.floorPlansRepositoryProvider = floorPlansRepositoryProvider;
  }

  public static AppModule_ProvideFloorPlansViewModelFactoryFactory create(AppModule module,
      Provider<IFloorPlansRepository> floorPlansRepositoryProvider) {
    return new AppModule_ProvideFloorPlansViewModelFactoryFactory(module, floorPlansRepositoryProvider);
  }

  public static ViewModelProvider.Factory provideInstance(AppModule module,
      Provider<IFloorPlansRepository> floorPlansRepositoryProvider) {
    // A new get on the provider happens per call, so the scope of that provider alone decides
    // whether the repository instance is shared.
    return proxyProvideFloorPlansViewModelFactory(module, floorPlansRepositoryProvider.get());
  }

  public static ViewModelProvider.Factory proxyProvideFloorPlansViewModelFactory(
      AppModule instance, IFloorPlansRepository floorPlansRepository) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so callers of this path never see null.
    return Preconditions.checkNotNull(instance.provideFloorPlansViewModelFactory(floorPlansRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, floorPlansRepositoryProvider);
  }
}
