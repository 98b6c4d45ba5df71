/*
 * Keeps a user's recent searches in one JSON object in injected shared preferences: up to three
 * distinct description strings and up to twenty search criteria, oldest first. saveSearch and
 * removeSearch edit an in-memory criteria list that initSearchCriteriaList parses lazily from the
 * stored JSON, then rewrite the stored array, persist it through the base store and notify
 * listeners. The first load also subscribes to SavedSearches, so each change there re-syncs the
 * save id and save date of matching recent criteria for signed-in users. getLatest and
 * getAllCriteria read the in-memory list, where the newest entry is last.
 */
package com.belvelix.realtor.prefs;

import android.content.SharedPreferences;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.google.inject.name.Named;
import com.belvelix.realtor.search.FormSearchCriteria;
import com.belvelix.realtor.search.SavedSearches;
import com.belvelix.realtor.search.SearchCriteria;
import com.belvelix.realtor.util.DateProvider;
import com.belvelix.realtor.util.FlurryWrapper;
import com.belvelix.realtor.util.Lists;
import com.belvelix.realtor.util.OnChange;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonArray;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.util.ArrayList;
import java.util.List;

@Singleton
public class RecentSearches extends PreferenceStore<Void> {
	private static final String DESC_LIST = "desc_list";
	/**
	 * Only read by getAllOldDescriptions; nothing in this class writes under this key.
	 */
	private static final String OLD_DESC_LIST = "searches";
	private static final String CRITERIA_LIST = "criteria_list";
	/**
	 * Cap on stored descriptions; a fourth distinct description pushes out the oldest.
	 */
	private static final int MAX_DESC_LIST = 3;
	private static final int MAX_CRITERIA_LIST = 20;
	private static final String PREF_KEY = "recent-searches";
	// ///////////////////////// Inject ///////////////////////
	@Inject
	@Named(PREF_KEY)
	SharedPreferences sharedPreferences;
	@Inject
	CurrentUserStore currentUserStore;
	@Inject
	DateProvider dateProvider;
	@Inject
	FlurryWrapper errorReporter;
	@Inject
	SavedSearches savedSearches;

	public RecentSearches() {
		super(PREF_KEY);
	}

	@Override
	public SharedPreferences getSharedPreferences() {
		return sharedPreferences;
	}

	public List<String> getAllDescriptions() {
		return getAllDescriptions(DESC_LIST);
	}
	
	public List<String> getAllOldDescriptions() {
		return getAllDescriptions(OLD_DESC_LIST);
	}

	/**
	 * Returns the strings under the given key in stored order, or an empty list when the key is
	 * absent; a JsonException from an element is rethrown unchecked.
	 */
	private List<String> getAllDescriptions(String list) {
		StrictJsonObject storedSearches = getJsonObject();

		List<String> descList = Lists.newArrayList();
		try {
			StrictJsonArray jsonDescList = storedSearches.optJsonArray(list);
			for (int i = 0; jsonDescList != null && i < jsonDescList.length(); i++) {
				descList.add(jsonDescList.getString(i));
			}
		} catch (JsonException e) {
			throw new RuntimeException(e);
		}
		
		return descList;
	}
	
	/**
	 * System searches and searches whose description is exactly "Unknown address" are ignored. The
	 * criteria list must be loaded first because saveCriteria reads and edits searchCriteriaList
	 * directly. Both edits land in the same JSON object, which is stored once and followed by a
	 * single change notification.
	 */
	public void saveSearch(SearchCriteria searchCriteria) {
		if (!searchCriteria.isSystemSearch() && !"Unknown address".equals(searchCriteria.getDescription())) {
			// load the criteria list before changing it
			initSearchCriteriaList();
			
			StrictJsonObject storedSearches = getJsonObject();

			// save description
			saveDescription(searchCriteria, storedSearches);

			// save search criteria
			saveCriteria(searchCriteria, storedSearches);

			// save to preference
			storeJsonObject(storedSearches);
			
			//inform listeners
			informChange(null);
		}
	}
	
