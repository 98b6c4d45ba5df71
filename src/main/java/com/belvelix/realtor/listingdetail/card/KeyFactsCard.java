/*
 * Builds the key-facts card of a listing detail. It feeds the base two-column fact card a title, a
 * description and a list of bullet-point views built from the model. Rentals get a single column
 * with one bullet per client overview entry. Other listings get a fixed sequence of fact bullets;
 * every helper except the price-drop one can return null, and addSection drops those nulls. The
 * "view more" link is hidden when the model has no features, and tapping it from an Activity opens
 * the full-details screen with the same model.
 */
package com.belvelix.realtor.listingdetail.card;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.belvelix.javalib.model.domain.agent.Advertiser;
import com.belvelix.javalib.model.domain.property.ItemEntry;
import com.belvelix.javalib.model.domain.property.PriceHistory;
import com.belvelix.javalib.utils.DateUtils;
import com.belvelix.javalib.utils.Strings;
import com.belvelix.realtor.listingdetail.LdpViewHelpers;
import com.belvelix.realtor.listingdetail.MockRealtyEntityDetail;
import com.belvelix.realtor.listingdetail.RealtyEntityDetail;
import com.belvelix.realtor.listingdetail.activity.LdpFullDetailsActivity;
import com.belvelix.realtor.util.Formatters;
import com.belvelix.realtor.view.AdvertiserRenderStrategy;
import com.obdato.android.lib.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class KeyFactsCard extends AbstractTwoColumnFactCard<RealtyEntityDetail> {
    public KeyFactsCard(Context context) {
        super(context);
    }

    public KeyFactsCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onViewMoreClick() {
        // The start call needs an Activity, so with any other kind of context the tap does
        // nothing.
        if(getContext() instanceof Activity) {
            LdpFullDetailsActivity.start((Activity)getContext(), getResources().getString(R.string.more_details), getModel().getAddressLine(), 1234, getModel());
        }
    }

    @Override
    protected boolean isTwoColumnLayout() {
        // Rentals use one column and all other listings use two, which matches the two branches in
        // getViews.
        return !getModel().isRental();
    }

    @Override
    protected void updateVisibility() {
        super.updateVisibility();

        // Reads the feature list directly, so getFeatures must not return null. An empty list
        // hides the link.
        viewMoreLink.setVisibility(getModel().getFeatures().size() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected String getDescriptionText() {
    	return getModel().getDescription();
    }

    @Override
    protected List<View> getViews() {
        List<View> views = new ArrayList<>();

        // Each rental entry becomes "item: text". For example, item "Deposit" with text "500"
        // gives the bullet "Deposit: 500".
        if(getModel().isRental()) {
            for(ItemEntry item : getModel().getClientOverviewData()) {
                View bulletPoint = LdpViewHelpers.createBulletPoint(getContext(), item.item + ": " + item.text);
                views.add(bulletPoint);
            }
        } else {
            // The order of these calls sets the display order of the bullets. A section whose data
            // is missing returns null and is skipped.
            addSection(views, getBuiltInYearSection());
            addSection(views, getNeighbourhoodSection());
            addSection(views, getMLSid());
            addSection(views, getAdvertiserSection(getModel().getPrimaryAdvertiser()));//presented by
            addSection(views, getAdvertiserSection(getModel().getSecondaryAdvertiser()));
            addSection(views, getPricePerSqft());
            addSection(views, getPropertyStatus());
            addSection(views, getTimeOnMarket());
            addSection(views, getLastUpdatedSection());
            addSection(views, getPriceReducedDate());
        }
        return views;
    }

    /**
     * Skipping nulls lets every section helper signal "nothing to show" by returning null.
     */
    private void addSection(List<View> views, View section) {
        if(section != null) {
            views.add(section);
        }
    }


    @Override
    protected String getKeyFactsTitle() {
        return getContext().getString(R.string.key_facts);
    }
    @Override
    protected String getDescriptionTitle() {
        // Community is checked before plan, so a model flagged as both gets the community title.
        if(getModel().isCommunity()) {
            return getContext().getString(R.string.commnunity_details);
        } else if(getModel().isPlan()) {
            return getContext().getString(R.string.plan_details);
        } else {
            return getContext().getString(R.string.description);
        }
    }
    @Override
    protected RealtyEntityDetail getMockObject() {
        return MockRealtyEntityDetail.create();
    }

    private View getBuiltInYearSection() {
        View builtIn = null;
        // A year of zero or less counts as unknown and produces no bullet.
        if (getModel().getYearBuilt() > 0) {
            String letterC = getResources().getString(R.string.fact_template_yearbuilt, getModel().getYearBuilt());
            builtIn = LdpViewHelpers.createBulletPoint(getContext(), letterC);
        }
        return builtIn;
    }

    private View getNeighbourhoodSection() {
        View subdivision = null;
        if (!Strings.isBlank(getModel().getNeighborhood())) {
            String text = getResources().getString(R.string.neighborhood, getModel().getNeighborhood());
            subdivision = LdpViewHelpers.createBulletPoint(getContext(), text);
        }
        return subdivision;
    }

    private View getLastUpdatedSection() {
        View lastUpdateView = null;
        // The null check runs before the edit-mode check, so the preview placeholder appears only
        // when a last-update date exists.
        if (getModel().getLastUpdate() == null) {
            return null;
        } else if (isInEditMode()) {
            return LdpViewHelpers.createBulletPoint(getContext(), "Last updated 2 days ago");
        }

        // The elapsed time is measured against the device clock, and the largest whole unit above
        // zero is shown. For example, 26 hours gives diffInDays 1, so the "days" plural is used
        // with 1. A date in the future, or one less than a second old, leaves every unit at zero
        // or below, and null is returned.
        long nowtime = System.currentTimeMillis();
        long diff = nowtime - getModel().getLastUpdate().getTime();
        int diffInDays = (int)TimeUnit.MILLISECONDS.toDays(diff);
        int diffInHours = (int)TimeUnit.MILLISECONDS.toHours(diff);
        int diffInMinutes = (int)TimeUnit.MILLISECONDS.toMinutes(diff);
        int diffInSeconds = (int)TimeUnit.MILLISECONDS.toSeconds(diff);

        if (diffInDays > 0) {
            lastUpdateView = LdpViewHelpers.createBulletPoint(getContext(), getResources().getQuantityString(R.plurals.last_update_days, diffInDays, diffInDays));
        } else if (diffInHours > 0) {
            lastUpdateView = LdpViewHelpers.createBulletPoint(getContext(), getResources().getQuantityString(R.plurals.last_update_hours, diffInHours, diffInHours));
        } else if (diffInMinutes > 0) {
            lastUpdateView = LdpViewHelpers.createBulletPoint(getContext(), getResources().getQuantityString(R.plurals.last_update_minutes, diffInMinutes, diffInMinutes));
        } else if (diffInSeconds > 0) {
            lastUpdateView = LdpViewHelpers.createBulletPoint(getContext(), getResources().getQuantityString(R.plurals.last_update_seconds, diffInSeconds, diffInSeconds));
        }

        return lastUpdateView;
    }

    private View getPriceReducedDate() {
        // Starts from the current price. If a price-drop entry exists, its price and date replace
        // it, so this section always returns a bullet.
        String originalPrice = Formatters.formatPrice(getModel().getPrice());
        PriceHistory priceHistory = getModel().findPriceDrop();
        String text;
        if (priceHistory != null) {
            originalPrice = Formatters.formatPrice((long) priceHistory.price);
            String text2 = getResources().getString(R.string.price_drop_set_exact_value);
            text = String.format(text2, originalPrice, DateUtils.DateToString.formatMediumDate(priceHistory.date));
        } else {
            text = String.format(getResources().getString(R.string.price_drop_prev_list_price), originalPrice);
        }
        return LdpViewHelpers.createBulletPoint(getContext(), text);
    }


    private View getMLSid() {
        View mlsid = null;
        if (!Strings.isBlank(getModel().getMlsId())) {
            String letterC = getResources().getString(R.string.mlsid, getModel().getMlsId());
            mlsid = LdpViewHelpers.createBulletPoint(getContext(), letterC);
        }
        return mlsid;
    }

    private View getAdvertiserSection(Advertiser advertiser) {
        // A missing advertiser, such as an absent secondary one, yields no bullet.
        if (advertiser == null) {
            return null;
        }

        // The strategy picks the label resource for this advertiser, and the advertiser's name is
        // formatted into it.
        AdvertiserRenderStrategy advertiserRenderStrategy = AdvertiserRenderStrategy.fromAdvertiser(advertiser);

        String text = getResources().getString(advertiserRenderStrategy.getLabelResId(), advertiser.name);
        View advertiserView = LdpViewHelpers.createBulletPoint(getContext(), text);
        return advertiserView;
    }

    private View getPricePerSqft() {
        View companies = null;
        // Returning here avoids dividing by zero in the next step.
        if (getModel().getDisplaySqft() == 0){
            return null; // if sqft is 0 pps is unavailable
        }
        // Integer division truncates. A price of 350000 over 1400 sq ft gives 250. A price smaller
        // than the square footage gives 0, and no bullet is shown.
        long pricePerSq = getModel().getPrice()/ getModel().getDisplaySqft();
        if(pricePerSq > 0) {
            companies = LdpViewHelpers.createBulletPoint(getContext(), getResources().getString(R.string.price_per_sqft, pricePerSq));
        }
        return companies;
    }

    private View getPropertyStatus() {
        View propertyStatus = null;
        if (!Strings.isBlank(getModel().getStatus())) {
            String letterC = getResources().getString(R.string.property_status, getModel().getStatus());
            propertyStatus = LdpViewHelpers.createBulletPoint(getContext(), letterC);
        }
        return propertyStatus;
    }

    private View getTimeOnMarket()
    {
        View timeOnMarketView = null;

        // In edit mode the placeholder is returned before the list date is read, so the preview
        // never depends on model dates.
        if(isInEditMode())
        {
            return LdpViewHelpers.createBulletPoint(getContext(), "5 days on market");
        }

        if(getModel().getListDate() == null) {
            return null;
        }


        // Uses the same largest-unit selection as getLastUpdatedSection, with the time-on-market
        // plurals instead.
        long nowtime = System.currentTimeMillis();
        long diff = nowtime - getModel().getListDate().getTime();
        int diffInDays = (int)TimeUnit.MILLISECONDS.toDays(diff);
        int diffInHours = (int)TimeUnit.MILLISECONDS.toHours(diff);
        int diffInMinutes = (int)TimeUnit.MILLISECONDS.toMinutes(diff);
        int diffInSeconds = (int)TimeUnit.MILLISECONDS.toSeconds(diff);

        if (diffInDays > 0) {
            timeOnMarketView = LdpViewHelpers.createBulletPoint(getContext(), getResources().getQuantityString(R.plurals.time_on_market_plurals_day, diffInDays, diffInDays));
        } else if (diffInHours > 0) {
            timeOnMarketView = LdpViewHelpers.createBulletPoint(getContext(), getResources().getQuantityString(R.plurals.time_on_market_plurals_hour, diffInHours, diffInHours));
        } else if (diffInMinutes > 0) {
            timeOnMarketView = LdpViewHelpers.createBulletPoint(getContext(), getResources().getQuantityString(R.plurals.time_on_market_plurals_minute, diffInMinutes, diffInMinutes));
        } else if (diffInSeconds > 0) {
            timeOnMarketView = LdpViewHelpers.createBulletPoint(getContext(), getResources().getQuantityString(R.plurals.time_on_market_plurals_second, diffInSeconds, diffInSeconds));
        }

        return timeOnMarketView;
    }
}
