/*
 * Keeps the selected enum values in the shared criteria values and shows them as comma-joined
 * labels. It also keeps a snapshot to report whether the user changed them. The dialog edits the
 * same set in place and calls updateDisplayText after each toggle. setCriteriaValue replaces the
 * set's contents and resets the snapshot.
 */
package com.belvelix.realtorlib.search;

import android.content.Context;
import android.util.AttributeSet;

import com.belvelix.realtorlib.R;
import com.belvelix.realtor.util.Join;
import com.belvelix.realtorlib.util.CollectionUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Abstract implementation of a criteria view which works with enum values. Subclasses need to implement the method to turn a given value into UI-friendly text. They can also optionally override the text to display when no values are selected.
 */
public abstract class EnumSetCriteriaView<T extends Enum<?>> extends CriteriaView<Set<T>> {

    private Set<T> oldValue;
    private final String none;

    public EnumSetCriteriaView(Context context, AttributeSet attrs) {
        this(context, attrs, null);
    }

    public EnumSetCriteriaView(Context context, AttributeSet attrs, T[] enumValues) {
        super(context, attrs);
        none = context.getString(R.string.criteria_option_none);
        // The cast holds because createDialog below builds an EnumSetCriteriaDialog.
        EnumSetCriteriaDialog<T> dialog = (EnumSetCriteriaDialog<T>) mDialog;
        dialog.setEnumValues(enumValues);
        dialog.setChoiceUpdatedListener(
                new EnumSetCriteriaDialog.ChoiceUpdateListener() {
                    @Override
                    public void onChoiceUpdated() {
                        updateDisplayText();
                    }
                }
        );
    }

    @Override
    public void setCriteriaValue(Set<T> values) {
        Set<T> selectedValue = mValues.getSelectedValue();
        // The contents are replaced rather than the set being swapped, so the dialog, which holds
        // the same values object, sees the change.
        selectedValue.clear();
        selectedValue.addAll(values);
        updateOldValue();
        updateDisplayText();
    }

    @Override
    protected CriteriaDialog<Set<T>> createDialog(Context context, int dialogTitleResourceId) {
        return new EnumSetCriteriaDialog<T>(context, dialogTitleResourceId, mValues);
    }

    @Override
    protected boolean isModified() {
        Set<T> newValues = mValues.getSelectedValue();
        // A missing snapshot counts as modified. With equal sizes, any old value absent from the
        // new set means a change: old {A, B} and new {A, C} give true.
        if (oldValue == null || oldValue.size() != newValues.size()) {
            return true;
        }
        for (T value : oldValue) {
            if (!newValues.contains(value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void updateOldValue() {
        // Copies the set, so later in-place edits by the dialog don't alter the snapshot.
        oldValue = new HashSet<T>(mValues.getSelectedValue());
    }

    void updateDisplayText() {
        List<String> displayPropertyTypes = CollectionUtil.newArrayList();

        for (T value : mValues.getSelectedValue()) {
            displayPropertyTypes.add(getDisplayValue(value));
        }

        // Labels follow the set's iteration order, and an empty selection shows the empty-display
        // text instead.
        mValueTextView.setText(displayPropertyTypes.isEmpty() ? getEmptyDisplayText() : Join.join(", ", displayPropertyTypes));
    }

    protected String getEmptyDisplayText() {
        return none;
    }

    protected abstract String getDisplayValue(T value);
}
