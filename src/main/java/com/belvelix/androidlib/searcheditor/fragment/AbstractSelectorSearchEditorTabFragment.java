/*
 * Drives the shared selector tab UI: onCreateView wires the location, price, bed, bath and
 * selector rows to the inherited selections object, then lets subclasses hide rows through
 * configureRows. User edits flow back into selections through text watchers, radio listeners and
 * selector dialogs, and each path ends in a callback to the editor. Price edits are debounced on
 * one shared Handler, so a search is requested one second after the last change in either price
 * field. onResume refreshes the views from selections before attaching the location watcher, and
 * onPause detaches it, so text set by code is not treated as typing.
 */
package com.belvelix.androidlib.searcheditor.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.belvelix.androidlib.dialog.SelectorDialogFragment;
import com.belvelix.androidlib.searcheditor.SearchEditorSelections;
import com.belvelix.androidlib.searcheditor.fragment.enums.SearchEditorSelectorConfig;
import com.belvelix.androidlib.searcheditor.view.FancyRadioView;
import com.belvelix.androidlib.searcheditor.view.SearchEditorRowView;
import com.belvelix.androidlib.util.EnumStringer;
import com.belvelix.androidlib.view.clearabletext.ClearableEditText;
import com.belvelix.realtor_core.javalib.model.domain.enums.DaysSinceListingOnMarketFeature;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyTypeSale;
import com.belvelix.realtor_core.javalib.model.domain.enums.SelectorEnum;
import com.belvelix.javalib.utils.Strings;
import com.obdato.android.lib.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

/**
 * Abstract Selector Search Editor Tab Fragment
 * <p/>
 * Base for searcheditor tabs with a location autocomplete field, price inputs,
 * bed and bath options and selectable field views.
 */
abstract class AbstractSelectorSearchEditorTabFragment extends AbstractSearchEditorTabFragment
{
	private static final String TAG2 = AbstractSelectorSearchEditorTabFragment.class
			.getSimpleName();

	private TextView locationError;
	private AutoCompleteTextView locationInput;

	private TextView maxPriceError;
	private TextView minPriceError;

	private ClearableEditText minPriceInput;
	private ClearableEditText maxPriceInput;

	private FancyRadioView bedOptions;
	private FancyRadioView bathOptions;
	private SelectorDialogFragment.ISelectorCallback selectorCallback;

	private Runnable pendingUpdate;
	private Handler handler;

	/**
	 * Latest predictions passed to setLocationSuggestions; LocationTextWatcher accepts a location
	 * only if it equals one of these exactly.
	 */
	String[] locationSuggestions;
	ArrayAdapter<String> suggestionAdapter;
	LocationTextWatcher locationWatcher;
	private boolean radiusEnabled;
	/**
	 * Guards against adding another pair of price TextWatchers on every onResume; reset in
	 * onCreateView because new input views are inflated there.
	 */
	private boolean priceInputsSubscribed;

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container,
			final Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		// super.onCreateView has already inflated rootView from getLayoutId and added the
		// keyboard-hiding touch listener, so the rows can be looked up here.
		ViewGroup rows = (ViewGroup) rootView
				.findViewById(R.id.search_editor_tab_fragment_rows);
		//Assign selector listener for the select views
		SearchEditorRowClickListener listener = new SearchEditorRowClickListener(
		);

		// Only direct children of the rows container that are SearchEditorRowView get the
		// dialog-opening listener; the listener matches each clicked view to its config by view
		// id.
		for (int i = 0; i < rows.getChildCount(); i++) {
			View child = rows.getChildAt(i);
			if (child instanceof SearchEditorRowView) {
				child.setOnClickListener(listener);
			}
		}

		locationInput = (AutoCompleteTextView) rows
				.findViewById(R.id.search_editor_tab_location);
		// The Done key only hides the keyboard; it does not set a location, which happens only in
		// LocationTextWatcher.
		locationInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
				boolean handled = false;

				if (actionId == EditorInfo.IME_ACTION_DONE) {
					hideKeyboard();
					handled = true;
				}

