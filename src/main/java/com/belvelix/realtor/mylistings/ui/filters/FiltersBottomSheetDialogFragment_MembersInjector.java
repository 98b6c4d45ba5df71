/*
 * Fills the filters sheet's analytics event LiveData field from a provider. create only stores the
 * provider. Each injectMembers call pulls one value from the provider and hands it to the static
 * setter, which writes the field directly.
 */
package com.belvelix.realtor.mylistings.ui.filters;

import androidx.lifecycle.MutableLiveData;

import com.belvelix.legacyAnalytics.AnalyticEventBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class FiltersBottomSheetDialogFragment_MembersInjector implements MembersInjector<FiltersBottomSheetDialogFragment> {
  /**
   * The class's Named qualifier metadata means this dependency comes from a Named binding, so a
   * replacement provider must keep that qualifier.
   */
  private final Provider<MutableLiveData<AnalyticEventBuilder>> eventLiveDataProvider;

  private FiltersBottomSheetDialogFragment_MembersInjector(
      Provider<MutableLiveData<AnalyticEventBuilder>> eventLiveDataProvider) {
    this.eventLiveDataProvider = eventLiveDataProvider;
  }

  public static MembersInjector<FiltersBottomSheetDialogFragment> create(
      Provider<MutableLiveData<AnalyticEventBuilder>> eventLiveDataProvider) {
    return new FiltersBottomSheetDialogFragment_MembersInjector(eventLiveDataProvider);
  }

  @Override
  public void injectMembers(FiltersBottomSheetDialogFragment instance) {
    // get is called on every injection, so whether two sheets share one LiveData depends only on
    // how the provider is scoped.
    injectEventLiveData(instance, eventLiveDataProvider.get());
  }

  /**
   * Static, so it can set the field without an injector instance. The direct assignment works only
   * because the field is reachable from this package.
   */
  @InjectedFieldSignature("com.belvelix.realtor.mylistings.ui.filters.FiltersBottomSheetDialogFragment.eventLiveData")
  public static void injectEventLiveData(FiltersBottomSheetDialogFragment instance,
      MutableLiveData<AnalyticEventBuilder> eventLiveData) {
    instance.eventLiveData = eventLiveData;
  }
}
