/*
 * Builds MySearchesViewModel from three providers: the saved state handle, the event repository
 * and ZalbetiaManager. create stores them. Each get resolves all three and passes them through
 * newInstance, so every call yields a new view model. The empty qualifier metadata shows that none
 * of these dependencies is qualified.
 */
package com.belvelix.realtor.mylistings.vm;

import androidx.lifecycle.SavedStateHandle;

import com.belvelix.androidlib.ZalbetiaManager;
import com.belvelix.androidlib.repository.IEventRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MySearchesViewModel_Factory implements Factory<MySearchesViewModel> {
  private final Provider<SavedStateHandle> handleProvider;

  private final Provider<IEventRepository> eventRepositoryProvider;

  private final Provider<ZalbetiaManager> zalbetiaManagerProvider;

  private MySearchesViewModel_Factory(Provider<SavedStateHandle> handleProvider,
      Provider<IEventRepository> eventRepositoryProvider,
      Provider<ZalbetiaManager> zalbetiaManagerProvider) {
    this.handleProvider = handleProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.zalbetiaManagerProvider = zalbetiaManagerProvider;
  }

  @Override
  public MySearchesViewModel get() {
    // Resolves the handle, the repository and the manager in constructor order. A failing provider
    // stops creation before the constructor runs.
    return newInstance(handleProvider.get(), eventRepositoryProvider.get(), zalbetiaManagerProvider.get());
  }

  public static MySearchesViewModel_Factory create(Provider<SavedStateHandle> handleProvider,
      Provider<IEventRepository> eventRepositoryProvider,
      Provider<ZalbetiaManager> zalbetiaManagerProvider) {
    return new MySearchesViewModel_Factory(handleProvider, eventRepositoryProvider, zalbetiaManagerProvider);
  }

  /**
   * Lets callers that already hold resolved values build the view model directly. get relies on
   * this staying in step with the constructor's parameter order.
   */
  public static MySearchesViewModel newInstance(SavedStateHandle handle,
      IEventRepository eventRepository, ZalbetiaManager zalbetiaManager) {
    return new MySearchesViewModel(handle, eventRepository, zalbetiaManager);
  }
}
