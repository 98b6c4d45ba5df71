/*
 * Hosts the updates results screen. It fills its injected presenter and view, reads the incoming
 * search update from its launch intent, and passes user actions back to the caller or on to a
 * listing detail screen. onCreate runs injection before it touches any injected field, sets the
 * view as content, starts the presenter and sets its landing type before asking it to load
 * updates. Results go back to the launching activity through setResult, together with a copy of
 * the search taken before any change, so the caller can compare the old and new search. Firebase
 * settings and repository events are forwarded to the presenter.
 */
package com.belvelix.realtor.updates;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.belvelix.androidlib.delegation.ILaunchIntentDelegate;
import com.belvelix.androidlib.repository.Event;
import com.belvelix.androidlib.repository.EventAction;
import com.belvelix.androidlib.repository.EventConsumer;
import com.belvelix.androidlib.repository.IEventRepository;
import com.belvelix.androidlib.repository.ObservationLocation;
import com.belvelix.androidlib.repository.ShowDeletedListingsToast;
import com.belvelix.androidlib.repository.ShowErrorSomethingWentWrongDialog;
import com.belvelix.androidlib.repository.ShowSavedListingsToast;
import com.belvelix.database.IUpdatesDatabase;
import com.belvelix.realtor.R;
import com.belvelix.realtor.updates.util.UpdatesDataManager;
import com.belvelix.realtor.updates.util.UpdatesUtil;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.javalib.model.activity.ActivityRequestEnum;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor_core.javalib.model.domain.updates.get.Property;
import com.belvelix.realtor_core.javalib.model.domain.updates.get.Search;
import com.belvelix.realtor_core.javalib.model.domain.updates.get.SearchUpdate;
import com.belvelix.realtor_core.network.tracking.enums.LdpLaunchSource;
import com.belvelix.realtor_core.settings.variants.IFirebaseRemoteConfigDelegate;
import com.belvelix.realtor_core.settings.variants.IFirebaseSettingsRepository;

import dagger.Lazy;
import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.functions.Function1;

