/*
 * Lets the user choose among several locations that could match the text they entered.
 * show(String, List) fills the header and the list, then shows the dialog. Tapping an entry hands
 * that location to the select listener and dismisses, while the different-location button cancels.
 * Plain show() throws, so the dialog cannot open without its content.
 */
package com.belvelix.realtor.search;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.belvelix.realtor.R;
import com.belvelix.realtorlib.util.OnSelectListener;
import com.belvelix.realtorlib.view.BetterArrayAdapter;

import java.util.List;

public class DidYouMeanDialog extends Dialog {

	private OnSelectListener<LocationCriteria> onSelectListener;

	/**
	 * Each show call replaces this adapter, and item clicks look up the tapped position in it.
	 */
	public BetterArrayAdapter<LocationCriteria> possibilitiesAdapter;

	@Inject
	public DidYouMeanDialog(Context context) {
		super(context, R.style.CustomThemeLightNoTitleBar);
		// The layout is set once here so that each show call can find its views by id.
		setContentView(R.layout.did_you_mean_dialog);
	}

	public void show(String locationText, List<LocationCriteria> possibilities) {
		((TextView) findViewById(R.id.location_text)).setText(locationText);
		((TextView) findViewById(R.id.header_title)).setText(locationText);
		possibilitiesAdapter = new PossibilitiesAdapter(possibilities);
		ListView possibilitiesList = (ListView) findViewById(R.id.list);
		possibilitiesList.setAdapter(possibilitiesAdapter);
		possibilitiesList.setOnItemClickListener(new SelectItemListener());
		findViewById(R.id.different_location_button).setOnClickListener(new DoCancelListener());
		super.show();
	}

	public void setOnSelectListener(OnSelectListener<LocationCriteria> onSelectListener) {
		this.onSelectListener = onSelectListener;
	}

	@Override
	@Deprecated
	public void show() {
		// Forces callers through show(String, List), which fills the views before displaying.
		throw new IllegalStateException("Call show(String, List<LocationCriteria>) instead");

	}

	private class PossibilitiesAdapter extends BetterArrayAdapter<LocationCriteria> {

		public PossibilitiesAdapter(List<LocationCriteria> possibilities) {
			super(possibilities);
		}

		@Override
		public View getView(LocationCriteria object, View convertView, ViewGroup parent) {
			// Builds a new TextView for every row instead of reusing convertView. It shows the
			// formatted address at text size 16 with padding 10 on each side.
			TextView textView = new TextView(getContext());
			textView.setTextSize(16);
			textView.setPadding(10, 10, 10, 10);
			textView.setText(object.getFormattedAddress());
			return textView;
		}
	}

	private class SelectItemListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The listener gets the chosen location before the dialog closes, so
			// setOnSelectListener must be called before any item can be tapped.
			onSelectListener.onSelect(possibilitiesAdapter.getItem(position));
			dismiss();
		}
	}

	private class DoCancelListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Uses cancel rather than dismiss, so a cancel listener on the dialog can tell this
			// apart from a choice.
			cancel();
		}
	}
}
