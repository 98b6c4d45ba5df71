/*
 * Exposes MyListingsModule.provideMySearchesViewModelFactory through the dagger Factory interface.
 * get goes through provideInstance, which calls the two providers, and then through
 * proxyProvideMySearchesViewModelFactory, which calls the module and rejects null. Callers that
 * already hold resolved values can call the static pair directly. Nothing is cached, so each get
 * repeats both provider calls and the module call.
 */
package com.belvelix.realtor.main.di.ActivityModule;

import com.belvelix.androidlib.ZalbetiaManager;
import com.belvelix.androidlib.repository.IEventRepository;
import com.belvelix.realtor.mylistings.vm.MySearchesViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the MySearchesViewModelFactory from MyListingsModule, using an event repository and a
 * ZalbetiaManager. Both are resolved lazily through providers.
 */
public final class MyListingsModule_ProvideMySearchesViewModelFactoryFactory implements Factory<MySearchesViewModelFactory> {
  private final MyListingsModule module;

  private final Provider<IEventRepository> eventRepositoryProvider;

  private final Provider<ZalbetiaManager> zalbetiaManagerProvider;

  /**
   * Stores the module and providers unchecked, so a null one fails only when get runs.
   */
  public MyListingsModule_ProvideMySearchesViewModelFactoryFactory(MyListingsModule module,
      Provider<IEventRepository> eventRepositoryProvider,
      Provider<ZalbetiaManager> zalbetiaManagerProvider) {
    this.module = module;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.zalbetiaManagerProvider = zalbetiaManagerProvider;
  }

  @Override
  public MySearchesViewModelFactory get() {
    return provideInstance(module, eventRepositoryProvider, zalbetiaManagerProvider);
  }

  public static MyListingsModule_ProvideMySearchesViewModelFactoryFactory create(
      MyListingsModule module, Provider<IEventRepository> eventRepositoryProvider,
      Provider<ZalbetiaManager> zalbetiaManagerProvider) {
    return new MyListingsModule_ProvideMySearchesViewModelFactoryFactory(module, eventRepositoryProvider, zalbetiaManagerProvider);
  }

  public static MySearchesViewModelFactory provideInstance(MyListingsModule module,
      Provider<IEventRepository> eventRepositoryProvider,
      Provider<ZalbetiaManager> zalbetiaManagerProvider) {
    // The event repository provider is called before the ZalbetiaManager provider. If the first
    // one throws, the second is never called.
    return proxyProvideMySearchesViewModelFactory(module, eventRepositoryProvider.get(), zalbetiaManagerProvider.get());
  }

  public static MySearchesViewModelFactory proxyProvideMySearchesViewModelFactory(
      MyListingsModule instance, IEventRepository eventRepository,
      ZalbetiaManager zalbetiaManager) {
    // Turns a null from the module method into a NullPointerException that carries this message.
    return Preconditions.checkNotNull(instance.provideMySearchesViewModelFactory(eventRepository, zalbetiaManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
