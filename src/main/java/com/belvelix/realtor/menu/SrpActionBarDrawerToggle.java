/*
 * Wraps ActionBarDrawerToggle so that its drawer icon is a RedBadgeDrawable, created in both
 * constructors through init. It exposes that drawable's update flag through hasUpdates and
 * setHasUpdates.
 */
package com.belvelix.realtor.menu;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.belvelix.realtor.icons.RedBadgeDrawable;

public class SrpActionBarDrawerToggle extends ActionBarDrawerToggle {

    private RedBadgeDrawable redBadge;

    public SrpActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes);
        init(activity);
    }

    SrpActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        init(activity);
    }

    /**
     * Runs after super so the toggle exists when its arrow drawable is replaced, which also means
     * redBadge is set before any public method can be called.
     */
    private void init(Activity activity) {
        redBadge = new RedBadgeDrawable(activity);
        setDrawerArrowDrawable(redBadge);
    }

    public boolean hasUpdates() {
        return redBadge.hasUpdates();
    }

    public void setHasUpdates(boolean hasUpdates) {
        redBadge.setHasUpdates(hasUpdates);
    }
}
