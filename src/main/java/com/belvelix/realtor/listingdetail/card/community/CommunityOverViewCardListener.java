/*
 * Opens a full-screen image viewer for a community's photos. openCommunityPhotos packs the listing
 * pair held by this object, the subdivision name and the given images into
 * FloorPlanViewerActivity.IntentData, then starts that activity from the tapped view's context.
 * The pair is fixed at construction and reused on every call.
 */
package com.belvelix.realtor.listingdetail.card.community;

import android.view.View;

import com.belvelix.javalib.model.ListingImageInfo;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.javalib.model.domain.property.SubDivision;
import com.belvelix.realtor.listingdetail.RealtyEntityDetail;
import com.belvelix.realtor.listingdetail.activity.floorplanviewer.FloorPlanViewerActivity;
import com.obdato.android.lib.R;

import java.util.List;

public class CommunityOverViewCardListener {

	RealtyEntity entity;
	RealtyEntityDetail detail;

	public CommunityOverViewCardListener(RealtyEntityDetail detail, RealtyEntity entity) {
		this.detail = detail;
		this.entity = entity;
	}

	/**
	 * The view supplies only the context, used both for reading resources and for starting the
	 * activity. subDivision must be non-null, because its name is read directly.
	 */
	public void openCommunityPhotos(SubDivision subDivision, List<ListingImageInfo> listingImageInfos, View view) {

		FloorPlanViewerActivity.IntentData intentData = new FloorPlanViewerActivity.IntentData();
		// The subtitle wraps the name in bold tags, so "Oak Hill" becomes "<b>Oak Hill</b>". The
		// placeholder drawable depends on whether the detail is enhanced, and floor-plan mode is
		// switched off for these photos.
		intentData
				.setRealtyEntity(entity).setRealtyEntityDetail(detail)
				.setTitle(view.getContext().getResources().getString(R.string.community_photos))
				.setHtmlSubtitle("<b>" + subDivision.name + "</b>").setDescription(detail.formatPropertyType(view.getContext()))
				.setImages(listingImageInfos).setPlaceholderImage(
				detail.isEnhanced() ? 2130837887 : 2130837886)
				.setBackgroundColor(R.color.white).setFloorPlanMode(false);

		view.getContext().startActivity(FloorPlanViewerActivity.createIntent(intentData));
	}
}
