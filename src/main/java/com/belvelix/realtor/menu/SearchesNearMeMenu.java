/*
 * A concrete near-me searches menu that forwards its drawer controller to
 * AbstractSearchesNearMeMenu.
 */
package com.belvelix.realtor.menu;

public class SearchesNearMeMenu extends AbstractSearchesNearMeMenu {
    SearchesNearMeMenu(final AbstractMenuDrawerController menuDrawerController) {
        super(menuDrawerController);
    }
}
