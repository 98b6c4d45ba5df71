/*
 * Shows a single-choice AlertDialog built from a CriteriaValues, with the current selection
 * pre-checked. A tap writes the chosen value into the CriteriaValues, passes its display text to
 * the listener and then dismisses the dialog. show must run before any tap, because the click
 * handler dismisses the dialog that show stores. Each call to show builds a new dialog from the
 * stored title id.
 */
package com.belvelix.realtorlib.search;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import com.belvelix.realtorlib.util.Dialogs;

public class CriteriaDialog<T> {

    private Context mContext;
    private int mTitleResourceId;
    CriteriaValues<T> mValues;
    /**
     * Starts as a no-op so the click handler can call it without a null check.
     */
    ItemSelectedListener mItemSelectedListener = new EmptyItemSelectedListener();
    protected AlertDialog mAlertDialog;

    interface ItemSelectedListener {
        public void onItemSelected(String selectedItemText);
    }

    public static class EmptyItemSelectedListener implements ItemSelectedListener {
        @Override
        public void onItemSelected(String selectedItemText) {
        }
    }

    public CriteriaDialog(Context context, int titleResourceId, CriteriaValues<T> values) {

        mContext = context;
        mTitleResourceId = titleResourceId;
        mValues = values;
    }

    public void setItemSelectedListener(ItemSelectedListener itemSelectedListener) {
        mItemSelectedListener = itemSelectedListener;
    }

    public AlertDialog show() {
        ContextThemeWrapper ctw = new ContextThemeWrapper(mContext, android.R.style.Theme_Dialog);
        AlertDialog.Builder builder = new AlertDialog.Builder(ctw).setTitle(mTitleResourceId);

        setDialogItems(builder, mValues.getValueStrings());

        mAlertDialog = builder.create();
        Dialogs.registerDialog(mAlertDialog);
        mAlertDialog.show();

        return mAlertDialog;
    }

    protected void setDialogItems(AlertDialog.Builder builder, String[] values) {
        // getSelectionIndex returns -1 when the selection is not in the list, which leaves no item
        // checked.
        int checkedItem = mValues.getSelectionIndex();

        builder.setSingleChoiceItems(values, checkedItem, getOnClickListener());
    }

    /**
     * show reads the stored id, so the change affects later dialogs; it also retitles a dialog
     * that has already been created.
     */
    public void setTitleResourceId(int titleResourceId) {
        mTitleResourceId = titleResourceId;

        if (mAlertDialog != null) {
            mAlertDialog.setTitle(titleResourceId);
        }
    }


    protected DialogInterface.OnClickListener getOnClickListener() {
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The value is stored before the listener runs and before dismissal, so dismiss
                // handlers such as CriteriaView's already see the new selection.
                selectItem(which);

                mItemSelectedListener.onItemSelected(mValues.getValueString(which));
                mAlertDialog.dismiss();
            }
        };
        return onClickListener;
    }

    /**
     * Subclasses override this to change how a tap alters the selection.
     */
    protected void selectItem(int which) {
        mValues.selectValueAtIndex(which);
    }
}
