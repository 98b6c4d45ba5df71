/*
 * A concrete drawer controller that adds nothing of its own. It passes the activity, toolbar,
 * drawer layout and suppressed-listing view model straight to AbstractMenuDrawerController.
 */
package com.belvelix.realtor.menu;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.belvelix.realtor.util.RealtorActivity;
import com.belvelix.repositories.suppressedlisting.SuppressedListingViewModel;

public class MenuDrawerController extends AbstractMenuDrawerController {
    public MenuDrawerController(RealtorActivity realtorActivity, Toolbar toolbar, DrawerLayout drawerLayout, SuppressedListingViewModel suppressedListingViewModel) {
        super(realtorActivity, toolbar, drawerLayout, suppressedListingViewModel);
    }
}
