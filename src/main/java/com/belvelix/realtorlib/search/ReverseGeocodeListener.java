/*
 * Receives reverse-geocode outcomes for a location tab. Subclasses must implement onSuccess,
 * failure does nothing by default, and cancel calls the helper's onCriteriaChange(false).
 */
package com.belvelix.realtorlib.search;

abstract class ReverseGeocodeListener extends SearchDialogLocationHelper {

	ReverseGeocodeListener(SearchDialogLocationTab locationTab) {
		super(locationTab);
	}

	public abstract void onSuccess(FormSearchCriteria formSearchCriteria);

	public void onFailure() {
		// no-op
	}

	public void onCancel() {
		onCriteriaChange(false);
	}
}
