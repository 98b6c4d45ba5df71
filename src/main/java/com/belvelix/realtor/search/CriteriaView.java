/*
 * Lays out a labelled criteria row whose label, dialog title, holder kind and item list come from
 * custom XML attributes. Tapping the row opens a CriteriaDialog over the shared CriteriaValues,
 * and the chosen label is copied into the value text. On dismiss the view compares the selection
 * with the last remembered value and notifies the OnChange listeners only if it differs.
 * setCriteriaValue sets the selection from code and resets the remembered value, so it raises no
 * notification.
 */
package com.belvelix.realtor.search;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvelix.realtor.R;
import com.belvelix.realtor.util.OnChange;
import com.belvelix.realtor.util.OnChangeObserver;

public class CriteriaView<T> extends LinearLayout implements OnChange.Observer<CriteriaView<T>> {

	protected TextView valueTextView;

	protected CriteriaValues<T> values;

	protected CriteriaDialog<T> dialog;

	private OnChangeObserver<CriteriaView<T>> onChangeObserver = new OnChangeObserver<CriteriaView<T>>();

	public CriteriaView(Context context, AttributeSet attrs) {
		super(context, attrs);

		inflate(context, R.layout.search_criteria, this);
		
		valueTextView = (TextView) findViewById(R.id.criteria_value);

		// Without attributes, values, the dialog and the click handler are never set up.
		if (attrs != null) {
			TextView labelView = (TextView) findViewById(R.id.criteria_label);
			labelView.setText(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/com.belvelix.realtor", "labelText", 0));
			int dialogTitleResourceId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/com.belvelix.realtor", "dialogTitle", 0);
			int itemType = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/com.belvelix.realtor", "itemType", -1);
			int valueArrayResourceId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/com.belvelix.realtor", "dialogItems", 0);
			// values must exist before createDialog runs, since both the base and the overriding
			// dialog take it.
			values = new CriteriaValues<T>(context, itemType, valueArrayResourceId);
			dialog = createDialog(context, dialogTitleResourceId);
			dialog.setItemSelectedListener(new CriteriaDialog.ItemSelectedListener() {

				@Override
				public void onItemSelected(String selectedItemText) {
					valueTextView.setText(selectedItemText);
				}
			});

			setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					AlertDialog alertDialog = dialog.show();
					// The dismiss listener is attached after show returns. It fires on any
					// dismissal, a cancel included, and notifies only when the selection changed.
					alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

						@Override
						public void onDismiss(DialogInterface dialog) {
							if (isModified()) {
								// Listeners are told first and then the remembered value moves
								// forward, so a later dismiss with no new choice stays quiet.
								informChange();
								updateOldValue();
							}
						}
					});
					
				}
			});
		}
	}

	protected CriteriaDialog<T> createDialog(Context context, int dialogTitleResourceId) {
		return new CriteriaDialog<T>(context, dialogTitleResourceId, values);
	}

	public void setCriteriaValue(T value) {
		valueTextView.setText(values.getStringForValue(value));
		values.setSelectedValue(value);
		// Resetting the remembered value means a value set from code never counts as a user change
		// on the next dismiss.
		updateOldValue();
	}
	
	public T getCriteriaValue() {
		return values.getSelectedValue();
	}

	public T[] getCriteriaValues() {
		return values.getValues();
	}

	@Override
	public void addListener(OnChange.Listener<CriteriaView<T>> onChangeListener) {
		onChangeObserver.addListener(onChangeListener);
	}

	@Override
	public void removeListener(OnChange.Listener<CriteriaView<T>> onChangeListener) {
		onChangeObserver.removeListener(onChangeListener);
	}
	
	public void informChange() {
		onChangeObserver.informChange(this);
	}

	protected boolean isModified() {
		// Compares the current selection with the value remembered at the last set or notified
		// change: remembered 3 with selected 4 gives true.
		return !values.getSelectedValue().equals(oldValue);
	}

	private T oldValue;

	protected void updateOldValue() {
		oldValue = values.getSelectedValue();
	}

	/**
	 * Adapts a listener written against the raw CriteriaView type so it can be registered through
	 * addListener, passing each notification straight through.
	 */
	public OnChange.Listener<CriteriaView<T>> wrapRawTypeListener(final OnChange.Listener<CriteriaView> rawTypeListener) {
		return new OnChange.Listener<CriteriaView<T>>() {

			@Override
			public void onChange(CriteriaView<T> observer) {
				rawTypeListener.onChange(observer);
			}
		};
	}
}
