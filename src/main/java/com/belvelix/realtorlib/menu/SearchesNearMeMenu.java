/*
 * Adds seven drawer items to the set given to onCreate. Each one starts SearchResultsActivity, or
 * the area tools, for a place near the user through the controller's startMenuActivity. The
 * section passes -1 as its view id. Each handler passes itself as the starting item, whereas
 * SearchBoxMenu passes null.
 */
package com.belvelix.realtorlib.menu;

import android.view.View;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.search.SearchResultsActivity;
import com.belvelix.realtorlib.util.RealtorActivity;

import java.util.Set;

class SearchesNearMeMenu extends MenuSectionHandler {

	SearchesNearMeMenu(MenuDrawerController controller) {
		super(controller, -1);
	}

	@Override
	public void onCreate(Set<MenuItemHandler> menuItemHnadlerList) {
		// these menu choices just start a new SearchResultsActivity
		menuItemHnadlerList.add(new MenuItemHandler(this, R.id.menu_item_for_sale_near_me){
			@Override
			public void onClick(View view) {
				// Passing this handler lets the controller know which item started the activity.
				SearchesNearMeMenu.this.getController().startMenuActivity(SearchResultsActivity.intentForNearbyHomes(), this);
			}

			@Override
			public boolean isDefaultStarter(RealtorActivity activity) {
				return activity instanceof SearchResultsActivity;
			}
		});
		menuItemHnadlerList.add(new MenuItemHandler(this, R.id.menu_item_schools_near_me){
			@Override
			public void onClick(View view) {
				SearchesNearMeMenu.this.getController().startMenuActivity(SearchResultsActivity.intentForNearbySchools(), this);
			}
		});
		menuItemHnadlerList.add(new MenuItemHandler(this, R.id.menu_item_open_house_near_me){
			@Override
			public void onClick(View view) {
				SearchesNearMeMenu.this.getController().startMenuActivity(SearchResultsActivity.intentForNearbyOpenHouses(), this);
			}
		});
		menuItemHnadlerList.add(new MenuItemHandler(this, R.id.menu_item_recently_sold_near_me){
			@Override
			public void onClick(View view) {
				SearchesNearMeMenu.this.getController().startMenuActivity(SearchResultsActivity.intentForNearbySoldHomes(), this);
			}
		});
		menuItemHnadlerList.add(new MenuItemHandler(this, R.id.menu_item_for_rent_near_me){
			@Override
			public void onClick(View view) {
				SearchesNearMeMenu.this.getController().startMenuActivity(SearchResultsActivity.intentForNearbyRentals(), this);
			}
		});
		menuItemHnadlerList.add(new MenuItemHandler(this, R.id.menu_item_area_highlighter_near_me){
			@Override
			public void onClick(View view) {
				// The last two items start the area tools rather than a nearby listing search,
				// using the same startMenuActivity path.
				SearchesNearMeMenu.this.getController().startMenuActivity(SearchResultsActivity.intentForAreaHighlighter(), this);
			}
		});
		menuItemHnadlerList.add(new MenuItemHandler(this, R.id.menu_item_area_scout_near_me){
			@Override
			public void onClick(View view) {
				SearchesNearMeMenu.this.getController().startMenuActivity(SearchResultsActivity.intentForAreaScout(), this);
			}
		});

	}
}
