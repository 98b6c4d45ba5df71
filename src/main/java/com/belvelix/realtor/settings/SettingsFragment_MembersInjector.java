/*
 * Fills the injected fields of SettingsFragment from one Provider per dependency. The constructor
 * and the static create method store the same seven providers. injectMembers then resolves each
 * one and writes it into the fragment through a static inject method, in the order shown. Six
 * providers are called once per injection. The updates repository is instead wrapped in
 * DoubleCheck.lazy, so it is created on the first get() and then cached for that fragment. The
 * static inject methods write directly to the fields, which is why those fields in
 * SettingsFragment must not be private.
 */
package com.belvelix.realtor.settings;

import com.belvelix.androidlib.delegation.SavedListingsManager;
import com.belvelix.graphql.IGraphQLManager;
import com.belvelix.realtor_core.domain.IUserManagement;
import com.belvelix.realtor.search.manager.SavedSearchManager;
import com.belvelix.realtor.updates.data.UpdatesRepository;
import com.belvelix.realtor_core.network.gateways.IAwsMapiGateway;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * Kept as a Provider rather than an instance, so injectMembers can defer it behind a Lazy.
   */
  private final Provider<UpdatesRepository> mUpdatesRepositoryProvider;

  private final Provider<SavedListingsManager> savedListingsManagerProvider;

  private final Provider<IAwsMapiGateway> gatewayProvider;

  private final Provider<IUserStore> mUserStoreProvider;

  private final Provider<IUserManagement> mUserManagementProvider;

  private final Provider<SavedSearchManager> mSavedSearchManagerProvider;

  private final Provider<IGraphQLManager> mGraphQLManagerProvider;

  public SettingsFragment_MembersInjector(
      Provider<UpdatesRepository> mUpdatesRepositoryProvider,
      Provider<SavedListingsManager> savedListingsManagerProvider,
      Provider<IAwsMapiGateway> gatewayProvider, Provider<IUserStore> mUserStoreProvider,
      Provider<IUserManagement> mUserManagementProvider,
      Provider<SavedSearchManager> mSavedSearchManagerProvider,
      Provider<IGraphQLManager> mGraphQLManagerProvider) {
    this.mUpdatesRepositoryProvider = mUpdatesRepositoryProvider;
    this.savedListingsManagerProvider = savedListingsManagerProvider;
    this.gatewayProvider = gatewayProvider;
    this.mUserStoreProvider = mUserStoreProvider;
    this.mUserManagementProvider = mUserManagementProvider;
    this.mSavedSearchManagerProvider = mSavedSearchManagerProvider;
    this.mGraphQLManagerProvider = mGraphQLManagerProvider;
  }

  /**
   * Returns a new injector, passing the arguments to the constructor in the same order.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<UpdatesRepository> mUpdatesRepositoryProvider,
      Provider<SavedListingsManager> savedListingsManagerProvider,
      Provider<IAwsMapiGateway> gatewayProvider, Provider<IUserStore> mUserStoreProvider,
      Provider<IUserManagement> mUserManagementProvider,
      Provider<SavedSearchManager> mSavedSearchManagerProvider,
      Provider<IGraphQLManager> mGraphQLManagerProvider) {
    return new SettingsFragment_MembersInjector(mUpdatesRepositoryProvider,
        savedListingsManagerProvider, gatewayProvider, mUserStoreProvider,
        mUserManagementProvider, mSavedSearchManagerProvider, mGraphQLManagerProvider);
  }

  /**
   * Takes a Lazy rather than an instance, matching the Lazy field in SettingsFragment.
   */
  public static void injectMUpdatesRepository(SettingsFragment instance,
      Lazy<UpdatesRepository> mUpdatesRepository) {
    instance.mUpdatesRepository = mUpdatesRepository;
  }

  public static void injectSavedListingsManager(SettingsFragment instance,
      SavedListingsManager savedListingsManager) {
    instance.savedListingsManager = savedListingsManager;
  }

  public static void injectGateway(SettingsFragment instance, IAwsMapiGateway gateway) {
    instance.gateway = gateway;
  }

  public static void injectMUserStore(SettingsFragment instance, IUserStore mUserStore) {
    instance.mUserStore = mUserStore;
  }

  public static void injectMUserManagement(SettingsFragment instance,
      IUserManagement mUserManagement) {
    instance.mUserManagement = mUserManagement;
  }

  public static void injectMSavedSearchManager(SettingsFragment instance,
      SavedSearchManager mSavedSearchManager) {
    instance.mSavedSearchManager = mSavedSearchManager;
  }

  public static void injectMGraphQLManager(SettingsFragment instance,
      IGraphQLManager mGraphQLManager) {
    instance.mGraphQLManager = mGraphQLManager;
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // DoubleCheck.lazy memoizes the first result, so repeated get() calls on the fragment's Lazy
    // return one repository. The other providers are called right away, so their objects already
    // exist when injection ends.
    injectMUpdatesRepository(instance, DoubleCheck.lazy(mUpdatesRepositoryProvider));
    injectSavedListingsManager(instance, savedListingsManagerProvider.get());
    injectGateway(instance, gatewayProvider.get());
    injectMUserStore(instance, mUserStoreProvider.get());
    injectMUserManagement(instance, mUserManagementProvider.get());
    injectMSavedSearchManager(instance, mSavedSearchManagerProvider.get());
    injectMGraphQLManager(instance, mGraphQLManagerProvider.get());
  }
}
