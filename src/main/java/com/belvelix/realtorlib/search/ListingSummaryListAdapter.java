/*
 * List adapter that draws each listing summary as an SRP list cell. getView reuses or inflates the
 * row, has SrpCell.Controller fill it through a list-mode populator, then reports the row to the
 * RowShownListener. A non-null multi-select handler puts every row in select mode, and a set
 * id-to-date map turns on the recently-contacted flag. Both are passed to the controller for each
 * row.
 */
package com.belvelix.realtorlib.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.util.IdItem;
import com.belvelix.realtorlib.view.BetterArrayAdapter;

import java.util.Date;
import java.util.Map;

public class ListingSummaryListAdapter extends BetterArrayAdapter<ListingSummary> {

    public static interface RowShownListener {
        void onRowShown(ListingSummary summary);
    }

    private LayoutInflater layoutInflater;
    private SrpCell.Controller cellController;
    private RowShownListener rowShownListener;
    private SearchResultsMultiSelect.Handler multiSelectHandler;
    private Map<IdItem, Date> idItemDateMap;

    public ListingSummaryListAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
        cellController = new SrpCell.Controller(context);
    }

    public void setRowShownListener(RowShownListener rowShownListener) {
        this.rowShownListener = rowShownListener;
    }

    public LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    public RowShownListener getRowShownListener() {
        return rowShownListener;
    }

    @Override
    public long getItemId(int position) {
        ListingSummary listingSummary = getItem(position);
        long id = listingSummary.getUdbListingId();
        return id;
    }

    @Override
    public View getView(ListingSummary listingSummary, View view, ViewGroup parent) {
        if (view == null)
            view = layoutInflater.inflate(R.layout.srp_list_cell, parent, false);

        populateListingSummaryView(view, listingSummary);
        // Called without a null check, so setRowShownListener must be called before any row is
        // drawn; it fires on every bind, including recycled views.
        rowShownListener.onRowShown(listingSummary);
        return view;
    }

    public boolean isInSelectMode() {
        return multiSelectHandler != null;
    }

    private void populateListingSummaryView(View view, ListingSummary summary) {
        SrpCell.MultiSelectCondition condition = null;
        if (multiSelectHandler != null) {
            condition = multiSelectHandler.getMultiSelectCondition();
        }
        // Here only whether a map is set matters; its entries go to the controller.
        boolean recentlyContacted = idItemDateMap != null;
        SrpCellListModePopulatorProvider populatorProvider = new SrpCellListModePopulatorProvider(summary, condition, recentlyContacted);

        cellController.populate(populatorProvider, view, summary, multiSelectHandler,
                multiSelectHandler, idItemDateMap);
    }

    public void enableSelectMode(SearchResultsMultiSelect.Handler multiSelectHandler) {
        // Assigned before notifyDataSetChanged so that redrawn rows see the handler.
        this.multiSelectHandler = multiSelectHandler;
        multiSelectHandler.onMultiSelectModeChange(true);
        notifyDataSetChanged();
    }

    /**
     * The handler is notified and rows are redrawn only if select mode was on. The handler is
     * cleared last, so calling this outside select mode has no visible effect.
     */
    public void disableSelectMode() {
        if (this.multiSelectHandler != null) {
            multiSelectHandler.onMultiSelectModeChange(false);
            notifyDataSetChanged();
        }
        multiSelectHandler = null;
    }

    /**
     * Does not redraw; rows change on their next bind.
     */
    public void setIdItemDateMap(Map<IdItem, Date> idItemDateMap) {
        this.idItemDateMap = idItemDateMap;
    }
}
