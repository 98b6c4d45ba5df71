/*
 * Shares a ListingDetail to social apps through SocialMediaUtil, then records a share click with
 * the Edw tracker. Each public method derives text and photo from the listing, delegates the
 * share, and calls sendEdwEvent with its own link element. The event is sent after the share call
 * returns, whether or not an app was opened.
 */
package com.belvelix.realtorlib.util;

import android.content.Context;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.listing.ListingDetail;
import com.belvelix.realtorlib.listing.ListingImageInfo;
import com.belvelix.realtorlib.tracking.Edw;
import com.belvelix.realtorlib.tracking.EdwPatternId;

public class SocialMediaUtilForListing {

	/**
	 * Click to share using the Facebook app.
	 */
	public static void actionSendToFacebook(Context context, ListingDetail listingDetail, Edw.PageName edwPageName) {
		SocialMediaUtil.actionSendToFacebook(context, listingDetail.getWebUrl());
		sendEdwEvent(Edw.LinkElement.SHARE_TO_FACEBOOK, listingDetail, edwPageName);		
	}

	/**
	 * Click to share using the Twitter app.
	 */
	public static void actionSendToTwitter(Context context, ListingDetail listingDetail, Edw.PageName edwPageName) {
		String textContent = context.getResources().getString(R.string.twitter_listing_conntent_template, listingDetail.getWebUrl());
		// The photo is the medium URL of the listing's first image, or null when the image list is
		// empty. The text is a string resource filled with the listing's web URL.
		SocialMediaUtil.actionSendToTwitter(context, textContent, listingDetail.getListingImageInfos().size()>0 ? ((ListingImageInfo) listingDetail.getListingImageInfos().get(0)).getMediumUrl() : null);
		sendEdwEvent(Edw.LinkElement.SHARE_TO_TWITTER, listingDetail, edwPageName);		
	}

	/**
	 * Click to share using Google Plus.
	 */
	public static void actionSendToGooglePlus(Context context, ListingDetail listingDetail, Edw.PageName edwPageName) {
		String textContent = Formatters.formatListingTextMessage(listingDetail);
		SocialMediaUtil.actionSendToGooglePlus(context, textContent, listingDetail.getListingImageInfos().size()>0 ? ((ListingImageInfo) listingDetail.getListingImageInfos().get(0)).getMediumUrl() : null, listingDetail.getWebUrl());
		sendEdwEvent(Edw.LinkElement.SHARE_TO_GOOGLE_PLUS, listingDetail, edwPageName);		
	}
	
	private static void sendEdwEvent(Edw.LinkElement linkElement, ListingDetail listingDetail, Edw.PageName edwPageName) {
		String base = Edw.genListingIdKV(listingDetail);
		// Builds the event from the page name, link element, share pattern id and listing id
		// key-values, with null in the second slot. It is then queued as a normal-priority click.
		String eventString = Edw.makeEdwEvent(edwPageName, null, linkElement, EdwPatternId.SHARE_ON_SOCIAL_MEDIA, base);
		Edw.getInstance().clickEvent(eventString, Edw.EventPriority.NORMAL);		
	}

}
