/*
 * Shows a single-choice Android alert dialog that lists the sort styles a SearchCriteria offers,
 * with the current one pre-checked. The constructor resolves each option's label once. show()
 * builds and displays the dialog. A click stores the chosen style on the criteria and as the
 * session style, dismisses the dialog and then notifies the listener. The alert field links show()
 * to the click handler, so a selection depends on show() having run first.
 */
package com.belvelix.realtor.search;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.belvelix.realtor.R;

public class SortStyleDialog {
    private Context context;
    private SearchCriteria searchCriteria;
    private SortStyle[] sortStyles;
    private String[] displayStrings;
    /**
     * Defaults to a listener that does nothing, so the click handler can call it without a null
     * check when no listener has been set.
     */
    ItemSelectedListener itemSelectedListener = new EmptyItemSelectedListener();
    protected AlertDialog alert;

    interface ItemSelectedListener {
        void onItemSelected();
    }

    public static class EmptyItemSelectedListener implements ItemSelectedListener {
        public void onItemSelected() {
        }
    }

    public SortStyleDialog(Context context, SearchCriteria searchCriteria) {
        this.context = context;
        this.searchCriteria = searchCriteria;
        sortStyles = searchCriteria.getSortStyleOptions();
        // displayStrings runs parallel to sortStyles: label i names style i, which is how the
        // clicked index maps back to a style.
        displayStrings = new String[sortStyles.length];
        for (int i = 0; i < sortStyles.length; i++) {
            displayStrings[i] = context.getResources().getString(sortStyles[i].getDisplayStringId());
        }
    }

    public void setItemSelectedListener(ItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.sort_dialog_title);
        setDialogItems(builder, displayStrings);
        alert = builder.create();
        alert.show();
    }

    protected DialogInterface.OnClickListener getOnClickListener() {
        return new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int itemIndex) {
                selectItem(itemIndex);
                itemSelectedListener.onItemSelected();
                // The reference is dropped after dismissal, and the next show() builds a fresh
                // dialog.
                alert = null;
            }
        };
    }

    protected void selectItem(int itemIndex) {
        searchCriteria.setSortStyle(sortStyles[itemIndex]);
        SortStyle.setSessionSortStyle(sortStyles[itemIndex]);
        // alert is non-null here only because show() ran first; the click handler clears it after
        // this method returns.
        alert.dismiss();
    }

    protected void setDialogItems(AlertDialog.Builder builder, String[] items) {
        SortStyle selectedSortStyle = searchCriteria.getSelectedSortStyle();
        // Stays -1 when no option equals the selected style, so the dialog opens with nothing
        // checked.
        int selectionIndex = -1;
        for (int i = 0; i < sortStyles.length; i++) {
            if (sortStyles[i].equals(selectedSortStyle)) {
                selectionIndex = i;
                break;
            }
        }
        builder.setSingleChoiceItems(items, selectionIndex, getOnClickListener());
    }
}
