package com.obdato.android.lib;

/**
 * This is a menu resource id for MenuInflater.inflate, not a menu item id.
 */
public final class R$menu {
    public static final int menu_my_listings_relv = 2131689479;

    private R$menu() {
    }
}
