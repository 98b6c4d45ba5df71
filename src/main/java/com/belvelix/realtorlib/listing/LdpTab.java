package com.belvelix.realtorlib.listing;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvelix.realtorlib.command.RequestController;
import com.belvelix.realtorlib.search.ListingSummary;
import com.belvelix.realtorlib.view.Tab;

/**
 * A page of the listing detail screen's tab pager. The screen hands each tab the listing's summary
 * and, once loaded, its detail. The framework recreates fragments through the no-argument
 * constructor, so a recreated tab has no scrollViewId.
 */
public class LdpTab extends Fragment implements Tab {

    /**
     * Set by LdpTabAdapter when it makes the tab.
     */
    LdpTabType tabType;

    private int scrollViewId;
    LayoutInflater tabInflater;

    public LdpTab() {
    }

    public LdpTab(int scrollViewId) {
        this.scrollViewId = scrollViewId;
    }

    /**
     * Keeps the inflater for the rows the tab adds later; subclasses inflate and return their own
     * content.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tabInflater = inflater;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * The content takes the tab's id, so each page of the pager keeps its own scroll state.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (scrollViewId != 0) {
            view.setId(scrollViewId);
        }
    }

    public ListingDetailActivity getLda() {
        return (ListingDetailActivity) getActivity();
    }

    LayoutInflater getTabLayoutInflater() {
        return tabInflater != null ? tabInflater : LayoutInflater.from(getActivity());
    }

    RequestController getRequestController() {
        return getLda().mLifecycleHandler.getRequestController();
    }

    void onSummaryUpdate(ListingSummary listingSummary) {
    }

    void onDetailUpdate(ListingDetail updatedListing) {
    }

    @Override
    public void onSelected() {
    }

    @Override
    public void onDeselected() {
    }
}
