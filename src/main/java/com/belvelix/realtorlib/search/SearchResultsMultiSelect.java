/*
 * Multi-selection of listings in the search results, with an action run on the chosen ones.
 * Handler is the set of selected ListingSummary items and also the listener the listings adapter
 * calls back; enableSelectMode wires the OK and cancel buttons and hands the handler to the
 * adapter, which then reports mode and selection changes. Subclasses decide which listings may be
 * picked, the OK label and what go does: AgentSuggest opens a suggestion email dialog,
 * PendingDelete removes listings from recently viewed or saved results. Each path ends by leaving
 * select mode.
 */
package com.belvelix.realtorlib.search;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.connect.SuggestListingEmailDialog;
import com.belvelix.realtorlib.util.CollectionUtil;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.IdItem;

import java.util.HashSet;
import java.util.Set;

@SuppressLint("FieldGetter")
class SearchResultsMultiSelect {

	/**
	 * Extends HashSet so the handler itself holds the selection; adding the same listing twice
	 * keeps one entry.
	 */
	static abstract class Handler extends HashSet<ListingSummary> implements SrpCell.MultiSelectListener {

		private Button okButton;
		private Button cancelButton;

		Button getOkButton(){
			return okButton;
		}
		
		SearchResultsActivity sra;

		abstract SrpCell.MultiSelectCondition getMultiSelectCondition();

		abstract String getActionLabel();

		abstract void go();
		
		Handler(SearchResultsActivity sra){
			this.sra = sra;
			okButton = (Button) sra.findViewById(R.id.positive_button);
			cancelButton = (Button) sra.findViewById(R.id.negative_button);
		}


		@Override
		public void onMultiSelectionChange(Set<ListingSummary> currentSelection) {
			// OK is enabled only while at least one listing is selected; an empty selection
			// disables it.
			getOkButton().setEnabled(currentSelection.size() > 0);
		}

		@Override
		public void onMultiSelectModeChange(boolean onSelectMode) {
			// Entering or leaving select mode empties the selection and disables OK; the normal
			// toolbar is hidden and the send/cancel bar shown only while in select mode.
			this.clear();
			getOkButton().setEnabled(false);
			sra.findViewById(R.id.search_results_tool_bar).setVisibility(onSelectMode ? View.GONE : View.VISIBLE);
			sra.findViewById(R.id.toolbar_send_cancel).setVisibility(
					!onSelectMode ? View.GONE : View.VISIBLE);
		}

