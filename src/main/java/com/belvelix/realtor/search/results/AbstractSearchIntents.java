/*
 * Builds the Intents that open the search results screen, HomeActivity, for many kinds of search:
 * recent, saved, favorite, contacted, recently viewed, nearby and location searches. Most methods
 * turn their input into search criteria and pass it to intentFor, which addresses HomeActivity
 * inside this app's package and attaches the criteria as an extra. getLastRecentSearch reads the
 * repository so that default and for-sale searches can fall back from a stored search to a nearby
 * one. Subclasses supply intentForNearbyListings, and searchRepository must be set before those
 * paths run.
 */
package com.belvelix.realtor.search.results;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.belvelix.androidlib.delegation.ISavedListingsStore;
import com.belvelix.realtor.location.RealtorLocationManager;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria;
import com.belvelix.realtor.search.criteria.FormSearchCriteria;
import com.belvelix.realtor.search.criteria.RentSearchCriteria;
import com.belvelix.realtor.search.repository.SearchRepository;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;
import com.obdato.home.presentation.ui.HomeActivity;

import java.util.Set;

/**
 * Factory-pattern for generating search results page intents.
 */
public abstract class AbstractSearchIntents {
    /**
     * Read by getLastRecentSearch but not assigned here, so a subclass must set it before any
     * default or for-sale intent is built.
     */
    protected SearchRepository searchRepository;

    /**
     * Prefers the viewport criteria when allowed and falls back to the latest stored search when
     * that is missing; the result is null when the repository has neither.
     */
    public FormSearchCriteria getLastRecentSearch(boolean canUseViewportSearchCriteria) {
        FormSearchCriteria lastRecentSearch = null;
        if (canUseViewportSearchCriteria) {
            lastRecentSearch = searchRepository.getViewportSearchCriteria();
        }
        if (lastRecentSearch == null) {
            lastRecentSearch = searchRepository.getLatestSearchCriteria();
        }
        return lastRecentSearch;
    }

    public Intent getSearchIntentForSale(@NonNull FormSearchCriteria formSearchCriteria) {
        // Starts from fresh sale criteria and merges the given search into it, so a rent search
        // becomes a for-sale search that keeps its other filters.
        FormSearchCriteria formSearchForSaleCriteria = AbstractSearchCriteria.forNewSaleSearch();
        formSearchForSaleCriteria.combineCriteria(formSearchCriteria);
        // Prices are copied only from non-rent searches, so a rent price range never carries into
        // a sale search.
        if (!(formSearchCriteria instanceof RentSearchCriteria)) {
            formSearchForSaleCriteria.combinePrices(formSearchCriteria);
        }
        return intentForSearch(formSearchForSaleCriteria);
    }

    public abstract Intent intentForNearbyListings();

    /**
     * Generate an Intent for this search criteria.
     */
    public Intent intentFor(AbstractSearchCriteria searchCriteria) {
        Intent intent = new Intent();
        // An explicit component, so the intent can only reach HomeActivity inside this app.
        intent.setClassName(MainApplication.getInstance().getPackageName(),
                HomeActivity.class.getName());
        // With null criteria the intent carries no "searchCriteria" extra, and HomeActivity gets
        // no search.
        if (searchCriteria != null) {
            intent.putExtra("searchCriteria", searchCriteria);
        }
        // SINGLE_TOP lets a HomeActivity already at the top of the task receive the intent instead
        // of a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    public Intent intentForContactedListings(ISavedListingsStore savedListingsStore) {
        return intentFor(AbstractSearchCriteria.forContactedListings(savedListingsStore.getContactedPropertyIndexes()));
    }

    /**
     * Get the default search intent.
     * <p>
     * If there are no recent searches, will show the current location.
     */
    public Intent intentForDefaultSearch() {
        // Passing false keeps the viewport criteria out, so only the latest stored search or the
        // nearby fallback is used.
        return intentForDefaultSearch(false);
    }

    public Intent intentForFavoriteListings(ISavedListingsStore savedListingsStore) {
        return intentFor(AbstractSearchCriteria.forFavoriteListings(savedListingsStore.getFavoritePropertyIndexes()));
    }

    public Intent intentForLocationSearch() {
        Intent intent = new Intent();
        intent.setClassName(MainApplication.getInstance().getPackageName(),
                HomeActivity.class.getName());
        // Marks the request with a "locationCriteria" extra instead of carrying search criteria.
        intent.putExtra("locationCriteria", "locationSearch");
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    public Intent intentForNearbyHomesMapView() {
        return intentFor(AbstractSearchCriteria.forNearbyHomesMapView());
    }

    public Intent intentForNearbyRentals() {
        return intentFor(AbstractSearchCriteria.forNearbyRentals());
    }

    public Intent intentForRecentOrNearbyForSale() {
        FormSearchCriteria lastRecentSearch = getLastRecentSearch(true);
        if (lastRecentSearch != null) {
            return getSearchIntentForSale(lastRecentSearch);
        } else if (!RealtorLocationManager.isEnabled(MainApplication.getInstance())) {
            // Returns null when there is no stored search and location is off, so callers must
            // handle a null intent.
            return null;
        }
        return intentForNearbyHomesMapView();
    }

    /**
     * Get a recent search history intent.
     */
    public Intent intentForRecentSearch(AbstractSearchCriteria searchCriteria) {
        return intentFor(searchCriteria);
    }

    public Intent intentForRecentlyViewedListings(Set<PropertyIndex> propertyIndex) {
        return intentFor(AbstractSearchCriteria.forRecentListings(propertyIndex));
    }

    /**
     * Get a saved search intent.
     */
    public Intent intentForSavedSearch(AbstractSearchCriteria searchCriteria) {
        return intentFor(searchCriteria);
    }

    /**
     * Get a search given criteria.
     */
    public Intent intentForSearch(AbstractSearchCriteria searchCriteria) {
        return intentFor(searchCriteria);
    }

    public boolean isGeoIntent(Intent intent) {
        // True only when the intent has a data URI whose scheme is "geo"; an intent with no data
        // gives false.
        return intent.getData() != null && "geo".equals(intent.getData().getScheme());
    }

    public Intent intentForDefaultSearch(boolean canUseViewportSearchCriteria) {
        FormSearchCriteria lastRecentSearch = getLastRecentSearch(canUseViewportSearchCriteria);
        if (lastRecentSearch != null) {
            return intentForSearch(lastRecentSearch);
        }
        // Falls back to the subclass's nearby listings when no stored search exists.
        return intentForNearbyListings();
    }
}
