/*
 * Wraps a sub adapter and turns its data items into a flat list of rows that adds section header
 * rows, section footer rows and ad rows around the data rows. calculateRows walks the sub adapter
 * once and asks the SectioningStrategy where sections start and end. It asks the ads handler,
 * chosen from the activity's current search criteria, where ads go. The rows are rebuilt every
 * time this adapter is notified, including when the sub adapter changes through the registered
 * observer. getView recycles one shared wrapper layout for all row kinds, and each Row fills it
 * and hangs a data or ad view off it, keyed through viewCache.
 */
package com.belvelix.realtorlib.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.RequestController;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.search.LocationCriteria;
import com.belvelix.realtorlib.search.SearchCriteria;
import com.belvelix.realtorlib.search.SearchResultsActivity;
import com.belvelix.realtorlib.service.GeoService;
import com.belvelix.realtorlib.util.ActivityLifecycle;
import com.belvelix.realtorlib.util.Ads;
import com.belvelix.realtorlib.util.AndroidPhoneInfo;
import com.belvelix.realtorlib.util.CollectionUtil;
import com.belvelix.realtorlib.util.ViewUtil;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Wraps another BaseAdapter and inserts section related clutter and the
 * ability to return one of a possible two rows (typically ad or data).
 * 
 * <p>
 * "Rows" is an abstraction of the actual data row or an ad row or a section
 * header/footer row. The underlying adapter provides the data rows by index.
 * </p>
 */
public class SectioningAdapter<T> extends BaseAdapter {
	BaseAdapter subAdapter;
	private SectioningStrategy<T> sectioningStrategy;
	int adCriteriaHashCode;
	SearchResultsActivity sra;
	Ads.Handler adsHandler;
	private DataSetObserver selfUpdater = new UpdateSelf();

	/**
	 * Forwards the sub adapter's change events to this adapter's overridden notify methods, so the
	 * rows are recalculated before list observers hear of the change.
	 */
	private class UpdateSelf extends DataSetObserver {

		@Override
		public void onChanged() {
			notifyDataSetChanged();
		}

		@Override
		public void onInvalidated() {
			notifyDataSetInvalidated();
		}
	}

	ViewCache viewCache = new ViewCache();
	/**
	 * Row list in display order, rebuilt by calculateRows; positions passed to getCount, getItem,
	 * isEnabled and getView index into it.
	 */
	private List<Row> mRows = CollectionUtil.newArrayList();

	public SectioningAdapter(BaseAdapter subAdapter,
			SectioningStrategy<T> sectioningStrategy, SearchResultsActivity sra) {
		this.subAdapter = subAdapter;
		this.sectioningStrategy = sectioningStrategy;
		this.sra = sra;
		// The observer is registered before the first calculateRows, so any later change in the
		// sub adapter rebuilds the rows.
		subAdapter.registerDataSetObserver(selfUpdater);
		calculateRows();
	}

	public static interface SectioningStrategy<T> {

		public void init();

		public boolean isFirstItemInSection(int index, T item, T previousItem,
				T nextItem);

		public boolean isLastItemInSection(int index, T item, T previousItem,
				T nextItem, T nextNextItem);

		public String getSectionTitle(int index, T item);

		public CharSequence decorateSectionTitle(String title, int itemCount);

		public int getBackgroundColorId();
	}

	/**
	 * One display row; getSubIndex is the sub adapter index it belongs to, so header, data, ad and
	 * footer rows can share one subIndex.
	 */
	public static interface Row {
		public void populateView(ViewGroup convertView, ViewGroup parent);

		public boolean isEnabled();

		public int getSubIndex();

		public Object getItem();
	}

	private class DataRow implements Row {
		private int subIndex;

		public DataRow(int subIndex) {
			this.subIndex = subIndex;
		}

		/**
		 * Hides nothing itself; createOrRecycle has already set every child GONE. It tags the
		 * container with an id built from the index, the DATA type and the ad criteria hash. It
		 * hands any view held in viewCache under that id to the sub adapter as its convertView,
		 * then adds the result.
		 */
		public void populateView(ViewGroup convertView, ViewGroup parent) {
			TextView dummyText = (TextView) convertView.getChildAt(0);
			dummyText.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

			viewCache.removeAdhocView(convertView);
			ViewCache.Id candidateId = ViewCache.setAdhocViewId(convertView,
					subIndex, ViewCache.Type.DATA, adCriteriaHashCode);

			View cachedView = viewCache.retrieveView(candidateId);
			convertView.addView(subAdapter.getView(subIndex, cachedView, parent));
		}

		public boolean isEnabled() {
			return true;
		}

		public int getSubIndex() {
			return subIndex;
		}

		public Object getItem() {
			return subAdapter.getItem(subIndex);
		}
	}

