/*
 * Action bar whose app icon, inflated from actionbar_app_icon, opens or closes the menu drawer
 * when tapped; the icon separator is hidden. The drawer controller is supplied after construction
 * through setMenuDrawerController. It must be set before the icon is tapped, because performAction
 * calls it without a null check.
 */
package com.belvelix.realtorlib.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.markupartist.android.widget.ActionBar;
import com.belvelix.realtorlib.R;

public class MenuActionBar extends ActionBar {
    /**
     * Left null by the constructor until setMenuDrawerController is called.
     */
    MenuDrawerController menuDrawerController;

    public MenuActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAppIconAction(new ActionBar.Action() {
            @Override
            public View getView(LayoutInflater inflater, ViewGroup actionRoot) {
                View view = inflater.inflate(R.layout.actionbar_app_icon, actionRoot, false);
                return view;
            }

            @Override
            public void performAction(View view) {
                menuDrawerController.toggle();
            }
        });

        setAppIconSeperatorVisibility(false);
    }

    /**
     * Must be called before the user can tap the app icon.
     */
    public void setMenuDrawerController(MenuDrawerController controller) {
        menuDrawerController = controller;
    }
}
