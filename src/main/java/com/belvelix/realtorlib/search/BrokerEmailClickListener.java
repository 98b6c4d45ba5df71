/*
 * Opens an email-the-broker dialog for a listing on each click. It passes the lead form given at
 * construction and tracking events built from a fixed request-details label, and it asks for the
 * soft keyboard to be visible when the dialog opens.
 */
package com.belvelix.realtorlib.search;

import android.view.View;
import android.view.WindowManager;

import com.belvelix.realtorlib.listing.EmailBrokerDialog;
import com.belvelix.realtorlib.listing.ListingDetail;
import com.belvelix.realtorlib.model.Advertiser;
import com.belvelix.realtorlib.tracking.EmailInquiryLeadTrackingEvent;
import com.belvelix.realtorlib.tracking.Lead;
import com.belvelix.realtorlib.tracking.RequestDetailsLeadTrackingEvent;
import com.belvelix.realtorlib.tracking.TrackingEvent;
import com.belvelix.realtorlib.util.Dialogs;

public class BrokerEmailClickListener implements View.OnClickListener
{
	protected ListingDetail listingDetail;
	protected Advertiser    broker;
	private Lead.Form leadForm;
	private TrackingEvent.Label trackingLabel = TrackingEvent.Label.REQUEST_DETAILS_INLINE;

	public BrokerEmailClickListener(ListingDetail listingDetail, Lead.Form leadForm)
	{
		this.listingDetail = listingDetail;
		// The broker reference is read once here, not on each click.
		this.broker = listingDetail.getBroker();
		this.leadForm = leadForm;
	}

	/**
	 * Overridable hook. By default it returns one request-details event that carries the inline
	 * label.
	 */
	protected EmailInquiryLeadTrackingEvent[] getSuccessTrackingEvents()
	{
		return new EmailInquiryLeadTrackingEvent[]{new RequestDetailsLeadTrackingEvent(getTrackingLabel())};
	}

	private TrackingEvent.Label getTrackingLabel()
	{
		return trackingLabel;
	}

	@Override
	public void onClick(View v)
	{
		// A new dialog is built on every click rather than reused.
		EmailBrokerDialog emailBrokerDialog = new EmailBrokerDialog(v.getContext());
		emailBrokerDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		Dialogs.registerDialog(emailBrokerDialog);
		emailBrokerDialog.show(getSuccessTrackingEvents(), listingDetail, leadForm);
	}
}
