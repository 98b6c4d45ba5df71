/*
 * Creates AbstractSearchEditorTabViewModel instances for Dagger. create wraps a provider of the
 * commute-time dependency, and each get asks that provider for a value and passes it to
 * newInstance, which calls the constructor. Nothing is cached here, so every get call builds a new
 * view model.
 */
package com.belvelix.searcheditor.viewmodel;

import com.belvelix.searcheditor.fragment.SearchEditorCommuteTime;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AbstractSearchEditorTabViewModel_Factory implements Factory<AbstractSearchEditorTabViewModel> {
  /**
   * This is the only constructor argument, and it is read on each get rather than once when the
   * factory is made.
   */
  private final Provider<SearchEditorCommuteTime> searchEditorCommuteTimeProvider;

  private AbstractSearchEditorTabViewModel_Factory(
      Provider<SearchEditorCommuteTime> searchEditorCommuteTimeProvider) {
    this.searchEditorCommuteTimeProvider = searchEditorCommuteTimeProvider;
  }

  @Override
  public AbstractSearchEditorTabViewModel get() {
    return newInstance(searchEditorCommuteTimeProvider.get());
  }

  public static AbstractSearchEditorTabViewModel_Factory create(
      Provider<SearchEditorCommuteTime> searchEditorCommuteTimeProvider) {
    return new AbstractSearchEditorTabViewModel_Factory(searchEditorCommuteTimeProvider);
  }

  /**
   * Builds the view model from a dependency the caller already has, without going through any
   * provider.
   */
  public static AbstractSearchEditorTabViewModel newInstance(
      SearchEditorCommuteTime searchEditorCommuteTime) {
    return new AbstractSearchEditorTabViewModel(searchEditorCommuteTime);
  }
}
