/*
 * Property-listing version of the card pager. populate takes the status of the first listing on
 * the tapped marker and collects every listing with that status across all markers in the map,
 * remembering which marker holds each one. Each card is a RealEstateListingView bound to one
 * listing, and its save, unsave and contacted buttons report through an inner adapter to the
 * SavedListings singleton and to analytics. saveListing sends the tracking event first, then saves
 * directly for a logged-in user or opens the login screen with a save action and the listing id.
 */
package com.belvelix.realtor.map.card;

import android.view.View;

import com.google.android.gms.analytics.HitBuilders;
import com.belvelix.androidlib.search.views.RealEstateListingView;
import com.belvelix.hammerlytics.AnalyticEvent;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.javalib.model.SortStyle;
import com.belvelix.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.network.mapitracking.enums.EdwPatternId;
import com.belvelix.realtor_core.network.tracking.enums.EventType;
import com.belvelix.realtor_core.network.tracking.enums.LinkElement;
import com.belvelix.realtor_core.network.tracking.enums.Source;
import com.belvelix.realtor.account.LoginActivity;
import com.belvelix.realtor.account.PostLoginActions;
import com.belvelix.realtor.account.SavedListings;
import com.belvelix.realtor.adapter.DefaultRecentlyViewedAdapter;
import com.belvelix.realtor.config.ServerConfig;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.map.pin.AbstractMarkerItem;
import com.belvelix.realtor.map.pin.PropertyMarkerItem;
import com.belvelix.realtor.prefs.CurrentUserStore;
import com.belvelix.realtor.prefs.SettingStore;
import com.belvelix.realtor.tracking.Omniture;
import com.belvelix.realtor.tracking.edw.EdwHelpers;
import com.belvelix.realtor.tracking.edw.TrackingUtil;
import com.belvelix.realtor.util.Dialogs;
import com.belvelix.realtor.util.EmptyOnClickListener;
import com.belvelix.realtor.util.RealtorActivity;
import com.belvelix.realtor.util.SavedListingsActionListener;
import com.obdato.android.lib.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class PropertyCardPagerAdapter<T extends AbstractMarkerItem> extends
        CardPagerAdapter
{
    private static final String TAG = PropertyCardPagerAdapter.class.getSimpleName();

    public PropertyCardPagerAdapter(RealtorActivity activity)
    {
        super(activity);
    }

    @Override
    public void populate(AbstractMarkerItem markerItem, Map markerItemMap)
    {
        // Both collections are reset so cards from a previous selection are not mixed into the new
        // set.
        items.clear();
        markersByItem.clear();

        PropertyMarkerItem propertyMarkerItem = (PropertyMarkerItem) markerItem;
        // Assumes the tapped marker has at least one entity; get(0) throws on an empty list.
        RealtyEntity listing = (RealtyEntity) propertyMarkerItem.getEntities().get(0);

        final PropertyStatus selectedStatus = listing.prop_status;

        // Example: marker A holds x (for sale) and y (sold), and marker B holds z (for sale).
        // Tapping A, whose first entity is x, gives items x and z, with y left out. Their order
        // follows the map's values() iteration order.
        for (Object marker : markerItemMap.values())
        {
            PropertyMarkerItem realEstateMarkerItem = (PropertyMarkerItem) marker;

            List<RealtyEntity> listings = realEstateMarkerItem.getEntities();
            for (RealtyEntity l : listings)
            {
                if (l.prop_status == selectedStatus)
                {
                    items.add(l);
                    // Each listing points back to the marker that holds it, so getMarker can find
                    // the pin for the card on screen.
                    markersByItem.put(l, marker);
                }
            }
        }
    }

    @Override
    public void invalidateView(int position)
    {
        // Null when the card at this position is not attached, in which case nothing is redrawn.
        RealEstateListingView view = (RealEstateListingView)
                viewsByPosition.get(position);

        if (view != null) {
            view.invalidate();
        }
    }

    @Override
    public void updateView(int position, int visibility) {
        RealEstateListingView view = (RealEstateListingView)
                viewsByPosition.get(position);

        if (view != null) {
            view.setOverlayVisibility(visibility);
        }
    }

    @Override
    public int indexOfItem(AbstractMarkerItem item)
    {
        // Only the marker's first entity is looked up. The result is -1 when that listing is not
        // among the items, for example when its status differs from the selected one.
        PropertyMarkerItem propMarkerItem = (PropertyMarkerItem) item;
        RealtyEntity listing = (RealtyEntity) propMarkerItem.getEntities().get(0);

        return items.indexOf(listing);
    }

    @Override
    protected View createView()
    {
        // Each card gets its own saved-listing adapter, and all of them read and write the same
        // SavedListings instance.
        return new RealEstateListingView(activity, R.layout.real_estate_listing_view_card,
                DefaultRecentlyViewedAdapter.INSTANCE, new CardPagerSavedListingAdapter());
    }

    @Override
    protected void bindView(View view, Object item)
    {
        // Agent photos are on when there is no current search or it has no sort style; otherwise
        // they are on only for RELEVANCE sorting.
        boolean enableAgentPhoto = false;

        if (MainApplication.getCurrentSearch() != null &&
            MainApplication.getCurrentSearch() != null &&
            MainApplication.getCurrentSearch().getSortStyle() != null)
        {
            enableAgentPhoto = MainApplication.getCurrentSearch().getSortStyle() == SortStyle.RELEVANCE;
        }
        else
        {
            enableAgentPhoto = true;
        }

        RealEstateListingView sr = (RealEstateListingView) view;
        sr.setListing((RealtyEntity) item);
        sr.setAgentPhotoEnabled(enableAgentPhoto);
    }

    /**
     * Bridges the card's save, unsave and contacted buttons to the SavedListings store, keyed by
     * listing id.
     */
    private class CardPagerSavedListingAdapter implements
            RealEstateListingView.SavedListingAdapter
    {
        SavedListings savedListings;

        public CardPagerSavedListingAdapter()
        {
            this.savedListings = SavedListings.getInstance();
        }

        @Override
        public boolean isSaved(RealtyEntity listing)
        {
            return savedListings.isSaved(listing.getListingId());
        }

        @Override
        public void onSaveClicked(RealtyEntity listing)
        {
            saveListing(listing);
        }

        @Override
        public void onUnsaveClicked(RealtyEntity listing)
        {
            // Removal passes no listener, so no completion callback is used here.
            savedListings.remove(listing.getListingId(), null);
        }

        @Override
        public boolean isContacted(RealtyEntity listing)
        {
            // A listing shows as contacted only when the store marks it and the server
            // configuration has the contacted feature enabled.
            return (savedListings.isContacted(listing.getListingId()) && ServerConfig.getInstance().isContactedEnabled());
        }

        @Override
        public void onContactedClicked(RealtyEntity listing)
        {
            // Clears the contacted mark, then sends a Google Analytics event and an analytics
            // event carrying the UNSAVE_LISTING action.
            savedListings.removeContacted(listing.getListingId(), null);
            MainApplication.tracker
                    .a(new HitBuilders.EventBuilder().a("Search Results").b("Contacted Click")
                            .a());
            new AnalyticEventBuilder().setAction(Action.UNSAVE_LISTING).send();
        }

        @Override
        public Date getSavedDate(RealtyEntity listing)
        {
            return savedListings.getSavedDate(listing.getListingId());
        }
    }

    void saveListing(RealtyEntity listing)
    {
        // The event describes exactly one page item, the listing being saved.
        List<AnalyticEvent.PageItem> pageItems = new ArrayList<AnalyticEvent.PageItem>(1);
        pageItems.add(new AnalyticEvent.PageItem(listing));

        // Stays null unless the current search and its tracking info both exist; it is added to
        // the tracking list items ahead of the listing's own tracking value.
        String listTrackingInfoReferenceId = null;
        if (MainApplication.getCurrentSearch() != null && MainApplication.getCurrentSearch().getTrackingInfo() != null) {
            listTrackingInfoReferenceId = MainApplication.getCurrentSearch().getTrackingInfo().getReferenceId();
        }

        AnalyticEventBuilder eventBuilder = new AnalyticEventBuilder().setPageName(TrackingUtil.getPageName(listing.getListingId())).setAction(Action.SAVE_LISTING)
                .setLinkElement(LinkElement.SAVE_LISTING)
                .setAdType(TrackingUtil.getAdType(listing))
                .setPageItems(pageItems)
                .setEdwListingId(EdwHelpers.getEdwListingId(listing))
                .setEventType(EventType.CLICK)
                .addMapiTrackingListItem(listTrackingInfoReferenceId)
                .addMapiTrackingListItem(listing.tracking)
                .setPageNumber(listing.page_no).setRank(listing.rank).setSource(Source.MAPVIEW);

        // update pattern id
        if (!SettingStore.getInstance().isPatternIdDisabled()) {
            eventBuilder.setPatternId(EdwPatternId.SAVE_LISTING);
        }
        // The save event is sent before the login check, so it is recorded whether or not the save
        // goes through now.
        eventBuilder.send();

        // A logged-in user saves at once. Otherwise the login screen gets the SRP_SAVE_LISTING
        // action and this listing id, and the save is not performed here.
        if (CurrentUserStore.getInstance().isLoggedIn())
        {
            Omniture.trackAction(Omniture.AppAction.SRP_SAVE_LISTING_LOGGED_IN, null);
            addSavedListing(listing);
        }
        else
        {
            Omniture.trackAction(Omniture.AppAction.SRP_SAVE_LISTING_LOGGED_OUT, null);
            LoginActivity.start(activity, PostLoginActions.Action.SRP_SAVE_LISTING, listing.getListingId());
        }
    }

    void addSavedListing(RealtyEntity listing)
    {
        try
        {
            // The listener is built from the activity; a ZeroIdException from the store is turned
            // into an error dialog.
            SavedListings.getInstance().save(listing.getListingId(), null,
                    new SavedListingsActionListener(activity));
        }
        catch (SavedListings.ZeroIdException e)
        {
            // The dialog's title and message come from fixed string resources, and its button
            // listener does nothing beyond closing.
            Dialogs.showDialog(activity, 2131231196,
                    2131231309, new EmptyOnClickListener());
        }
    }
}
