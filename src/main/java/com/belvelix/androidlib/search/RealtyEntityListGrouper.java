/*
 * Splits an ordered list of realty entities into consecutive sections for a grouped list, keyed by
 * the current sort style, and supplies a header text per section. groupEntities first buckets
 * every entity by getGroupKey, which routes through computeGroupKey. For date sorts that key is
 * the saved or viewed date rendered relatively, for price sorts it is one shared key, and
 * otherwise it is the coordinates or a shortened address. It then walks the input a second time to
 * emit sections in input order. getGroupHeader derives a header again from a section's first
 * entity, using the same sort style and adapters.
 */
package com.belvelix.androidlib.search;

import android.content.Context;

import com.belvelix.androidlib.search.views.RealEstateListingView;
import com.belvelix.realtor_core.javalib.model.SortStyle;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor_core.utils.Preconditions;
import com.obdato.android.lib.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RealtyEntityListGrouper {

	private final Context context;
	private final SortStyle sortStyle;
	/**
	 * Shared by all instances and built once in the default locale; dates that are neither today
	 * nor yesterday appear in this short style.
	 */
	static final DateFormat dateFormat = DateFormat.getDateInstance( DateFormat.SHORT );

	private final RealEstateListingView.RecentlyViewedListingAdapter recentlyViewedListingAdapter;
	private final RealEstateListingView.SavedListingAdapter savedListingAdapter;

	/**
	 * The sort style must be non-null; the saved and recently viewed adapters are read only for
	 * the save-date and view-date sorts respectively.
	 */
	public RealtyEntityListGrouper(final Context context, final SortStyle sortStyle,
			final RealEstateListingView.RecentlyViewedListingAdapter recentlyViewedListingAdapter,
			final RealEstateListingView.SavedListingAdapter savedListingAdapter) {
		Preconditions.checkNotNull(sortStyle);
		this.context = context;
		this.recentlyViewedListingAdapter = recentlyViewedListingAdapter;
		this.savedListingAdapter = savedListingAdapter;
		this.sortStyle = sortStyle;
	}

	/**
	 * Returns null for a null date, which getGroupKey folds into the shared fallback key, so
	 * undated entities end up in one bucket.
	 */
	private String formatRelativeDate( final Context context, final Date x ) {
		if ( x == null ) {
			return null;
		}
		final String formattedDate = dateFormat.format( x );
		if ( isToday( x ) ) {
			return context.getString( R.string.today );
		} else if ( isYesterday( x ) ) {
			return context.getString( R.string.yesterday );
		} else {
			return formattedDate;
		}
	}

	/**
	 * Replaces a null key with a fixed string, so every price-sorted entity and every entity
	 * lacking the relevant date share one bucket.
	 */
	private Object getGroupKey( Context context, RealtyEntity x ) {
		Object object = computeGroupKey( context, x );
		if ( object == null ) {
			return "NIL";
		} else {
			return object;
		}
	}

	private Object computeGroupKey( Context context, RealtyEntity x ) {
		switch ( sortStyle ) {
			case SAVE_DATE_DESC:
				return formatRelativeDate( context, getSavedListingAdapter().getSavedDate( x ) );
			case VIEW_DATE_DESC:
				return formatRelativeDate( context, getRecentlyViewedListingAdapter().getRecentlyViewedDate( x ) );
			case PRICE_ASC:
			case PRICE_DESC:
				return null;
			default:
				// Entities with valid coordinates group by the exact "lat,lon" text, so units in
				// one building fall together; the rest fall back to the first two words of the
				// address.
				if ( x.isLatLongValid() ) {
					return x.lat + "," + x.lon;
				} else {
					return shortenAddress( x.address );
				}
		}
	}

	/**
	 * Keeps the first two whitespace-separated words, e.g. "12 Oak St Apt 3" gives "12 Oak"; an
	 * address with fewer than two words is returned whole.
	 */
	private String shortenAddress( String address ) {
		String[] s = address.split( "\\s" );
		if ( s.length >= 2 ) {
			return s[0] + " " + s[1];
		} else {
			return address;
		}
	}

	/**
	 * Compares year and day of year in the default time zone, so the boundary is the device's
	 * local midnight.
	 */
	private boolean isToday( Date d ) {
		Calendar todayCal = Calendar.getInstance();
		Calendar inCal = Calendar.getInstance();
		todayCal.setTime( new Date() );
		inCal.setTime( d );
		return todayCal.get( Calendar.YEAR ) == inCal.get( Calendar.YEAR ) && todayCal.get( Calendar.DAY_OF_YEAR ) == inCal.get( Calendar.DAY_OF_YEAR );
	}

	private boolean isYesterday( Date d ) {
		Calendar yesterdayCal = Calendar.getInstance();
		Calendar inCal = Calendar.getInstance();
		yesterdayCal.setTime( new Date() );
		// Calendar.add rolls over the year, so on the first day of a year the comparison targets
		// the last day of the previous year.
		yesterdayCal.add( Calendar.DAY_OF_YEAR, -1 );
		inCal.setTime( d );
		return yesterdayCal.get( Calendar.YEAR ) == inCal.get( Calendar.YEAR ) && yesterdayCal.get( Calendar.DAY_OF_YEAR ) == inCal.get( Calendar.DAY_OF_YEAR );
	}

	/**
	 * Returns an alternating list: a run of ungrouped entities (possibly empty), then a
	 * multi-entity group, and so on, ending with a final run of ungrouped entities. For input A,
	 * B, C where only A and C share a key, the result is [], [A, C], [B].
	 */
	public ArrayList groupEntities( List<RealtyEntity> entities ) {
		Map<Object, ArrayList<RealtyEntity>> groups = new HashMap<Object, ArrayList<RealtyEntity>>();

		for ( RealtyEntity e : entities ) {
			// Group entities into lists sharing a key (lat/lon, address prefix or date)
			Object lat = getGroupKey( context, e );
			ArrayList<RealtyEntity> groupList = groups.get( lat );
			if ( groupList == null ) {
				groupList = new ArrayList<RealtyEntity>();
			}

			groupList.add( e );

			groups.put( lat, groupList );
		}

		ArrayList out = new ArrayList();
		ArrayList grouped = new ArrayList();

		// Using entities works best since entities is in order
		// while groups collection is nondeterministic Map.
		for ( RealtyEntity e : entities ) {
			ArrayList<RealtyEntity> group = groups.get( getGroupKey( context, e ) );
			if ( group.size() > 1 ) {
				// A bucket is emitted at its first member's position and skipped for later
				// members; the pending run of singles is flushed just before it, even when empty.
				if ( !out.contains( group ) ) {
					out.add( grouped );
					out.add( group );
					grouped = new ArrayList();
				}
			} else {
				grouped.add( e );
			}
		}

		// Flushes the last run, so the result always has an odd number of sections and ends with a
		// possibly empty one.
		out.add( grouped );

		return out;
	}

	protected RealEstateListingView.RecentlyViewedListingAdapter getRecentlyViewedListingAdapter() {
		return recentlyViewedListingAdapter;
	}

	protected RealEstateListingView.SavedListingAdapter getSavedListingAdapter() {
		return savedListingAdapter;
	}

	/**
	 * Returns null for empty input and for price sorts. Date sorts show the first entity's
	 * relative date. Other sorts give a count only when the first two entities share an exact
	 * address, e.g. "3 listings for 12 Oak St", and null otherwise.
	 */
	public String getGroupHeader( Context context, List<RealtyEntity> group ) {
		if ( group == null || group.size() == 0 ) return null;
		if ( sortStyle == SortStyle.PRICE_DESC ) {
			return null;
		} else if ( sortStyle == SortStyle.PRICE_ASC ) {
			return null;
		} else {
			RealtyEntity e = group.get( 0 );
			if ( sortStyle == SortStyle.SAVE_DATE_DESC ) {
				return formatRelativeDate( context, savedListingAdapter.getSavedDate( e ) );
			} else if ( sortStyle == SortStyle.VIEW_DATE_DESC ) {
				return formatRelativeDate( context, recentlyViewedListingAdapter.getRecentlyViewedDate( e ) );
			} else {
				if ( group.size() > 1 ) {
					if ( e.address.equals( group.get( 1 ).address ) ) {
						return group.size() + " listings for " + e.address;
					}
				}
			}
		}
		return null;
	}
}