	public class AdRow implements Row, Ads.ViewListener {
		int subIndex;
		int adPos;
		private WeakReference<View> adViewRef;

		public AdRow(int subIndex, int pos) {
			this.subIndex = subIndex;
			this.adPos = pos;
		}

		/**
		 * Reuses a cached ad view when one exists under this row's id. Otherwise it builds ad
		 * criteria, which may be null while the market lookup is still pending. In that case
		 * nothing is added now, and the callbacks set up in getCriteria add the ad later.
		 */
		public void populateView(final ViewGroup convertView, ViewGroup parent) {
			TextView dummyText = (TextView) convertView.getChildAt(0);
			dummyText.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

			viewCache.removeAdhocView(convertView);
			ViewCache.Id candidateId = ViewCache.setAdhocViewId(convertView,
					subIndex, ViewCache.Type.AD, adCriteriaHashCode);

			View adView = viewCache.retrieveView(candidateId);
			if (adView == null) {
				Ads.Criteria criteria = getCriteria(convertView, candidateId);
				if (criteria != null) {
					adView = adsHandler.makeAdView(sra, criteria, this);
				}
			}

			if (adView != null) {
				addAdhocView(convertView, adView, candidateId);
				// Only a weak reference is kept, so this row does not hold the ad view alive once
				// the list drops it.
				adViewRef = new WeakReference<>(adView);
			}
		}

		/**
		 * The container may have been recycled for another row before an asynchronous ad arrives.
		 * The placeholder check keeps a late ad out of a container that now shows something else.
		 */
		void addAdhocView(ViewGroup convertView, View adView,
				ViewCache.Id candidateId) {
			// only add if the container still holds this row's placeholder
			if (ViewCache.isCachePlaceholder(convertView, candidateId)) {
				int offset = 0;
				if (AndroidPhoneInfo.isInLandscapeOrientation(_this().sra)) {
					offset = ViewUtil.convertDipToPx(adView.getResources(), 6);
				}
				adView.setPadding(offset, 0, 0, 0);
				convertView.addView(adView);
			}
		}

		/**
		 * Returns criteria at once when the market is known, or null when getCustomMarket returns
		 * null. Before returning null it gives getCustomMarket callbacks that build and add the ad
		 * later. A failed lookup still produces an ad, using an empty market.
		 */
		Ads.Criteria getCriteria(final ViewGroup convertView,
				final ViewCache.Id candidateId) {
			Callbacks<String, ApiResponse> callbacks = new Callbacks<String, ApiResponse>() {

				@Override
				public void onSuccess(String market) throws Exception {
					doAddAdhocView(market);
				}

				@Override
				public void onFailure(ApiResponse apiResponse) {
					doAddAdhocView("");
				}

				void doAddAdhocView(String market) {
					// see if we are still a viable cache-able view
					if (ViewCache
							.isCachePlaceholder(convertView, candidateId)) {
						Ads.Criteria criteria = adsHandler.makeCriteria(
								market, adPos);
						View adView = adsHandler.makeAdView(sra, criteria,
								AdRow.this);
						addAdhocView(convertView, adView, candidateId);
					}
				}
			};

			// beginControl and endControl bracket the lookup in try/finally, so endControl runs
			// even if the lookup or makeCriteria throws.
			try {
				RequestController
						.beginControl(_this().sra.getLifecycleHandler()
								.getRequestController());
				LocationCriteria locationCriteria = adsHandler
						.getLocationCriteria();
				// With no location criteria the empty market is used directly and no lookup is
				// made.
				String market = "";
				if (locationCriteria != null) {
					market = GeoService.getInstance().getCustomMarket(
							locationCriteria, callbacks);
				}

				if (market == null) {
					return null;
				}
				return adsHandler.makeCriteria(market, adPos);
			} finally {
				RequestController.endControl();
			}
		}

		public boolean isEnabled() {
			return false;
		}

		public int getSubIndex() {
			return subIndex;
		}

		public Object getItem() {
			return null;
		}

		public View getAdView() {
			return adViewRef != null ? adViewRef.get() : null;
		}

		/**
		 * The ad background is only applied while the activity is not hidden.
		 */
		public void onReceiveAd(View adView) {
			if (!ActivityLifecycle.isHidden(_this().sra, true)) {
				adView.setBackgroundResource(R.drawable.srp_ad_background);
				adView.invalidate();
			}
		}

		public void onReceiveAdFailed(View adView) {
		}
	}

	/**
	 * The title is left unset when the row is created and is filled in when its section closes,
	 * because the decorated title needs the section's final item count.
	 */
	private class SectionHeaderRow implements Row {
		private CharSequence title;
		private int backgroundColorId;
		private int subIndex;

		public SectionHeaderRow(int backgroundColorId, int subIndex) {
			this.backgroundColorId = backgroundColorId;
			this.subIndex = subIndex;
		}

