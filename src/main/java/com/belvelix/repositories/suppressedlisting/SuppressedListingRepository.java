/*
 * Keeps the user's hidden listings in LiveData, loading them from the gateway for the current
 * owner id and changing them optimistically when a listing is hidden or unhidden. Every state
 * change goes through postLatest, which sets latestState at once and posts to the LiveData later,
 * so local edits read latestState to build on edits not yet delivered. Hide and unhide restore the
 * earlier state on failure and refetch on success. Each loaded list also prunes the separate
 * entity list.
 */
package com.belvelix.repositories.suppressedlisting;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor_core.javalib.model.requests.HiddenListings;
import com.belvelix.realtor_core.javalib.model.requests.HiddenListings.HiddenProperty;
import com.belvelix.realtor_core.network.gateways.IAwsMapiGateway;
import com.belvelix.realtor_core.utils.Strings;
import com.belvelix.repositories.StatefulData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class SuppressedListingRepository implements SuppressedListingRepositoryDelegate {

    private IAwsMapiGateway gateway;
    private MutableLiveData<StatefulData<List<HiddenProperty>>> mState;
    private String ownerId;
    /**
     * Copy-on-write, so entries can be removed while a loop over the same list is running without
     * ConcurrentModificationException.
     */
    private List<RealtyEntity> entities = new CopyOnWriteArrayList<>();
    private Date lastFetchTime = null;
    private boolean delayEnabled;
    private Subscription subscription;
    private volatile StatefulData<List<HiddenProperty>> latestState;

    public SuppressedListingRepository(IAwsMapiGateway gateway, boolean delayEnabled) {
        this.gateway = gateway;
        latestState = StatefulData.initial(new ArrayList<>(), null);
        mState = new MutableLiveData<>(latestState);
        this.delayEnabled = delayEnabled;
    }

    /**
     * Drops each entity whose property index is not in the loaded list, which works mid-loop
     * because the copy-on-write iterator walks a snapshot. It then records the fetch time that
     * gates the 15-minute refresh in getStateLiveData and releases the subscription.
     */
    private void onListingsLoaded(HiddenListings hiddenListings) {
        List<HiddenProperty> listings = hiddenListings.getAll();
        for (RealtyEntity realtyEntity : entities) {
            if (!listings.contains(realtyEntity.getPropertyIndex())) {
                entities.remove(realtyEntity);
            }
        }
        lastFetchTime = new Date();
        postState(listings, lastFetchTime);
        cancelLoad();
    }

    private void onLoadError(Throwable throwable) {
        cancelLoad();
    }

    /**
     * latestState is set first because postValue delivers on the main thread later, and readers of
     * latestState must see the change at once.
     */
    private void postLatest(StatefulData<List<HiddenProperty>> state) {
        latestState = state;
        mState.postValue(state);
    }

    private void cancelLoad() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    private void removeEntity(HiddenProperty suppressedProperty) {
        for (RealtyEntity realtyEntity : entities) {
            // Removes only the first entry for the property.
            if (realtyEntity.getPropertyIndex().equals(suppressedProperty)) {
                entities.remove(realtyEntity);
                return;
            }
        }
    }

    /**
     * Compares as sets, ignoring order and repeats, so [a, b] and [b, a, a] count as the same.
     */
    private boolean sameListings(List<HiddenProperty> first, List<HiddenProperty> second) {
        return first.containsAll(second) && second.containsAll(first);
    }

    private void postState(List<HiddenProperty> suppressedProperties, Date date) {
        // With delay enabled, a list equal to the last delivered LiveData value is not posted
        // again; without it, every load posts.
        if (!sameListings(mState.getValue().value, suppressedProperties) || !delayEnabled) {
            postLatest(StatefulData.success(suppressedProperties, date));
        }
    }

    private boolean hasOwnerId() {
        return !TextUtils.isEmpty(ownerId);
    }

    /**
     * Synchronized together with the callbacks so only the newest request delivers: each
     * subscription is saved in a one-slot array the callbacks close over, and a result or error
     * from a subscription since replaced or cancelled is dropped. Without an owner id nothing is
     * fetched.
     */
    public synchronized void fetchListings(boolean shouldDelay) {
        if (!hasOwnerId()) return;

        cancelLoad();
        Observable<HiddenListings> getListings = gateway.retrieveHiddenListings(ownerId);
        if (delayEnabled && shouldDelay) {
            // Delays only when both the constructor flag and the caller ask for it, as the hide
            // and unhide success paths do.
            getListings = getListings.delaySubscription(1, TimeUnit.SECONDS);
        }

        final Subscription[] current = new Subscription[1];
        subscription = current[0] = getListings.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe((result) -> {
                    synchronized (SuppressedListingRepository.this) {
                        if (subscription == current[0]) onListingsLoaded(result);
                    }
                }, (throwable) -> {
                    synchronized (SuppressedListingRepository.this) {
                        if (subscription == current[0]) onLoadError(throwable);
                    }
                });
    }

    public List<RealtyEntity> getEntities() {
        return entities;
    }

    public LiveData<StatefulData<List<HiddenProperty>>> getStateLiveData() {
        Date lastFetchTime = this.lastFetchTime;
        // Refetches when never fetched or when more than 15 whole minutes have passed; toMinutes
        // truncates, so 15 min 59 s does not refetch and 16 min does.
        if (lastFetchTime == null || TimeUnit.MILLISECONDS.toMinutes((new Date()).getTime() - lastFetchTime.getTime()) > 15) {
            fetchListings(false);
        }
        return mState;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public HiddenProperty findHiddenListing(PropertyIndex propertyIndex) {
        for (HiddenProperty prop : mState.getValue().value) {
            if (prop.equals(propertyIndex)) {
                return prop;
            }
        }
        return null;
    }

    public boolean isEntitiesInSync() {
        List<HiddenProperty> listings = mState.getValue().value;
        if (entities.size() != listings.size()) return false;

        for (RealtyEntity realtyEntity : entities) {
            if (!listings.contains(realtyEntity.getPropertyIndex())) return false;
        }
        return true;
    }

    /**
     * Does nothing without an owner id. The local hide runs first and throws
     * IndexOutOfBoundsException once 250 or more listings are held; a network failure or an
     * unsuccessful response posts back the state captured before it.
     */
    public void hideListing(PropertyIndex propertyIndex) throws IndexOutOfBoundsException {
        if (Strings.isEmpty(ownerId)) return;
        StatefulData<List<HiddenProperty>> previous = latestState;
        HiddenProperty prop = new HiddenProperty(propertyIndex);
        localHideListing(prop);
        HiddenListings hiddenListings = HiddenListings.fromPropertyIndexes(prop);
        gateway.hideListing(ownerId, hiddenListings).enqueue(new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                postLatest(previous);
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    fetchListings(true);
                    return;
                }
                postLatest(previous);
            }
        });
    }

    @Override
    public Boolean isListingHidden(PropertyIndex propertyIndex) {
        return mState.getValue().value.contains(propertyIndex);
    }

    @Override
    public void localHideListing(HiddenProperty suppressedProperty) {
        StatefulData<List<HiddenProperty>> listData = latestState;
        // The limit is checked before the duplicate test, so re-hiding a listing already held also
        // throws at 250.
        if (listData.value.size() < 250) {
            List<HiddenProperty> toPost = new ArrayList<>(listData.value);
            boolean containsListing = true;
            if (!listData.value.contains(suppressedProperty)) {
                toPost.add(suppressedProperty);
                containsListing = false;
            }
            // Posts only when the listing was added; the new list is a copy, so the earlier state
            // kept for rollback is left unchanged.
            if (!containsListing) {
                postLatest(StatefulData.success(toPost, new Date()));
            }
            return;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public void localUnHideListing(HiddenProperty suppressedProperty) {
        StatefulData<List<HiddenProperty>> listData = latestState;
        List<HiddenProperty> toPost = new ArrayList<>(listData.value);
        // List.remove drops only the first equal entry, and the state is posted even when nothing
        // was removed.
        toPost.remove(suppressedProperty);
        postLatest(StatefulData.success(toPost, new Date()));
        removeEntity(suppressedProperty);
    }

    public void setEntities(List<RealtyEntity> entities) {
        this.entities.clear();
        this.entities.addAll(entities);
    }

    /**
     * A new id after a non-empty one clears entities and resets state to an empty initial value
     * before fetching; the same id is ignored, and setting an id when none was held just fetches.
     */
    public void setOwnerId(String ownerId) {
        if (!TextUtils.isEmpty(this.ownerId)) {
            if (this.ownerId.equals(ownerId)) {
                return;
            }
            this.entities.clear();
            postLatest(StatefulData.initial(new ArrayList<>(), null));
        }

        this.ownerId = ownerId;
        fetchListings(false);
    }

    /**
     * Acts only on a listing found in the last delivered LiveData value, sending its status and
     * id; failure restores the earlier state and success triggers a delayed refetch.
     */
    public void unhideListing(PropertyIndex propertyIndex) {
        if (TextUtils.isEmpty(ownerId)) return;
        HiddenProperty prop = findHiddenListing(propertyIndex);
        if (prop != null) {
            StatefulData<List<HiddenProperty>> previous = latestState;
            localUnHideListing(prop);
            gateway.unHideListing(ownerId, prop.getPropertyStatus().toString(), prop.getPropertyId()).enqueue(new Callback<Void>() {
                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    postLatest(previous);
                }

                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    if (response.isSuccessful()) {
                        fetchListings(true);
                    } else {
                        postLatest(previous);
                    }
                }
            });
        }
    }
}