public class UpdatesSrpActivity extends AppCompatActivity implements
    UpdatesSrpContract.Container, EventConsumer
{
    /**
     * Extra keys shared with the launching activity: the search update arrives under
     * INTENT_SEARCH_UPDATE, and the old and new search go back under the next two keys.
     */
    public static final String INTENT_SEARCH_UPDATE = "INTENT_SEARCH_UPDATE";
    public static final String INTENT_OLD_SAVED_SEARCH = "INTENT_OLD_SAVED_SEARCH";
    public static final String INTENT_NEW_SAVED_SEARCH_UPDATE = "INTENT_NEW_SAVED_SEARCH_UPDATE";

    /**
     * Keys for the optional landing type on the way in, and for the search and map flag that
     * onViewAllClick returns.
     */
    public static final String INTENT_SRP_LANDING_TYPE = "INTENT_SRP_LANDING_TYPE";
    public static final String INTENT_SEARCH = "INTENT_SEARCH";
    public static final String INTENT_FROM_MAP = "INTENT_FROM_MAP";
    /**
     * mSearchUpdate is the search as received, and mOldSearchUpdate is a copy of it taken at
     * start, which onSearchIntegrityChanged returns as the old search. Both stay null when the
     * intent has no search update extra.
     */
    private SearchUpdate mSearchUpdate;
    private SearchUpdate mOldSearchUpdate;

    @Inject
    UpdatesSrpContract.Presenter mUpdatesSrpPresenter;
    @Inject
    UpdatesSrpContract.View mUpdatesSrpView;
    @Inject
    UpdatesUserConfig mUpdatesUserConfig;
    @Inject
    UpdatesDataManager mUpdatesDataManager;
    @Inject
    IUpdatesDatabase mUpdatesDatabase;
    /**
     * Held as Lazy, so the launch-intent delegate is first obtained on a listing click, and later
     * get() calls return that same instance.
     */
    @Inject
    Lazy<ILaunchIntentDelegate> mLdpLaunchIntentGenerator;

    @Inject
    IEventRepository mEventRepository;

    @Inject
    IFirebaseSettingsRepository mFirebaseSettingsRepository;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before any use of the @Inject fields below, or they would still be
        // null.
        AndroidInjection.a(this);

        final Intent intent = getIntent();
        if (intent.hasExtra(INTENT_SEARCH_UPDATE)) {
            mSearchUpdate = (SearchUpdate) intent.getSerializableExtra(INTENT_SEARCH_UPDATE);
            try {
                // A serialization clone is an independent deep copy, so later edits to
                // mSearchUpdate do not reach the old snapshot.
                mOldSearchUpdate = mSearchUpdate.cloneUsingSerialization();
            } catch (Exception e) {
                RealtorLog.e(UpdatesSrpActivity.class.getSimpleName(), e.getMessage());
                // If cloning fails, the snapshot is the same object as mSearchUpdate and so
                // reflects any later edits to it.
                mOldSearchUpdate = mSearchUpdate;
            }
        }

        // The injected view is itself an Android View, hence the cast.
        setContentView((View) mUpdatesSrpView);
        mUpdatesSrpPresenter.start();

        // The landing type is set before loadUpdates so the presenter has it while loading. The 20
        // given to getIntExtra is never used here, because the key is known to exist.
        if(intent.hasExtra(INTENT_SRP_LANDING_TYPE)) {
            mUpdatesSrpPresenter.setLandingType(intent.getIntExtra(INTENT_SRP_LANDING_TYPE, 20));
        }else{
            mUpdatesSrpPresenter.setLandingType(10);
        }

        mUpdatesSrpPresenter.loadUpdates();

        // With this activity as lifecycle owner, each settings value reaches the presenter only
        // while the activity is active, and observation ends when it is destroyed.
        mFirebaseSettingsRepository.getLiveData().observe(this, this::applyFirebaseConfig);
        mEventRepository.c(this, ObservationLocation.USER_UPDATES_SRP);
    }

    @Override
    protected void onDestroy() {
        // The presenter's onDestroy runs before its reference is cleared, and callbacks arriving
        // afterwards find both fields null.
        mUpdatesSrpView = null;
        mUpdatesSrpPresenter.onDestroy();
        mUpdatesSrpPresenter = null;
        super.onDestroy();
    }

    @Override
    public void onSearchIntegrityChanged(SearchUpdate searchUpdate) {
        // Sets result code 2 without finishing, so the user stays on the screen. A later call
        // replaces this result, and onViewAllClick replaces it with code 1.
        Intent intent = new Intent();
        intent.putExtra(INTENT_OLD_SAVED_SEARCH, mOldSearchUpdate);
        intent.putExtra(INTENT_NEW_SAVED_SEARCH_UPDATE, searchUpdate);
        setResult(2, intent);
    }

    @Override
    public void onViewAllClick(SearchUpdate search, final boolean isMapView) {
        // Returns the chosen search and whether the map view was showing, under result code 1, and
        // then closes the screen.
        Intent intent = new Intent();
        intent.putExtra(INTENT_SEARCH, search);
        intent.putExtra(INTENT_FROM_MAP, isMapView);
        setResult(1, intent);
        finish();
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onListingClick(final List<? extends RealtyEntity> searchResults,
        final RealtyEntity listing, LdpLaunchSource source, int searchResultsTotal, Search search) {
        // The results list is copied into an ArrayList before it is handed over; a null list stays
        // null.
        final Intent intent = mLdpLaunchIntentGenerator.get().getLaunchIntent(listing,
            searchResults != null ? new ArrayList<>(searchResults) : null, getString(R.string.updates), source);
        String title;
        // With a positive total the plural title includes the count: a total of 3 picks the plural
        // form for three and adds the address. A total of zero or below falls back to a title with
        // only the location.
        if (searchResultsTotal > 0) {
            title = getResources().getQuantityString(
                R.plurals.updates_section_title_with_location, searchResultsTotal,
                searchResultsTotal, UpdatesUtil.getAddressString(this, search));
        } else {
            title = getResources()
                .getString(R.string.your_search_in_location, UpdatesUtil.getAddressString(this, search));
        }
        intent.putExtra("SEARCH_TITLE", title);
        intent.putExtra("LDP_LAUNCH_PROPERTY_SOURCE", listing);
        // The search GUID is passed on from this activity's own launch intent and is null when
        // that intent lacks it.
        intent.putExtra("SEARCH_GUID", getIntent().getStringExtra("SEARCH_GUID"));
        intent.putExtra("DISABLE_CRABWALK", true);

        startActivityForResult(intent, ActivityRequestEnum.LDP_FEED.getCode());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an LDP_FEED request that returns this exact result code with data refreshes the
        // list. The property is read back under the same key used at launch.
        if (ActivityRequestEnum.getEnum(requestCode) == ActivityRequestEnum.LDP_FEED
            && resultCode == 34578912 && data != null) {
            Property property = (Property)data.getSerializableExtra("LDP_LAUNCH_PROPERTY_SOURCE");
            mUpdatesSrpView.forceUpdateOnListItem(property);
        }

        // The superclass is called in every case, so other handlers also receive the result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void applyFirebaseConfig(IFirebaseRemoteConfigDelegate settings) {
        mUpdatesSrpPresenter.setFirebaseConfig(settings);
    }

    @Override
    public boolean consumeEvent(Event event) {
        // Dispatches on the runtime type of the action and forwards each matched type to the
        // presenter.
        EventAction action = event.b();
        if (action instanceof ShowSavedListingsToast) {
            ShowSavedListingsToast saveListings = ((ShowSavedListingsToast) action);
            mUpdatesSrpPresenter
                    .showSavedListingsToast(saveListings.d());
        } else if (action instanceof ShowDeletedListingsToast) {
            ShowDeletedListingsToast deletedListings = ((ShowDeletedListingsToast) action);
            // The second argument is cast to a raw Function1 to match the presenter's parameter.
            mUpdatesSrpPresenter
                    .showDeletedListingsToast(deletedListings.b(),
                                              (Function1) deletedListings.a().get());
        } else if (action instanceof ShowErrorSomethingWentWrongDialog) {
            mUpdatesSrpPresenter.showErrorSomethingWentWrongDialog((ShowErrorSomethingWentWrongDialog) action);
        }
        // Returns true for every event, including actions that match none of the branches.
        return true;
    }
}