		public void populateView(ViewGroup convertView, ViewGroup parent) {
			TextView textView = (TextView) convertView.getChildAt(0);
			textView.setVisibility(View.VISIBLE);
			textView.setText(title);
			// A color id of 0 leaves the TextView's current background as it is.
			if (backgroundColorId != 0) {
				textView.setBackgroundColor(textView.getResources().getColor(
						backgroundColorId));
			}
			// headers have height as needed
			textView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
			// Removes any data or ad view left in the recycled container, so the header shows
			// alone.
			_this().viewCache.removeAdhocView(convertView);
		}

		public boolean isEnabled() {
			return false;
		}

		public int getSubIndex() {
			return subIndex;
		}

		public Object getItem() {
			return null;
		}

		void setTitle(CharSequence title) {
			this.title = title;
		}
	}

	private class SectionFooterRow implements Row {
		private int backgroundColorId;
		private int subIndex;

		public SectionFooterRow(int backgroundColorId, int subIndex) {
			this.backgroundColorId = backgroundColorId;
			this.subIndex = subIndex;
		}

		/**
		 * Renders as an empty 6dp strip in the strategy's background color, with no ad hoc view
		 * attached.
		 */
		public void populateView(ViewGroup convertView, ViewGroup parent) {
			TextView textView = (TextView) convertView.getChildAt(0);
			textView.setVisibility(View.VISIBLE);
			textView.setText("");
			// footer end the section with a slight 6dp spacing ... that uses
			// the header color
			if (backgroundColorId != 0) {
				textView.setBackgroundColor(textView.getResources().getColor(
						backgroundColorId));
			}
			textView.getLayoutParams().height = ViewUtil.convertDipToPx(
					textView.getResources(), 6);
			_this().viewCache.removeAdhocView(convertView);
		}

		public boolean isEnabled() {
			return false;
		}

		public int getSubIndex() {
			return subIndex;
		}

		public Object getItem() {
			return null;
		}
	}

	public void clearCache() {
		viewCache.clear();
	}

	public List<Row> getRows() {
		return mRows;
	}

	public static boolean isAd(Object rowOrItem) {
		return rowOrItem instanceof SectioningAdapter.AdRow;
	}

	/**
	 * Returns -1 for positions past the end instead of throwing.
	 */
	public int getSubIndex(final int index) {
		return index >= mRows.size() ? -1 : mRows.get(index).getSubIndex();
	}

