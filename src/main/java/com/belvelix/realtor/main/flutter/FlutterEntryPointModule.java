/*
 * Builds the listing adapters, search container, view-model factories and lifecycle owner that
 * Flutter-hosted screens need, each from the FlutterFragmentInjectingActivity and the repositories
 * or managers passed in. Every method is a plain package-level factory, and every call except
 * provideLifeCycleOwner returns a newly created object. The search container is a stub with no
 * progress bar whose callbacks ignore their arguments, so search events sent through it have no
 * effect.
 */
package com.belvelix.realtor.main.flutter;

import android.location.Address;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.model.LatLngBounds;
import com.belvelix.androidlib.delegation.SavedListingsManager;
import com.belvelix.androidlib.search.views.RealEstateListingView;
import com.belvelix.androidlib.view.CustomProgressBar;
import com.belvelix.realtor.adapter.DefaultHiddenListingAdapter;
import com.belvelix.realtor.adapter.DefaultRecentlyViewedAdapter;
import com.belvelix.realtor.adapter.DefaultSavedListingAdapter;
import com.belvelix.realtor.search.criteria.LocationSearchCriteria;
import com.belvelix.realtor.search.results.SearchContainer;
import com.belvelix.realtor.search.results.SearchResults;
import com.belvelix.realtor_core.javalib.model.SortStyle;
import com.belvelix.realtor_core.javalib.model.domain.schools.ISchoolInfo;
import com.belvelix.realtor_core.settings.UserStore;
import com.belvelix.repositories.hidelisting.HideListingCountViewModel;
import com.belvelix.repositories.hidelisting.HideListingRepository;
import com.belvelix.repositories.hidelisting.HideListingViewModel;
import com.belvelix.repositories.suppressedlisting.ViewModelProviderFactory;

public class FlutterEntryPointModule {
    RealEstateListingView.HiddenListingAdapter provideHiddenListingAdapter(
        FlutterFragmentInjectingActivity flutterFragmentInjectingActivity,
        HideListingRepository hideListingRepository) {
        // Both the activity and its own Lifecycle are passed, so the adapter's owner and lifecycle
        // come from the same host.
        return new DefaultHiddenListingAdapter(flutterFragmentInjectingActivity,
            flutterFragmentInjectingActivity.getLifecycle(), hideListingRepository);
    }

    RealEstateListingView.RecentlyViewedListingAdapter provideRecentlyViewedListingAdapter() {
        return new DefaultRecentlyViewedAdapter();
    }

    RealEstateListingView.SavedListingAdapter provideSavedListingAdapter(
        FlutterFragmentInjectingActivity activity,
        SavedListingsManager savedListingsManager,
        UserStore userStore) {
        // The first constructor argument is null. Only the activity, the saved-listings manager
        // and the user store are supplied.
        return new DefaultSavedListingAdapter(null,
            activity,
            savedListingsManager,
            userStore);
    }

    SearchContainer provideSearchContainer(
        FlutterFragmentInjectingActivity flutterFragmentInjectingActivity) {
        return new SearchContainer() {
            @Override
            public CustomProgressBar getCustomProgressBar() {
                // Always returns null, so any caller of getCustomProgressBar on this container
                // must cope with a missing progress bar.
                return null;
            }

            // This and every callback below have empty bodies, so point, polygon, sort, school,
            // location-needed and map-pan events are dropped.
            @Override
            public void onPointSearch(
                LocationSearchCriteria criteria,
                float radius,
                Address address,
                String locationName,
                String emptyResultMsg) {

            }

            @Override
            public void onPolygonSearch(
                LocationSearchCriteria criteria,
                Address address,
                String locationName,
                String emptyResultMsg) {

            }

            @Override
            public void onSortOrderChange(SortStyle sortStyle) {

            }

            @Override
            public void onSchoolSearch(ISchoolInfo school) {

            }

            @Override
            public void onLocationNeededFromUser() {

            }

            @Override
            public void onUserMapPanSearch(LatLngBounds bounds) {

            }
        };
    }

    SearchResults provideSearchResults() {
        return new SearchResults();
    }

    ViewModelProvider.Factory provideSuppressedListingCountViewModelProviderFactory(
        FlutterFragmentInjectingActivity activity,
        HideListingRepository hideListingRepository) {
        // The view model is created here, once per call, with the activity as its second argument.
        // It is then wrapped in a factory, so it exists before any ViewModelProvider asks for it.
        return new ViewModelProviderFactory<>(new HideListingCountViewModel(hideListingRepository,
            activity));
    }

    ViewModelProvider.Factory provideSuppressedListingViewModelProviderFactory(
        FlutterFragmentInjectingActivity activity,
        HideListingRepository hideListingRepository) {
        // Same pattern as the count factory: a new HideListingViewModel is built eagerly on each
        // call and wrapped in its own factory.
        return new ViewModelProviderFactory<>(new HideListingViewModel(hideListingRepository,
            activity));
    }

    LifecycleOwner provideLifeCycleOwner(
        FlutterFragmentInjectingActivity flutterFragmentInjectingActivity) {
        // The activity itself is returned, so observers of this owner follow the activity's
        // lifecycle.
        return flutterFragmentInjectingActivity;
    }
}
