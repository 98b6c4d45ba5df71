/*
 * Specializes CriteriaView for a set of enum constants. It swaps in the multi-choice dialog,
 * copies sets instead of sharing them, and shows the selection as labels joined by commas. Each
 * checkbox change refreshes the text at once, while change notification still waits for the dialog
 * to close.
 */
package com.belvelix.realtor.search;

import android.content.Context;
import android.util.AttributeSet;

import com.belvelix.realtor.util.Join;
import com.belvelix.realtor.util.Lists;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class EnumSetCriteriaView<T extends Enum<?>> extends CriteriaView<Set<T>> {

	private Set<T> oldValue;

	public EnumSetCriteriaView(Context context, AttributeSet atts, T[] array) {
		super(context, atts);
		// The cast holds because createDialog is overridden below and is called from inside the
		// superclass constructor.
		EnumSetCriteriaDialog<T> featureDialog = (EnumSetCriteriaDialog<T>) dialog;
		featureDialog.setEnumValues(array);
		featureDialog.setChoiceUpdatedListener(new EnumSetCriteriaDialog.ChoiceUpdateListener() {

			@Override
			public void onChoiceUpdated() {
				updateDisplayText();
			}
		});

	}

	@Override
	public void setCriteriaValue(Set<T> criteriaValue) {
		// The caller's elements are copied into the held set, so later changes to the caller's set
		// do not reach this view.
		Set<T> values2 = values.getSelectedValue();
		values2.clear();
		values2.addAll(criteriaValue);

		updateOldValue();
		updateDisplayText();
	}

	@Override
	protected CriteriaDialog<Set<T>> createDialog(Context context, int dialogTitleResourceId) {
		return new EnumSetCriteriaDialog<T>(context, dialogTitleResourceId, values);
	}

	@Override
	protected boolean isModified() {
		Set<T> newValue = values.getSelectedValue();
		// A missing snapshot or a different size counts as modified. Equal size with every old
		// element present counts as equal.
		if (oldValue != null && oldValue.size() == newValue.size()) {
			for (T t : oldValue) {
				if (!newValue.contains(t)) {
					return true;
				}
			}
			// equal sized sets containing all of the other
			return false;
		}
		return true;
	}

	@Override
	protected void updateOldValue() {
		// Keeps a copy because the held set is edited in place; keeping the same object would
		// always compare equal.
		oldValue = new HashSet<T>(values.getSelectedValue());
	}


	private void updateDisplayText() {
		List<String> types = Lists.newArrayList();

		for (T feature : values.getSelectedValue()) {
			types.add(getDisplayValue(feature));
		}

		// Labels appear in the held set's iteration order, separated by a comma and a space.
		valueTextView.setText(Join.join(", ", types));
	}

	protected abstract String getDisplayValue(T feature);
}
