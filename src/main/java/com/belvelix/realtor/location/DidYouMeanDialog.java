/*
 * Shows a dialog that lists candidate locations for a name that returned no results, so the user
 * can pick one or choose a different location. The constructor inflates the layout, onCreate sets
 * the toolbar title and lifecycle handler, and show(String, List) fills the name label and list,
 * attaches the click handlers, and then displays the dialog. Tapping a row passes that
 * LocationSearchCriteria to the select listener and dismisses the dialog; the other button cancels
 * it. The no-argument show() throws, so callers must use the two-argument form.
 */
package com.belvelix.realtor.location;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvelix.androidlib.presentation.ui.util.Dialogs;
import com.belvelix.androidlib.presentation.ui.util.ViewUtil;
import com.belvelix.realtor.R;
import com.belvelix.realtor.search.criteria.LocationSearchCriteria;
import com.belvelix.realtor.ui.BetterArrayAdapter;
import com.belvelix.realtor.ui.CustomToolbar;
import com.belvelix.realtor.util.DialogLifecycleHandler;
import com.belvelix.realtorlib.util.OnSelectListener;
import com.belvelix.realtor_core.utils.Strings;

import java.util.ArrayList;
import java.util.List;

public class DidYouMeanDialog extends Dialog {
	DialogLifecycleHandler lifecycleHandler;
	OnSelectListener<LocationSearchCriteria> onSelectListener;

	/**
	 * Rebuilt on every show(String, List) call, and item clicks read from whichever adapter was
	 * set last.
	 */
	public BetterArrayAdapter<LocationSearchCriteria> possibilitiesAdapter;

	public DidYouMeanDialog(Context context) {
		super(context, Dialogs.dialogTheme);
		lifecycleHandler = new DialogLifecycleHandler(this);
		// The content view is set here rather than in onCreate so that show(String, List) can find
		// its views before the dialog is first shown.
		setContentView(R.layout.did_you_mean_dialog);
	}

	/**
	 * Returns a new list in input order. For example, three entries where one has an empty
	 * formatted address give two rows. A null list throws NullPointerException from the loop.
	 */
	private static List<LocationSearchCriteria> refinePossibilities(final List<LocationSearchCriteria> list) {
		// Keep only locations that have a formatted address to show
		final List<LocationSearchCriteria> possibilities = new ArrayList<LocationSearchCriteria>();
		{
			for (LocationSearchCriteria criteria : list) {
				if (Strings.isNonEmpty(criteria.getFormattedAddress())) {
					possibilities.add(criteria);
				}
			}
		}

		return possibilities;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final CustomToolbar dialogToolbar = findViewById(R.id.top_toolbar);
		dialogToolbar.setTitle(R.string.no_results);
		dialogToolbar.setDialogLifecycleHandler(lifecycleHandler);


	}

	public void setOnSelectListener(OnSelectListener<LocationSearchCriteria> onSelectListener) {
		this.onSelectListener = onSelectListener;
	}

	public void show(String locationName, List<LocationSearchCriteria> possibleLocations) {
		final TextView locationTextView = (TextView) findViewById(R.id.location_text);
		locationTextView.setText(locationName);

		final List<LocationSearchCriteria> refinedPossibleLocations = refinePossibilities(possibleLocations);

		this.possibilitiesAdapter = new PossibilitiesAdapter(refinedPossibleLocations);
		final ListView possilbeLocationsListView = (ListView) findViewById(R.id.list);
		possilbeLocationsListView.setAdapter(possibilitiesAdapter);
		possilbeLocationsListView.setOnItemClickListener(new SelectItemListener());

		final View newLocationButton = findViewById(R.id.different_location_button);
		newLocationButton.setOnClickListener(new DoCancelListener());

		// Calls Dialog.show directly, which skips the overridden no-argument show() that throws.
		super.show();
		Dialogs.setCurrentDialog(this);


	}

	private class SelectItemListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			// Expects setOnSelectListener to have been called before a row is tapped, because the
			// listener is used without a null check; it gets the item before the dialog is
			// dismissed.
			onSelectListener.onSelect(possibilitiesAdapter.getItem(position));
			dismiss();
		}

	}

	private class DoCancelListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// cancel() closes the dialog without calling the select listener, so no location is
			// chosen.
			cancel();
		}

	}

	@Override
	@Deprecated
	public void show() {
		throw new IllegalStateException("Call show(String, List<LocationCriteria>) instead");
	}

	private class PossibilitiesAdapter extends BetterArrayAdapter<LocationSearchCriteria> {

		public PossibilitiesAdapter(List<LocationSearchCriteria> objects) {
			super(objects);
		}

		@Override
		public View getView(int position, LocationSearchCriteria object, View convertView, ViewGroup parent) {
			// Builds a new TextView for every row and does not reuse convertView. The text is 16
			// sp, and the 10 dp padding is converted to pixels for the current screen density.
			Context c = DidYouMeanDialog.this.getContext();
			TextView textView = new TextView(c);
			textView.setTextSize(16f);
			int padding = ViewUtil.dpToPx(c.getResources(), 10);
			textView.setPadding(padding, padding, padding, padding);
			textView.setText(object.getFormattedAddress());
			return textView;
		}

	}

}
