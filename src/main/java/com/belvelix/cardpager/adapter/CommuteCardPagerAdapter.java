/*
 * Supplies CommuteView cards to a card pager from a list of GooglePlace results: createView builds
 * an empty view, bindView casts the item and sets it as the view's model, and setItems replaces
 * the list and notifies the pager.
 */
package com.belvelix.cardpager.adapter;

import android.content.Context;
import android.view.View;

import com.belvelix.cardpager.view.CommuteView;
import com.belvelix.realtor_core.javalib.model.responses.GooglePlace;

import java.util.List;

public class CommuteCardPagerAdapter extends CardPagerAdapter<GooglePlace> {
	public CommuteCardPagerAdapter(Context context) {
		super(context);
	}

	@Override
	protected View createView() {
		return new CommuteView(context);
	}

	@Override
	protected void bindView(View view, Object data) {
		((CommuteView) view).setModel((GooglePlace) data);
	}

	/**
	 * A null or empty list leaves items empty; the pager is always notified.
	 */
	public void setItems(List<GooglePlace> places) {
		items.clear();
		if (places != null) {
			items.addAll(places);
		}
		notifyDataSetChanged();
	}
}
