package com.belvelix.realtor.tracking.edw;

import com.belvelix.hammerlytics.AnalyticEvent.PageItem;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.tracking.enums.AdType;
import com.belvelix.realtor_core.network.tracking.enums.ChannelType;
import com.belvelix.network.mapitracking.enums.EdwListingIdType;
import com.belvelix.network.mapitracking.enums.EdwParameters;
import com.belvelix.network.mapitracking.enums.EdwPatternId;
import com.belvelix.realtor_core.network.tracking.enums.EventType;
import com.belvelix.realtor_core.network.tracking.enums.PageName;
import com.belvelix.realtor.prefs.SettingStore;

import java.util.List;

/**
 * Collects listing impressions and sends them as EDW impression events
 * when the result count is set, when the page name changes, or on flush.
 */
public class ListingImpressionHelper {
	/**
	 * Lazily created single instance. Pending items are guarded by impressionIds.
	 */
	private static ListingImpressionHelper instance = null;
	ChannelType channelType;
	PageName pageName;
	int resultCount;
	final ListingImpressionIds impressionIds = new ListingImpressionIds();
	
	private ListingImpressionHelper() {
		synchronized (impressionIds) {
			impressionIds.firstPageItems.clear();
			impressionIds.secondPageItems.clear();
		}
	}
	
	public static ListingImpressionHelper getInstance() {
		if (instance==null) {
			instance = new ListingImpressionHelper();
		}
		return instance;
	}

	/**
	 * Pending impressions go out with the previous count before the new count is stored. Swapping
	 * these lines would report them under the wrong count.
	 */
	public void setResultCount(int resultCount) {
		sendPendingImpressions();
		this.resultCount = resultCount;
	}

	/**
	 * Add a listing/new home plan impression to the event queue.
	 * If the page name changes, pending impressions are sent first.
	 * @param pageItem the item shown
	 * @param pageName
	 * @param adType showcase impressions are queued separately from the others
	 * @param channelType
	 */
	public void addImpression(PageItem pageItem, PageName pageName, AdType adType, ChannelType channelType) {
		// Pending items are sent with the previous page name and channel before these are
		// overwritten.
		if (this.pageName != null && !this.pageName.equals(pageName)) {
			// pending impressions were for different view mode, send them
			sendPendingImpressions();
		}
		// record new pending impression's page name 
		this.pageName = pageName;
		// record channel
		this.channelType = channelType;
		
		// add pending impression for requested listing ID
		synchronized (impressionIds) {
			// except: don't add if it's a turbo ad!
			if (pageItem.getRealtyEntity().is_turbo) {
				// Turbo items are dropped, but the page name and channel above have already been
				// updated.
				return;
			}
			// Showcase items are kept apart because they are sent with enhanced-impression
			// patterns.
			if (adType==AdType.SHOWCASE) {
				impressionIds.secondPageItems.add(pageItem);
			} else {
				impressionIds.firstPageItems.add(pageItem);
			}
		}
	}
	
	/**
	 * Flush (send) any pending listing impressions e.g. to
	 * reset EDW's 'result count' for impressions.
	 */
	public void flush() {
		sendPendingImpressions();
	}
	
	/**
	 * First-list items go out as basic impressions and showcase items as enhanced ones. Each list
	 * is split into new home plans and other listings, and every non-empty part becomes a separate
	 * event. Lists are cleared only after sending, all under the lock.
	 */
	void sendPendingImpressions() {
		final StringBuilder msg = new StringBuilder();
		msg.append(EdwHelpers.appendParam(EdwParameters.RESULT_COUNT, getInstance().resultCount));
		synchronized (impressionIds) {
			if (getInstance().impressionIds.firstPageItems.size() > 0)
			{
	            // Split new home listings from normal listings
	            List<PageItem> newHomePlans = EdwHelpers.filterByIdType(impressionIds.firstPageItems, EdwListingIdType.NEW_HOME_PLAN);
	            sendImpressionEvent(newHomePlans, EdwPatternId.SRP_BASIC_IMPRESSION, true);
	            List<PageItem> listings = EdwHelpers.excludeByIdType(impressionIds.firstPageItems, EdwListingIdType.NEW_HOME_PLAN);
                sendImpressionEvent(listings, EdwPatternId.SRP_BASIC_IMPRESSION, false);
                impressionIds.firstPageItems.clear();
	        }

	        if (impressionIds.secondPageItems.size() > 0)
	        {
	            List<PageItem> showcases = EdwHelpers.filterByIdType(impressionIds.secondPageItems, EdwListingIdType.NEW_HOME_PLAN);
	            sendImpressionEvent(showcases, EdwPatternId.SRP_ENHANCED_IMPRESSION_FOR_NEW_HOME_PLAN, true);
	            List<PageItem> enhancedListings = EdwHelpers.excludeByIdType(impressionIds.secondPageItems, EdwListingIdType.NEW_HOME_PLAN);
	            sendImpressionEvent(enhancedListings, EdwPatternId.SRP_ENHANCED_IMPRESSION, false);
	            impressionIds.secondPageItems.clear();
	        }
		}
	}

	/**
	 * An empty list sends nothing.
	 */
	private void sendImpressionEvent(List<PageItem> pageItems, EdwPatternId patternId,
			boolean useNewHomePlanIdType) {
        if (pageItems.size() > 0) {
            AnalyticEventBuilder eventBuilder = null;
            // Only new-home-plan showcases get a fixed NEW_HOME_PLAN channel and the SHOWCASE ad
            // type. All other events use the last recorded channel and BASIC.
            if (patternId == EdwPatternId.SRP_ENHANCED_IMPRESSION_FOR_NEW_HOME_PLAN) {
                eventBuilder = new AnalyticEventBuilder()
                        .setPageName(pageName)
                        .setAction(Action.LISTING_IMPRESSION)
                        .setPatternId(patternId)
                        .setEventType(EventType.LOAD)
                        .setPageItems(pageItems)
                        .setChannelType(ChannelType.NEW_HOME_PLAN)
                        .setAdType(AdType.SHOWCASE)
                        .setPageVar(SettingStore.getInstance().getPageVar())
                        .setResultCount(resultCount);
            } else {
                eventBuilder = new AnalyticEventBuilder()
                        .setPageName(pageName)
                        .setAction(Action.LISTING_IMPRESSION)
                        .setPatternId(patternId)
                        .setEventType(EventType.LOAD)
                        .setPageItems(pageItems)
                        .setChannelType(channelType)
                        .setAdType(AdType.BASIC)
                        .setPageVar(SettingStore.getInstance().getPageVar())
                        .setResultCount(resultCount);
            }
            if (useNewHomePlanIdType) {
                eventBuilder.setEdwListingIdType(EdwListingIdType.NEW_HOME_PLAN);
            }
            eventBuilder.send();
        }
	    
	}

	

}
