/*
 * Gives a MarkerCollection its map wrapper, activity, card pager, search criteria, icon factory
 * and shared marker pool, and receives the downward card swipe detected on the pager.
 */
package com.belvelix.realtor.map;

import android.support.v4.view.ViewPager;

import com.belvelix.realtor.map.pin.IconFactory;
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria;
import com.belvelix.realtor.util.RealtorActivity;
import com.belvelix.realtor.view.GoogleMapHelper;

/**
 * Container interface.
 */
public interface MarkerCollectionContainer {
    GoogleMapHelper getMapWrapper();
    RealtorActivity getActivity();
    ViewPager getCardPager();
    AbstractSearchCriteria getSearchCriteria();
    IconFactory getIconFactory();
    MarkerPool getMarkerPool();

    void onCardSwipeDown();
}
