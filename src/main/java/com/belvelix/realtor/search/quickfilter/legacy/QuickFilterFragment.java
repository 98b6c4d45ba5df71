/*
 * Supplies the shared machinery of the quick filter dialogs: a factory picks the subclass, the
 * host hands in criteria, a search service and callbacks, and the dialog shows full screen with
 * View Results, Reset and Cancel buttons. setSearchCriteria lets the subclass load its params and
 * keeps a cloned working copy on which preview searches run, so the host's criteria change only
 * when it calls getSearchCriteria. getPreviewCount writes the params into that copy and puts the
 * returned total on the View Results button. View Results, Cancel and taps on the top or bottom
 * areas all end in closeFilter.
 */
package com.belvelix.realtor.search.quickfilter.legacy;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.button.MaterialButton;
import com.belvelix.androidlib.util.ViewUtil;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.realtor.R;
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria;
import com.belvelix.realtor.search.criteria.FormSearchCriteria;
import com.belvelix.realtor.search.quickfilter.IQuickFilterFragment;
import com.belvelix.realtor.search.quickfilter.IQuickFilterFragmentCallback;
import com.belvelix.realtor.search.quickfilter.QuickFilter;
import com.belvelix.realtor.search.quickfilter.QuickFilterTracking;
import com.belvelix.realtor.search.quickfilter.SearchParams;
import com.belvelix.realtor.search.results.SearchResults;
import com.belvelix.realtor.search.results.activity.SearchResultsActivity;
import com.belvelix.realtor.search.service.SearchService;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor_core.javalib.model.requests.GetPropertiesQueryLog;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.moveanalytictracking.PageType;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import java.util.List;
import java.util.Locale;

/**
 * Provides infrastructure for Quick Filter Dialog UI
 */
@Instrumented
public abstract class QuickFilterFragment extends DialogFragment implements IQuickFilterFragment, TraceFieldInterface {
    /**
     * Values of quickType accepted by newInstance; any other value makes it return null.
     */
    private static final int PRICE = 1;
    private static final int PROPERTY_TYPE = 2;
    private static final int BED_BATH = 3;

    /**
     * Holds the trace the New Relic agent sets through _nr_setTrace.
     */
    public Trace _nr_trace;
    MaterialButton mViewResults;
    /**
     * Working selection of the subclass, read and written by fromSearchCriteria and
     * toSearchCriteria.
     */
    SearchParams mParams = new SearchParams();
    private PageType pageType;
    private View mContentView;
    /**
     * Working copy of the host's criteria used for preview searches; while it is null,
     * getPreviewCount does nothing.
     */
    private FormSearchCriteria mCriteria;
    private SearchResults mSearchResults = new SearchResults();
    private SearchService mSearchService;
    private IQuickFilterFragmentCallback mCallback;
    private FragmentManager mFragmentManager;
    private SearchResultsActivity.IRealtorSearchEditorCallback mSearchEditorCallback;

    private void onViewResultsClicked(View unUsed) {
        onClickViewResults();
    }

    private void onResetClicked(View unUsed) {
        onClickReset();
    }

    private void onCancelClicked(View unUsed) {
        onClickCancel();
    }

    private void onTopAreaClicked(View unUsed) {
        closeFilter();
    }

    private void onBottomAreaClicked(View unUsed) {
        closeFilter();
    }

    /**
     * Needs mContentView, so onCreateDialog calls it only after inflating the layout. The top and
     * bottom areas are optional in a layout and are wired only when present.
     */
    private void bindViews() {
        mViewResults = mContentView.findViewById(R.id.quick_filter_view_results_btn);
        MaterialButton mResetButton = mContentView.findViewById(R.id.quick_filter_reset_btn);
        mViewResults.setOnClickListener(this::onViewResultsClicked);
        mResetButton.setOnClickListener(this::onResetClicked);

        MaterialButton mCancelButton = mContentView.findViewById(R.id.quick_filter_cancel_btn);
        mCancelButton.setOnClickListener(this::onCancelClicked);

        View topArea = mContentView.findViewById(R.id.quick_filter_top_area);
        View bottomArea = mContentView.findViewById(R.id.quick_filter_bottom_area);
        if (topArea != null) {
            topArea.setOnClickListener(this::onTopAreaClicked);
        }
        if (bottomArea != null) {
            bottomArea.setOnClickListener(this::onBottomAreaClicked);
        }
        ViewUtil.createRoundedMaterialButton(mViewResults);
        ViewUtil.createRoundedMaterialButton(mResetButton);
        ViewUtil.createRoundedMaterialButton(mCancelButton);
    }

