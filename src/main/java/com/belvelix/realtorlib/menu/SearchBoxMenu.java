/*
 * Turns what the user puts in the menu drawer's search box into a LocationCriteria and starts
 * SearchResultsActivity with it. The input can be typed text, a picked autocomplete suggestion, or
 * a GPS fix turned into an address. onCreate must run before anything else: it finds the views and
 * wires a text watcher and an Enter key listener. The watcher waits 500 ms after typing before
 * asking for suggestions, and Enter calls prepareSearch. prepareSearch chooses between the
 * selected suggestion, the last reverse-geocoded GPS text in the static gData, and LocationParser,
 * then doSearch builds the criteria and launches the results screen. gData is static, so the last
 * location text is shared across instances and restored in onResume.
 */
package com.belvelix.realtorlib.menu;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.command.RequestController;
import com.belvelix.realtorlib.location.LocationService;
import com.belvelix.realtorlib.prefs.CurrentUserStore;
import com.belvelix.realtorlib.prefs.RecentSearches;
import com.belvelix.realtorlib.search.AutocompleteCallback;
import com.belvelix.realtorlib.search.FormSearchCriteria;
import com.belvelix.realtorlib.search.LatLong;
import com.belvelix.realtorlib.search.LocationCriteria;
import com.belvelix.realtorlib.search.RecentlyViewedSearchCriteria;
import com.belvelix.realtorlib.search.SearchCriteria;
import com.belvelix.realtorlib.search.SearchDialogLocationAutocompleteService;
import com.belvelix.realtorlib.search.SearchDialogLocationAutocompleteTask;
import com.belvelix.realtorlib.search.SearchDialogLocationSuggestion;
import com.belvelix.realtorlib.search.SearchResultsActivity;
import com.belvelix.realtorlib.util.AsyncGeocoder;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.EmptyOnClickListener;
import com.belvelix.realtorlib.util.CollectionUtil;
import com.belvelix.realtorlib.util.LocationParser;
import com.belvelix.javalib.utils.Serializables;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtor.account.StubTextWatcher;

import java.util.List;
import java.util.Set;
import java.util.Timer;

class SearchBoxMenu extends MenuSectionHandler implements AutocompleteCallback {

	RequestController requestController;

	LocationService locationService = LocationService.getInstance();
	AsyncGeocoder asyncGeocoder = AsyncGeocoder.getInstance();

	RecentSearches recentSearches = RecentSearches.getInstance();

	AutoCompleteTextView locationEditText;
	Button gpsButton;
	View progressBar;

	static Data gData = new Data();

	SearchBoxMenu(MenuDrawerController controller) {
		super(controller, R.id.menu_search_box);
		// This controller is handed to LocationParser, the autocomplete service and both GPS
		// callbacks.
		this.requestController = controller.rdcActivity.getRequestController();
		// Kept so the anonymous text watcher can pass this menu as the AutocompleteCallback of
		// each scheduled task.
		this.mSelf = this;
	}
	
