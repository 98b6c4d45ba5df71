/*
 * A list view that owns its adapter: callers hand it listings and collaborators through setters,
 * and it rebuilds a grouping adapter from whatever state it holds at that moment. Setting the
 * items, the lead button adapter or the saved or recently viewed adapters triggers a rebuild. The
 * repositories, settings, user store, remote config and page name are only stored and reach the
 * adapter on the next rebuild, so they need to be set before setItems. A missing or empty item
 * list shows an empty placeholder adapter instead.
 */
package com.belvelix.androidlib.search.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.belvelix.androidlib.adapters.GroupAndSortRealtyEntityAdapter;
import com.belvelix.androidlib.repository.IEventRepository;
import com.belvelix.androidlib.repository.IPostConnectionRepository;
import com.belvelix.realtor.legacyExperimentation.domain.ILegacyExperimentationRemoteConfig;
import com.belvelix.realtor_core.javalib.model.SortStyle;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor_core.network.tracking.enums.PageName;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import java.util.List;

public abstract class SearchResultsList extends ListView {

	/**
	 * Row layout resource passed to every grouping adapter; fixed when a subclass constructs the
	 * view.
	 */
	private final int layoutId;
	private RealEstateListingView.RecentlyViewedListingAdapter recentlyViewedListingAdapter;
	private RealEstateListingView.SavedListingAdapter savedListingAdapter;
	private List<RealtyEntity> items;
	private RealEstateListingView.SrpLeadButtonAdapter leadButtonAdapter;
	private PageName mPageName;
	private IEventRepository eventRepository;
	private ILegacyExperimentationRemoteConfig experimentationRemoteConfig;
	private ISettings settings;
	private IUserStore userStore;
	private SortStyle sortStyle;
	private IPostConnectionRepository postConnectionRepository;

	public interface OverScrolledCallback {
	}

	OverScrolledCallback callback;

	/**
	 * Calls updateAdapter before any setter can run, so a fresh view starts with the empty
	 * placeholder.
	 */
	public SearchResultsList( Context context, int layoutId ) {
		super( context );
		this.layoutId = layoutId;
		updateAdapter();
	}

	/**
	 * External adapters are rejected; updateAdapter installs its own through super.setAdapter,
	 * which skips this override.
	 */
	@Override
	public void setAdapter( ListAdapter adapter ) {
		throw new RuntimeException( "Not Supported" );
	}

	public SearchResultsList( final Context context, AttributeSet attrs, int layoutId ) {
		super( context, attrs );
		this.layoutId = layoutId;
		updateAdapter();
	}

	/**
	 * Each call installs a new adapter built from the current fields; the stored sort style is not
	 * passed to it, so a rebuilt adapter starts from its own ordering.
	 */
	private void updateAdapter() {
		if ( items == null || items.size() == 0 ) {
			super.setAdapter( new EmptyAdapter() );
		} else {
			super.setAdapter( new GroupAndSortRealtyEntityAdapter( this.getContext(),
					items, false, layoutId, recentlyViewedListingAdapter, savedListingAdapter,
					leadButtonAdapter, null, null, null, mPageName, postConnectionRepository, eventRepository,
					userStore, settings, experimentationRemoteConfig ) );
		}
	}

	public SortStyle getSortStyle() {
		return sortStyle;
	}

	@Override
	protected void onOverScrolled( int i, int i2, boolean b, boolean b2 ) {
		super.onOverScrolled( i, i2, b, b2 );
	}

	public void setEventRepository( IEventRepository eventRepository ) {
		this.eventRepository = eventRepository;
	}

	public void setExperimentationRemoteConfig( ILegacyExperimentationRemoteConfig experimentationRemoteConfig ) {
		this.experimentationRemoteConfig = experimentationRemoteConfig;
	}

	/**
	 * Rebuilds immediately; a null or empty list switches to the empty placeholder.
	 */
	public void setItems( List<RealtyEntity> items ) {
		this.items = items;
		updateAdapter();
	}

	public void setLeadButtonAdapter( RealEstateListingView.SrpLeadButtonAdapter leadButtonAdapter ) {
		this.leadButtonAdapter = leadButtonAdapter;
		updateAdapter();
	}

	public void setOverscrolledCallback( OverScrolledCallback callback ) {

	}

	public void setPageName( PageName mPageName ) {
		this.mPageName = mPageName;
	}

	public void setPostConnectionRepository( IPostConnectionRepository postConnectionRepository ) {
		this.postConnectionRepository = postConnectionRepository;
	}

	public void setRecentlyViewedListingAdapter( RealEstateListingView.RecentlyViewedListingAdapter recentlyViewedListingAdapter ) {
		this.recentlyViewedListingAdapter = recentlyViewedListingAdapter;
		updateAdapter();
	}

	public void setSavedListingAdapter( RealEstateListingView.SavedListingAdapter savedListingAdapter ) {
		this.savedListingAdapter = savedListingAdapter;
		updateAdapter();
	}

	public void setSettings( ISettings settings ) {
		this.settings = settings;
	}

	/**
	 * Re-sorts the current grouping adapter in place without a rebuild; while the empty
	 * placeholder is installed the value is only stored.
	 */
	public void setSortStyle( SortStyle sortStyle ) {
		this.sortStyle = sortStyle;
		if ( getAdapter() instanceof GroupAndSortRealtyEntityAdapter )
			( ( GroupAndSortRealtyEntityAdapter ) getAdapter() ).sortBy( sortStyle, false );
	}

	public void setUserStore( IUserStore userStore ) {
		this.userStore = userStore;
	}
}