    /**
     * Sends the exit event, closes the search editor if one was given, then dismisses the dialog;
     * Cancel, View Results and the outer areas all end here.
     */
    private void closeFilter() {
        QuickFilterTracking.sendQuickFilterScreenExit(getQuickFilter(), getPageType());
        if (mSearchEditorCallback != null) {
            mSearchEditorCallback.close();
        }
        dismiss();
    }

    /**
     * returns a new Instance of a specific QuickFilterFragment
     */
    public static QuickFilterFragment newInstance(int quickType, PageType pageType, boolean forRent,
                                                  boolean isNY, SearchResultsActivity.IRealtorSearchEditorCallback callback) {
        // For example, quickType 2 with forRent true and isNY false gives
        // QuickFilterPropertyTypeRentFragment. An unknown quickType leaves f null, which is
        // returned without setup.
        QuickFilterFragment f = null;
        switch (quickType) {
            case QuickFilterFragment.PRICE:
                f = new QuickFilterPriceFragment();
                break;
            case QuickFilterFragment.PROPERTY_TYPE:
                if (forRent) {
                    if (isNY) {
                        f = new QuickFilterPropertyTypeRentNYFragment();
                    } else {
                        f = new QuickFilterPropertyTypeRentFragment();
                    }
                } else {
                    if (isNY) {
                        f = new QuickFilterPropertyTypeSaleNYFragment();
                    } else {
                        f = new QuickFilterPropertyTypeSaleFragment();
                    }
                }
                break;
            case QuickFilterFragment.BED_BATH:
                f = new QuickFilterBedBathFragment();
                break;
        }

        if (f != null) {
            f.setSearchEditorCallback(callback);
            f.setPageType(pageType);
        }

        return f;
    }

    /**
     * Sends a cancel event, and closeFilter then adds the exit event.
     */
    private void onClickCancel() {
        QuickFilterTracking.sendQuickFilterScreenCancel(getQuickFilter(), getPageType());
        closeFilter();
    }

    abstract void fromSearchCriteria(FormSearchCriteria criteria);

    abstract QuickFilter getQuickFilter();

    @Override
    public void setPageType(PageType pageType) {
        this.pageType = pageType;
    }

    protected PageType getPageType() {
        return pageType;
    }

    abstract int getLayoutId();

    abstract String getSectionName();

    /**
     * Called at the start of setSearchCriteria, before the criteria are read
     */
    abstract void initializeValues();

    abstract void inflate(View contentView);

    abstract void onClickReset();

    abstract void toSearchCriteria(FormSearchCriteria criteria);