	/**
	 * A row's position is never below its subIndex, because each sub item adds exactly one data
	 * row and other rows only add more. The scan therefore starts at subIndex. It returns the
	 * first matching row, which is the header row when that item starts a titled section.
	 */
	public int getRowIndex(int subIndex) {
		if (subIndex < mRows.size()) {
			for (int i = subIndex; i < mRows.size(); i++) {
				if (mRows.get(i).getSubIndex() == subIndex) {
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * Rebuilds mRows from scratch and also refreshes adsHandler and adCriteriaHashCode from the
	 * current search. Example: if the strategy groups items 0 to 1 and item 2 with titles, the
	 * rows are Header(0), Data(0), Data(1), Footer(1), Header(2), Data(2), plus any ad rows the
	 * handler enables after a data row.
	 */
	private void calculateRows() {
		mRows.clear();

		sectioningStrategy.init();

		int subCount;

		SearchCriteria searchCriteria = sra.getSearch().getSearchCriteria();
		this.adsHandler = Ads.getHandler(searchCriteria);

		// The hash goes into every view cache id, so cached views are looked up under a different
		// id when the ad criteria change; 0 is used when there is no handler.
		adCriteriaHashCode = adsHandler == null ? 0 : adsHandler
				.getCriteriaHashCode();

		int adPosition = 0;
		int lastAdSubIndex = 0;
		int numResults = sra.getSearch().getSearchResults().getSearchTotal();
		boolean hasMoreResults = sra.getSearch().getSearchResults().hasMore();

		{
			T currentItem;
			T previousItem = null;
			T nextItem = null;
			T nextNextItem = null;
			String sectionTitle = null;
			int sectionCount = 0;
			int subItemIndex;

			subCount = subAdapter.getCount();

			SectionHeaderRow sectionHeaderRow = null;
			for (subItemIndex = 0; subItemIndex < subCount; subItemIndex++) {
				// The item, the next item and the one after it are looked up afresh on each pass,
				// so the strategy sees one and two items of lookahead; past the end they are null.
				currentItem = (T) subAdapter.getItem(subItemIndex);
				if (subAdapter.getCount() > (subItemIndex + 1)) {
					nextItem = (T) subAdapter.getItem(subItemIndex + 1);
				} else {
					nextItem = null;
				}

				if (subAdapter.getCount() > (subItemIndex + 2)) {
					nextNextItem = (T) subAdapter.getItem(subItemIndex + 2);
				} else {
					nextNextItem = null;
				}

				// start new section
				if (sectioningStrategy.isFirstItemInSection(subItemIndex,
						currentItem, previousItem, nextItem)) {

					// close out previous section
					if (sectionTitle != null && sectionHeaderRow != null) {
						sectionHeaderRow.setTitle(sectioningStrategy
								.decorateSectionTitle(sectionTitle,
										sectionCount));
						sectionHeaderRow = null;
					}

					sectionCount = 0;
					sectionTitle = sectioningStrategy.getSectionTitle(
							subItemIndex, currentItem);
					// create this sections header
					if (sectionTitle != null) {
						sectionHeaderRow = new SectionHeaderRow(
								sectioningStrategy.getBackgroundColorId(),
								subItemIndex);
						mRows.add(sectionHeaderRow);
					}
				}

				// Counts data rows only; ad rows in the section do not raise the count passed to
				// decorateSectionTitle.
				sectionCount++;

				mRows.add(new DataRow(subItemIndex));

				// add ad view if necessary
				// Note: the total number of results isn't necessarily the
				// subCount.
				// Ads are not added if they would be the last item in the list.
				if (adsHandler != null && (subItemIndex + 1) != numResults) {
					if (adsHandler.isEnabled(subItemIndex, numResults,
							lastAdSubIndex)) {
						// lastAdSubIndex lets the handler space ads relative to the previous one;
						// adPosition numbers ads from 1.
						lastAdSubIndex = subItemIndex;
						mRows.add(new AdRow(subItemIndex, ++adPosition));
					}
				}

				// end section
				if (sectioningStrategy.isLastItemInSection(subItemIndex,
						currentItem, previousItem, nextItem, nextNextItem)) {

					// close out previous section
					if (sectionTitle != null && sectionHeaderRow != null) {
						sectionHeaderRow.setTitle(sectioningStrategy
								.decorateSectionTitle(sectionTitle,
										sectionCount));
						sectionHeaderRow = null;
						sectionTitle = null;
						mRows.add(new SectionFooterRow(sectioningStrategy
								.getBackgroundColorId(), subItemIndex));
					}
					sectionCount = 0;
				}
				previousItem = currentItem;
			}

			// A section still open when the items run out gets its title here, but no footer.
			if (sectionTitle != null && sectionHeaderRow != null) {
				sectionHeaderRow.setTitle(sectioningStrategy
						.decorateSectionTitle(sectionTitle, sectionCount));
			}

			// add an ad to the end of the search results
			if (subItemIndex > 0 && !hasMoreResults
					&& subItemIndex >= (subCount - 1) && adsHandler != null) {
				if (adsHandler.isEnabled(subItemIndex, numResults,
						lastAdSubIndex)) {
					mRows.add(new AdRow(subItemIndex, ++adPosition));
				}
			}
		}
	}

	@Override
	public int getCount() {
		return mRows.size();
	}

	@Override
	public Object getItem(int position) {
		return mRows.get(position).getItem();
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, since rows are rebuilt on each change.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every row type shares one wrapper layout, so any convertView can be reused for any row.
		convertView = createOrRecycle(convertView, parent);

		mRows.get(position).populateView((ViewGroup) convertView, parent);

		return convertView;
	}

	/**
	 * Rows must be recalculated before observers are told, or the list would read positions
	 * against the old rows.
	 */
	@Override
	public void notifyDataSetChanged() {
		calculateRows();
		super.notifyDataSetChanged();
	}

	@Override
	public void notifyDataSetInvalidated() {
		calculateRows();
		super.notifyDataSetInvalidated();
	}

	@Override
	public boolean areAllItemsEnabled() {
		// Header, footer and ad rows are disabled, so the list cannot treat every row as enabled.
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return mRows.get(position).isEnabled();
	}

	public void clearRows() {
		mRows.clear();
	}

	/**
	 * Gives inner classes the outer adapter instance, for reaching sra and viewCache.
	 */
	SectioningAdapter<T> _this() {
		return this;
	}

	private static ViewGroup createWrapperView(Context context) {
		return (ViewGroup) View.inflate(context, R.layout.section_row_layout,
				null);
	}

	/**
	 * Every child is set GONE, so each Row starts from a blank container and shows only what it
	 * needs.
	 */
	private static ViewGroup createOrRecycle(View convertView, ViewGroup parent) {
		ViewGroup container = (ViewGroup) convertView;
		if (container == null) {
			container = createWrapperView(parent.getContext());
		}

		for (int i = 0; i < container.getChildCount(); i++) {
			container.getChildAt(i).setVisibility(View.GONE);
		}

		return container;
	}
}
