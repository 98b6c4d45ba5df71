/*
 * A LinearLayout whose init wires the dashboard buttons found among its children, each click
 * showing the progress indicator and starting the activity for its screen. setProgressIndicator
 * must be called before any button is clicked, because every handler calls show on it, and init
 * must run once the child views exist, since they are looked up by id. The four fixed buttons pass
 * a menuItemId extra; the find-me button does not.
 */
package com.belvelix.realtorlib.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.android.RealtorBaseApplication;
import com.belvelix.realtorlib.realestate.MyRealEstateActivity;
import com.belvelix.realtorlib.search.SearchResultsActivity;
import com.belvelix.realtorlib.util.ProgressIndicator;

public class DashboardButtons extends LinearLayout {

	/**
	 * Stays null until setProgressIndicator is called.
	 */
	ProgressIndicator progressIndicator;

	public DashboardButtons(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setProgressIndicator(ProgressIndicator indicator){
		this.progressIndicator=indicator;
	}
	
	/**
	 * Returns this so creating and wiring the view can be chained in one expression.
	 */
	public DashboardButtons init() {

		findViewById(R.id.nearby_homes_for_sale).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = SearchResultsActivity.intentForNearbyHomes();
				// Each of the four fixed buttons sends its screen's menu item id under the
				// menuItemId key.
				intent.putExtra("menuItemId", R.id.menu_item_for_sale_near_me);
				progressIndicator.show();
				getContext().startActivity(intent);
			}
		});
		
		findViewById(R.id.my_real_estate).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = MyRealEstateActivity.intentFor();
				intent.putExtra("menuItemId", R.id.menu_item_my_real_estate);
				progressIndicator.show();
				getContext().startActivity(intent);
			}
		});
		
		findViewById(R.id.nearby_homes_for_rent).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = SearchResultsActivity.intentForNearbyRentals();
				intent.putExtra("menuItemId", R.id.menu_item_for_rent_near_me);
				progressIndicator.show();
				getContext().startActivity(intent);
			}
		});
		
		findViewById(R.id.nearby_school_search).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = SearchResultsActivity.intentForNearbySchools();
				intent.putExtra("menuItemId", R.id.menu_item_schools_near_me);
				progressIndicator.show();
				getContext().startActivity(intent);
			}
		});
		
		Button btnFindMe = (Button) findViewById(R.id.find_me_4_find);
		// The find-me button may be absent from the layout, so a missing one is skipped; a present
		// one works only in the find application and is hidden otherwise.
		if (btnFindMe != null) {
			if (RealtorBaseApplication.getInstance().isFindApplication()) {
				btnFindMe.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = SearchResultsActivity.intentForFindMe();
						progressIndicator.show();
						getContext().startActivity(intent);
					}
				});
			} else {
				btnFindMe.setVisibility(View.GONE);
			}
		}
		
		return this;
	}

}
