package com.belvelix.realtor.listingdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdato.android.lib.R;

public class LdpViewHelpers {


	/**
	 * View : bullet_point_layout
	 */
	public static View createBulletPoint(Context context, String id) {
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent, so the caller can add the returned view anywhere. The root's
		// layout_ attributes are not applied.
		RelativeLayout bullet = (RelativeLayout) layoutInflater.inflate(R.layout.bullet_point_layout, null);
		// The layout must contain a view with this id; otherwise findViewById returns null and
		// setText throws.
		TextView textView = (TextView) bullet.findViewById(android.support.design.R.id.text);
		textView.setText(id);
		return bullet;
	}

	public static TextView createSectionHeader(Context context, String title) {
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewGroup header = (ViewGroup) layoutInflater.inflate(R.layout.ldp_section_header, null);

		TextView textView = (TextView) header.findViewById(android.support.design.R.id.text);
		textView.setText(title);

		// detach the header from the header layout
		// otherwise android will complain about adding a view to a parent which already has a parent.
		header.removeAllViews();

		// The inner TextView is returned and the wrapper is discarded. The text view must be a
		// direct child of the header, because removeAllViews only detaches direct children.
		return textView;
	}

	public static View createSectionSeparator(Context context) {
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewGroup ldpSectionSeparator = (ViewGroup) layoutInflater.inflate(R.layout.ldp_section_separator, null);

		// The separator must be a direct child of the inflated root for the removeAllViews detach
		// below to work.
		View view = ldpSectionSeparator.findViewById(R.id.separator);

		// detach the separator from the ldpSectionSeparator layout
		// otherwise android will complain about adding a view to a parent which already has a parent.
		ldpSectionSeparator.removeAllViews();
		return view;
	}


}
