package com.belvelix.androidlib.searcheditor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.belvelix.androidlib.searcheditor.SearchEditorSelections;
import com.belvelix.androidlib.searcheditor.fragment.enums.SearchEditorSelectorConfig;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyTypeRent;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyTypeSale;
import com.belvelix.realtor_core.javalib.model.domain.enums.SelectorEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Abstract Search Editor Tab Fragment
 * <p/>
 * This class needs to be extended for searcheditor tabs with autocomplete searcheditor field,
 * selectable field views, and id field view.
 */
public abstract class AbstractSearchEditorTabFragment extends Fragment
{
	private static final String TAG = AbstractSearchEditorTabFragment.class
			.getSimpleName();
	protected ISearchEditorTabCallback callback;
	protected SearchEditorSelections selections = new SearchEditorSelections();
	protected View rootView;

	List<Class<? extends SelectorEnum>> selectorTypes;

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container,
			final Bundle savedInstanceState) {
		// rootView stays null until this runs. hideRow, hideKeyboard and subclass view lookups all
		// dereference it.
		rootView = inflater.inflate(getLayoutId(), container, false);

		// A touch on the background dismisses the keyboard. Returning false leaves the event
		// unconsumed for other handlers.
		rootView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(final View v, final MotionEvent event) {
				hideKeyboard();

				return false;
			}
		});

		return rootView;
	}

	public void setSelectorTypes(
			final List<Class<? extends SelectorEnum>> selectorTypes) {
		this.selectorTypes = selectorTypes;
	}

	/**
	 * Hide row in the search editor
	 */
	public void hideRow(final SearchEditorSelectorConfig config) {
		// Only valid after onCreateView, since rootView is dereferenced without a check.
		int layoutResId = config.getLayoutResId();
		rootView.findViewById(layoutResId).setVisibility(View.GONE);
	}

	public void setCallback(final ISearchEditorTabCallback callback) {
		this.callback = callback;
	}

	/**
	 * Keeps the given object itself, so later edits in this tab change the caller's instance.
	 */
	public void setSelections(final SearchEditorSelections selections) {
		this.selections = selections;
	}

	/**
	 * Clears every filter except location, rental and id search, then redraws and notifies. Needs
	 * the views created and a callback set, since neither is null-checked.
	 */
	public void resetSelections() {
		// Remember location, rental and id search
		final String location = selections.location;
		final Boolean rental = selections.rental;
		final Boolean idSearch = selections.idSearch;

		// Reset all fields
		selections = new SearchEditorSelections();

		// Restore location, rental and id search
		selections.location = location;
		selections.rental = rental;
		selections.idSearch = idSearch;
		// Unless all sale types are shown, only the first six PropertyTypeSale constants are
		// selected by default. updateRowDesc uses the same count of six to treat that as
		// everything selected.
		selections.propertyTypeSaleList = PropertyTypeSale.showAllTypes()
				? new ArrayList<>(Arrays.asList(PropertyTypeSale.values()))
				: new ArrayList<>(Arrays.asList(PropertyTypeSale.values()).subList(0, 6));
		selections.propertyTypeRentList = new ArrayList<>(Arrays
				.asList(PropertyTypeRent.values()));

		// The watcher is detached while views are rewritten. Otherwise setting the location text
		// would run LocationTextWatcher, which can clear selections.location and request
		// suggestions.
		detachWatcher();
		updateViews();
		attachWatcher();

		callback.onSelectionsChanged(selections);
	}

	public SearchEditorSelections getSelections() {
		return selections;
	}

	/**
	 * Uses getContext(), so it must only run while the fragment is attached.
	 */
	protected void hideKeyboard() {
		InputMethodManager inputManager = (InputMethodManager) getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
	}

	/**
	 * Get the layout id of the UI for this SearchEditor Fragment
	 *
	 * @return the layout id for this search editor fragment
	 */
	public abstract int getLayoutId();

	/**
	 * Sets the autocomplete data source for searheditor views
	 *
	 * @param suggestions list of suggested words match the input
	 */
	public abstract void setLocationSuggestions(String[] suggestions);

	/**
	 * Updates the loading status for searheditor fragment.
	 *
	 * @param isLoading Flag to indicate whether it's loading or not
	 */
	public abstract void setLoading(boolean isLoading);

	/**
	 * Update the text fields for this search editor after new search data
	 */
	protected abstract void updateViews();

	/**
	 * Sets whether or not the radius setting is enabled
	 */
	public abstract void setRadiusEnabled(boolean enabled);

	protected abstract void attachWatcher();

	protected abstract void detachWatcher();

	/**
	 * Interface for searcheditor fragment to call back to the searcheditor
	 */
	public interface ISearchEditorTabCallback
	{
		void onSearchRequested(SearchEditorSelections selections);

		void onSearchCleared(SearchEditorSelections selections);

		void onSelectionsChanged(SearchEditorSelections selections);

		void onLocationTyped(String location);

		void onLoadingChanged(boolean isLoading);
	}
}
