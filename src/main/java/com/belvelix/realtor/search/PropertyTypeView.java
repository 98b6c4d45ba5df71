/*
 * A compound view that shows a label and the comma-joined display strings of the selected property
 * types. Clicking it opens a PropertyTypeDialog seeded with the current selection. When the dialog
 * closes, the returned set replaces the selection, and listeners added with addListener are
 * informed only if the contents differ. The selection is a single EnumSet that is created at the
 * end of init, after both listeners are attached, and it is refilled in place.
 */
package com.belvelix.realtor.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvelix.realtor.R;
import com.belvelix.realtor.util.Join;
import com.belvelix.realtor.util.Lists;
import com.belvelix.realtor.util.OnChange;
import com.belvelix.realtor.util.OnChangeObserver;
import com.belvelix.realtor.util.Sets;

import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PropertyTypeView extends LinearLayout implements
		OnChange.Observer<PropertyTypeView> {
	private OnChangeObserver<PropertyTypeView> onChangeObserver = new OnChangeObserver<PropertyTypeView>();
	TextView valueTextView;
	PropertyTypeDialog dialog;
	/**
	 * Never replaced, only cleared and refilled, so the reference returned by getCriteriaValue
	 * reflects later changes.
	 */
	private EnumSet<PropertyType> selectedValue;

	public PropertyTypeView(Context context) {
		super(context);
		init(context);
	}

	public PropertyTypeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		inflate(context, R.layout.search_criteria, this);
		valueTextView = (TextView) findViewById(R.id.criteria_value);
		TextView labelTextView = (TextView) findViewById(R.id.criteria_label);
		labelTextView.setText(R.string.property_type_criteria_label);

		dialog = new PropertyTypeDialog(context);
		dialog.setOnDialogClosedListener(new PropertyTypeDialog.OnDialogClosedListener() {
			public void onDialogClosed(Set<PropertyType> selectedValue) {
				// Two sets of equal size are the same when every new element is in the old set.
				// For example, old {A,B} and new {A,C} have equal sizes, but C is missing, so
				// changed stays true. This must run before setCriteriaValue overwrites the old
				// set.
				boolean changed = true;
				if (selectedValue.size() == PropertyTypeView.this.selectedValue
						.size()) {
					changed = false;
					for (PropertyType pt : selectedValue) {
						if (!PropertyTypeView.this.selectedValue.contains(pt)) {
							changed = true;
							break;
						}
					}
				}
				// The selection and text are updated even when nothing changed; only the
				// notification is skipped.
				setCriteriaValue(selectedValue);
				if (changed) {
					onChangeObserver.informChange(PropertyTypeView.this);
				}
			}

		});
		this.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog.show(selectedValue);
			}
		});
		selectedValue = Sets.newEnumSet(PropertyType.class);
	}

	/**
	 * Copies the elements instead of keeping the caller's set, and does not inform listeners.
	 */
	public void setCriteriaValue(Set<PropertyType> value) {
		selectedValue.clear();
		selectedValue.addAll(value);
		updateDisplayText();
	}

	public Set<PropertyType> getCriteriaValue() {
		return selectedValue;
	}

	public void addListener(OnChange.Listener<PropertyTypeView> onChangeListener) {
		onChangeObserver.addListener(onChangeListener);
	}

	public void removeListener(
			OnChange.Listener<PropertyTypeView> onChangeListener) {
		onChangeObserver.removeListener(onChangeListener);
	}

	private void updateDisplayText() {
		List<String> selectedValueStrings = Lists.newArrayList();
		// EnumSet iterates in enum declaration order, so the text lists types in that order
		// whatever order they were chosen in.
		for (PropertyType propertyType : selectedValue) {
			selectedValueStrings.add(propertyType.getDisplayString(this
					.getContext()));
		}
		valueTextView.setText(Join.join(", ", selectedValueStrings));
	}

}
