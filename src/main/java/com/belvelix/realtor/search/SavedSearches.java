/*
 * A singleton that holds the member's saved searches as FormSearchCriteria and informs observers
 * whenever the list changes. Loading goes through RemoteSavedData, with
 * LoadSavedSearchesRequestBuilder; each parsed item is appended, and bad items are skipped.
 * Removal is optimistic: the item leaves the list first and returns at the front if the delete
 * fails. Storing retries on a duplicate-description error with a newly generated description, up
 * to twenty attempts.
 */
package com.belvelix.realtor.search;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.belvelix.realtor.account.RemoteSavedData;
import com.belvelix.realtorlib.command.ApiRequestBuilder;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtor.prefs.CurrentUserStore;
import com.belvelix.realtor.util.AppInfo;
import com.belvelix.realtor.util.DateProvider;
import com.belvelix.realtor.util.FlurryWrapper;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonArray;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.util.ArrayList;
import java.util.List;

@Singleton
public class SavedSearches extends RemoteSavedData<Void> {
	public static final String DUPLICATE_SAVED_ITEM_DESC = "DuplicateSavedItemDescription";
	public static final String DUPLICATE_SAVED_ITEM_CONTENT = "DuplicateSavedItemContent";
	private List<FormSearchCriteria> searchCriteriaList = new ArrayList<FormSearchCriteria>();
	/**
	 * Set when a request is started, not when it succeeds.
	 */
	private long lastServerUpdateTime;
	@Inject
	AppInfo appInfo;
	@Inject
	FlurryWrapper errorReporter;
	@Inject
	private CurrentUserStore currentUserStore;

	@Inject
	DateProvider dateProvider;

	@Override
	protected ApiRequestBuilder createRequestBuilder(long memberId) {
		return new LoadSavedSearchesRequestBuilder(appInfo, memberId);
	}

	@Override
	public void requestServerUpdate() {
		lastServerUpdateTime = dateProvider.now().getTime();
		super.requestServerUpdate();
	}

	@Override
	protected void handleServerUpdateSuccess(StrictJsonObject json)
			throws JsonException {
		StrictJsonArray items = json.getJsonArray("items");
		for (int i = 0; i < items.length(); i++) {
			StrictJsonObject savedSearchJson = items.getJsonObject(i);
			try {
				FormSearchCriteria searchCriteria = SearchCriteria.forSavedSearch();
				searchCriteria.applySavedSearchJson(savedSearchJson,
						dateProvider);
				searchCriteriaList.add(searchCriteria);
			} catch (Exception e) {
				errorReporter.parseError.report(this,
						"error parsing saved search: ignoring it", e);
			}
		}
		// An empty response informs no observers.
		if (searchCriteriaList.size() > 0) {
			informChange(null);
		}
	}

	public long getLastServerUpdateTime() {
		return lastServerUpdateTime;
	}

	public int getCount() {
		return searchCriteriaList.size();
	}

	/**
	 * Returns the live list, which later adds and removes change.
	 */
	public List<FormSearchCriteria> getSearchCriterias() {
		return searchCriteriaList;
	}

	@Override
	public void clear() {
		super.clear();
		searchCriteriaList.clear();
		informChange(null);
	}

	private void addSearchCriteria(FormSearchCriteria searchCriteria) {
		// Index 0 puts the newest saved or restored search first.
		searchCriteriaList.add(0, searchCriteria);
		informChange(null);
	}

	private void removeSearchCriteria(FormSearchCriteria searchCriteria) {
		// Removes the first element equal to the argument by FormSearchCriteria.equals.
		searchCriteriaList.remove(searchCriteria);
		informChange(null);
	}

	public void remove(final FormSearchCriteria searchCriteria) {
		removeSearchCriteria(searchCriteria);
		searchCriteria.delete(appInfo, apiGateway, new ResponseCallbacks() {
			@Override
			public void onFailure(ApiResponse apiResponse) {
				// The restored item goes to the front, so its former position is lost.
				addSearchCriteria(searchCriteria);
			}
		});
	}

	public void store(final FormSearchCriteria criteria,
			final ResponseCallbacks responseCallbacks) {
		_store(criteria, 0, responseCallbacks);
	}

	private void _store(final FormSearchCriteria criteria,
			final int attempNumber, final ResponseCallbacks responseCallbacks) {
		// The description depends on the attempt number, so each retry sends a different one.
		final String description = FormSearchCriteria
				.generateSavedDescription(criteria, attempNumber);
		apiGateway.makeRequest(new SaveSearchRequestBuilder(appInfo,
				currentUserStore.getMemberId(), criteria, description),
				new ResponseCallbacks.Wrapper(responseCallbacks) {

					@Override
					public void onSuccess(ApiResponse responseObject)
							throws Exception {
						// The server can report an error inside a successful response; such a
						// response is passed to onFailure below, so the retry logic applies to it
						// as well.
						String error = responseObject.getJsonObject().optString(
								"error", null);
						if (error == null) {
							// Runs before the item is added and before the caller's onSuccess, so
							// both see the criteria already updated with the save time and the
							// description used.
							FormSearchCriteria.afterSaveSearch(criteria,
									dateProvider.now(), description);
							addSearchCriteria(criteria);
							super.onSuccess(responseObject);
						} else {
							onFailure(responseObject);
						}
					}

					@Override
					public void onFailure(ApiResponse apiResponse) {
						// a duplicate description is retried with the next generated description
						if (!apiResponse.getErrorMessage().equals(
								DUPLICATE_SAVED_ITEM_DESC)
								|| attempNumber >= 19) {
							// Reached for any other error, or for a duplicate at attempt 19, so at
							// most twenty descriptions (attempts 0 to 19) are tried.
							super.onFailure(apiResponse);
						} else {
							// Passes the caller's original callbacks rather than this wrapper, so
							// each attempt wraps them afresh and the caller hears the outcome
							// once.
							_store(criteria, attempNumber + 1,
									responseCallbacks);
						}
					}

				});
	}
}
