/*
 * Shows a multi-choice list whose checked rows mirror a shared set of enum values. Each tap adds
 * or removes a value, then notifies a listener so the owning view can refresh its text.
 */
package com.belvelix.realtorlib.search;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.Set;

/**
 * A criteria dialog to choose from a given set of enum values.
 */
public class EnumSetCriteriaDialog<T extends Enum<?>> extends CriteriaDialog<Set<T>> {

    /**
     * Indexed by row position, so a tapped row maps straight back to its constant.
     */
    T[] enumValues;
    ChoiceUpdateListener choiceUpdatedListener;

    public EnumSetCriteriaDialog(Context context, int dialogTitleResourceId, CriteriaValues<Set<T>> values) {
        super(context, dialogTitleResourceId, values);
    }

    public void setEnumValues(T[] values) {
        this.enumValues = values;
    }

    public void setChoiceUpdatedListener(ChoiceUpdateListener choiceUpdatedListener) {
        this.choiceUpdatedListener = choiceUpdatedListener;
    }

    @Override
    protected void setDialogItems(AlertDialog.Builder builder, String[] choices) {

        // Row i is checked when the constant with ordinal i is selected. So enumValues must be set
        // first, and choices must list labels in ordinal order.
        boolean[] checkedChoices = new boolean[enumValues.length];
        for (T value : mValues.getSelectedValue()) {
            checkedChoices[value.ordinal()] = true;
        }

        builder.setMultiChoiceItems(choices, checkedChoices, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i, boolean isChecked) {
                        T enumValue = enumValues[i];
                        if (isChecked) {
                            mValues.getSelectedValue().add(enumValue);
                        } else {
                            mValues.getSelectedValue().remove(enumValue);
                        }
                        // Called on every toggle, so a listener must be set before the dialog is
                        // shown.
                        choiceUpdatedListener.onChoiceUpdated();
                    }
                }
        );

    }

    public interface ChoiceUpdateListener {
        public void onChoiceUpdated();
    }

}