	/**
	 * Does nothing unless the in-memory list is already loaded and non-empty; it does not load the
	 * list itself. Matching uses equals, unlike the quasiEquals in saveCriteria, and descriptions
	 * are left untouched. Storing and notifying happen only when an entry was actually removed.
	 */
	public void removeSearch(SearchCriteria searchCriteria) {
		if ((null != searchCriteriaList) && (0 < searchCriteriaList.size())) {
			StrictJsonObject storedSearches = getJsonObject();
			// descriptions are kept as they are
			if (removeCriteria(searchCriteria, storedSearches)) {
					
				// save to preference
				storeJsonObject(storedSearches);
				
				//inform listeners
				informChange(null);
			}
		}
		
	}

	
	/**
	 * New and reused searches are appended at the end, so the last element is the most recent;
	 * null when the list is empty.
	 */
	public SearchCriteria getLatest() {
		initSearchCriteriaList();
		return (searchCriteriaList.size() > 0) ? searchCriteriaList
				.get(searchCriteriaList.size() - 1) : null;
	}


	/**
	 * Returns an array snapshot, so callers can't change the in-memory list through it.
	 */
	public SearchCriteria[] getAllCriteria() {
		initSearchCriteriaList();
		SearchCriteria[] criteriaArray = new SearchCriteria[searchCriteriaList
				.size()];
		return searchCriteriaList.toArray(criteriaArray);
	}

	/**
	 * Guards initSearchCriteriaList so the SavedSearches listener is registered once per instance.
	 */
	private boolean savedSearchesListenerAdded = false;

	/**
	 * Skips a description already present; otherwise drops the oldest when three are stored, then
	 * appends. Example: stored [A, B, C] with new D gives [B, C, D]; new B leaves the list
	 * unchanged.
	 */
	private void saveDescription(SearchCriteria searchCriteria,
			StrictJsonObject storedSearches) {
		try {
			StrictJsonArray descList = storedSearches
					.optJsonArray(DESC_LIST);
			String desc = searchCriteria.getDetailedDescription();
			for (int i = 0; descList != null && i < descList.length(); i++) {
				if (desc.equals(descList.getString(i))) return;
			}
			if (descList == null) {
				descList = new StrictJsonArray();
				storedSearches.put(DESC_LIST, descList);
			}
			if (descList.length() >= MAX_DESC_LIST) {
				descList.remove(0);
			}
			descList.put(desc);
		} catch (JsonException e) {
			throw new RuntimeException(e);
		}
	}

