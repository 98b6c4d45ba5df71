/*
 * Gives map code one handle on its hosting screen, through which it reaches search state, the map
 * and result display, lifecycle handling and the Activity.
 */
package com.belvelix.realtorlib.map;

import android.app.Activity;

import com.belvelix.realtorlib.search.SearchCriteria;
import com.belvelix.realtorlib.search.SearchResultsDisplayManager;
import com.belvelix.realtorlib.util.ActivityLifecycleHandler;
import com.belvelix.realtorlib.view.GoogleMapHelper;

public interface ContainerComponents {
    public SearchCriteria getSearchCriteria();

    public GoogleMapHelper getMapWrapper();

    public SearchResultsDisplayManager getDisplayManager();

    public ActivityLifecycleHandler getActivityLifecycleHandler();

    public Activity getActivity();

    /**
     * Only a start call is declared; nothing here hides the progress again.
     */
    public void showLoadingProgress();
}
