/*
 * Current screen for tracking. toString returns the stored label, so MAPLISTVIEW prints
 * MapListView, the same text LdpLaunchSource uses for that view.
 */
package com.belvelix.realtor_core.network.tracking.enums;

public enum CurrentView implements TrackingEnum {

    MAPVIEW("MapView"),
    LISTVIEW("ListView"),
    MAPLISTVIEW("MapListView"),
    LDP("LDP");

    private final String mCurrentView;

    CurrentView(String currentView) {
        this.mCurrentView = currentView;
    }

    @Override
    public String toString() {
        return mCurrentView;
    }
}
