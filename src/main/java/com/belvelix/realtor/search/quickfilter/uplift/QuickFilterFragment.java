/*
 * Builds each dialog as a vertical stack in which the subclass layout takes the space left above
 * the inflated buttons bar. The preview run while the dialog is created happens only if
 * setSearchCriteria and setSearchService came first, since getPreviewCount skips until both are
 * set. Previews go to QuickFilterSearchListener, which is given the working copy, the shared
 * results and the activity. Cancel and View Results both run through closeFilter, which records
 * the exit and dismisses the dialog.
 */
package com.belvelix.realtor.search.quickfilter.uplift;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.realtor.R;
import com.belvelix.realtor.databinding.QuickFilterFragmentButtonsUpliftBinding;
import com.belvelix.realtor.search.criteria.FormSearchCriteria;
import com.belvelix.realtor.search.quickfilter.IQuickFilterFragment;
import com.belvelix.realtor.search.quickfilter.IQuickFilterFragmentCallback;
import com.belvelix.realtor.search.quickfilter.QuickFilter;
import com.belvelix.realtor.search.quickfilter.QuickFilterTracking;
import com.belvelix.realtor.search.quickfilter.SearchParams;
import com.belvelix.realtor.search.results.SearchResults;
import com.belvelix.realtor.search.results.activity.SearchResultsActivity;
import com.belvelix.realtor.search.service.SearchService;
import com.belvelix.realtor_core.network.moveanalytictracking.PageType;
import com.belvelix.realtor_core.network.tracking.enums.Action;

/**
 * Base of the quick filter dialogs: the subclass's layout (with its cancel button) above the View
 * Results bar. It edits params, a working copy of the host's criteria, and shows on the button how
 * many homes the current selection finds; the host reads the edited criteria back through
 * getSearchCriteria.
 */
public abstract class QuickFilterFragment extends DialogFragment implements IQuickFilterFragment {
    /**
     * Final, so subclasses share one params object through getParams and it is never replaced.
     */
    private final SearchParams params = new SearchParams();
    /**
     * Set in onCreateDialog; null before that, which setPreviewCount checks.
     */
    private Button viewResults;
    private PageType pageType;
    private FormSearchCriteria criteria;
    /**
     * Results object reused by every preview search.
     */
    private SearchResults searchResults = new SearchResults();
    private SearchService searchService;
    private IQuickFilterFragmentCallback callback;
    private SearchResultsActivity.IRealtorSearchEditorCallback searchEditorCallback;
    private FragmentManager fragmentManager;

    abstract QuickFilter getQuickFilter();

    abstract int getLayoutId();

    abstract String getSectionName();

    /**
     * Runs before fromSearchCriteria reads the criteria.
     */
    abstract void initializeValues();

    abstract void inflate(View contentView);

    abstract void onClickReset();

    abstract void fromSearchCriteria(FormSearchCriteria criteria);

    abstract void toSearchCriteria(FormSearchCriteria criteria);

    SearchParams getParams() {
        return params;
    }

    Button getViewResults() {
        return viewResults;
    }

    protected PageType getPageType() {
        return pageType;
    }

