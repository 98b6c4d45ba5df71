/*
 * Dagger factory for SearchEditorFilterViewModel, which needs no dependencies. The create method
 * returns one shared factory instance. Each get call builds a new view model through newInstance.
 */
package com.belvelix.realtor.search.sharedviewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchEditorFilterViewModel_Factory implements Factory<SearchEditorFilterViewModel> {
  @Override
  public SearchEditorFilterViewModel get() {
    return newInstance();
  }

  public static SearchEditorFilterViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchEditorFilterViewModel newInstance() {
    return new SearchEditorFilterViewModel();
  }

  // The holder class defers creating the shared factory until create is first called, using the
  // class-initialization guarantee of the JVM.
  private static final class InstanceHolder {
    static final SearchEditorFilterViewModel_Factory INSTANCE = new SearchEditorFilterViewModel_Factory();
  }
}