		void enableSelectMode() {
			// Listeners and label are set each time select mode starts, so the same buttons serve
			// whichever handler is active.
			cancelButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					disableSelectMode();

				}
			});
			okButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					go();

				}
			});
			okButton.setText(getActionLabel());
			sra.mListingsAdapter.enableSelectMode(Handler.this);
			sra.toolbar.updateDisplayTypeItems();
		}

		void disableSelectMode(){
			sra.mListingsAdapter.disableSelectMode();
			sra.toolbar.updateDisplayTypeItems();

		}
		/**
		 * Static form for callers that hold the activity but no handler.
		 */
		static void disableSraSelectMode(SearchResultsActivity sra){
			sra.mListingsAdapter.disableSelectMode();
			sra.toolbar.updateDisplayTypeItems();

		}

		@Override
		public boolean add(ListingSummary object) {
			boolean add = super.add(object);
			return add;
		}


		@Override
		public boolean remove(Object object) {
			boolean remove = super.remove(object);
			return remove;
		}

		/**
		 * Maps each selected listing to its IdItem; listings that share an IdItem collapse into
		 * one entry.
		 */
		public Set getIdItems(){
			Set<IdItem> idItems = new HashSet<IdItem>();
			for(ListingSummary listingSummary: this){
				idItems.add(listingSummary.getIdItem());
			}
			return idItems;
		}
	}

	static class AgentSuggest extends Handler {
		
		public AgentSuggest(SearchResultsActivity sra) {
			super(sra);
		}

		private SrpCell.MultiSelectCondition condition;

		@Override
		SrpCell.MultiSelectCondition getMultiSelectCondition() {
			// Built once and cached: suggestions exclude expired, sold, rental and new home plan
			// listings.
			if (condition == null) {
				condition = new SrpCell.MultiSelectCondition().setExpiredAllowed(false)
						.setSoldAllowed(false).setRentalAllowed(false).setNewHomePlanAllowed(false)
								.setForRemove(false);
			}
			return condition;
		}

		@Override
		void go() {
				final SuggestListingEmailDialog dialog = new SuggestListingEmailDialog(sra);
				// The dialog gets the handler itself as the selection; select mode ends only when
				// the dialog reports done, so cancelling keeps the selection.
				dialog.init(this);
				dialog.setOnCancelDoneClickListener(new SuggestListingEmailDialog.OnCancelDoneClickListener() {

					@Override
					public void onCancelDoneClick(boolean done) {
						if(done){
							disableSelectMode();
						}
					}
				});
			Dialogs.registerDialog(dialog);
			dialog.show();
		}

		@Override
		String getActionLabel() {
			return sra.getString(R.string.send);
		}
		
	}
	static class PendingDelete extends Handler {
		PendingDelete(SearchResultsActivity sra) {
			super(sra);
		}

		private SrpCell.MultiSelectCondition condition;

		@Override
		SrpCell.MultiSelectCondition getMultiSelectCondition() {
			if (condition == null) {
				// Removal allows every listing kind.
				condition = new SrpCell.MultiSelectCondition()
						.setExpiredAllowed(true)
						.setSoldAllowed(true)
						.setRentalAllowed(true)
						.setNewHomePlanAllowed(true)
						.setForRemove(true);
			}
			return condition;
		}

		@Override
		void go() {
			// For recently viewed, ids leave the store first so the sort setting is reset from the
			// ids left in it; for saved listings, they leave the results and then the saved store.
			// Other criteria remove nothing, but select mode still ends.
			if (sra.mSearch.getSearchCriteria() instanceof RecentlyViewedSearchCriteria){
				for(ListingSummary for_remove_summary : this){
					sra.mRecentListingsStore.remove(for_remove_summary.getIdItem());
				}
				removeIdListingSummariesFromResult(this, sra);
				((RecentlyViewedSearchCriteria)sra.mSearch.getSearchCriteria()).resetSortSetting(sra.mRecentListingsStore.getIdItems());
				
			}else if (sra.mSearch.getSearchCriteria() instanceof SavedListingsSearchCriteria){
				removeIdListingSummariesFromResult(this, sra);
				sra.mSavedListings.remove(getIdItems(), null);
				
			}
			disableSelectMode();
		}

		@Override
		String getActionLabel() {
			return sra.getString(R.string.delete);
		}

		/**
		 * Expects the current criteria to be a SearchByIdSearchCriteria, since each id is removed
		 * from it by cast; results are redisplayed once after the whole loop.
		 */
		static void removeIdListingSummariesFromResult(Set<ListingSummary> summaryList,
				SearchResultsActivity sra) {
			for (ListingSummary listingSummary : summaryList) {
				sra.getSearchResults().remove(listingSummary);
				((SearchByIdSearchCriteria) sra.mSearch.getSearchCriteria()).remove(listingSummary
						.getIdItem());
			}
			sra.displaySearchResults(AfterDisplaySearchResults.ZOOM_PAN_MAP,
					AfterDisplaySearchResults.STAY_ON_CURRENT_TAB);
			sra.updateViewsAfterResults(false);

		}

		static void removeIdListingSummaryFromResult(ListingSummary listingSummary,
				SearchResultsActivity sra) {
			// Wraps the single listing in a set to reuse the bulk removal.
			removeIdListingSummariesFromResult(CollectionUtil.newHashSet(new ListingSummary[]{listingSummary}), sra);
		}
	}
}
