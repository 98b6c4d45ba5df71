/*
 * Shows a single-choice dialog listing the sort styles the search criteria offers, with the
 * current style pre-checked. Picking an entry writes that style back to the criteria and to the
 * session-wide style, dismisses the dialog and notifies the listener. The constructor resolves the
 * labels once, in the same order as the style array, so a clicked index maps straight back to a
 * style.
 */
package com.belvelix.realtorlib.search;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.util.Dialogs;

public class SortStyleDialog {

    /**
     * Starts as a no-op listener so onClick can call it without a null check when no listener has
     * been set.
     */
    ItemSelectedListener itemSelectedListener = new EmptyItemSelectedListener();
    private String[] displayStrings;
    private SearchCriteria searchCriteria;
    private Context context;
    private SortStyle[] sortStyles;
    protected AlertDialog alert;

    public SortStyleDialog(Context context, SearchCriteria searchCriteria) {
        this.context = context;
        this.searchCriteria = searchCriteria;

        sortStyles = searchCriteria.getSortStyleOptions();

        // displayStrings[i] is the label of sortStyles[i]; the click handler relies on this index
        // match to turn a position back into a style.
        displayStrings = new String[sortStyles.length];
        for (int i = 0; i < sortStyles.length; i++) {
            SortStyle sortStyle = sortStyles[i];
            int displayStringId = sortStyle.getDisplayStringId();
            String displayString = context.getResources().getString(displayStringId);

            displayStrings[i] = displayString;
        }
    }

    public void setItemSelectedListener(ItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    public void show() {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.sort_dialog_title);

        setDialogItems(builder, displayStrings);

        alert = builder.create();
        Dialogs.registerDialog(alert);
        alert.show();

    }

    protected DialogInterface.OnClickListener getOnClickListener() {
        return new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int itemAtIndex) {
                selectItem(itemAtIndex);
                itemSelectedListener.onItemSelected();
                // Runs after selectItem, which still needs alert to dismiss the dialog, so
                // clearing it any earlier would make selectItem fail.
                alert = null;
            }
        };
    }

    protected void selectItem(int itemAtIndex) {

        SortStyle sortStyle = sortStyles[itemAtIndex];
        searchCriteria.setSortStyle(sortStyle);
        SortStyle.setSessionSortStyle(sortStyle);
        alert.dismiss();
    }

    protected void setDialogItems(AlertDialog.Builder builder, final String[] strings) {
        SortStyle selectedStyle = searchCriteria.getSelectedSortStyle();

        // Stays -1 when the selected style is not among the options, which the builder treats as
        // no item checked.
        int selectedIndex = -1;
        for (int i = 0; i < sortStyles.length; i++) {
            SortStyle sortStyle = sortStyles[i];
            if (sortStyle.equals(selectedStyle)) {
                selectedIndex = i;
                break;
            }
        }

        builder.setSingleChoiceItems(strings, selectedIndex, getOnClickListener());

    }

    public static class EmptyItemSelectedListener implements ItemSelectedListener {
        public void onItemSelected() {
        }
    }

    interface ItemSelectedListener {
        public void onItemSelected();
    }

}
