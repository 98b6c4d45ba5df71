/*
 * Groups real-estate listings for display and picks a header label, based on the SortStyle given
 * to the constructor. Date sorts key listings by their saved or recently viewed date, taken from
 * the two adapters and shown as Today, Yesterday or a short date. Price sorts have no key. Any
 * other sort keys listings by coordinates or a shortened address.
 */
package com.belvelix.searchresults.utils;

import android.content.Context;

import com.belvelix.androidlib.search.views.RealEstateListingView;
import com.belvelix.realtor_core.javalib.model.SortStyle;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.obdato.android.lib.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ListHeaderFooterUtil {
    private RealEstateListingView.SavedListingAdapter mSavedListingAdapter;
    private RealEstateListingView.RecentlyViewedListingAdapter mRecentlyViewedAdapter;
    private Context mContext;
    /**
     * Short date style of the default locale, fixed when the class loads.
     */
    private static final DateFormat format = DateFormat.getDateInstance(DateFormat.SHORT);

    private SortStyle mSortStyle;

    public ListHeaderFooterUtil(Context context, SortStyle sortStyle, RealEstateListingView.SavedListingAdapter savedListingAdapter, RealEstateListingView.RecentlyViewedListingAdapter recentlyViewedListingAdapter) {
        mContext = context;
        mSortStyle = sortStyle;
        mSavedListingAdapter = savedListingAdapter;
        mRecentlyViewedAdapter = recentlyViewedListingAdapter;
    }

    private boolean today(final Date date) {
        return daysBack(date, 0);
    }

    /**
     * Returns null for a null date, the Today or Yesterday string for the current or previous
     * calendar day, and otherwise the short formatted date.
     */
    private String dayOnly(Context context, Date d) {
        if (d == null)
            return null;

        String date = format.format(d);

        if (today(d))
            return context.getString(R.string.today);
        else if (yesterday(d))
            return context.getString(R.string.yesterday);

        return date;
    }

    private boolean yesterday(final Date date) {
        return daysBack(date, 1);
    }

    /**
     * Compares year and day-of-year, so the time of day is ignored; for example, with now on
     * January 1 and day 1, c1 becomes December 31 of the prior year and matches any time that day.
     */
    private boolean daysBack(final Date date, final int day) {
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c1.setTime(new Date());
        // shift "now" back so that year boundaries are handled
        c1.add(Calendar.DAY_OF_YEAR, -day);
        c2.setTime(date);
        return ((c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)) && (c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)));
    }



    /**
     * For other sorts a header appears only when the first two listings share an address; five
     * listings whose first two are at 12 Main St give "5 listings for 12 Main St", counting the
     * whole list.
     */
    public String getHeader(final Context context, List<RealtyEntity> realtyEntities) {
        if (realtyEntities == null || realtyEntities.isEmpty())
            return null;

        if (mSortStyle == SortStyle.PRICE_DESC)
            return null;

        if (mSortStyle == SortStyle.PRICE_ASC)
            return null;

        RealtyEntity realtyEntity = realtyEntities.get(0);

        if (mSortStyle == SortStyle.SAVE_DATE_DESC)
            return (dayOnly(context, mSavedListingAdapter.getSavedDate(realtyEntity)));
        else if (mSortStyle == SortStyle.VIEW_DATE_DESC)
            return (dayOnly(context, mRecentlyViewedAdapter.getRecentlyViewedDate(realtyEntity)));
        if (realtyEntities.size() <= 1)
            return null;

        String firstListingsAddress = realtyEntities.get(0).address;

        // The first listing's address must be non-null here, or equals throws.
        if (firstListingsAddress.equals(realtyEntities.get(1).address)) {
            return realtyEntities.size() + " listings for " + firstListingsAddress;
        }

        return null;
    }

    /**
     * Keeps the first two whitespace-separated tokens, so "12 Main St Apt 4" becomes "12 Main"; a
     * string with fewer than two tokens is returned unchanged.
     */
    private String reduceAddress(String s) {
        String parts[] = s.split("\\s");

        return (parts.length >= 2 ? (parts[0] + " " + parts[1]) : s);
    }

    /**
     * Replaces a null key with "NIL" so dateless listings still group together; under price sorts
     * every listing gets NIL and falls into a single group.
     */
    private Object getKey(Context c, RealtyEntity l) {
        Object key = getKeyButMaybeNull(c, l);
        return key == null ? "NIL" :  key;
    }

    private Object getKeyButMaybeNull(Context c, RealtyEntity l) {
        // mSortStyle must be non-null, since a switch on a null enum throws NullPointerException;
        // unlisted styles fall through to the location key.
        switch (mSortStyle) {
            case SAVE_DATE_DESC:
                return (dayOnly(c, mSavedListingAdapter.getSavedDate(l)));
            case VIEW_DATE_DESC:
                return (dayOnly(c, mRecentlyViewedAdapter.getRecentlyViewedDate(l)));
            case PRICE_ASC:
            case PRICE_DESC:
                return null;
        }

        if (l.isLatLongValid())
            return l.lat + "," + l.lon;

        return reduceAddress(l.address);
    }

    /**
     * Returns alternating runs and groups, each group placed where its first member appears;
     * listings whose key occurs once go into runs. Keys A,B,A,C for L1 to L4 give [[], [L1,L3],
     * [L2,L4]], so empty runs can appear.
     */
    public ArrayList<List<RealtyEntity>> buildLists(List<RealtyEntity> listings) {
        HashMap<Object, ArrayList<RealtyEntity>> keyListMap = new HashMap<Object, ArrayList<RealtyEntity>>();

        // group the listings by key
        for (RealtyEntity listing : listings) {
            Object key = getKey(mContext, listing);
            ArrayList<RealtyEntity> list = keyListMap.get(key);
            if (list == null)
                list = new ArrayList<RealtyEntity>();
            list.add(listing);
            keyListMap.put(key, list);
        }

        // sub-divide the lists to make groups on the key
        ArrayList<List<RealtyEntity>> result = new ArrayList<List<RealtyEntity>>();
        ArrayList<RealtyEntity> secondary = new ArrayList<RealtyEntity>();

        for (RealtyEntity item : listings) {
            ArrayList<RealtyEntity> items = keyListMap.get(getKey(mContext, item));
            if (items == null || items.size() <= 1) {
                secondary.add(item);
                continue;
            }

            // Skips a group already emitted when its first member was reached.
            if (result.contains(items))
                continue;

            // The pending run is emitted even when empty, which keeps runs and groups alternating.
            result.add(secondary);
            result.add(items);
            secondary = new ArrayList<RealtyEntity>();
        }

        result.add(secondary);

        return result;
    }
}
