/*
 * Dagger factory that supplies UpdatesSrpContract.View by calling
 * UpdatesSrpActivityModule.provideView. It holds the module instance and one Provider per
 * argument; get() passes them to the static provideInstance, which resolves the providers, wraps
 * the IconFactory and SearchManager providers in memoizing Lazy objects, and hands the values to
 * proxyProvideView, which calls the module and rejects a null result. Because the module caches
 * its view, repeated get() calls on a factory holding one module return the same view object.
 */
package com.belvelix.realtor.main.di.ActivityModule;

import com.belvelix.androidlib.repository.IEventRepository;
import com.belvelix.androidlib.repository.IPostConnectionRepository;
import com.belvelix.androidlib.search.views.RealEstateListingView;
import com.belvelix.graphql.IGraphQLManager;
import com.belvelix.pinrenderer.IconFactory;
import com.belvelix.realtor.updates.UpdatesSrpActivity;
import com.belvelix.realtor.updates.UpdatesSrpContract;
import com.belvelix.realtor_core.javalib.search.SearchManager;
import com.belvelix.realtor_core.settings.UserStore;
import com.belvelix.realtor_core.settings.variants.IFirebaseSettingsRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpdatesSrpActivityModule_ProvideViewFactory implements Factory<UpdatesSrpContract.View> {
  /**
   * The module whose provideView is called; its cached view is why repeated get() calls return one
   * object.
   */
  private final UpdatesSrpActivityModule module;

  /**
   * Providers for the plain arguments of provideView; each is asked for a value on every get().
   */
  private final Provider<UpdatesSrpActivity> activityProvider;

  private final Provider<RealEstateListingView.RecentlyViewedListingAdapter> recentlyViewedListingAdapterProvider;

  private final Provider<RealEstateListingView.SavedListingAdapter> savedListingAdapterProvider;

  private final Provider<IPostConnectionRepository> postConnectionRepositoryProvider;

  private final Provider<IEventRepository> eventRepositoryProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<IFirebaseSettingsRepository> firebaseSettingsRepositoryProvider;

  /**
   * This provider and the SearchManager one are never resolved here directly; provideInstance
   * wraps them so the view decides when, if ever, the instance is created.
   */
  private final Provider<IconFactory> iconFactoryProvider;

  private final Provider<SearchManager> searchManagerProvider;

  private final Provider<IGraphQLManager> graphQLManagerProvider;

  /**
   * Only stores the module and providers, so building the factory resolves no dependencies.
   */
  public UpdatesSrpActivityModule_ProvideViewFactory(UpdatesSrpActivityModule module,
      Provider<UpdatesSrpActivity> activityProvider,
      Provider<RealEstateListingView.RecentlyViewedListingAdapter> recentlyViewedListingAdapterProvider,
      Provider<RealEstateListingView.SavedListingAdapter> savedListingAdapterProvider,
      Provider<IPostConnectionRepository> postConnectionRepositoryProvider,
      Provider<IEventRepository> eventRepositoryProvider, Provider<UserStore> userStoreProvider,
      Provider<IFirebaseSettingsRepository> firebaseSettingsRepositoryProvider,
      Provider<IconFactory> iconFactoryProvider, Provider<SearchManager> searchManagerProvider,
      Provider<IGraphQLManager> graphQLManagerProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.recentlyViewedListingAdapterProvider = recentlyViewedListingAdapterProvider;
    this.savedListingAdapterProvider = savedListingAdapterProvider;
    this.postConnectionRepositoryProvider = postConnectionRepositoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.userStoreProvider = userStoreProvider;
    this.firebaseSettingsRepositoryProvider = firebaseSettingsRepositoryProvider;
    this.iconFactoryProvider = iconFactoryProvider;
    this.searchManagerProvider = searchManagerProvider;
    this.graphQLManagerProvider = graphQLManagerProvider;
  }

  @Override
  public UpdatesSrpContract.View get() {
    return provideInstance(module, activityProvider, recentlyViewedListingAdapterProvider, savedListingAdapterProvider, postConnectionRepositoryProvider, eventRepositoryProvider, userStoreProvider, firebaseSettingsRepositoryProvider, iconFactoryProvider, searchManagerProvider, graphQLManagerProvider);
  }

  public static UpdatesSrpContract.View provideInstance(UpdatesSrpActivityModule module,
      Provider<UpdatesSrpActivity> activityProvider,
      Provider<RealEstateListingView.RecentlyViewedListingAdapter> recentlyViewedListingAdapterProvider,
      Provider<RealEstateListingView.SavedListingAdapter> savedListingAdapterProvider,
      Provider<IPostConnectionRepository> postConnectionRepositoryProvider,
      Provider<IEventRepository> eventRepositoryProvider, Provider<UserStore> userStoreProvider,
      Provider<IFirebaseSettingsRepository> firebaseSettingsRepositoryProvider,
      Provider<IconFactory> iconFactoryProvider, Provider<SearchManager> searchManagerProvider,
      Provider<IGraphQLManager> graphQLManagerProvider) {
    // All eight plain providers are resolved before provideView runs, so each get() still fetches
    // or creates those values even when the module returns its cached view and discards them.
    // DoubleCheck.lazy gives a Lazy that calls its provider at most once, on its first get(), and
    // keeps the result; each call here makes new Lazy wrappers.
    return proxyProvideView(module, activityProvider.get(), recentlyViewedListingAdapterProvider.get(), savedListingAdapterProvider.get(), postConnectionRepositoryProvider.get(), eventRepositoryProvider.get(), userStoreProvider.get(), firebaseSettingsRepositoryProvider.get(), DoubleCheck.lazy(iconFactoryProvider), DoubleCheck.lazy(searchManagerProvider), graphQLManagerProvider.get());
  }

  public static UpdatesSrpActivityModule_ProvideViewFactory create(
      UpdatesSrpActivityModule module, Provider<UpdatesSrpActivity> activityProvider,
      Provider<RealEstateListingView.RecentlyViewedListingAdapter> recentlyViewedListingAdapterProvider,
      Provider<RealEstateListingView.SavedListingAdapter> savedListingAdapterProvider,
      Provider<IPostConnectionRepository> postConnectionRepositoryProvider,
      Provider<IEventRepository> eventRepositoryProvider, Provider<UserStore> userStoreProvider,
      Provider<IFirebaseSettingsRepository> firebaseSettingsRepositoryProvider,
      Provider<IconFactory> iconFactoryProvider, Provider<SearchManager> searchManagerProvider,
      Provider<IGraphQLManager> graphQLManagerProvider) {
    // Static alternative to the constructor, taking the same arguments in the same order.
    return new UpdatesSrpActivityModule_ProvideViewFactory(module, activityProvider, recentlyViewedListingAdapterProvider, savedListingAdapterProvider, postConnectionRepositoryProvider, eventRepositoryProvider, userStoreProvider, firebaseSettingsRepositoryProvider, iconFactoryProvider, searchManagerProvider, graphQLManagerProvider);
  }

  public static UpdatesSrpContract.View proxyProvideView(UpdatesSrpActivityModule instance,
      UpdatesSrpActivity activity,
      RealEstateListingView.RecentlyViewedListingAdapter recentlyViewedListingAdapter,
      RealEstateListingView.SavedListingAdapter savedListingAdapter,
      IPostConnectionRepository postConnectionRepository, IEventRepository eventRepository,
      UserStore userStore, IFirebaseSettingsRepository firebaseSettingsRepository,
      Lazy<IconFactory> iconFactoryLazy, Lazy<SearchManager> searchManagerLazy,
      IGraphQLManager graphQLManager) {
    // Preconditions.checkNotNull throws NullPointerException with this message if provideView
    // returns null; as written, provideView builds a new view whenever none is cached, so it never
    // returns null.
    return Preconditions.checkNotNull(instance.provideView(activity, recentlyViewedListingAdapter, savedListingAdapter, postConnectionRepository, eventRepository, userStore, firebaseSettingsRepository, iconFactoryLazy, searchManagerLazy, graphQLManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
