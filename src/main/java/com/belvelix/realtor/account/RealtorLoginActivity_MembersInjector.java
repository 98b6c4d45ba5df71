/*
 * Fills the injectable fields of a RealtorLoginActivity from four providers. The two gateway
 * fields and the Gson field belong to LoginActivity and are set through its injector's static
 * methods, while the UpdatesRepository field is set here. Each provider is wrapped with
 * DoubleCheck.lazy, so nothing is created until the activity first calls get(). After that, each
 * Lazy returns the same instance.
 */
package com.belvelix.realtor.account;

import com.google.gson.Gson;
import com.belvelix.realtor_core.network.gateways.IApiGateway;
import com.belvelix.network.gateways.IAwsMapiGateway;
import com.belvelix.realtor.account.loginsignup.LoginActivity_MembersInjector;
import com.belvelix.realtor.updates.data.UpdatesRepository;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class RealtorLoginActivity_MembersInjector implements MembersInjector<RealtorLoginActivity> {
  private final Provider<IAwsMapiGateway> mMapiGatewayProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<IApiGateway> mApiGatewayProvider;

  private final Provider<UpdatesRepository> mUpdatesRepositoryProvider;

  public RealtorLoginActivity_MembersInjector(
      Provider<IAwsMapiGateway> mMapiGatewayProvider, Provider<Gson> mGsonProvider, Provider<IApiGateway> mApiGatewayProvider, Provider<UpdatesRepository> mUpdatesRepositoryProvider) {
    this.mMapiGatewayProvider = mMapiGatewayProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApiGatewayProvider = mApiGatewayProvider;
    this.mUpdatesRepositoryProvider = mUpdatesRepositoryProvider;
  }

  /**
   * Static counterpart of the constructor, taking the same arguments in the same order: Mapi
   * gateway, Gson, API gateway, updates repository.
   */
  public static MembersInjector<RealtorLoginActivity> create(
      Provider<IAwsMapiGateway> mMapiGatewayProvider, Provider<Gson> mGsonProvider, Provider<IApiGateway> mApiGatewayProvider, Provider<UpdatesRepository> mUpdatesRepositoryProvider) {
    return new RealtorLoginActivity_MembersInjector(
        mMapiGatewayProvider, mGsonProvider, mApiGatewayProvider, mUpdatesRepositoryProvider);
  }

  @Override
  public void injectMembers(RealtorLoginActivity instance) {
    LoginActivity_MembersInjector.injectMMapiGateway(instance, DoubleCheck.lazy(mMapiGatewayProvider));
    LoginActivity_MembersInjector.injectMGson(instance, DoubleCheck.lazy(mGsonProvider));
    LoginActivity_MembersInjector.injectMApiGateway(instance, DoubleCheck.lazy(mApiGatewayProvider));
    injectMUpdatesRepository(instance, DoubleCheck.lazy(mUpdatesRepositoryProvider));
  }

  /**
   * The field is package-private, so this direct assignment works only from within the same
   * package.
   */
  public static void injectMUpdatesRepository(
      RealtorLoginActivity instance, Lazy<UpdatesRepository> mUpdatesRepository) {
    instance.mUpdatesRepository = mUpdatesRepository;
  }
}
