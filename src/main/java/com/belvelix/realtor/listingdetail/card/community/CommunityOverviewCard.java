/*
 * Shows a listing's community description and a photos link on the detail page. bindModel decides
 * whether the card appears at all, and bindSubDivision then shows or hides each of the two parts
 * on its own. A tap on the photos view hands the subdivision and its image list to the listener
 * set with setListener, which opens the viewer.
 */
package com.belvelix.realtor.listingdetail.card.community;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvelix.androidlib.view.AbstractModelCardView;
import com.belvelix.javalib.model.ListingImageInfo;
import com.belvelix.javalib.model.domain.Photo;
import com.belvelix.javalib.model.domain.property.SubDivision;
import com.belvelix.realtor.listingdetail.RealtyEntityDetail;
import com.obdato.android.lib.R;

import java.util.ArrayList;
import java.util.List;

public class CommunityOverviewCard extends AbstractModelCardView<RealtyEntityDetail> {

	TextView descriptionView;

	TextView communityPhotosView;

	/**
	 * Read when the photos view is tapped, not when the model is bound, so it may be set before or
	 * after binding. While it is null, taps do nothing.
	 */
	CommunityOverViewCardListener listener;

	public CommunityOverviewCard(Context context) {
		super(context);
	}

	public CommunityOverviewCard(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void hideCard() {
		setVisibility(GONE);
	}

	@Override
	protected void bindModel() {
		setVisibility(VISIBLE);
		// The card shows only for a community listing whose subdivision has a description or at
		// least one photo. Every other case ends GONE, whatever the visibility set just above.
		if (getModel().isCommunityListing()) {
			SubDivision subDivision = getModel().getSubDivision();
			if (subDivision != null && (subDivision.description != null || subDivision.photoCount > 0)) {
				setVisibility(VISIBLE);
				bindSubDivision(subDivision);
			}
			else {
				setVisibility(GONE);
			}
		}
		else {
			setVisibility(GONE);
		}
	}

	@Override
	protected void injectViews() {
		ButterKnife.inject(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.ldp_community_overview_card;
	}

	@Override
	protected RealtyEntityDetail getMockObject() {
		return null;
	}

	public void setListener(CommunityOverViewCardListener listener) {
		this.listener = listener;
	}

	private void bindSubDivision(final SubDivision subDivision) {
		if (subDivision != null && subDivision.description != null) {
			descriptionView.setVisibility(VISIBLE);
			// Trimmed so that leading or trailing whitespace in the description is not displayed.
			descriptionView.setText(subDivision.description.trim());
		}
		else {
			descriptionView.setVisibility(GONE);
		}

		if (subDivision != null && subDivision.photoCount > 0) {
			communityPhotosView.setVisibility(VISIBLE);
			// Built once per bind from each photo's href and captured by the click handler, so a
			// tap opens the photos exactly as they stood at bind time.
			final List<ListingImageInfo> listingImageInfos = new ArrayList<>();
			for (Photo photo : subDivision.photos) {
				listingImageInfos.add(new ListingImageInfo(photo.href));
			}

			communityPhotosView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					if (listener != null) {
						listener.openCommunityPhotos(subDivision, listingImageInfos, view);
					}
				}
			});

		}
		else {
			communityPhotosView.setVisibility(GONE);
		}
	}
}