    /**
     * Runs a search with the current set of search params and sets the Count button accordingly
     */
    void getPreviewCount() {
        // Without criteria from setSearchCriteria there is nothing to search on.
        if (mCriteria == null) {
            return;
        }

        // Writes the current selection into the working copy; page size 0 asks only for the total
        // shown on the button.
        toSearchCriteria(mCriteria);
        mCriteria.setPageSize(0);

        AbstractSearchCriteria.SearchListener searchListener = new AbstractSearchCriteria.SearchListener() {

            @Override
            public void onFailure(String requestId, SearchResults.SearchErrorCode
                    searchErrorCode, GetPropertiesQueryLog getPropertiesQueryLog) {
                // Results can arrive after the dialog is gone, so the button is touched only while
                // the fragment is attached; a failure shows a count of 0.
                if (isAdded()) {
                    setPreviewCount(0);
                }
            }

            @Override
            public void afterReverseGeocode(String results) {

            }

            @Override
            public void afterSearch(String requestId) {

            }

            @Override
            public void beforeSearch(String requestId) {

            }

            @Override
            public boolean shouldSaveAsRecent(String requestId) {
                return false;
            }

            @Override
            public void onSearchResults(String requestId, AbstractSearchCriteria
                    abstractSearchCriteria, SearchResults searchResults) {
                // Keeps the criteria and results the service hands back, so the next preview
                // reuses them.
                if (abstractSearchCriteria instanceof FormSearchCriteria) {
                    mCriteria = (FormSearchCriteria) abstractSearchCriteria;
                }

                mSearchResults = searchResults;
                if (isAdded()) {
                    setPreviewCount(mSearchResults.getSearchTotal());
                }
            }

            @Override
            public void onExpiredFavoriteListingsFound(List<RealtyEntity> expiredListings) {

            }

            @Override
            public void onAboutToRunAnotherSearch(String requestID, AbstractSearchCriteria
                    criteria) {

            }
        };

        // Skips the search when the fragment has no context, such as after it is detached.
        if (getContext() != null) {
            mSearchService.runSearch(mCriteria, mSearchResults, searchListener);
        }
    }

    @Override
    public void getSearchCriteria(FormSearchCriteria criteria) {
        toSearchCriteria(criteria);
    }

    @Override
    public void initialize(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
    }

    /**
     * Tells the host first, then sends the analytics event labelled with the section name, then
     * closes.
     */
    void onClickViewResults() {
        if (mCallback != null) {
            mCallback.onClickViewResults();
        }
        new AnalyticEventBuilder().setAction(Action.SEARCH_EDITOR_VIEW_RESULTS)
                .put(Action.Extras.LABEL, getSectionName()).send();

        closeFilter();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Order matters: inflate lets the subclass find its views and show its params, bindViews
        // sets mViewResults, and only then can getPreviewCount fill in the button.
        LayoutInflater inflater = getActivity().getLayoutInflater();
        mContentView = inflater.inflate(getLayoutId(), null);

        inflate(mContentView);
        bindViews();
        getPreviewCount();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style
                .quick_filter_dialog);

        builder.setView(mContentView);
        Dialog dialog = builder.create();

        // Back and touches outside the dialog both cancel it.
        setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Stretches the window to full screen, anchored at the top, with no dimming behind
                // it.
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.TOP;
                window.setAttributes(params);
                window.setDimAmount(0);
            }
        }

    }

    @Override
    public void remove() {
        // Does nothing until initialize or show has supplied a manager. When attached, it removes
        // this fragment and pops the back stack.
        if (mFragmentManager == null) {
            return;
        }
        if (isAdded()) {
            FragmentTransaction manager = mFragmentManager.beginTransaction();
            manager.remove(this);
            manager.commit();
            mFragmentManager.popBackStack();
        }
    }

    @Override
    public void setCallback(IQuickFilterFragmentCallback callback) {
        this.mCallback = callback;
    }

    void setPreviewCount(int count) {
        // view_n_results is a format string filled with the count in the US locale.
        String countFormat = getResources().getString(R.string.view_n_results);
        mViewResults.setText(String.format(Locale.US, countFormat, count));
    }

    @Override
    public void setSearchCriteria(FormSearchCriteria criteria) {
        // initializeValues runs before the subclass reads the host's criteria. The clone then
        // becomes the working copy, and if cloning fails, mCriteria keeps whatever it held before.
        initializeValues();
        fromSearchCriteria(criteria);

        try {
            mCriteria = (FormSearchCriteria) criteria.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setSearchEditorCallback(SearchResultsActivity.IRealtorSearchEditorCallback callback) {
        mSearchEditorCallback = callback;
    }

    @Override
    public void setSearchService(SearchService searchService) {
        this.mSearchService = searchService;
    }

    @Override
    public void show(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        // Shown with the class's simple name as tag; the manager is kept for remove.
        super.show(fragmentManager, QuickFilterFragment.class.getSimpleName());
    }

    @Override
    public void _nr_setTrace(Trace newTrace) {
        try {
            _nr_trace = newTrace;
        } catch (Exception exception) {
        }
    }
}
