/*
 * Builds the objects for the updates search-results screen with Dagger: a presenter, a view, two
 * listing adapters, a geocoder and the SearchUpdate read from the launching intent. The presenter
 * receives the view produced by provideView, and both take the adapter and event-repository
 * bindings. The module's one piece of state is the first view it built, which later view requests
 * on the same module instance get back.
 */
package com.belvelix.realtor.main.di.ActivityModule;

import android.location.Geocoder;

import com.belvelix.androidlib.delegation.ISavedSearchManager;
import com.belvelix.androidlib.delegation.SavedListingsManager;
import com.belvelix.androidlib.repository.IEventRepository;
import com.belvelix.androidlib.repository.IPostConnectionRepository;
import com.belvelix.androidlib.search.views.RealEstateListingView;
import com.belvelix.graphql.IGraphQLManager;
import com.belvelix.pinrenderer.IconFactory;
import com.belvelix.realtor.adapter.DefaultRecentlyViewedAdapter;
import com.belvelix.realtor.adapter.DefaultSavedListingAdapter;
import com.belvelix.realtor.updates.UpdatesSrpActivity;
import com.belvelix.realtor.updates.UpdatesSrpContract;
import com.belvelix.realtor.updates.UpdatesSrpPresenter;
import com.belvelix.realtor.updates.UpdatesSrpView;
import com.belvelix.realtor.updates.data.UpdatesRepository;
import com.belvelix.realtor.updates.util.UpdatesDataManager;
import com.belvelix.realtor_core.javalib.model.domain.updates.get.SearchUpdate;
import com.belvelix.realtor_core.javalib.search.SearchManager;
import com.belvelix.realtor_core.settings.UserStore;
import com.belvelix.realtor_core.settings.variants.IFirebaseSettingsRepository;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

@Module
public class UpdatesSrpActivityModule {

    /**
     * Null until provideView first runs, then reused for the life of this module instance.
     */
    private UpdatesSrpView mUpdatesSeeMoreView;

    /**
     * The cached view lives on this instance, so each activity needs its own module; reusing one
     * would hand back a view built with an earlier activity.
     */
    public UpdatesSrpActivityModule() {
    }

    @Provides
    public Geocoder provideGeoCoder(UpdatesSrpActivity activity) {
        // A new Geocoder on each request, using the activity as its Context.
        return new Geocoder(activity);
    }

    @Provides
    public UpdatesSrpContract.Presenter providePresenter(UpdatesSrpActivity activity,
                                                         UpdatesSrpContract.View view,
                                                         UpdatesRepository repository,
                                                         SearchUpdate searchUpdate,
                                                         ISavedSearchManager savedSearchesManager,
                                                         RealEstateListingView.SavedListingAdapter savedListingAdapter,
                                                         RealEstateListingView.RecentlyViewedListingAdapter recentlyViewedListingAdapter,
                                                         UpdatesDataManager updatesDataManager,
                                                         Geocoder geocoder,
                                                         IEventRepository eventRepository) {

        // The view argument comes from provideView, so the presenter holds the cached view
        // instance.
        return new UpdatesSrpPresenter(view, activity, repository, savedSearchesManager, savedListingAdapter, recentlyViewedListingAdapter, updatesDataManager, searchUpdate, geocoder, eventRepository);
    }

    @Provides
    public RealEstateListingView.SavedListingAdapter provideSavedListingAdapter(UpdatesSrpActivity activity, SavedListingsManager savedListingsManager, UserStore userStore) {
        // No scope annotation here, so each injection point gets its own adapter; the presenter
        // and the view do not receive the same object.
        return new DefaultSavedListingAdapter(null, activity, savedListingsManager, userStore);
    }

    @Provides
    public SearchUpdate provideSearchUpdateIntentValue(UpdatesSrpActivity activity) {
        // getSerializableExtra returns null when the intent lacks this key, and the cast throws
        // ClassCastException if another Serializable type is stored there, so whoever starts this
        // activity must put a SearchUpdate under "INTENT_SEARCH_UPDATE".
        return (SearchUpdate) activity.getIntent().getSerializableExtra("INTENT_SEARCH_UPDATE");
    }

    @Provides
    public UpdatesSrpContract.View provideView(UpdatesSrpActivity activity,
                                               RealEstateListingView.RecentlyViewedListingAdapter recentlyViewedListingAdapter,
                                               RealEstateListingView.SavedListingAdapter savedListingAdapter,
                                               IPostConnectionRepository postConnectionRepository,
                                               IEventRepository eventRepository,
                                               UserStore userStore,
                                               IFirebaseSettingsRepository firebaseSettingsRepository,
                                               dagger.Lazy<IconFactory> iconFactoryLazy,
                                               Lazy<SearchManager> searchManagerLazy,
                                               IGraphQLManager graphQLManager) {
        // Only the first call builds the view; later calls return it and ignore every argument
        // passed to them.
        if (mUpdatesSeeMoreView == null) {
            // The two Lazy arguments let the view put off creating IconFactory and SearchManager
            // until it first calls get() on them.
            mUpdatesSeeMoreView = new UpdatesSrpView(activity, recentlyViewedListingAdapter, savedListingAdapter, postConnectionRepository, eventRepository, firebaseSettingsRepository, userStore, iconFactoryLazy, searchManagerLazy, graphQLManager);
        }
        return mUpdatesSeeMoreView;
    }

    @Provides
    public RealEstateListingView.RecentlyViewedListingAdapter provideRecentlyViewedListingAdapter() {
        // A new adapter on each request, built with no dependencies.
        return new DefaultRecentlyViewedAdapter();
    }
}
