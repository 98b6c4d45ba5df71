/*
 * Dagger factory for ListingDetailRepository that gathers six dependencies from providers and
 * passes them to AppModule.provideHestiaListingManager. Construction stores the module and
 * providers; get() goes to provideInstance, which calls get() on each provider once per request,
 * and then to the proxy method, which calls the module and refuses a null result. The user store
 * is requested as the concrete UserStore type, not the IUserStore interface the other factories
 * use. Nothing is cached here, so any scoping has to be applied by whatever wraps this factory.
 */
package com.belvelix.realtor.main.di;

import android.content.Context;

import com.belvelix.androidlib.mortgage.MonthlyCostManager;
import com.belvelix.graphql.IGraphQLManager;
import com.belvelix.ldplib.ListingDetailRepository;
import com.belvelix.realtor_core.network.gateways.IAwsMapiGateway;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.UserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHestiaListingManagerFactory implements Factory<ListingDetailRepository> {
  /**
   * Module whose provideHestiaListingManager method actually builds the repository.
   */
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IGraphQLManager> graphQLManagerProvider;

  private final Provider<IAwsMapiGateway> gatewayProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<MonthlyCostManager> monthlyCostManagerProvider;

  /**
   * Providers must arrive in the same order as the module method's parameters, because
   * provideInstance forwards them positionally.
   */
  public AppModule_ProvideHestiaListingManagerFactory(AppModule module,
      Provider<Context> contextProvider, Provider<IGraphQLManager> graphQLManagerProvider,
      Provider<IAwsMapiGateway> gatewayProvider, Provider<UserStore> userStoreProvider,
      Provider<ISettings> settingsProvider,
      Provider<MonthlyCostManager> monthlyCostManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.graphQLManagerProvider = graphQLManagerProvider;
    this.gatewayProvider = gatewayProvider;
    this.userStoreProvider = userStoreProvider;
    this.settingsProvider = settingsProvider;
    this.monthlyCostManagerProvider = monthlyCostManagerProvider;
  }

  /**
   * Each call runs the full chain: provideInstance, then the proxy, then the module method.
   */
  @Override
  public ListingDetailRepository get() {
    return provideInstance(module, contextProvider, graphQLManagerProvider, gatewayProvider, userStoreProvider, settingsProvider, monthlyCostManagerProvider);
  }

  /**
   * Static entry point for generated components; it forwards the same seven arguments to the
   * constructor.
   */
  public static AppModule_ProvideHestiaListingManagerFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<IGraphQLManager> graphQLManagerProvider,
      Provider<IAwsMapiGateway> gatewayProvider, Provider<UserStore> userStoreProvider,
      Provider<ISettings> settingsProvider,
      Provider<MonthlyCostManager> monthlyCostManagerProvider) {
    return new AppModule_ProvideHestiaListingManagerFactory(module, contextProvider, graphQLManagerProvider, gatewayProvider, userStoreProvider, settingsProvider, monthlyCostManagerProvider);
  }

  public static ListingDetailRepository provideInstance(AppModule module,
      Provider<Context> contextProvider, Provider<IGraphQLManager> graphQLManagerProvider,
      Provider<IAwsMapiGateway> gatewayProvider, Provider<UserStore> userStoreProvider,
      Provider<ISettings> settingsProvider,
      Provider<MonthlyCostManager> monthlyCostManagerProvider) {
    // Providers are read left to right, from context through the monthly cost manager, so one
    // get() here triggers six provider lookups before the module is called.
    return proxyProvideHestiaListingManager(module, contextProvider.get(), graphQLManagerProvider.get(), gatewayProvider.get(), userStoreProvider.get(), settingsProvider.get(), monthlyCostManagerProvider.get());
  }

  public static ListingDetailRepository proxyProvideHestiaListingManager(AppModule instance,
      Context context, IGraphQLManager iGraphQLManager, IAwsMapiGateway iAwsMapiGateway,
      UserStore userStore, ISettings iSettings, MonthlyCostManager monthlyCostManager) {
    // checkNotNull turns a null from the non-@Nullable provide method into an immediate
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideHestiaListingManager(context, iGraphQLManager, iAwsMapiGateway, userStore, iSettings, monthlyCostManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
