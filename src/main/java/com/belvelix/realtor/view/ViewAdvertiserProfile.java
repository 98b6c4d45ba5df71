/*
 * Click handler that opens an advertiser's profile URL through a VIEW intent and shows an alert
 * instead when no app can resolve it. It then builds and sends a click analytics event for the
 * transfer, whether or not the profile opened.
 */
package com.belvelix.realtor.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belvelix.androidlib.config.AppConfig;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.javalib.model.domain.agent.Advertiser;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.network.mapitracking.enums.EdwPatternId;
import com.belvelix.realtor_core.network.tracking.enums.EventType;
import com.belvelix.realtor_core.network.tracking.enums.LinkElement;
import com.belvelix.realtor_core.network.tracking.enums.PageSection;
import com.belvelix.realtor.listingdetail.RealtyEntityDetail;
import com.belvelix.realtor.tracking.edw.EdwHelpers;
import com.belvelix.realtor.tracking.edw.TrackingUtil;
import com.belvelix.realtor.util.Dialogs;
import com.belvelix.realtor.util.EmptyOnClickListener;

public class ViewAdvertiserProfile implements View.OnClickListener {

    private Advertiser advertiser;
    private RealtyEntityDetail detail;

    private Context context;

    /**
     * detail and advertiser must be non-null, since every click dereferences both.
     */
    public ViewAdvertiserProfile(final Context context, final Advertiser advertiser,
                                 RealtyEntityDetail detail) {
        this.context = context;
        this.advertiser = advertiser;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        String advertiserUrl = advertiser.getProfileUrl();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(advertiserUrl));
        // Resolvability is checked with the clicked view's context, while the launch uses the
        // context given at construction.
        if (!AppConfig.isIntentResolvable(v.getContext(), intent)) {
            Dialogs.showAlert(v.getContext(), 2131231300,
                    2131231299, new EmptyOnClickListener());
        } else {
            context.startActivity(intent);
        }

        // send tracking to edw
        AnalyticEventBuilder builder = new AnalyticEventBuilder()
                .setPageName(TrackingUtil.getPageNameFromItem(detail.getItem()))
                .setPageSection(PageSection.BODY)
                .setAction(Action.TRANSFER)
                .setLinkElement(LinkElement.AGENT_SOCIAL_BIOS_LINKEL)
                .setPatternId(EdwPatternId.EDW_AGENT_SOCIAL_BIOS_TRANSFER_PTNID)
                .setEdwListingId(EdwHelpers.toListingId(detail))
                .setAdType(TrackingUtil.getAdTypeFromDetail(detail))
                .setAgentId(advertiser.advertiserId)
                .setEventType(EventType.CLICK)
                .setTurboCampaignId(detail.getTurboCampaignId());
        // The clicked advertiser's id always goes in as agent id. The listing's own advertiser id
        // is added only when present and non-zero, so 0 counts as no id.
        if (detail.getAdvertiser() != null && detail.getAdvertiser().advertiserId != 0) {
            builder.setAdvertiserId(detail.getAdvertiser().advertiserId);
        }
        // Sent after the intent branch, so a click that only shows the alert is still tracked.
        builder.send();
    }
}
