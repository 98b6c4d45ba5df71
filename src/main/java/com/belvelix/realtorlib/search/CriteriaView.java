/*
 * Shows a labelled row with the current criteria value and opens a CriteriaDialog when tapped. The
 * label, dialog title, value-holder type and value list are read from styled attributes. When no
 * attributes are given, none of that is set up: the view has no values, dialog, label view or
 * click handling. When the dialog closes, listeners registered through the OnChangeManager are
 * told only if the selection differs from the value remembered at the last set or reported change.
 * The remembered value is then updated.
 */
package com.belvelix.realtorlib.search;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.util.OnChange;
import com.belvelix.realtorlib.util.OnChangeManager;

public class CriteriaView<T> extends LinearLayout implements OnChange.Manager<CriteriaView<T>> {

    protected TextView mValueTextView;
    protected TextView mLabelView;
    protected int mDialogTitleId = R.string.empty;
    protected CriteriaValues<T> mValues;

    protected CriteriaDialog<T> mDialog;

    private OnChangeManager<CriteriaView<T>> mOnChangeManager = new OnChangeManager<CriteriaView<T>>();
    private T mOldValue;


    public CriteriaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.search_criteria, this);

        mValueTextView = (TextView)findViewById(R.id.criteria_value);

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.com_belvelix_realtorlib_search_CriteriaView);
            mLabelView = (TextView)findViewById(R.id.criteria_label);
            // Attribute indices 0 to 3 are positions within the CriteriaView styleable: label,
            // dialog title, values array and value-holder type.
            mLabelView.setText(a.getResourceId(0, 0));

            mDialogTitleId = a.getResourceId(1, 0);

            // valueHolderId value only matters during runtime, not in editor
            // this is to avoid (value type) not found errors while the view is rendered
            int valueHolderId = isInEditMode() ? 0 : a.getInt(3, -1);
            int valuesId = isInEditMode() ? 0 : a.getResourceId(2, 0);

            a.recycle();

            // mValues must exist before createDialog, because the base implementation hands it to
            // the dialog.
            mValues = new CriteriaValues<T>(context, valueHolderId, valuesId);
            mDialog = createDialog(context, mDialogTitleId);
            mDialog.setItemSelectedListener(new CriteriaDialog.ItemSelectedListener() {
                @Override
                public void onItemSelected(String selectedItemText) {
                    // This only updates the text; change notification waits for the dismiss
                    // handler.
                    mValueTextView.setText(selectedItemText);
                }
            });

            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog alertDialog = mDialog.show();
                    // Attached after every show, because each show builds a new AlertDialog. It
                    // also runs when the dialog is cancelled, where the unchanged selection means
                    // no notification is sent.
                    alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (isModified()) {
                                informChange(CriteriaView.this);
                                updateOldValue();
                            }
                        }
                    });
                }
            });

            setBackgroundDrawable(getResources().getDrawable(R.drawable.selectable_item_background));
        }
    }

    //override to insert custom dialog
    protected CriteriaDialog<T> createDialog(Context context, int dialogTitleId) {
        return new CriteriaDialog<T>(context, dialogTitleId, mValues);
    }

    public void setCriteriaValue(T value) {
        // Records the new value as the old value, so setting it from code never notifies
        // listeners.
        mValueTextView.setText(mValues.getStringForValue(value));
        mValues.setSelectedValue(value);
        updateOldValue();
    }

    public CriteriaView<T> setDialogTitleId(int dialogTitleId) {
        mDialogTitleId = dialogTitleId;

        if (mDialog != null) {
            mDialog.setTitleResourceId(dialogTitleId);
        }

        return this;
    }

    public CriteriaView<T> setLabelTextId(int labelTextId) {
        mLabelView.setText(labelTextId);
        return this;
    }

    public T getCriteriaValue() {
        return mValues.getSelectedValue();
    }

    public T[] getCriteriaValues() {
        return mValues.getValues();
    }

    @Override
    public void addListener(OnChange.Listener<CriteriaView<T>> listener) {
        mOnChangeManager.addListener(listener);
    }

    @Override
    public void removeListener(OnChange.Listener<CriteriaView<T>> listener) {
        mOnChangeManager.removeListener(listener);
    }

    @Override
    public void informChange(CriteriaView<T> data) {
        mOnChangeManager.informChange(data);
    }

    protected boolean isModified() {
        // Uses equals, so an equal but distinct value counts as unchanged. The current selection
        // is the receiver of equals.
        return !mValues.getSelectedValue().equals(mOldValue);
    }

    protected void updateOldValue() {
        mOldValue = mValues.getSelectedValue();
    }


    //adapts a raw-type listener to this view's generic listener type
    public OnChange.Listener<CriteriaView<T>> wrapRawTypeListener(final OnChange.Listener<CriteriaView> rawTypeListener) {
        // Each call makes a new wrapper, so removeListener needs the wrapper returned here, not
        // the raw listener.
        OnChange.Listener<CriteriaView<T>> listener = new OnChange.Listener<CriteriaView<T>>() {
            @Override
            public void onChange(CriteriaView<T>  data) {
                rawTypeListener.onChange(data);
            }
        };

        return listener;
    }

}
