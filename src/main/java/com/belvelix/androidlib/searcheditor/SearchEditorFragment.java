/*
 * Hosts a tabbed search-filter editor: a ViewPager of tab fragments from SearchEditorTabHolder
 * under a toolbar with cancel, reset and view-results buttons. Outside code configures it through
 * the ISearchEditor from getSearchEditor and hears events through ISearchEditorCallback. Tab
 * fragments report back through SearchEditorTabCallback. Each search request is debounced on a
 * single-thread scheduler and then sent to onSearch with a progress bar showing. The host answers
 * through showResultCount, which hides progress and re-enables the button on the UI thread. A
 * custom tab list must be set before the view is created, because setUpTabs reads it then.
 */
package com.belvelix.androidlib.searcheditor;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ProgressBar;

import com.belvelix.androidlib.searcheditor.fragment.AbstractSearchEditorTabFragment;
import com.belvelix.realtor_core.javalib.model.domain.enums.SelectorEnum;
import com.belvelix.javalib.utils.Strings;
import com.obdato.android.lib.R;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class SearchEditorFragment extends Fragment {
	private static final String TAG = SearchEditorFragment.class.getSimpleName();

	private ISearchEditorCallback callback;

	/**
	 * Created with the fragment so the host can configure it before any view exists.
	 */
	private ISearchEditor searchEditor = new SearchEditorInterface();
	private List<SearchEditorTabHolder.Tab> tabs;
	private SearchEditorPagerAdapter pagerAdapter;
	private Button cancelButton;
	private Button resetButton;
	private Button viewResultsButton;
	private ProgressBar progressBar;
	private TabPageIndicator tabIndicator;
	private ViewPager viewPager;
	private Toolbar toolbar;
	private ScheduledExecutorService executor;
	/**
	 * The one debounced search still waiting to run; each new request replaces it.
	 */
	private ScheduledFuture<?> pendingSearch;
	/**
	 * Set true when a search goes to the callback; nothing in this class sets it back to false.
	 */
	private boolean searching = false;
	private AbstractSearchEditorTabFragment.ISearchEditorTabCallback tabCallback = new SearchEditorTabCallback();
	/**
	 * Used as a page index through its ordinal, so it selects the intended page only when the tab
	 * list follows the enum's declaration order.
	 */
	private SearchEditorTabHolder.Tab currentTab = SearchEditorTabHolder.Tab.BUY;
	private SearchEditorTabHolder tabHolder = new SearchEditorTabHolder(tabCallback);


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.search_editor_fragment, container, false);

		tabIndicator = (TabPageIndicator) rootView.findViewById(R.id.search_dialog_tab_indicator);
		viewPager = (ViewPager) rootView.findViewById(R.id.search_editor_view_pager);
		progressBar = (ProgressBar) rootView.findViewById(R.id.search_editor_view_results_progress_bar);
		resetButton = (Button) rootView.findViewById(R.id.search_editor_reset_btn);
		cancelButton = (Button) rootView.findViewById(R.id.search_editor_cancel_btn);
		viewResultsButton = (Button) rootView.findViewById(R.id.search_editor_view_results_btn);

		// Progress stays hidden until a search is dispatched.
		progressBar.setVisibility(View.GONE);
		toolbar = (Toolbar)rootView.findViewById(R.id.search_editor_toolbar);
		toolbar.setTitle(getActivity().getString(R.string.filters));

		// Needs the pager, indicator and buttons bound above.
		setUpTabs();

		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();

		// Refreshes the pager in case the tab list changed while paused, then restores the
		// selected tab.
		pagerAdapter.notifyDataSetChanged();
		viewPager.setCurrentItem(currentTab.ordinal());
    }

	@Override
	public void onDestroyView() {
		if (executor != null) {
			// Interrupts the scheduler and drops any waiting debounced search; setUpTabs makes a
			// new executor when the view is rebuilt.
			executor.shutdownNow();
		}
		pendingSearch = null;
		super.onDestroyView();
	}

	/**
	 * @return the search editor interface to talk to SearchEditorFragment
	 */
	public ISearchEditor getSearchEditor() {
		if (searchEditor == null) {
			searchEditor = new SearchEditorInterface();
		}

		return searchEditor;
	}

	/**
	 * Dismisses the search editor if it is visible
	 *
	 * @return true if it was dismissed, false if it was not visible
	 */
	public boolean dismiss() {
		boolean didDismiss = false;
		// The callback must already be set here; the toolbar and cancel handlers check it for
		// null, this path does not.
		if (isVisible()) {
			hideKeyboard();
			callback.onClose();
			didDismiss = true;
		}
		return didDismiss;
	}

	private void setUpTabs() {
		// Without a caller-supplied list the editor shows BUY, RENT and ID; the indicator is
		// hidden only for a supplied list of exactly one tab.
		if (tabs == null) {
			tabs = new ArrayList<>();
			tabs.add(SearchEditorTabHolder.Tab.BUY);
			tabs.add(SearchEditorTabHolder.Tab.RENT);
			tabs.add(SearchEditorTabHolder.Tab.ID);
		} else if (tabs.size() == 1) {
			tabIndicator.setVisibility(View.GONE);
		}

		pagerAdapter = new SearchEditorPagerAdapter(getChildFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		tabIndicator.setViewPager(viewPager);
		tabIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {
			}

			@Override
			public void onPageSelected(int i) {
				// Page events can arrive after the fragment has left its activity; those are
				// ignored.
				if(getActivity() != null) {
					SearchEditorTabHolder.Tab selectedTab = tabs.get(viewPager.getCurrentItem());
					SearchEditorSelections selections = tabHolder.fragmentFor(selectedTab).getSelections();
					switch (selectedTab) {
						case BUY:
						case RENT:
						case SOLD:
							cancelButton.setVisibility(View.VISIBLE);
							viewResultsButton.setText(getActivity().getString(R.string.view_results));
							// Disabled until a new result count arrives through showResultCount.
							viewResultsButton.setEnabled(false);

							//Set rental value if we're starting in rent mode
							if (selectedTab == SearchEditorTabHolder.Tab.RENT && selections.rental == null) {
								selections.rental = true;
							}

							// Triggers a search at once, not debounced, so the count matches the
							// tab just shown.
							tabCallback.onSelectionsChanged(selections);
							break;
						case ID:
							// The ID tab enables its button only for a non-blank mlsId and labels
							// it as a search, with no count.
							cancelButton.setVisibility(View.GONE);
							//check to see if MLS id is present
							//if it is, enable the button
							if (Strings.isNotBlank(selections.mlsId)) {
								viewResultsButton.setEnabled(true);
							} else {
								viewResultsButton.setEnabled(false);
							}
							viewResultsButton.setText(getContext().getString(R.string.search));
							break;
					}
				}
			}

			@Override
			public void onPageScrollStateChanged(int i) {
			}
		});


        // One thread runs delayed searches in order, off the UI thread, which is why
        // onSelectionsChanged posts its view changes through runOnUiThread.
        executor = Executors.newSingleThreadScheduledExecutor();
		setUpListeners();
	}

	private void setUpListeners() {
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideKeyboard();

				if(callback != null) {
					callback.onClose();
				}
			}
		});

		resetButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Resets only the fragment of the visible tab.
				tabHolder.fragmentFor(tabs.get(viewPager.getCurrentItem())).resetSelections();
			}
		});

		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideKeyboard();

				if (callback != null) {
					callback.onClose();
				}
			}
		});

		viewResultsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideKeyboard();

				// Sends the visible tab's selections; the callback must be set by now.
				callback.onViewResults(tabHolder.fragmentFor(tabs.get(viewPager.getCurrentItem())).getSelections());
			}
		});
	}

	protected void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Needs the fragment's view and context, so it only works while the view exists.
		imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
	}

	public boolean isSearching() {
		return searching;
	}

	public void setSearching(boolean searching) {
		this.searching = searching;
	}

	private void showResultCount(int results) {
		// The count is substituted into the view_num_results format string.
		viewResultsButton.setText(String.format(getResources().getString(R.string.view_num_results), results));
	}

	/**
	 * Both search methods are synchronized on this object, so the scheduler thread and the UI
	 * thread never interleave the cancel-and-reschedule of pendingSearch.
	 */
	private class SearchEditorTabCallback implements AbstractSearchEditorTabFragment.ISearchEditorTabCallback {

		@Override
		public synchronized void onSelectionsChanged(final SearchEditorSelections selections) {
			// No search without a callback or a location.
			if (callback != null && selections.location != null) {
				getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        viewResultsButton.setEnabled(false);
                        progressBar.setVisibility(View.VISIBLE);
                    }
                });

				setSearching(true);
				callback.onSearch(selections);
			}
		}

		@Override
		public synchronized void onSearchRequested(final SearchEditorSelections selections) {
			if (pendingSearch != null) {
				// Passing false lets a search already running finish; only a waiting one is
				// dropped. Requests at 0 ms and 400 ms yield one search, at about 1400 ms.
				pendingSearch.cancel(false);
			}
			pendingSearch = executor.schedule(new Runnable() {
				@Override
				public void run() {
					onSelectionsChanged(selections);
				}
			}, 1000, TimeUnit.MILLISECONDS);

		}

		@Override
		public void onLocationTyped(String input) {
			// The typed text is forwarded unchanged to onError.
			if(callback != null) {
				callback.onError(input);
			}
		}

		@Override
		public void onLoadingChanged(boolean loading) {
			viewResultsButton.setEnabled(loading);
		}

		@Override
		public void onSearchCleared(SearchEditorSelections selections) {
			// Skips the debounce and asks the host to show results for these selections right
			// away.
			hideKeyboard();
			callback.onViewResults(selections);
		}
	}

	/**
	 * Writes into the fragment's state; most calls are safe before the view exists, but
	 * setSelectedIds reads the pager and so needs it created.
	 */
	private class SearchEditorInterface implements ISearchEditor {

		@Override
		public void setTabs(List<SearchEditorTabHolder.Tab> tabs) {
			SearchEditorFragment.this.tabs = tabs;
		}

		@Override
		public void setSelectorTypes(SearchEditorTabHolder.Tab tab, List<Class<? extends SelectorEnum>> types) {
			tabHolder.fragmentFor(tab).setSelectorTypes(types);
		}

		@Override
		public void setCallback(ISearchEditorCallback callback) {
			SearchEditorFragment.this.callback = callback;
		}

		@Override
		public void setCurrentTab(SearchEditorTabHolder.Tab tab) {
			currentTab = tab;
			if (viewPager != null) {
				viewPager.setCurrentItem(currentTab.ordinal());
			}
		}

		@Override
		public void setSelections(SearchEditorTabHolder.Tab tab, SearchEditorSelections selections) {
			tabHolder.fragmentFor(tab).setSelections(selections);
		}

		@Override
		public void showResultCount(final int results) {
			// Counts are ignored while the ID tab is showing, keeping its search label; if the
			// list has no ID tab, indexOf gives -1 and counts are always shown.
			if (!(viewPager != null && viewPager.getCurrentItem() == tabs.indexOf(SearchEditorTabHolder.Tab.ID))) {
				if (getActivity() != null) {
					// The host may answer from any thread, so view changes are posted to the UI
					// thread.
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							progressBar.setVisibility(View.GONE);
							viewResultsButton.setEnabled(true);
							SearchEditorFragment.this.showResultCount(results);
						}
					});
				}
			}
		}

		@Override
		public void setSelectedIds(String[] mlsIds) {
			tabHolder.fragmentFor(tabs.get(viewPager.getCurrentItem())).setLocationSuggestions(mlsIds);
		}

		@Override
		public void setSearchEnabled(boolean enabled) {
			// Loops over every Tab constant, not just those in the tab list, so fragments of
			// unshown tabs get the flag too.
			for (SearchEditorTabHolder.Tab tab : SearchEditorTabHolder.Tab.values()) {
				tabHolder.fragmentFor(tab).setLoading(enabled);
			}
		}

		@Override
		public void setResetEnabled(boolean enabled) {
			for (SearchEditorTabHolder.Tab tab : SearchEditorTabHolder.Tab.values()) {
				tabHolder.fragmentFor(tab).setRadiusEnabled(enabled);
			}
		}
	}

	private class SearchEditorPagerAdapter extends FragmentPagerAdapter {

		public SearchEditorPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			// Zero pages while no tab list exists.
			return tabs == null ? 0 : tabs.size();
		}

		@Override
		public Fragment getItem(int pos) {
			return tabHolder.fragmentFor(tabs.get(pos));
		}

		@Override
		public CharSequence getPageTitle(int pos) {
			return tabs.get(pos).getLabel(getContext());
		}
	}
}
