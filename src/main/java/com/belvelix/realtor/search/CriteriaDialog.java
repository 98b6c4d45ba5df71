/*
 * Shows a single-choice alert built from the labels in a CriteriaValues and writes the tapped
 * choice back into it. On a tap it stores the value, then tells the listener the chosen label,
 * then dismisses. Subclasses change how the items are drawn by overriding setDialogItems.
 */
package com.belvelix.realtor.search;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

public class CriteriaDialog<T> {

	interface ItemSelectedListener {

		void onItemSelected(String selectedItemText);
	}

	private int titleResourceId;

	CriteriaValues<T> values;

	private Context context;

	/**
	 * Defaults to a listener that does nothing, so a click needs no null check when no listener
	 * was set.
	 */
	ItemSelectedListener itemSelectedListener = new EmptyItemSelectedListener();

	protected AlertDialog alert;

	public CriteriaDialog(Context context, int titleResourceId, CriteriaValues<T> values) {
		this.context = context;
		this.titleResourceId = titleResourceId;
		this.values = values;
	}

	public void setItemSelectedListener(ItemSelectedListener itemSelectedListener) {
		this.itemSelectedListener = itemSelectedListener;
	}

	public AlertDialog show() {
		// Wraps the context in the platform dialog theme before building, so the alert takes that
		// look whatever the caller's theme.
		ContextThemeWrapper themeWrapper = new ContextThemeWrapper(context, android.R.style.Theme_Dialog);
		AlertDialog.Builder builder = new AlertDialog.Builder(themeWrapper).setTitle(titleResourceId);
		setDialogItems(builder, values.getValueStrings());
		alert = builder.create();
		alert.show();
		return alert;
	}

	protected void setDialogItems(AlertDialog.Builder builder, String[] array) {
		// A selection index of -1, when the held value matches no item, leaves every item
		// unchecked.
		int selectionIndex = values.getSelectionIndex();
		builder.setSingleChoiceItems(array, selectionIndex, getOnClickListener());
	}

	protected DialogInterface.OnClickListener getOnClickListener() {
		return new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The value is stored before the listener runs, so a listener that reads the
				// values sees the new choice.
				selectItem(which);
				itemSelectedListener.onItemSelected(values.getValueString(which));
				// This closes the dialog and drops the reference; show() sets it again on the next open.
				dialog.dismiss();
				alert = null;
			}

		};
	}

	protected void selectItem(int which) {
		values.selectValueAtIndex(which);
	}

	public static class EmptyItemSelectedListener implements ItemSelectedListener {

		@Override
		public void onItemSelected(String selectedItemText) {
		}
	}
}
