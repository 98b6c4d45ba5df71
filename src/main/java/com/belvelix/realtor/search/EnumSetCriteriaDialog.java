/*
 * Replaces the single-choice list with a multi-choice list over enum constants. It edits the
 * selected set in place as boxes are checked and reports each change to a ChoiceUpdateListener.
 * setEnumValues must be called before show, because the checked states and the click mapping both
 * index into that array.
 */
package com.belvelix.realtor.search;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.Set;

public class EnumSetCriteriaDialog<T extends Enum<?>> extends CriteriaDialog<Set<T>> {

	public interface ChoiceUpdateListener {
		void onChoiceUpdated();
	}

	private T[] enumValues;

	private ChoiceUpdateListener choiceUpdatedListener;

	public EnumSetCriteriaDialog(Context context, int titleResourceId, CriteriaValues<Set<T>> values) {
		super(context, titleResourceId, values);
	}

	public void setEnumValues(T[] enumValues) {
		this.enumValues = enumValues;
	}

	public void setChoiceUpdatedListener(ChoiceUpdateListener choiceUpdatedListener) {
		this.choiceUpdatedListener = choiceUpdatedListener;
	}

	@Override
	protected void setDialogItems(AlertDialog.Builder builder, String[] array) {
		// Item positions are treated as enum ordinals, so the labels and enumValues must follow
		// declaration order: ordinal 2 checks the third box.
		boolean[] bools = new boolean[enumValues.length];
		for (T feature : values.getSelectedValue()) {
			bools[feature.ordinal()] = true;
		}

		builder.setMultiChoiceItems(array, bools, new DialogInterface.OnMultiChoiceClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which, boolean isChecked) {
				T feature = enumValues[which];
				if (isChecked) {
					// The held set is changed directly, so the selection is already updated before
					// the dialog closes.
					values.getSelectedValue().add(feature);
				} else {
					values.getSelectedValue().remove(feature);
				}
				choiceUpdatedListener.onChoiceUpdated();
			}

		});
	}
}
