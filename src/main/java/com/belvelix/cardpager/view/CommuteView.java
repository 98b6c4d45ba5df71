/*
 * Card view that shows one GooglePlace's address in the text view of commute_card. initializeViews
 * looks that view up. bindDataToViews shows the card and fills in the address, and a null model
 * hides the card with GONE on either bind path.
 */
package com.belvelix.cardpager.view;

import android.content.Context;
import android.widget.TextView;

import com.belvelix.androidlib.presentation.ui.view.AbstractModelView;
import com.belvelix.cardpager.R;
import com.belvelix.realtor_core.javalib.model.responses.GooglePlace;

public class CommuteView extends AbstractModelView<GooglePlace> {
	private TextView addressView;

	public CommuteView(Context context) {
		super(context);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.commute_card;
	}

	@Override
	protected GooglePlace getMockObject() {
		// Returns null, so no sample place is provided.
		return null;
	}

	@Override
	protected void bindDataToViews() {
		GooglePlace data = getModel();
		if (data == null) {
			setVisibility(GONE);
			return;
		}
		setVisibility(VISIBLE);
		addressView.setText(data.getAddress());
	}

	@Override
	protected void bindNullDataToViews() {
		setVisibility(GONE);
	}

	@Override
	protected void initializeViews() {
		addressView = (TextView) findViewById(R.id.commute_address_view);
	}
}
