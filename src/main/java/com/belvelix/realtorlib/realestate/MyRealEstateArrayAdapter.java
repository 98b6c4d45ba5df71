/*
 * Builds the sectioned "my real estate" list from shared singleton stores, and `displayOption`
 * decides which sections appear: listings, saved searches, recent searches or the activity feed.
 * `onCreate` builds the first list, or for the activity feed starts empty and defers the build.
 * `onResume` registers change listeners on the stores, and for the feed also on `Connection` and
 * the conversation member; `onPause` removes them and marks the list stale. Each change
 * notification triggers a full rebuild on the main thread. Search rows record criteria into
 * pending delete sets, which `deleteSelected` applies to the stores.
 */
package com.belvelix.realtorlib.realestate;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.account.SavedListings;
import com.belvelix.realtorlib.command.ApiGateway;
import com.belvelix.realtorlib.connect.Connection;
import com.belvelix.realtorlib.connect.Content;
import com.belvelix.realtorlib.connect.Conversation;
import com.belvelix.realtorlib.listing.SectionArrayAdapter;
import com.belvelix.realtorlib.prefs.CurrentUserStore;
import com.belvelix.realtorlib.prefs.RecentListingsStore;
import com.belvelix.realtorlib.prefs.RecentSearches;
import com.belvelix.realtorlib.search.FormSearchCriteria;
import com.belvelix.realtorlib.search.SavedSearches;
import com.belvelix.realtorlib.search.SearchCriteria;
import com.belvelix.realtorlib.search.SearchMethod;
import com.belvelix.realtorlib.search.SearchResultsActivity;
import com.belvelix.realtorlib.util.CollectionUtil;
import com.belvelix.realtorlib.util.IdItem;
import com.belvelix.realtorlib.util.OnChange;
import com.belvelix.realtorlib.util.ProgressIndicator;
import com.belvelix.realtorlib.util.RealtorActivity;
import com.belvelix.realtorlib.util.SignInUpHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MyRealEstateArrayAdapter extends SectionArrayAdapter implements EditToolBarHandler.EditModeController {
	/**
	 * Set once `finish()` has been requested, so that later `validateStatus` calls return false
	 * without finishing the activity again.
	 */
	private boolean finishForced;
	RealtorActivity owner;
	public SavedSearches mSavedSearches = SavedSearches.getInstance();
	public SavedListings mSavedListings = SavedListings.getInstance();
	public RecentSearches mRecentSearches = RecentSearches.getInstance();
	public RecentListingsStore recentListingsStore = RecentListingsStore.getInstance();
	CurrentUserStore currentUserStore = CurrentUserStore.getInstance();
	SignInUpHelper signInUpHelper = new SignInUpHelper();
	ProgressIndicator progressIndicator;
	ApiGateway apiGateway = ApiGateway.getInstance(ApiGateway.Type.COMMAND);
	Conversation.Member activityConversations;
	/**
	 * `onCreate`, `onResume` and `onPause` all branch on this value, so it must be set before
	 * `onCreate`; changing it between `onResume` and `onPause` would make `onPause` skip or
	 * wrongly remove the `Connection` and conversation listeners.
	 */
	DisplayOption displayOption = DisplayOption.ALMOST_ALL;
	ConnectedClient connectedClient = new ConnectedClient(this);
	private MemberConversationListener conversationsListener = new MemberConversationListener();
	int activityPagination = 1;

	/**
	 * Each option carries the string resource for its title; `ALMOST_ALL` combines several
	 * sections, while each of the others shows a single section.
	 */
	public enum DisplayOption {
		ALMOST_ALL(R.string.my_real_estate),
		SAVED_SEARCHES(R.string.my_saved_searches),
		RECENT_SEARCHES(R.string.my_recent_searches),
		ACTIVITY_FEED(R.string.recent_activity);
		int titleResId;

		DisplayOption(int titleResId) {
			this.titleResId = titleResId;
		}

		int getTitleResId() {
			return titleResId;
		}
	}

	boolean editMode;
	/**
	 * True when the shown list may be out of date, either after `onPause` or after the deferred
	 * activity-feed start, so that `onResume` rebuilds it.
	 */
	private boolean shouldMakeList;

	public MyRealEstateArrayAdapter(Context context) {
		super(LayoutInflater.from(context));
		owner = (MyRealEstateActivity) context;
	}

	/**
	 * Must run before `onResume` and `onPause`, because `progressIndicator` is created here and
	 * `onPause` calls `hide` on it; the activity feed starts empty because no conversations have
	 * been loaded yet.
	 */
	public void onCreate() {
		shouldMakeList = false;
		progressIndicator = new ProgressIndicator(getActivity());
		if (displayOption != DisplayOption.ACTIVITY_FEED) {
			setItems(makeList());
		} else {
			disableEdit();
			setItems(new ArrayList<Item>());
			shouldMakeList = true;
		}
	}


	public void onResume() {

		if (validateStatus(true)) {
			boolean shouldUpdateFeed = true;
			mSavedSearches.addListener(savedSearchesListener);
			mSavedListings.addListener(savedListingsListener);
			mRecentSearches.addListener(recentSearchesListener);
			currentUserStore.addListener(userStoreListener);
			if (displayOption == DisplayOption.ACTIVITY_FEED) {
				Connection.getInstance().addListener(connectionListener);
				// Returns false once a conversation refresh has started; the rebuild then comes
				// from `MemberConversationListener` instead of from here.
				shouldUpdateFeed = activityFeedOnResume();
			}

			if (shouldUpdateFeed && shouldMakeList) {
				setItems(makeList());
				notifyDataSetChanged();
			}
		}
	}

	/**
	 * Listeners are removed here, so changes made while paused are missed; setting
	 * `shouldMakeList` forces a rebuild on the next `onResume`.
	 */
	public void onPause() {
		shouldMakeList = true;
		mSavedSearches.removeListener(savedSearchesListener);
		mSavedListings.removeListener(savedListingsListener);
		mRecentSearches.removeListener(recentSearchesListener);
		currentUserStore.removeListener(userStoreListener);
		if (displayOption == DisplayOption.ACTIVITY_FEED) {
			Connection.getInstance().removeListener(connectionListener);
			// Null when the user is neither an agent nor a connected client, in which case there
			// is nothing to cancel.
			if (activityConversations != null) {
				activityConversations.cancel();
				activityConversations.removeListener(conversationsListener);
			}
		}
		progressIndicator.hide();

	}

	public void onWindowFocusChanged(boolean hasFocus) {
		if (hasFocus) {
			validateStatus(true);
		}
	}

	public interface OnEditChangedListener {
		void OnEditChanged(boolean editable);
	}


	/**
	 * True when the current option needs no sign-in or the user is signed in; for example,
	 * `SAVED_SEARCHES` while signed out with `doFinish` true sets `finishForced`, finishes the
	 * activity and returns false, and every later call returns false at once.
	 */
	boolean validateStatus(boolean doFinish) {
		boolean result = false;
		if (!finishForced) {
			if ((displayOption != DisplayOption.SAVED_SEARCHES && displayOption != DisplayOption.ACTIVITY_FEED) || currentUserStore.isSignedIn()) {
				result = true;
			} else if (doFinish) {
				finishForced = true;
				getActivity().finish();
			}
		}
		return result;
	}

	/**
	 * Only items implementing `Clickable` react, and no item reacts while edit mode is on.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Item item = (Item) parent.getItemAtPosition(position);
		if (item instanceof Clickable && !editMode) {
			((Clickable) item).onClick(item);
		}
	}

	/**
	 * The rebuild and `notifyDataSetChanged` always run on the main thread, whichever thread
	 * delivers the change notification.
	 */
	void onObserverablesChange() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				setItems(makeList());
				notifyDataSetChanged();
			}
		});
	}

	/**
	 * Clearing both pending sets on every toggle discards selections that were never confirmed
	 * through `deleteSelected`.
	 */
	public void setEditMode(boolean editMode) {
		pendingRecentSearchDeletes.clear();
		pendingSavedSearchDeletes.clear();

		this.editMode = editMode;

		notifyDataSetChanged();
	}

	/**
	 * After storing the items, the toolbar is told edit is possible only if at least one
	 * `IconItem` reports itself deleteable; an empty list reports false.
	 */
	public void setItems(List<Item> items) {
		super.setItems(items);

		boolean editable = false;
		for (Item i : items) {
			if (i instanceof SectionArrayAdapter.IconItem &&
					((IconItem) i).isDeleteable()) {
				editable = true;
				break;
			}
		}

		if (onEditChangedListener != null) {
			onEditChangedListener.onEditEnabled(editable);
		}
	}


	public void setDisplayOption(DisplayOption option) {
		displayOption = option;
	}

	/**
	 * Sections are appended in a fixed order: sign-in prompt, listings, saved searches, recent
	 * searches, activity feed; for example, `SAVED_SEARCHES` yields only saved-search rows, with
	 * no header.
	 */
	List<Item> makeList() {
		ArrayList<Item> list = new ArrayList<Item>();
		if (displayOption == DisplayOption.ALMOST_ALL) {
			addSignInUp(list);
		}

		if (displayOption == DisplayOption.ALMOST_ALL) {
			addMyListingsList(list);
		}

		if (displayOption == DisplayOption.ALMOST_ALL || displayOption == DisplayOption.SAVED_SEARCHES) {
			addMySavedSearches(list);
		}

		if (displayOption == DisplayOption.ALMOST_ALL || displayOption == DisplayOption.RECENT_SEARCHES) {
			addMyRecentSearches(list);
		}

		if (displayOption == DisplayOption.ACTIVITY_FEED) {
			addRecentActivityFeed(list);
		}

		return list;
	}

	/**
	 * The prompt row appears only when signed out; each time its view is initialized, the shared
	 * `signInUpHelper` is rebound to that view and updated.
	 */
	private void addSignInUp(List<Item> list) {
		if (!currentUserStore.isSignedIn()) {
			list.add(new SectionArrayAdapter.Item() {
				@Override
				protected String getText() {
					return null;
				}

				@Override
				protected int getLayout() {
					return R.layout.sign_in_or_up;
				}

				@Override
				protected void initView(View view) {
					signInUpHelper.init(getActivity(), view, null);
					signInUpHelper.update();
				}

				@Override
				public Object getTag() {
					return null;
				}
			});
		}
	}

	/**
	 * Each of the four store listeners reacts to any change by rebuilding the whole list.
	 */
	private OnChange.Listener<SavedSearches> savedSearchesListener = new OnChange.Listener<SavedSearches>() {
		public void onChange(SavedSearches t) {
			onObserverablesChange();
		}
	};

	private OnChange.Listener<SavedListings> savedListingsListener = new OnChange.Listener<SavedListings>() {
		public void onChange(SavedListings t) {
			onObserverablesChange();
		}
	};

	private OnChange.Listener<RecentSearches> recentSearchesListener = new OnChange.Listener<RecentSearches>() {
		public void onChange(RecentSearches t) {
			onObserverablesChange();
		}
	};

	private OnChange.Listener<CurrentUserStore> userStoreListener = new OnChange.Listener<CurrentUserStore>() {
		public void onChange(CurrentUserStore t) {
			onObserverablesChange();
		}
	};

	/**
	 * Adds a header, then the saved-listings row, the connected-client rows and the
	 * recently-viewed row, in that order.
	 */
	private void addMyListingsList(List<Item> list) {
		list.add(new SectionHeaderItem() {
			public String getText() {
				return getActivity().getString(R.string.my_listings);
			}
		});

		addMySavedListingsList(list);

		connectedClient.addListingsList(list);

		addMyRecentListingsList(list);

	}

	/**
	 * Bad connection states are ignored, and `validateStatus(false)` ensures a connection change
	 * never finishes the activity.
	 */
	OnChange.Listener<Connection> connectionListener = new OnChange.Listener<Connection>() {
		public void onChange(Connection t) {
			if (!t.isBad()) {
				if (validateStatus(false)) {
					onObserverablesChange();
				}
			}
		}
	};

	private void addMyRecentListingsList(List<Item> list) {
		// The count is captured at build time, so the number shown only changes on the next
		// rebuild; for example, with 3 recent listings the row shows "3".
		final int numRecentListings = recentListingsStore.getIdItems().size();
		if (numRecentListings <= 0) {
			list.add(new EmptyItem() {
				public String getText() {
					return getActivity().getString(R.string.no_recently_viewed_listings);
				}

				@Override
				public int getImageResource() {
					return R.drawable.homepage_recent;
				}
			});
		} else {
			list.add(new TitleNumberItem() {
				public void onClick(Item item) {
					progressIndicator.show();
					getActivity().startActivity(SearchResultsActivity.intentForRecentlyViewedListings(recentListingsStore.getIdItems()));
				}

				public String getText() {
					return getActivity().getString(R.string.recently_viewed_listings);
				}

				@Override
				public int getImageResource() {
					return R.drawable.homepage_recent;
				}

				@Override
				public String getNumberText() {
					return "" + numRecentListings;
				}
			});
		}
	}

	private void addMySavedListingsList(List<Item> list) {
		Set<IdItem> ids = mSavedListings.getIdItems();
		final int numSavedListings = ids.size();
		// With no saved listings, a placeholder row is added whose message is chosen when it is
		// displayed, not when it is built.
		if (numSavedListings <= 0) {
			list.add(new EmptyItem() {
				public String getText() {
					if (!currentUserStore.isSignedIn()) {
						return getActivity().getString(R.string.sign_in_saved_listings);
					} else if (!mSavedListings.isInited()) {
						return getActivity().getString(R.string.load_saved_listings);
					} else {
						return getActivity().getString(R.string.no_saved_listings);
					}

				}

				@Override
				public int getImageResource() {
					return R.drawable.homepage_saved_listings;
				}
			});
		} else {
			list.add(new TitleNumberItem() {
				public void onClick(Item item) {
					progressIndicator.show();
					getActivity().startActivity(SearchResultsActivity.intentForSavedListings(mSavedListings));
				}

				public String getText() {
					return getActivity().getString(R.string.saved_listings);
				}

				@Override
				public int getImageResource() {
					return R.drawable.homepage_saved_listings;
				}

				@Override
				public String getNumberText() {
					return "" + numSavedListings;
				}
			});
		}
	}

	/**
	 * A header is added only in `ALMOST_ALL`; searches using `SearchMethod.MLSID` get
	 * `MlsIdSearchCriteriaItem`, the rest `FormSearchCriteriaItem`, and all of them share
	 * `pendingSavedSearchDeletes` and are built with the recent flag false.
	 */
	private void addMySavedSearches(List<Item> list) {
		if (displayOption == DisplayOption.ALMOST_ALL) {
			list.add(new SectionHeaderItem() {
				public String getText() {
					return getActivity().getString(R.string.my_saved_searches);
				}
			});
		}
		List<FormSearchCriteria> scList = mSavedSearches.getSearchCriterias();
		if (scList.size() <= 0) {
			list.add(new EmptyItem() {
				public String getText() {

					if (!currentUserStore.isSignedIn()) {
						return getActivity().getString(R.string.sign_in_saved_searches);
					} else if (!mSavedSearches.isInited()) {
						return getActivity().getString(R.string.load_saved_searches);
					} else {
						return getActivity().getString(R.string.no_saved_searches);
					}
				}

				@Override
				public int getImageResource() {
					return R.drawable.homepage_saved_search_solid;
				}
			});
		} else {
			for (FormSearchCriteria sc : scList) {
				if (sc.getSearchMethod() == SearchMethod.MLSID) {
					list.add(new MlsIdSearchCriteriaItem(this, sc, false, pendingSavedSearchDeletes));
				} else {
					list.add(new FormSearchCriteriaItem(this, sc, false, pendingSavedSearchDeletes));
				}
			}
		}
	}


	private void addMyRecentSearches(List<Item> list) {
		if (displayOption == DisplayOption.ALMOST_ALL) {
			list.add(new SectionHeaderItem() {
				public String getText() {
					return getActivity().getString(R.string.my_recent_searches);
				}
			});
		}
		SearchCriteria[] scArray = mRecentSearches.getAllCriteria();
		if (scArray.length <= 0) {
			list.add(new EmptyItem() {
				public String getText() {
					return getActivity().getString(R.string.no_recent_searches);
				}

				@Override
				public int getImageResource() {
					return R.drawable.homepage_recent_search;
				}
			});
		} else {
			// Walks the array from the end, so the last criteria returned by `getAllCriteria` is
			// shown first; the cast throws `ClassCastException` if an element is not a
			// `FormSearchCriteria`.
			for (int i = scArray.length - 1; i >= 0; i--) {
				FormSearchCriteria sc = (FormSearchCriteria) scArray[i];
				if (sc.getSearchMethod() == SearchMethod.MLSID) {
					list.add(new MlsIdSearchCriteriaItem(this, sc, true, pendingRecentSearchDeletes));
				} else {
					list.add(new FormSearchCriteriaItem(this, sc, true, pendingRecentSearchDeletes));
				}
			}
		}
	}

	/**
	 * These sets are handed to the search rows, emptied by `setEditMode` and applied to the stores
	 * by `deletePendingDeletes`.
	 */
	private Set<FormSearchCriteria> pendingSavedSearchDeletes = CollectionUtil.newHashSet();
	private Set<FormSearchCriteria> pendingRecentSearchDeletes = CollectionUtil.newHashSet();

	EditToolBarHandler.OnEditListener onEditChangedListener;

	/**
	 * For agents or connected clients, reuses or creates the conversation member, resumes it,
	 * listens, refreshes and shows progress, then returns false so `onResume` does not rebuild
	 * yet; otherwise it drops the member and returns true.
	 */
	boolean activityFeedOnResume() {
		if (Connection.getInstance().isAgent() || Connection.getInstance().isConnectedClient()) {
			if (activityConversations == null) {
				activityConversations = new Conversation.Member();
			}
			activityConversations.resume();
		} else {
			activityConversations = null;
		}
		boolean shouldUpdate = true;
		if (activityConversations != null) {
			activityConversations.addListener(conversationsListener);
			activityConversations.refresh();
			progressIndicator.show();
			shouldUpdate = false;
		}
		return shouldUpdate;
	}

	/**
	 * Hides the progress shown by `activityFeedOnResume`, keeps the delivered member and rebuilds
	 * the list from its conversations.
	 */
	private class MemberConversationListener implements OnChange.Listener<Conversation.Member> {
		@Override
		public void onChange(Conversation.Member conversations) {
			progressIndicator.hide();
			activityConversations = conversations;
			onObserverablesChange();
		}
	}

	private void addRecentActivityFeed(List<Item> list) {
		// No conversation source when the user is neither agent nor connected client
		List<Content.Base> conversations = activityConversations != null ? activityConversations.getList() : null;
		// Adds one `RecentActivityItem` per conversation, or a single placeholder row when the
		// list is null or empty.
		if (conversations != null && !conversations.isEmpty()) {
			for (Content.Base conversation : conversations) {
				list.add(new RecentActivityItem(this, conversation));
			}
		} else {
			list.add(new NoRecentActivityItem(this));
		}
	}

	/**
	 * Removes the collected criteria from both stores; the sets themselves are not cleared here
	 * but on the next `setEditMode` call.
	 */
	public void deletePendingDeletes() {
		mSavedSearches.removeAll(pendingSavedSearchDeletes);
		mRecentSearches.removeAll(pendingRecentSearchDeletes);
	}

	public boolean isInEditMode() {
		return editMode;
	}

	@Override
	public void setOnEditListener(EditToolBarHandler.OnEditListener listener) {
		onEditChangedListener = listener;
	}

	@Override
	public int getEditToolBarLayoutId() {
		return R.id.my_real_eastate_toolbar_send_cancel;
	}

	@Override
	public Activity getActivity() {
		return owner.getActivity();
	}

	@Override
	public void deleteSelected() {
		deletePendingDeletes();
	}

	/**
	 * Hides the toolbar layout in the owner's activity; `onCreate` calls this for the activity
	 * feed.
	 */
	@Override
	public void disableEdit() {
		owner.getActivity().findViewById(R.id.my_real_estate_toolbar_layout).setVisibility(View.GONE);
	}
}
