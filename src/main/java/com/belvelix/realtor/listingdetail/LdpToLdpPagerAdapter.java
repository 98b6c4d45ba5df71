/*
 * Pager adapter that shows a limited row of nearby or similar listing tiles inside a
 * listing-detail card. Each page is a RealEstateListingView. The tile layout is chosen from the
 * large-tile setting. Tapping a tile sends tracking events tied to the kind of card that owns the
 * pager, then opens that listing's detail screen. The ViewModel holds both the shortened list
 * shown in the pager and the full list passed on to the detail screen.
 */
package com.belvelix.realtor.listingdetail;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.belvelix.androidlib.search.views.RealEstateListingView;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor.listingdetail.activity.listingdetail.ListingDetailActivityIntent;
import com.belvelix.realtor.listingdetail.card.RelatedHomesCard;
import com.belvelix.realtor.listingdetail.card.SimilarHomesCard;
import com.belvelix.realtor.prefs.SettingStore;
import com.belvelix.realtor.tracking.Omniture;
import com.obdato.android.lib.R;

import java.util.List;

public class LdpToLdpPagerAdapter extends PagerAdapter {

	Context context;
	ViewModel model;

	/**
	 * The owning card is used only through instanceof checks, to decide which tracking events a
	 * tap sends.
	 */
	View card;

	public LdpToLdpPagerAdapter(Context context, View card, ViewModel model) {
		this.context = context;
		this.model = model;
		this.card = card;

	}

	/**
	 * Only RealEstateListingView pages are removed; any other object reaching this method is left
	 * in the container.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		if (object instanceof RealEstateListingView) {
			container.removeView((View) object);
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key object, so plain equality is
		// enough here.
		return object.equals(view);
	}

	@Override
	public int getCount() {
		// Returns zero when there is no model or no list. instantiateItem still expects a non-null
		// model, because the pager only asks for positions below this count.
		return model != null && model.listings != null ? model.listings.size() : 0;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		RealEstateListingView view;
		// The large-tile setting is read each time a page is created, so pages built after the
		// setting changes use the new layout.
		int layout = SettingStore.getInstance().isLargeTileEnabled() ? R.layout.real_estate_ldp_to_ldp_listing_view_card_large_tile
				: R.layout.real_estate_ldp_to_ldp_listing_view_card_small_tile;
		view = new RealEstateListingView(context, layout, null, null);

		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Action actionName = null;

				// Only RelatedHomesCard and SimilarHomesCard send tracking. Any other card type
				// leaves actionName null and just opens the detail screen.
				if (card instanceof RelatedHomesCard) {

					Omniture.trackAction(Omniture.AppAction.LDP_HOMES_IN_THIS_AREA,
							Omniture.uiPropertyStatusParams(model.listings.get(position).prop_status.name()));

					actionName = Action.AREA_HOMES_CLICKED;

				} else if (card instanceof SimilarHomesCard) {

					Omniture.trackAction(Omniture.AppAction.LDP_SIMILAR_HOMES_IN_THIS_AREA,
							Omniture.uiPropertyStatusParams(model.listings.get(position).prop_status.name()));

					actionName = Action.SIMILAR_HOMES_CLICKED;
				}
                // The analytics event is sent only when one of the two known card types set an
                // action.
                if(actionName != null) {

                    new AnalyticEventBuilder()
                            .setAction(actionName)
                            .send();

                }

				// The detail screen gets the full, untruncated list plus the tapped listing. With
				// limit 5 and 8 listings, the pager shows 5 tiles but the intent carries all 8.
				Intent intent = ListingDetailActivityIntent.getLaunchIntent(model.allListings, model.listings.get(position),
						"NearByLDP");

				// CLEAR_TOP reuses an existing detail activity in the task if there is one,
				// clearing the activities above it, so hopping from listing to listing does not
				// keep stacking screens.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intent);
			}
		});

		RealtyEntity model1 = model.listings.get(position);

		view.setModel(model1);
		container.addView(view);
		return view;
	}

	/**
	 * Holds the listings shown in the pager (at most limit) and the complete list used for
	 * navigation.
	 */
	public static class ViewModel {

		int limit;
		public List<RealtyEntity> listings;
		List<RealtyEntity> allListings;

		public ViewModel(int limit, List<RealtyEntity> listings) {
			this.limit = limit;
			this.listings = listings;
			// listings must be non-null. subList returns a view backed by the original list, so
			// the first limit entries are shared and not copied.
			if (listings.size() > limit) {
				this.listings = listings.subList(0, limit);
			}

			// Assigned from the constructor parameter, not the field, so it always keeps the full
			// list, even after truncation.
			this.allListings = listings;
		}
	}
}