	private void saveCriteria(SearchCriteria searchCriteria,
			StrictJsonObject storedSearches) {
		try {
			// idx ends at size() when no entry quasiEquals the new search, and that value selects
			// the append branch below.
			int idx = 0;
			for (SearchCriteria sc : searchCriteriaList) {
				if (sc.quasiEquals(searchCriteria)) {
					break;
				}
				++idx;
			}
			// A match is moved to the end, keeping the stored instance rather than the new one,
			// and the whole stored array is rebuilt from memory so both orders agree. Example: [A,
			// B, C] with a match for A becomes [B, C, A].
			if(idx < searchCriteriaList.size()) {
				//if the item already exists in the list, then remove and add it 
				//to the end of the list.
				if(idx != searchCriteriaList.size() - 1) {
					SearchCriteria sc = searchCriteriaList.remove(idx);
					searchCriteriaList.add(sc);
				}
				//refresh the list stored on disk
				StrictJsonArray newCriteriaList = new StrictJsonArray();
				storedSearches.put(CRITERIA_LIST, newCriteriaList);
				for(SearchCriteria sc : searchCriteriaList) {
					newCriteriaList.put(sc.toRecentSearchJson());
				}
			}
			else {
				// A new search evicts the oldest at twenty. The stored array is trimmed separately
				// by its own length, so it is expected to mirror the in-memory list.
				if (searchCriteriaList.size() >= MAX_CRITERIA_LIST) {
					searchCriteriaList.remove(0);
				}
				searchCriteriaList.add(searchCriteria);
				StrictJsonArray criteriaList = storedSearches
						.optJsonArray(CRITERIA_LIST);
				if (criteriaList == null) {
					criteriaList = new StrictJsonArray();
					storedSearches.put(CRITERIA_LIST, criteriaList);
				}
				if (criteriaList.length() >= MAX_CRITERIA_LIST) {
					criteriaList.remove(0);
				}
				criteriaList.put(searchCriteria.toRecentSearchJson());
			}
		} catch (JsonException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns true only when an equal entry was found and removed, after rebuilding the stored
	 * array from the remaining entries.
	 */
	private boolean removeCriteria(SearchCriteria searchCriteria,
							StrictJsonObject storedSearches) {
		try {
			int idx = 0;
			for (SearchCriteria sc : searchCriteriaList) {
				if (sc.equals(searchCriteria)) {
					break;
				}
				++idx;
			}
			if(idx < searchCriteriaList.size()) {
				//remove found item from the list
				searchCriteriaList.remove(idx);
				//refresh the list stored on disk
				StrictJsonArray newCriteriaList = new StrictJsonArray();
				storedSearches.put(CRITERIA_LIST, newCriteriaList);
				for (SearchCriteria sc : searchCriteriaList) {
					newCriteriaList.put(sc.toRecentSearchJson());
				}
				//success
				return Boolean.TRUE;
			}
		}
		catch (JsonException e) {
			throw new RuntimeException(e);
		}
		//failure
		return Boolean.FALSE;
	}

	/**
	 * Null until first loaded; after that, the copy that all reads and edits use, oldest first.
	 */
	private List<SearchCriteria> searchCriteriaList = null;

	private OnChange.Listener<Void> savedSearchesListener = new OnChange.Listener<Void>() {
		@Override
		public void onChange(Void t) {
			updateUponSavedSearchesChange();
		}
	};

	/**
	 * Entries that fail to parse are reported and skipped, so the list can be shorter than the
	 * stored array; a later full rewrite from memory drops them from storage.
	 */
	private void initSearchCriteriaList() {
		if (!savedSearchesListenerAdded) {
			savedSearchesListenerAdded = true;
			savedSearches.addListener(savedSearchesListener);
		}
		if (null == searchCriteriaList) {
			searchCriteriaList = new ArrayList<SearchCriteria>();
			StrictJsonArray jsonCriteriaList = getJsonObject()
					.optJsonArray(CRITERIA_LIST);
			for (int i = 0; jsonCriteriaList != null
					&& i < jsonCriteriaList.length(); i++) {
				FormSearchCriteria c = SearchCriteria.forRecentSearch();
				try {
					c.applyRecentSearchJson(jsonCriteriaList.getJsonObject(i),
							dateProvider);
					searchCriteriaList.add(c);
				} catch (JsonException e) {
					errorReporter.parseError.report(this,
							"error parsing and ignore recent search: ", e);
				}
			}
		}
	}

	private void updateUponSavedSearchesChange() {
		
		initSearchCriteriaList();
		
		// The list is still loaded when signed out, but no reconciliation happens then.
		if (!currentUserStore.isSignedIn()) {
			return;
		}
		
		try {
			boolean listModified = false;
			FormSearchCriteria matchedSavedSc;
			for (SearchCriteria sc : searchCriteriaList) {
				if (sc instanceof FormSearchCriteria) {
					FormSearchCriteria fsc = (FormSearchCriteria)sc;
					matchedSavedSc = null;
					for (FormSearchCriteria savedSc : savedSearches.getSearchCriterias()) {
						if (savedSc instanceof FormSearchCriteria) {
							FormSearchCriteria fSavedSc = (FormSearchCriteria)savedSc;
							int savedId = fSavedSc.getId();
							// A recent search matches a saved one by a shared non-zero id or by
							// quasiEquals; the first match wins.
							if ((savedId != 0 && savedId == fsc.getId()) || fsc.quasiEquals(fSavedSc) ) {
								matchedSavedSc = fSavedSc;
								break;
							}
						}
					}
					
					// Example: an unsaved recent search with id 0 that quasiEquals saved search 42
					// takes that search's save date and id 42. An already saved one whose id
					// differs only takes the new id. One with no match and a non-zero id is reset
					// to id 0 with no save date.
					if (matchedSavedSc != null) {
						if (!fsc.isSavedSearch()) {
							fsc.setSaveDate(matchedSavedSc.getSaveDate());
							fsc.setId(matchedSavedSc.getId());
							listModified = true;
						}
						else {
							if (fsc.getId() != matchedSavedSc.getId()) {
								fsc.setId(matchedSavedSc.getId());
								listModified = true;
							}
						}
					}
					else {
						if (fsc.isSavedSearch() && fsc.getId() != 0) {
							fsc.setSaveDate(null);
							fsc.setId(0);
							listModified = true;
						}
					}
				}
			}
			
			// Storing and notifying only on a real change means a SavedSearches update that alters
			// nothing causes no write here.
			if (listModified) {
				StrictJsonObject storedSearches = getJsonObject();
				StrictJsonArray newCriteriaList = new StrictJsonArray();
				storedSearches.put(CRITERIA_LIST, newCriteriaList);
				for (SearchCriteria sc : searchCriteriaList) {
					newCriteriaList.put(sc.toRecentSearchJson());
				}
				storeJsonObject(storedSearches);
				informChange(null);
			}
		} catch (JsonException e) {
			throw new RuntimeException(e);
		}
	}

}
