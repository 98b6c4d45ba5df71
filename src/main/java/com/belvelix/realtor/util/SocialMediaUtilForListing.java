/*
 * Shares a listing's page to Facebook, Twitter or Google+ through SocialMediaUtil, then records an
 * analytics click event for the share. Each public method first hands the content to
 * SocialMediaUtil and then calls sendShareEvent with its own LinkElement. The event is therefore
 * built only after the share call returns without throwing. The caller's PageName is passed
 * straight through to the event.
 */
package com.belvelix.realtor.util;

import android.content.Context;

import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.network.mapitracking.enums.EdwPatternId;
import com.belvelix.realtor_core.network.tracking.enums.EventType;
import com.belvelix.realtor_core.network.tracking.enums.LinkElement;
import com.belvelix.realtor_core.network.tracking.enums.PageName;
import com.belvelix.realtor.R;
import com.belvelix.realtor.listingdetail.RealtyEntityDetail;
import com.belvelix.realtor.tracking.edw.EdwHelpers;

public class SocialMediaUtilForListing {
    public static void shareToFacebook(Context context, RealtyEntityDetail homeDetail, PageName pageName) {
        SocialMediaUtil.shareOnFacebook(context, homeDetail.getDisplayUrl());
        sendShareEvent(LinkElement.SHARE_TO_FACEBOOK, homeDetail, pageName);
    }

    /**
     * The tweet text is the hdetail_twitter_message resource formatted with the listing's display
     * URL, and that text is all SocialMediaUtil receives.
     */
    public static void shareToTwitter(Context context, RealtyEntityDetail homeDetail, PageName pageName) {
        String twitterShareText = context.getResources().getString(R.string.hdetail_twitter_message,
                homeDetail.getDisplayUrl());

        String imageUrl = null;
        if (homeDetail.getImages().size() > 0) {
            imageUrl = homeDetail.getImages().get(0).getUrl();
        }
        SocialMediaUtil.shareOnTwitter(context, twitterShareText);
        sendShareEvent(LinkElement.SHARE_TO_TWITTER, homeDetail, pageName);
    }

    public static void shareToGooglePlus(Context context, RealtyEntityDetail homeDetail, PageName pageName) {
        // Google+ receives the formatted listing description, the first image's URL (null when the
        // listing has no images) and the display URL. getImages() must not return null, because
        // size() is called on it.
        String description = Formatters.getListingDescription(context, homeDetail);
        String imageUrl = null;
        if (homeDetail.getImages().size() > 0) {
            imageUrl = homeDetail.getImages().get(0).getUrl();
        }
        SocialMediaUtil.shareOnGooglePlus(context, description, imageUrl, homeDetail.getDisplayUrl());
        sendShareEvent(LinkElement.SHARE_TO_GOOGLE_PLUS, homeDetail, pageName);
    }

    /**
     * Builds one SHARE_SOCIAL_MEDIA click event. The listing id comes from EdwHelpers.toListingId,
     * and linkElement is the only value that tells the three share targets apart.
     */
    private static void sendShareEvent(LinkElement linkElement, RealtyEntityDetail propertyDetail, PageName pageName) {
        new AnalyticEventBuilder()
                .setAction(Action.SHARE_SOCIAL_MEDIA)
                .setPageName(pageName)
                .setLinkElement(linkElement)
                .setPatternId(EdwPatternId.SHARE_SOCIAL_MEDIA)
                .setEdwListingId(EdwHelpers.toListingId(propertyDetail))
                .setEventType(EventType.CLICK)
                .send();
    }
}