    @Override
    public void setPageType(PageType pageType) {
        this.pageType = pageType;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // Inflated against root without attaching, so the layout's own parameters resolve for a
        // LinearLayout. It is then added with height 0 and weight 1, so it fills whatever the
        // buttons bar leaves.
        View contentView = inflater.inflate(getLayoutId(), root, false);
        root.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        // Attached straight to root, so the buttons bar sits below the content.
        QuickFilterFragmentButtonsUpliftBinding buttons = QuickFilterFragmentButtonsUpliftBinding.inflate(inflater, root, true);

        inflate(contentView);
        viewResults = buttons.quickFilterViewResultsBtn;
        viewResults.setOnClickListener(v -> onClickViewResults());
        // The cancel button is part of the subclass layout and may be absent.
        View cancel = contentView.findViewById(R.id.quick_filter_cancel_btn);
        if (cancel != null) {
            cancel.setOnClickListener(v -> onClickCancel());
        }
        // Needs viewResults, so it runs after the views are bound.
        getPreviewCount();

        Dialog dialog = new AlertDialog.Builder(requireActivity(), R.style.quick_filter_dialog_uplift)
                .setView(root)
                .create();
        // Back and touches outside both cancel the dialog.
        setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // Full screen, anchored to the top, with nothing dimmed behind it.
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.gravity = Gravity.TOP;
            window.setAttributes(attributes);
            window.setDimAmount(0);
        }
    }

    /**
     * Runs a search for the current selection on the working copy; QuickFilterSearchListener puts
     * its total on the View Results button. Nothing runs before setSearchCriteria and
     * setSearchService.
     */
    void getPreviewCount() {
        // Also skips when the fragment has no activity, since the listener is built with
        // requireActivity and would throw.
        if (criteria == null || searchService == null || getActivity() == null) {
            return;
        }
        toSearchCriteria(criteria);
        // Only the total is shown, so no page of results is asked for.
        criteria.setPageSize(0);
        searchService.runSearch(criteria, searchResults,
                new QuickFilterSearchListener(criteria, searchResults, requireActivity()));
    }

    void setPreviewCount(int count) {
        // Results may come back after the dialog closed, so the text changes only while the button
        // exists and the fragment is attached.
        if (viewResults != null && isAdded()) {
            viewResults.setText(getString(R.string.view_n_results, count));
        }
    }

    /**
     * The host is told first, the analytics event carries the section name, and the dialog closes
     * last.
     */
    void onClickViewResults() {
        if (callback != null) {
            callback.onClickViewResults();
        }
        new AnalyticEventBuilder().setAction(Action.QUICK_FILTER_VIEW_RESULTS)
                .put(Action.Extras.LABEL, getSectionName()).send();
        closeFilter();
    }

    private void onClickCancel() {
        // The cancel event is followed by the exit event from closeFilter.
        QuickFilterTracking.sendQuickFilterScreenCancel(getQuickFilter(), getPageType());
        closeFilter();
    }

    /**
     * Sends the exit event, closes the search editor if one was set, then dismisses.
     */
    private void closeFilter() {
        QuickFilterTracking.sendQuickFilterScreenExit(getQuickFilter(), getPageType());
        if (searchEditorCallback != null) {
            searchEditorCallback.close();
        }
        dismiss();
    }

    @Override
    public void setSearchCriteria(FormSearchCriteria criteria) {
        // The subclass first resets its values, then reads the host's criteria into params.
        initializeValues();
        fromSearchCriteria(criteria);
        try {
            // Previews run on a copy, so the host's criteria change only through getSearchCriteria.
            this.criteria = (FormSearchCriteria) criteria.clone();
        } catch (CloneNotSupportedException e) {
            // A failed clone leaves no working copy, so getPreviewCount skips until a later
            // setSearchCriteria succeeds.
            this.criteria = null;
        }
    }

    @Override
    public void getSearchCriteria(FormSearchCriteria criteria) {
        toSearchCriteria(criteria);
    }

    @Override
    public void setSearchService(SearchService searchService) {
        this.searchService = searchService;
    }

    @Override
    public void setCallback(IQuickFilterFragmentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setSearchEditorCallback(SearchResultsActivity.IRealtorSearchEditorCallback callback) {
        this.searchEditorCallback = callback;
    }

    @Override
    public void initialize(FragmentManager fragmentManager) {
        // Remembers the manager for remove; show sets it too.
        this.fragmentManager = fragmentManager;
    }

    /**
     * Shown under the tag QuickFilterSearchListener looks it up by.
     */
    @Override
    public void show(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        super.show(fragmentManager, QuickFilterFragment.class.getSimpleName());
    }

    @Override
    public void remove() {
        // Removes only when a manager is known and the fragment is attached; the back stack is
        // left as is.
        if (fragmentManager != null && isAdded()) {
            fragmentManager.beginTransaction().remove(this).commit();
        }
    }
}
