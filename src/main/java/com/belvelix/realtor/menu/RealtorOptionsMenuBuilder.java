/*
 * Builds the activity's options menu each time it is prepared: it clears the menu and adds Home,
 * Search, Feedback and Settings items, each with a click listener that closes over the owner
 * activity. The Home item is kept in a field so disableHomeMenu can grey it out later. The change
 * listener given to setOnChangeListener is handed to the settings dialog when that item is
 * clicked. Dialogs come from injected providers through RobustProvider, and when that yields null
 * the click shows nothing.
 */
package com.belvelix.realtor.menu;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

import com.google.inject.Inject;
import com.google.inject.Provider;
import com.belvelix.realtor.R;
import com.belvelix.realtor.feedback.FeedbackDialog;
import com.belvelix.realtor.home.HomeActivity;
import com.belvelix.realtor.inject.RobustProvider;
import com.belvelix.realtor.prefs.SettingsDialog;
import com.belvelix.realtor.search.SearchDialog;
import com.belvelix.realtor.util.OnChange;

public class RealtorOptionsMenuBuilder
{
    /**
     * Assigned only by prepareOptionsMenu, so it is null until the menu has been prepared once.
     */
    private MenuItem m_homeMenuItem;
    /**
     * Read when Settings is clicked, not when the menu is built, so a listener set after preparing
     * the menu still reaches the dialog.
     */
    private OnChange.Listener<Void> m_onChangeListener;

    @Inject
    private Provider<SearchDialog> searchDialogProvider;

    @Inject
    private Provider<FeedbackDialog> feedbackDialogProvider;

    @Inject
    private Provider<SettingsDialog> settingsDialogProvider;

    /**
     * Clearing first makes repeated calls rebuild the same four items instead of appending
     * duplicates; returning true tells Android to show the menu.
     */
    public boolean prepareOptionsMenu(Menu menu, final Activity ownerActivity)
    {
        menu.clear();

        m_homeMenuItem = addMenuItem(menu,
                                     "Home",
                                     R.drawable.ic_menu_home,
                                     new MenuItem.OnMenuItemClickListener()
                                     {
                                         public boolean onMenuItemClick(MenuItem menuItem)
                                         {
                                             ownerActivity.startActivity(HomeActivity.intentFor());

                                             // Returning true marks the click as consumed.
                                             return true;
                                         }
                                     });

        addMenuItem(menu,
                    "Search",
                    R.drawable.ic_menu_search,
                    new MenuItem.OnMenuItemClickListener()
                    {
                        public boolean onMenuItemClick(MenuItem menuItem)
                        {
                            // A new dialog is requested on every click; if none is available the
                            // click still counts as handled.
                            SearchDialog dialog = RobustProvider.get(searchDialogProvider);

                            if (dialog != null)
                            {
                                dialog.showForNewSearch(ownerActivity);
                            }

                            return true;
                        }
                    });

        addMenuItem(menu,
                    "Feedback",
                    R.drawable.ic_menu_feedback,
                    new MenuItem.OnMenuItemClickListener()
                    {
                        public boolean onMenuItemClick(MenuItem menuItem)
                        {
                            FeedbackDialog dialog = RobustProvider.get(feedbackDialogProvider);

                            if (dialog != null)
                            {
                                dialog.show();
                            }

                            return true;
                        }
                    });

        addMenuItem(menu,
                    "Settings",
                    android.R.drawable.ic_menu_preferences,
                    new MenuItem.OnMenuItemClickListener()
                    {
                        public boolean onMenuItemClick(MenuItem menuItem)
                        {
                            SettingsDialog dialog = RobustProvider.get(settingsDialogProvider);

                            if (dialog != null)
                            {
                                // Passes whatever listener is set at click time, which is null if
                                // setOnChangeListener was never called.
                                dialog.addListener(m_onChangeListener);
                                dialog.show();
                            }

                            return true;
                        }
                    });

        return true;
    }

    /**
     * Must run after prepareOptionsMenu, since that is where m_homeMenuItem is assigned; each
     * later prepare creates a new, enabled Home item, so this call has to follow every rebuild.
     */
    public void disableHomeMenu()
    {
        m_homeMenuItem.setEnabled(false);
    }

    public void setOnChangeListener(OnChange.Listener<Void> onChangeListener)
    {
        m_onChangeListener = onChangeListener;
    }

    /**
     * Items are added without group or order ids, so they appear in the order these calls are
     * made.
     */
    private MenuItem addMenuItem(Menu        menu,
                                 String      title,
                                 int         iconResId,
                                 MenuItem.OnMenuItemClickListener onMenuItemClickListener)
    {
        MenuItem menuItem = menu.add(title);

        menuItem.setIcon(iconResId);

        menuItem.setOnMenuItemClickListener(onMenuItemClickListener);

        return menuItem;
    }
}
