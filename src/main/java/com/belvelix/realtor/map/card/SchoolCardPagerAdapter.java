/*
 * School and district version of the card pager, where the paged items are the marker items
 * themselves. populate keeps every marker whose runtime class is exactly that of the tapped marker
 * and maps each one to itself. Cards are a private SchoolView subclass with a fixed layout, and
 * bindView links each marker to its card before filling the card from it.
 */
package com.belvelix.realtor.map.card;

import android.content.Context;
import android.view.View;

import com.belvelix.realtor.map.pin.AbstractMarkerItem;
import com.belvelix.realtor.map.pin.AbstractSchoolMarkerItem;
import com.belvelix.realtor.util.RealtorActivity;

import java.util.Map;

public class SchoolCardPagerAdapter<T extends AbstractMarkerItem> extends
        CardPagerAdapter
{
    private static final String TAG = SchoolCardPagerAdapter.class.getSimpleName();

    public SchoolCardPagerAdapter(RealtorActivity activity)
    {
        super(activity);
    }

    @Override
    public void populate(AbstractMarkerItem markerItem, Map markerItemMap)
    {
        items.clear();

        // Exact class equality is used, not instanceof. Example: tapping a SchoolMarkerItem pages
        // only SchoolMarkerItem markers, and DistrictMarkerItem markers are skipped.
        final Class selectedClass = markerItem.getClass();

        for (Object marker : markerItemMap.values())
        {
            Class markerClass = marker.getClass();

            if (markerClass == selectedClass)
            {
                items.add(marker);
                // The item is its own marker, so getMarker returns the same object.
                markersByItem.put(marker, marker);
            }
        }
    }

    @Override
    public int indexOfItem(AbstractMarkerItem item)
    {
        // The result is -1 when the marker was not collected, such as one of another class.
        return items.indexOf(item);
    }

    @Override
    protected View createView()
    {
        return new CardPagerView(activity);
    }

    @Override
    protected void bindView(View view, Object item)
    {
        // The cast relies on populate having stored only marker items of the school kind.
        AbstractSchoolMarkerItem listing = (AbstractSchoolMarkerItem) item;

        // link listing to view
        listing.setView((SchoolView) view);

        // display listing on view
        ((SchoolView) view).setListing(listing);
    }

    @Override
    public void invalidateView(int position)
    {
        CardPagerView view = (CardPagerView)
                viewsByPosition.get(position);

        if (view != null) {
            view.invalidate();
        }
    }

    @Override
    public void updateView(int position, int visibility)
    {
        CardPagerView view = (CardPagerView)
                viewsByPosition.get(position);

        if (view != null) {
            view.setOverlayVisibility(visibility);
        }
    }

    /**
     * Card view for this adapter; its only change from SchoolView is the layout it inflates.
     */
    private class CardPagerView extends SchoolView
    {
        public CardPagerView(Context context)
        {
            super(context);
        }

        @Override
        protected int getLayoutId()
        {
            return 2130968807;
        }
    }
}
