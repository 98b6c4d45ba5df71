/*
 * Shows community information for a listing's postal code in a WebView. Each detail update builds
 * a URL from the community connector's query path and a zip parameter, then loads it. The WebView
 * is looked up through the activity, so it must be in the activity's view hierarchy when the
 * update runs.
 */
package com.belvelix.realtorlib.listing;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.belvelix.realtorlib.R;

public class LdpCommunityTab extends LdpTab
{
	public LdpCommunityTab()
	{
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);

		View view = inflater.inflate(R.layout.listing_detail_tab_content_community, null);
		
	    return view;
	}

	public void onViewCreated (View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
	}
	
	void onDetailUpdate(ListingDetail updatedListing)
	{
		super.onDetailUpdate(updatedListing);
		
		String postcode = updatedListing.getPostalCode();	
		WebView webview = (WebView) getActivity().findViewById(R.id.wv_community);
		CommunityServiceConnector connector = new CommunityServiceConnector();
		// Uri.encode percent-encodes the postcode, so "12345 AB" becomes "12345%20AB".
		String url = connector.getQueryPath() + "?zip=" + Uri.encode(postcode);
		webview.loadUrl(url);
	}
}
