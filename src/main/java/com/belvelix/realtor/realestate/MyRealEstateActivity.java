/*
 * Shows the user's saved real estate as a list whose adapter is built in onCreate and then gets
 * the item clicks, long clicks, resume, pause and configuration changes. An injected lifecycle
 * handler gets the start, stop, create, resume and pause callbacks and supplies the state that
 * getState reports. onCreate must run before onResume, onPause or onConfigurationChanged, because
 * those dereference the adapter it creates. Creation also asks the saved searches and saved
 * listings to refresh from the server, and a search request opens the app's own search dialog.
 */
package com.belvelix.realtor.realestate;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.widget.ListView;

import com.google.inject.Inject;
import com.google.inject.Provider;
import com.belvelix.realtor.R;
import com.belvelix.realtor.account.SavedListings;
import com.belvelix.realtor.inject.RobustProvider;
import com.belvelix.realtor.listing.MyRealEstateArrayAdapter;
import com.belvelix.realtor.menu.RealtorOptionsMenuBuilder;
import com.belvelix.realtor.search.SavedSearches;
import com.belvelix.realtor.search.SearchDialog;
import com.belvelix.realtor.util.ActivityLifecycle;
import com.belvelix.realtor.util.ActivityLifecycleHandler;
import com.belvelix.realtor.view.RealtorActionBar;

import roboguice.activity.GuiceActivity;

public class MyRealEstateActivity extends GuiceActivity implements ActivityLifecycle.Reporter {
    @Inject
    private LayoutInflater layoutInflater;
    private MyRealEstateArrayAdapter arrayAdapter;
    @Inject
    private RealtorOptionsMenuBuilder realtorOptionsMenu;
    @Inject
    ActivityLifecycleHandler lifecycleHandler;
    @Inject
    private Provider<SearchDialog> searchDialogProvider;
    @Inject
    SavedSearches savedSearches;
    @Inject
    SavedListings savedListings;


    /**
     * Names this activity by class within the "com.belvelix.realtor" package;
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing instance in the task forward and finishes the
     * activities above it, instead of stacking a second copy.
     */
    public static Intent intentFor() {
        Intent intent = new Intent();
        intent.setClassName("com.belvelix.realtor", MyRealEstateActivity.class.getName());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        lifecycleHandler.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycleHandler.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_real_estate);
        // The handler is told this screen never needs the location service; getState reads its
        // state back from it.
        lifecycleHandler.onCreate(this, ActivityLifecycleHandler.LocationServiceNeed.NEVER);
        initMyRealEstateList();
        ((RealtorActionBar) findViewById(R.id.action_bar)).init(searchDialogProvider, this);

        //Ask for updates
        savedSearches.requestServerUpdate();
        savedListings.requestServerUpdate();
    }

    private void initMyRealEstateList() {
        // The adapter is made with new rather than injected, so the next line fills its @Inject
        // members through the activity's injector before its own onCreate runs.
        arrayAdapter = new MyRealEstateArrayAdapter(this, layoutInflater);
        getInjector().injectMembers(arrayAdapter);
        arrayAdapter.onCreate();
        ListView myRealEstateList = (ListView) findViewById(R.id.my_real_estate_list);
        myRealEstateList.setAdapter(arrayAdapter);
        // The adapter serves as both click and long-click listener, so row taps are handled inside
        // it.
        myRealEstateList.setOnItemClickListener(arrayAdapter);
        myRealEstateList.setOnItemLongClickListener(arrayAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        arrayAdapter.onResume();
        lifecycleHandler.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        arrayAdapter.onPause();
        lifecycleHandler.onPause();
    }

    /**
     * Meets the Reporter contract by passing on the lifecycle handler's state.
     */
    public ActivityLifecycle.State getState() {
        return lifecycleHandler.getState();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        realtorOptionsMenu.prepareOptionsMenu(menu, this);
        // Returning true lets the menu be shown after the builder has prepared it for this
        // activity.
        return true;
    }

    @Override
    public boolean onSearchRequested() {
        // The null check skips the dialog when the provider yields no instance, and the method
        // still returns false.
        SearchDialog searchDialog = RobustProvider.get(searchDialogProvider);
        if (searchDialog != null) {
            searchDialog.showForNewSearch(this);
        }
        return false; // don't show the regular android search dialog
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes the new configuration to the adapter so its rows can follow the change.
        arrayAdapter.onConfigurationChanged(newConfig);
    }
}