	@Override
	public void onCreate(Set<MenuItemHandler> menuItemHnadlerList) {
		View menuView = getController().menuDrawer.getMenuView();
		View homeButton = menuView.findViewById(R.id.menu_item_home_top);
		// The top home item is hidden only for users who are not valid find members, and a layout
		// without that view is tolerated.
		if (!CurrentUserStore.getInstance().isValidFindMember()) {
			if (homeButton != null) {
				homeButton.setVisibility(View.GONE);
			}
		}
		progressBar = menuView.findViewById(R.id.menu_location_progressbar);
		gpsButton = (Button) menuView.findViewById(R.id.menu_current_location);
		locationEditText = (AutoCompleteTextView) menuView.findViewById(R.id.menu_location_text);

		GpsButtonListener locationButtonListener = new GpsButtonListener();
		gpsButton.setOnClickListener(locationButtonListener);
		locationEditText.addTextChangedListener(new StubTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				String newLocation = locationEditText.getText().toString();
				// setLocationText stores its text in mPreviousSearchText before setting it, so
				// changes made by code match here and schedule no lookup; only edits by the user
				// get past this check.
				if (!newLocation.equals(mPreviousSearchText)) {
					mPreviousSearchText = newLocation;
					// A real change cancels any GPS lookup in flight, so a late fix cannot
					// overwrite typed text, and records the text for onResume to restore.
					if (!Strings.equal(newLocation, gData.previousLocation)) {
						locationButtonListener.locationTextChanged();
						gData.previousLocation = newLocation;
					}
					// Each keystroke drops the earlier timer and task, so only the last edit
					// within 500 ms fetches suggestions. Typing "Bos" quickly sends one request,
					// 500 ms after the "s". A cancelled Timer cannot be rescheduled, so a new one
					// is made each time.
					if (mTimer != null) {
						mTimer.cancel();
						mTimer.purge();
					}
					mTimer = new Timer();
					if (mSuggestaionTask != null) {
						mSuggestaionTask.cancel();
					}
					mSuggestaionTask = new SearchDialogLocationAutocompleteTask(mTimer, mSelf);
					mTimer.schedule(mSuggestaionTask, 500L);
				}
			}

		});
		onKeyListener = new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean handled = false;
				// Only the key-down of Enter is consumed. The pending lookup is cancelled so a
				// dropdown cannot open after the search has started.
				if (keyCode == KeyEvent.KEYCODE_ENTER) {
					if (event.getAction() == KeyEvent.ACTION_DOWN) {
						cancelSuggestionTask();
						hideSoftKeyboard();
						prepareSearch();
						handled = true;
					}
				}
				return handled;
			}

		};
		locationEditText.setOnKeyListener(onKeyListener);
	}
	
	private View.OnKeyListener onKeyListener;
	private ProgressDialog searchingDialog;
	
	private Timer mTimer = null;
	private SearchDialogLocationAutocompleteTask mSuggestaionTask = null;
	private SearchBoxMenu mSelf = null;
	private String mPreviousSearchText = "";
	private SearchDialogLocationSuggestion[] mCurrentSuggestions = null;
	SearchDialogLocationSuggestion mSelectedSuggestion = null;

	void prepareSearch() {
		String searchText = locationEditText.getEditableText().toString();
		// Blank or whitespace-only text starts no search.
		if (!Strings.isEmptyOrWhiteSpace(searchText)) {
			// check against the current suggestion selection
			if ((mSelectedSuggestion != null)
					&& (mSelectedSuggestion.getSuggestedText().trim().equals(searchText.trim()))) {

				// A suggestion matches when the trimmed texts are equal; its address and search
				// method are used as they are, with no parsing.
				final LocationCriteria locationCriteria = new LocationCriteria();
				locationCriteria.setAddress(mSelectedSuggestion.getAddress());
				locationCriteria.setSearchMethod(mSelectedSuggestion.getSearchMethod());
				doSearch(locationCriteria, searchText);

			} else if (searchText.equals(gData.knownGeocodedText)) {
				// Text exactly equal to the last GPS result, such as the text onAddress has just
				// placed in the box, is searched by the stored coordinates.
				LocationCriteria locationCriteria = new LocationCriteria();
				locationCriteria.setLatLong(new LatLong(gData.knownGeocodedLocation));
				doSearch(locationCriteria, gData.knownGeocodedText);
			} else {
				// Any other text is resolved by LocationParser, with a progress dialog shown until
				// a callback arrives. Only onSuccess starts a search; the other four outcomes just
				// hide the dialog.
				showSearchingProgress();
				LocationParser parser = new LocationParser(getController().rdcActivity.getActivity(), requestController);
				parser.go(searchText, new LocationParser.Listener() {
					@Override
					public void onSuccess(String text, LocationCriteria locationCriteria) {
						hideSearchingProgress();
						// A non-empty formatted address replaces the box text; the address is
						// passed on as the search description even when it is empty.
						String address = locationCriteria.getFormattedAddress();
						if (Strings.isNonEmpty(address)) {
							setLocationText(address);
						}
						doSearch(locationCriteria, address);
					}

					@Override
					public void onOption(String text) {
						hideSearchingProgress();
					}

					@Override
					public void onUnknown(String text) {
						hideSearchingProgress();
					}

					@Override
					public void onCancel(String text) {
						hideSearchingProgress();
					}

					@Override
					public void onFailure(String text) {
						hideSearchingProgress();
					}
				});
			}
		}
	}

	/**
	 * The address argument is unused; the given criteria start the results screen unchanged.
	 */
	void doIdSearch(RecentlyViewedSearchCriteria sc, String address) {
		Intent intent = SearchResultsActivity.intentForMenu(sc);
		getController().startMenuActivity(intent, null);		
	}
	
	void doSearch(LocationCriteria locationCriteria, String address) {
		// The latest recent location search is cloned, so its other settings carry over without
		// changing the stored entry. With no recent search, new criteria are built from the
		// location's lat/long.
		FormSearchCriteria sc = recentSearches.getLatestLocationSearch();
		
		if (sc != null) {
			sc = Serializables.clone(sc);
		} else {
			sc = SearchCriteria.forLatLong(locationCriteria.getLatLong(), false);
		}

		sc.setLocationCriteria(locationCriteria);
		sc.setDescription(address);
		
		// This clears the id and save date copied from the recent entry onto the new criteria.
		sc.clearIdAndSaveDate();
		
		Intent intent = SearchResultsActivity.intentForMenu(sc);
		getController().startMenuActivity(intent, null);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The keyboard stays hidden when the drawer shows; the last known location text is then
		// put back into the box.
		getController().rdcActivity.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		if (gData.previousLocation != null) {
			setLocationText(gData.previousLocation);
		}
	}

	@Override
	public void onMenuClosing() {
		super.onMenuClosing();
		hideSoftKeyboard();
	}

	/**
	 * Tracks one GPS request at a time. Typing in the box cancels it through locationTextChanged.
	 */
	private class GpsButtonListener implements View.OnClickListener {
		GpsListener gpsListener;

		/**
		 * This does not stop the location service: it marks the listener cancelled, and both the
		 * location and geocoder callbacks check that flag before touching the UI.
		 */
		void locationTextChanged() {
			if (gpsListener != null) {
				gpsListener.cancelled = true;
				resetGpsButton();
				gpsListener = null;
			}
		}

		void resetGpsButton() {
			progressBar.setVisibility(View.GONE);
			gpsButton.setEnabled(true);
		}

		@Override
		public void onClick(View v) {
			// Clearing through setLocationText leaves the watcher quiet, so this does not cancel
			// the request that is about to start.
			setLocationText("");

			gpsButton.setEnabled(false);
			progressBar.setVisibility(View.VISIBLE);

			gpsListener = new GpsListener();
			locationService.requestLocation(gpsListener);
		}

		private class GpsListener implements LocationService.OnLocation {
			/**
			 * Written from the text watcher and read in the location and geocoder callbacks, so it
			 * is volatile.
			 */
			volatile boolean cancelled;

			@Override
			public void onLocationUpdate(final Location location) {
				if (!cancelled) {
					// On an address, the fix and its text go into gData before the text is set and
					// prepareSearch runs. The box then equals knownGeocodedText, and the search
					// uses the coordinates unless a matching suggestion is selected.
					asyncGeocoder.reverseGeocode(location, new AsyncGeocoder.OnAddress() {
						@Override
						public void onAddress(Address address, String formattedAddress) {
							if (!cancelled) {
								gData.knownGeocodedText = formattedAddress;
								gData.knownGeocodedAddress = address;
								gData.knownGeocodedLocation = location;
								resetGpsButton();
								setLocationText(formattedAddress);
								prepareSearch();
							}
						}

						@Override
						public void onFailure() {
							// The button is reset even after cancelling; the unknown-address text
							// and the alert appear only when the request is still live.
							resetGpsButton();
							if (!cancelled) {
								setLocationText(SearchCriteria.UNKNOWN_ADDRESS_TEXT);
								Dialogs.showModalAlert(getController().rdcActivity.getActivity(),
								                R.string.error, R.string.geocoder_error_message,
								                new EmptyOnClickListener());
							}
						}

						@Override
						public RequestController getRequestController() {
							return requestController;
						}
					});
				}
			}

			@Override
			public void onLocationTimeout() {
				// As on geocoder failure, the button is always reset and the timeout alert is
				// skipped when cancelled.
				resetGpsButton();
				if (!cancelled) {
					Dialogs.showModalAlert(getController().rdcActivity.getActivity(),
					                R.string.error, R.string.location_timeout_error_message,
					                new EmptyOnClickListener());
				}
			}

			@Override
			public RequestController getRequestController() {
				return requestController;
			}
		}
	}

	/**
	 * Recording the text first keeps the watcher from scheduling a lookup. Removing the adapter
	 * drops stale suggestions, and the key listener is set again afterwards.
	 */
	void setLocationText(String text) {
		mPreviousSearchText = text;
		locationEditText.setText(text);
		locationEditText.clearListSelection();
		locationEditText.clearComposingText();
		locationEditText.clearAnimation();
		ArrayAdapter<String> adapter=null;
		locationEditText.setAdapter(adapter);
		View.OnKeyListener listener=null;
		locationEditText.setOnKeyListener(listener);
		locationEditText.setOnKeyListener(onKeyListener);
	}

	void showSearchingProgress() {
		// At most one dialog is shown. Cancelling it with back only closes the dialog; the parser
		// keeps running.
		if ((searchingDialog == null) || (!searchingDialog.isShowing())) {
			searchingDialog = ProgressDialog.show(getController().rdcActivity.getActivity(), "", "searching");
			searchingDialog.setCancelable(true);
		}
	}

	void hideSearchingProgress() {
		if (searchingDialog != null && searchingDialog.isShowing()) {
			searchingDialog.dismiss();
		}
		// Cleared in every case so the next showSearchingProgress creates a new dialog.
		searchingDialog = null;
	}

	void hideSoftKeyboard() {
		InputMethodManager imm = (InputMethodManager) getController().rdcActivity.getActivity().getSystemService(
		                Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(locationEditText.getWindowToken(), 0);
	}

	/**
	 * Static and shared by every SearchBoxMenu; its fields are volatile because the geocoder and
	 * GPS callbacks write them.
	 */
	static class Data {
		volatile Location knownGeocodedLocation;
		volatile Address knownGeocodedAddress;
		volatile String knownGeocodedText;
		volatile String previousLocation;
	}

	@Override
	public void getSuggestions() {
	    // Reads the box text when it runs, not when the lookup was scheduled.
	    SearchDialogLocationAutocompleteService service = new SearchDialogLocationAutocompleteService(locationEditText.getText()
	                    .toString(), this, requestController);
	    service.getSuggestions();
    }
	
	@Override
	public void showSuggestions(SearchDialogLocationSuggestion[] suggestions) {
		// Results are dropped if the box has lost focus, and older suggestions are cleared before
		// new ones are stored.
		boolean focused = locationEditText.isFocused();
		if (focused) {
			mCurrentSuggestions = null;
			if ((suggestions != null) && (suggestions.length > 0)) {
				List<String> results = CollectionUtil.newArrayList();
				// convertSuggestions fills results with the display strings and returns the
				// matching suggestions, so row positions index mCurrentSuggestions.
				List<SearchDialogLocationSuggestion> validSuggestions = SearchDialogLocationAutocompleteService
				                .convertSuggestions(suggestions, results);
				String[] items = new String[results.size()];
				results.toArray(items);
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(getController().menuDrawer.getMenuView().getContext(),
				                android.R.layout.simple_dropdown_item_1line, items);
				mCurrentSuggestions = new SearchDialogLocationSuggestion[validSuggestions.size()];
				validSuggestions.toArray(mCurrentSuggestions);
				locationEditText.setAdapter(adapter);
				locationEditText.showDropDown();
				locationEditText.setOnItemClickListener(new AdapterView.OnItemClickListener()
				{
					@Override
				    public void onItemClick(AdapterView<?> parent, View arg1, int position, long id)
				    {
				    	// This cancels any lookup scheduled by the text change the selection
				    	// causes. For an ArrayAdapter the id equals the row position, so tapping
				    	// the third row reads mCurrentSuggestions[2], with bounds checked first.
				    	cancelSuggestionTask();
				    	if ((mCurrentSuggestions != null) && (mCurrentSuggestions.length > id) && (id >= 0)) {
						    mSelectedSuggestion = mCurrentSuggestions[(int) id];
				    	}
				    }
				 });
			}
		}
	}
	
	/**
	 * Both references are nulled so the next text change starts a new timer and task.
	 */
	private void cancelSuggestionTask() {
		if (mTimer != null) {
			mTimer.cancel();
			mTimer.purge();
			mTimer = null;
		}

		if (mSuggestaionTask != null) {
			mSuggestaionTask.cancel();
			mSuggestaionTask = null;
		}
	}
}
