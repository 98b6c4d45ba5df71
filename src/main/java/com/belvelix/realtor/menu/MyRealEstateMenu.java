/*
 * A concrete real-estate menu that forwards its drawer controller and suppressed-listing view
 * model unchanged to AbstractMyRealEstateMenu.
 */
package com.belvelix.realtor.menu;

import com.belvelix.repositories.suppressedlisting.SuppressedListingViewModel;

class MyRealEstateMenu extends AbstractMyRealEstateMenu {
    MyRealEstateMenu(final AbstractMenuDrawerController menuDrawerController, SuppressedListingViewModel suppressedListingViewModel) {
        super(menuDrawerController, suppressedListingViewModel);
    }
}
