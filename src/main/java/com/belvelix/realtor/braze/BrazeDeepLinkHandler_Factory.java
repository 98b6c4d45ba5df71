/*
 * Dagger factory for BrazeDeepLinkHandler that holds one Provider per constructor argument. create
 * stores the seven providers. get asks each one for a value in constructor order and passes the
 * results to newInstance, which calls the constructor directly. ScopeMetadata names no scope, so
 * each get builds a fresh handler and pulls fresh values from any unscoped provider.
 */
package com.belvelix.realtor.braze;

import android.content.Context;

import com.belvelix.androidlib.repository.IPostConnectionRepository;
import com.belvelix.realtor.functional.navigation.deeplink.DeepLinkNavigator;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.obdato.functional.deeplink.DeepLinkParser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata("com.obdato.home.data.CoroutineIOScope")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BrazeDeepLinkHandler_Factory implements Factory<BrazeDeepLinkHandler> {
  // Supplies the Context passed as the handler's application argument.
  private final Provider<Context> applicationProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<DeepLinkParser> deepLinkParserProvider;

  private final Provider<DeepLinkNavigator> deepLinkNavigatorProvider;

  // Resolves the qualified IO scope; the qualifier is recorded in the class annotation, not on
  // this field.
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<IPostConnectionRepository> postConnectionRepositoryProvider;

  // Private, so instances come only from create; the parameter order here must match get and
  // newInstance.
  private BrazeDeepLinkHandler_Factory(Provider<Context> applicationProvider,
      Provider<ISettings> settingsProvider, Provider<IUserStore> userStoreProvider,
      Provider<DeepLinkParser> deepLinkParserProvider,
      Provider<DeepLinkNavigator> deepLinkNavigatorProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<IPostConnectionRepository> postConnectionRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.settingsProvider = settingsProvider;
    this.userStoreProvider = userStoreProvider;
    this.deepLinkParserProvider = deepLinkParserProvider;
    this.deepLinkNavigatorProvider = deepLinkNavigatorProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.postConnectionRepositoryProvider = postConnectionRepositoryProvider;
  }

  @Override
  public BrazeDeepLinkHandler get() {
    // Every provider is called on each get, so providers without a scope hand back new objects
    // each time; the argument order must stay in step with the handler's constructor.
    return newInstance(applicationProvider.get(), settingsProvider.get(), userStoreProvider.get(), deepLinkParserProvider.get(), deepLinkNavigatorProvider.get(), coroutineScopeProvider.get(), postConnectionRepositoryProvider.get());
  }

  public static BrazeDeepLinkHandler_Factory create(Provider<Context> applicationProvider,
      Provider<ISettings> settingsProvider, Provider<IUserStore> userStoreProvider,
      Provider<DeepLinkParser> deepLinkParserProvider,
      Provider<DeepLinkNavigator> deepLinkNavigatorProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<IPostConnectionRepository> postConnectionRepositoryProvider) {
    return new BrazeDeepLinkHandler_Factory(applicationProvider, settingsProvider, userStoreProvider, deepLinkParserProvider, deepLinkNavigatorProvider, coroutineScopeProvider, postConnectionRepositoryProvider);
  }

  // Lets callers build a handler from values they already hold, without touching the providers.
  public static BrazeDeepLinkHandler newInstance(Context application, ISettings settings,
      IUserStore userStore, DeepLinkParser deepLinkParser, DeepLinkNavigator deepLinkNavigator,
      CoroutineScope coroutineScope, IPostConnectionRepository postConnectionRepository) {
    return new BrazeDeepLinkHandler(application, settings, userStore, deepLinkParser, deepLinkNavigator, coroutineScope, postConnectionRepository);
  }
}