				return handled;
			}
		});

		locationError = (TextView) rows
				.findViewById(R.id.search_editor_tab_location_error);
		maxPriceError = (TextView) rows
				.findViewById(R.id.search_editor_tab_max_price_error);
		minPriceError = (TextView) rows
				.findViewById(R.id.search_editor_tab_min_price_error);

		minPriceInput = (ClearableEditText) rows
				.findViewById(R.id.search_editor_tab_min_price);
		maxPriceInput = (ClearableEditText) rows
				.findViewById(R.id.search_editor_tab_max_price);

		bedOptions = (FancyRadioView) rows.findViewById(R.id.search_editor_tab_bed_options);
		bathOptions = (FancyRadioView) rows.findViewById(R.id.search_editor_tab_bath_options);

		// Shows any restored prices in their unfocused, comma-grouped form.
		if (selections.priceMin != null) {
			formatPriceInput(false, minPriceInput, selections.priceMin);
		}

		if (selections.priceMax != null) {
			formatPriceInput(false, maxPriceInput, selections.priceMax);
		}

		// Switches between raw digits while focused and grouped digits when focus leaves, using
		// the stored price rather than the text.
		minPriceInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(final View v, final boolean hasFocus) {
				rootView.requestLayout();
				if (selections.priceMin != null) {
					formatPriceInput(hasFocus, minPriceInput, selections.priceMin);
				}
			}
		});

		maxPriceInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(final View v, final boolean hasFocus) {
				rootView.requestLayout();
				if (selections.priceMax != null) {
					formatPriceInput(hasFocus, maxPriceInput, selections.priceMax);
				}
			}
		});

		locationWatcher = new LocationTextWatcher();
		handler = new Handler();
		// Price watchers are added to fresh views in onResume, not here.
		priceInputsSubscribed = false;

		// location suggestions dropdown
		suggestionAdapter = new ArrayAdapter<>(getContext(),
				android.R.layout.simple_dropdown_item_1line, new ArrayList<String>());
		locationInput.setAdapter(suggestionAdapter);
		locationInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(final AdapterView<?> adapterView, final View view, final int i, final long l) {
				hideKeyboard();
			}
		});
		// The location error starts hidden; LocationTextWatcher shows it when typed text matches
		// none of the suggestions.
		locationError.setVisibility(View.GONE);

		FancyValueChangedListener valueChangedListener = new FancyValueChangedListener();
		bedOptions.setOnValueChangedListener(valueChangedListener);
		bathOptions.setOnValueChangedListener(valueChangedListener);

		selectorCallback = new SearchEditorSelectorCallback();

		// Let subclasses configure rows
		configureRows();

		// configureRows runs last, after all views are wired, so subclasses can hide rows through
		// hideRow, which looks them up in rootView.
		return rootView;
	}

	/**
	 * Shows the raw digits while focused and the comma-formatted price otherwise
	 */
	private void formatPriceInput(final boolean isFocusChanged, final ClearableEditText priceInput, final long price) {
		// Does nothing when the field is empty and the price is 0 or less, so an unset field is
		// not filled with "0".
		if (Strings.isNotEmpty(priceInput.getText().toString()) || price > 0) {
			InputFilter[] priceFilter;
			String formattedPrice;
			// Focused: commas are stripped and up to 9 characters are allowed; 999,999,999 is the
			// largest such value and still fits the Integer parse in priceChanges.
			if (isFocusChanged) {
				priceFilter = new InputFilter[]{new InputFilter.LengthFilter(9)};
				formattedPrice = priceInput.getText().toString().replace(",", "");
			} else {
				// Unfocused: 250000 becomes "250,000" with a length limit of 7, exactly the
				// formatted length. setText fires any price watcher, which strips the commas
				// before parsing.
				formattedPrice = formatPrice(price);
				priceFilter = new InputFilter[]{new InputFilter.LengthFilter(formattedPrice.length())};
			}
			priceInput.setFilters(priceFilter);
			priceInput.setText(formattedPrice);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		updateViews();

		// Subscribes once per set of views, after updateViews, so the restored prices are written
		// before the price watchers exist.
		if (!priceInputsSubscribed) {
			subscribePriceInputs();
			priceInputsSubscribed = true;
		}
		// Attached after updateViews, so setting the saved location text does not clear
		// selections.location or ask for suggestions.
		attachWatcher();
	}

	@Override
	public void onPause() {
		super.onPause();
		detachWatcher();
	}

	@Override
	public int getLayoutId() {
		return R.layout.search_editor_tab_fragment_selector;
	}

	@Override
	public void setLocationSuggestions(final String[] predictions) {
		// nothing to suggest if the current location is already one of the predictions
		if (predictions != null) {
			for (String p : predictions) {
				if (p.equals(selections.location)) {
					return;
				}
			}
		}

		// Suggestions that arrive while the fragment is hidden or being removed are dropped, and
		// locationSuggestions keeps its earlier value.
		if (!isRemoving() && isVisible()) {
			locationSuggestions = predictions;

			suggestionAdapter.clear();
			if (locationSuggestions != null) {
				suggestionAdapter.addAll(predictions);
			}
			suggestionAdapter.notifyDataSetChanged();
			// Filtering with null lets the adapter show every new entry, not just those matching
			// the typed prefix.
			suggestionAdapter.getFilter().filter(null);
			locationInput.showDropDown();
		}
	}

	@Override
	public void setLoading(final boolean isLoading) {
		// no-op
	}

	protected boolean isRadiusEnabled() {
		return radiusEnabled;
	}

	@Override
	public void setRadiusEnabled(final boolean radiusEnabled) {
		this.radiusEnabled = radiusEnabled;

		// Only ever shows the radius row; it is hidden in subclass configureRows at view creation
		// when the flag is off.
		if (radiusEnabled && rootView != null) {
			rootView.findViewById(SearchEditorSelectorConfig.RADIUS.getLayoutResId())
					.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void updateViews() {
		if (selections.location != null) {
			locationInput.setText(selections.location);
		}
		else {
			locationInput.setText("");
		}

		if (selections.priceMin != null) {
			formatPriceInput(false, minPriceInput, selections.priceMin);
		}
		else {
			minPriceInput.setText("");
		}

		if (selections.priceMax != null) {
			formatPriceInput(false, maxPriceInput, selections.priceMax);
		}
		else {
			maxPriceInput.setText("");
		}

		// Radio index = bedsMin + 1, so bedsMin 2 selects index 3; FancyValueChangedListener
		// reverses this with i - 1.
		if (selections.bedsMin != null) {
			// bed option index is offset by + 1
			bedOptions.setSelection(selections.bedsMin + 1);
		}
		else {
			bedOptions.setSelection(0);
		}

		// Bath options use the value itself as the index, with no offset.
		if (selections.bathsMin != null) {
			bathOptions.setSelection(selections.bathsMin);
		}
		else {
			bathOptions.setSelection(0);
		}

		// Update row descriptions
		for (SearchEditorSelectorConfig config : SearchEditorSelectorConfig
				.values()) {
			updateRowDesc(config);
		}
	}

	@Override
	protected void attachWatcher() {
		locationInput.addTextChangedListener(locationWatcher);
	}

	@Override
	protected void detachWatcher() {
		locationInput.removeTextChangedListener(locationWatcher);
	}

	/**
	 * Updates field views after new search selections
	 */
	private void updateRowDesc(SearchEditorSelectorConfig config) {
		SearchEditorRowView view = (SearchEditorRowView) rootView.findViewById(config
				.getLayoutResId());
		// This local list shadows the selections field; the field is reached through
		// this.selections.
		List<SelectorEnum> selections = config.getSelectedItems(this.selections);
		Class enumClass = config.getEnumClass();
		// The row counts as fully selected when every constant of its enum is chosen; for sale
		// property types only 6 are offered unless PropertyTypeSale.showAllTypes() is true.
		int maxPropertyValues = ((SelectorEnum[]) enumClass.getEnumConstants()).length;
		// only the first 6 sale property types are offered unless all types are shown
		if (enumClass.getSimpleName().equals(PropertyTypeSale.class.getSimpleName()) && !PropertyTypeSale.showAllTypes()) {
			maxPropertyValues = 6;
		}
		// && binds tighter than ||, so the size-equals-maximum test applies only to multi-select
		// rows. For example, all 6 offered sale types selected shows the placeholder.
		if (selections == null || selections.size() == 0 || selections.size() == maxPropertyValues &&
				config.isMultiSelect()) {
			// Nothing or everything selected, just show placeholder text
			view.resetDesc();
		}
		else {
			// Builds a comma-separated list of display strings in selection order, for example
			// "House, Condo".
			String desc = "";
			for (SelectorEnum s : selections) {
				if (!Strings.isEmpty(desc)) {
					desc += ", ";
				}
				desc += EnumStringer.getDisplayString((Enum) s, getActivity());
			}
			view.setDesc(desc);
		}
	}

	/**
	 * Emits price input changes after storing the entered price in the selections
	 */
	private Observable<String> priceChanges(final ClearableEditText editText) {
		// Each call adds a new TextWatcher to the field, which is why subscribePriceInputs must
		// run only once per view set.
		final PublishSubject<String> publisher = PublishSubject.create();
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
			}

			@Override
			public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
				// Cancels every pending message on the shared handler, including a search
				// scheduled by the other price field, so only the last edit in either field leads
				// to a search.
				handler.removeCallbacksAndMessages(null);
			}

			@Override
			public void afterTextChanged(final Editable s) {
				String priceValue = null;
				if (s == minPriceInput.getEditableText()) {
					priceValue = minPriceInput.getText().toString();
				}
				else if (s == maxPriceInput.getEditableText()) {
					priceValue = maxPriceInput.getText().toString();
				}

				// Commas are removed so the grouped text written by formatPriceInput parses, for
				// example "250,000" to 250000.
				String priceValueWithoutComma = priceValue;
				if (priceValue != null && priceValue.contains(",")) {
					priceValueWithoutComma = priceValue.replace(",", "");
				}

				Integer val = null;
				try {
					// Empty or non-numeric text leaves val null and falls back to the default for
					// that field below.
					val = Integer.parseInt(priceValueWithoutComma);
				}
				catch (NumberFormatException ex) {
					// ignore
				}

				// The price is stored in selections at once, while the search request waits for
				// the delay.
				if (s == minPriceInput.getEditableText()) {
					if (val == null) {
						val = SearchEditorSelections.DEFAULT_PRICE_MIN;
					}
					selections.priceMin = val;
				}
				else if (s == maxPriceInput.getEditableText()) {
					if (val == null) {
						val = SearchEditorSelections.DEFAULT_PRICE_MAX;
					}
					selections.priceMax = val;
				}
				// Emits the raw text; the subscribers below ignore its value and only schedule the
				// delayed check.
				publisher.onNext(s.toString());
			}
		});
		return publisher;
	}

	private void subscribePriceInputs() {
		// The subject emits from the TextWatcher, which runs on the main thread, so the handler
		// and views are used on the main thread.
		priceChanges(minPriceInput)
				.subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<String>() {
					@Override
					public void call(final String s) {
						scheduleUpdate(s);
					}

					public void scheduleUpdate(String s) {
						pendingUpdate = new Runnable() {
							@Override
							public void run() {
								if (minPriceError != null) {
									maxPriceError.setVisibility(View.GONE);
									minPriceError.setVisibility(View.GONE);

									if (selections.priceMin != null
											&& selections.priceMax != null) {
										// A min of 0 skips the check. With min 500000 and max
										// 300000 the min error is shown and no search is
										// requested.
										if (selections.priceMin != 0
												&& selections.priceMax < selections.priceMin) {
											minPriceError.setVisibility(View.VISIBLE);
											return;
										}
									}
								}

								// Reached when both prices are set and valid, or when either is
								// null.
								callback.onSearchRequested(selections);
							}
						};
						// Runs one second after the last change unless another edit cancels it
						// first.
						handler.postDelayed(pendingUpdate, 1000);
					}
				});
		priceChanges(maxPriceInput)
				.subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<String>() {
					@Override
					public void call(final String s) {
						scheduleUpdate(s);
					}

					public void scheduleUpdate(String s) {
						pendingUpdate = new Runnable() {
							@Override
							public void run() {
								if (maxPriceError != null) {
									minPriceError.setVisibility(View.GONE);
									maxPriceError.setVisibility(View.GONE);
									if (selections.priceMin != null
											&& selections.priceMax != null) {
										if (selections.priceMin != 0
												&& selections.priceMax < selections.priceMin) {
											// Same rule as the min field, but the error is shown
											// under the max field because that field triggered the
											// check.
											maxPriceError.setVisibility(View.VISIBLE);
											return;
										}
									}
								}
								callback.onSearchRequested(selections);
							}
						};
						handler.postDelayed(pendingUpdate, 1000);
					}
				});
	}

	/**
	 * US grouping always uses commas, matching the comma stripping done in priceChanges and
	 * formatPriceInput.
	 */
	private String formatPrice(final long price) {
		return NumberFormat.getIntegerInstance(Locale.US).format(price);
	}

	/**
	 * Called at the end of onCreateView to let each tab hide the rows it does not use.
	 */
	abstract void configureRows();

	private class FancyValueChangedListener
			implements FancyRadioView.OnValueChangedListener
	{
		@Override
		public void onValueChanged(final FancyRadioView view, int i,
				final String s) {
			// Index 0 maps to the default minimum; indices 2 and above map to i - 1 beds, the
			// reverse of the offset in updateViews.
			if (view == bedOptions) {
				if (i == 0) {
					selections.bedsMin = SearchEditorSelections.DEFAULT_BEDS_MIN;
				}
				else if (i == 1) {
					selections.bedsMin = SearchEditorSelections.DEFAULT_BATHS_MIN;
				}
				else {
					// bed option index is offset by + 1
					selections.bedsMin = (i - 1);
				}
			}
			else if (view == bathOptions) {
				// Index 0 maps to the default minimum; any other index is stored directly as the
				// minimum bath count.
				if (i == 0) {
					selections.bathsMin = SearchEditorSelections.DEFAULT_BATHS_MIN;
				}
				else {
					selections.bathsMin = i;
				}
			}
			// Radio changes only report new selections; they do not schedule a search.
			callback.onSelectionsChanged(selections);
		}
	}

	private class SearchEditorSelectorCallback
			implements SelectorDialogFragment.ISelectorCallback
	{
		@Override
		public void onItemsSelected(final Class<? extends SelectorEnum> selectorType, final List<SelectorEnum> selections) {
			// Logs and ignores the result when the selector enum's first constant is null.
			if (selectorType.getEnumConstants()[0] == null) {
				Log.e(TAG2, "Search filter contains no enum elements");
				return;
			}

			// The enum class picks the config; results for an enum that no config uses are
			// ignored.
			SearchEditorSelectorConfig config = SearchEditorSelectorConfig.findByEnumClass(selectorType);
			if (config != null) {
				// The parameter named selections shadows the field, so the result is written into
				// the fragment's own selections through the outer instance.
				config.setSelectedItems(selections, AbstractSelectorSearchEditorTabFragment.this.selections);
				updateRowDesc(config);
				callback.onSelectionsChanged(AbstractSelectorSearchEditorTabFragment.this.selections);
			}
		}
	}

	private class SearchEditorRowClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(final View view) {
			// Clicks on rows whose id has no config are ignored.
			SearchEditorSelectorConfig config = SearchEditorSelectorConfig.findByLayoutResId(view.getId());
			if (config == null) {
				return;
			}

			// The dialog starts from the current selections, so existing choices appear
			// pre-selected.
			List<SelectorEnum> selectedItems = config
					.getSelectedItems(AbstractSelectorSearchEditorTabFragment.this.selections);

			SelectorDialogFragment selector = new SelectorDialogFragment();
			selector.setCallback(selectorCallback);
			selector.setTitle(config.getTitleResId());

			// Only the days-on-market selector gets a subtitle.
			if (config.getEnumClass().equals(DaysSinceListingOnMarketFeature.class)) {
				selector.setSubtitle(config.getSubtitleResId());
			}

			selector.setEnumClass(config.getEnumClass(), config.isMultiSelect());
			selector.setSelectedItems(selectedItems);
			selector.setStyle(config.getStyle());

			// Shown through the child fragment manager, and results return through the shared
			// selectorCallback.
			selector.show(getChildFragmentManager(), null);
		}
	}

	private class LocationTextWatcher implements TextWatcher
	{
		@Override
		public void beforeTextChanged(final CharSequence seq, final int start,
				final int count,
				final int after) {
			// do nothing
		}

		@Override
		public void onTextChanged(final CharSequence seq, final int start,
				final int before,
				final int count) {
			// do nothing
		}

		@Override
		public void afterTextChanged(Editable editable) {
			String newLocation = editable.toString();
			// Text of 3 characters or fewer is ignored, so selections.location keeps its last
			// value.
			if (newLocation.length() > 3) {

				boolean match = false;

				if (locationSuggestions != null) {
					for (String p : locationSuggestions) {
						// Only an exact, case-sensitive match against the latest suggestions
						// counts as a valid location.
						if (p.equals(newLocation)) {
							match = true;
						}
					}
				}

				// nope, do autocomplete
				if (!match) {
					// The error shows only when suggestions exist, because with none yet a
					// mismatch cannot be judged.
					if (locationSuggestions != null) {
						locationError.setVisibility(View.VISIBLE);
					}
					else {
						locationError.setVisibility(View.GONE);
					}

					// A location that is not confirmed is cleared, and the typed text goes to the
					// editor so that it can supply new suggestions.
					selections.location = null;

					callback.onLocationTyped(editable.toString());
				}
				else {
					// Valid search field
					locationError.setVisibility(View.GONE);
					// An exact match is stored and reported as a selection change.
					selections.location = newLocation;
					callback.onSelectionsChanged(selections);
				}
			}
		}
	}
}
