/*
 * Dagger factory that builds a SearchLocationSuggestionsRepository from a provider of
 * RDCNetworking. get() asks the provider for a networking instance on every call and passes it to
 * newInstance, which calls the constructor. create() only wraps the provider. Scope and qualifier
 * metadata are both empty, so this factory holds no instance between calls.
 */
package com.belvelix.realtor.firsttimeuser.repository;

import com.belvelix.network.RDCNetworking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchLocationSuggestionsRepository_Factory implements Factory<SearchLocationSuggestionsRepository> {
  private final Provider<RDCNetworking> networkManagerProvider;

  public SearchLocationSuggestionsRepository_Factory(
      Provider<RDCNetworking> networkManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public SearchLocationSuggestionsRepository get() {
    return newInstance(networkManagerProvider.get());
  }

  public static SearchLocationSuggestionsRepository_Factory create(
      Provider<RDCNetworking> networkManagerProvider) {
    return new SearchLocationSuggestionsRepository_Factory(networkManagerProvider);
  }

  public static SearchLocationSuggestionsRepository newInstance(
      RDCNetworking networkManager) {
    return new SearchLocationSuggestionsRepository(networkManager);
  }
}
