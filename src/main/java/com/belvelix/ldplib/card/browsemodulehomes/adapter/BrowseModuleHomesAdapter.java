/*
 * A RecyclerView adapter that shows a list of similar-home models as SimilarHomeView cards and
 * turns a tap on a card into an analytics event plus a listing-detail launch. onCreateViewHolder
 * builds each card with the given card style and the LDP page name. onBindViewHolder passes the
 * model and the community flag to the card and attaches a click listener. On a click,
 * trackCardClick sends the event, then launchLdp hands viewChildren the ids of every listing, the
 * tapped position and launch data built from that model. setViewChildren must be called before any
 * card is tapped, because launchLdp calls a method on that field.
 */
package com.belvelix.ldplib.card.browsemodulehomes.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelix.ldplib.LdpContract;
import com.belvelix.ldplib.card.browsemodulehomes.SimilarHomeView;
import com.belvelix.ldplib.domain.model.SimilarHomeModel;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.realtor_core.javalib.model.LdpLaunchData;
import com.belvelix.realtor_core.javalib.model.activity.ActivityRequestEnum;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.models.moveanalytictracking.ClickAction;
import com.belvelix.realtor_core.models.moveanalytictracking.ClickPosition;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.tracking.enums.LdpLaunchSource;
import com.belvelix.realtor_core.network.tracking.enums.PageName;

import java.util.ArrayList;
import java.util.List;

public class BrowseModuleHomesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is stored by reference, not copied, so the item count, binding and the id list all
     * read it directly; any change to it needs a matching RecyclerView notify call.
     */
    private final List<SimilarHomeModel> similarHomes;
    /**
     * Passed to every SimilarHomeView created in onCreateViewHolder.
     */
    private final int cardStyle;
    /**
     * Stays null until setViewChildren is called; a card click calls launchLdp on it.
     */
    private LdpContract.ViewChildren viewChildren;
    /**
     * Read only at bind time, so a change made through setCommunityContainer affects only cards
     * bound after it.
     */
    private boolean communityContainer = false;

    //region Construction
    //region Constructors
    public BrowseModuleHomesAdapter(List<SimilarHomeModel> similarHomes,
                                    int cardStyle) {

        this.similarHomes = similarHomes;
        this.cardStyle = cardStyle;
    }
    //endregion
    //endregion

    //region Setup/Initialization
    public void setViewChildren(LdpContract.ViewChildren viewChildren) {
        this.viewChildren = viewChildren;
    }

    //region Accessors
    @Override
    public int getItemCount() {
        return similarHomes.size();
    }

    public void setCommunityContainer(boolean communityContainer) {
        this.communityContainer = communityContainer;
    }
    //endregion

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int adapterPosition = position;
        bindSimilarHome((SimilarHomeViewHolder) holder, adapterPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SimilarHomeView view = new SimilarHomeView(parent.getContext(), cardStyle);
        view.setPageName(PageName.LDP);

        final SimilarHomeViewHolder vh = new SimilarHomeViewHolder(view);

        return vh;
    }
    //endregion

    private void bindSimilarHome(SimilarHomeViewHolder viewHolder, int adapterPosition) {
        SimilarHomeModel model = similarHomes.get(adapterPosition);
        // The listener captures the position the card had when it was bound. Binding a recycled
        // holder again replaces the old listener.
        viewHolder.view.setOnClickListener(v -> {
            onSimilarHomeClicked(model, adapterPosition, v);
        });

        viewHolder.view.setIsCommunityContainer(communityContainer);
        viewHolder.view.setModel(model);
    }

    private void onSimilarHomeClicked(SimilarHomeModel model, int adapterPosition, View view) {
        // Tracking uses a one-based position.
        LdpLaunchSource aClick = trackCardClick(PropertyStatus.getPropertyStatusForTracking(model.getPropertyStatus()), adapterPosition + 1);
        launchLdp(aClick, getListingIds(), adapterPosition, buildLaunchData(similarHomes.get(adapterPosition)), ActivityRequestEnum.LDP_FROM_SIMILAR_HOMES);
    }

    private LdpLaunchData buildLaunchData(SimilarHomeModel similarHomeModel) {
        // The third argument is always an empty string; every other value is copied straight from
        // the model.
        return new LdpLaunchData(similarHomeModel.getPropertyId(),
                similarHomeModel.getAddress(),
                "",
                similarHomeModel.getPrice(),
                similarHomeModel.getPhotoUrl(),
                similarHomeModel.getWebDetailsUri(),
                similarHomeModel.isPostConnectionExperienceEligible(),
                similarHomeModel.getCobuyerProperty());
    }

    private void launchLdp(LdpLaunchSource aClick, List<String> listings, int adapterPosition, LdpLaunchData launchData, ActivityRequestEnum requestCode) {
        // The zero-based position indexes into the id list; the fifth argument is always zero.
        viewChildren.launchLdp(listings, adapterPosition, launchData, aClick, 0, requestCode);
    }

    private List<String> getListingIds() {
        // Ids keep the list order, so index i matches the card at adapter position i.
        List<String> listingIds = new ArrayList<>(similarHomes.size());
        for (SimilarHomeModel model : similarHomes) {
            listingIds.add(model.getPropertyIndex());
        }
        return listingIds;
    }

    private LdpLaunchSource trackCardClick(String propertyStatusForTracking, int i) {
        LdpLaunchSource analAction = LdpLaunchSource.LDP_SIMILAR_HOMES;
        // For example, the third card (adapter position 2, tracked as 3) gets the suffix "_3"
        // after the listing-thumb click value.
        String clickAction = ClickAction.LISTING_THUMB.getValue() + "_" + i;
        new AnalyticEventBuilder()
                .setAction(Action.LDP_SIMILAR_HOMES_CARD_CLICK)
                .setLdpLaunchSource(analAction)
                .setSiteSection(propertyStatusForTracking)
                .setPageType("ldp")
                .setPosition(ClickPosition.SIMILAR_HOMES.getValue())
                .setClickAction(clickAction)
                .send();
        // Always LDP_SIMILAR_HOMES, which the caller forwards as the launch source.
        return analAction;
    }

    /**
     * Keeps a typed reference to the card, so binding can call its setters without casting
     * itemView.
     */
    public static class SimilarHomeViewHolder extends RecyclerView.ViewHolder {
        SimilarHomeView view;

        SimilarHomeViewHolder(SimilarHomeView v) {
            super(v);
            view = v;
        }
    }
}
