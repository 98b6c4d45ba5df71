/*
 * Search-menu action bar that adds a display-type menu when it is built and exposes that same menu
 * instance to the package, so callers reach the menu the bar shows.
 */
package com.belvelix.realtorlib.search;

import android.content.Context;
import android.util.AttributeSet;

import com.belvelix.realtorlib.menu.SearchMenuActionBar;

public class SrpActionBar extends SearchMenuActionBar {
    SrpDisplayTypeMenu displayTypeMenu = new SrpDisplayTypeMenu();

    public SrpActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        addMenu(displayTypeMenu);
    }

    SrpDisplayTypeMenu getDisplayTypeMenu() {
        return displayTypeMenu;
    }
}
