/*
 * Rebuilds the options menu of the search results screen each time it is prepared. The menu is
 * cleared, then Home, the strategy's own items, Search, Feedback and Settings are added in that
 * order, each through addMenuItem. Dialogs are obtained at click time from injected providers via
 * RobustProvider, and the click is skipped when no dialog comes back. The listener given to
 * setOnChangeListener is passed to the settings dialog when it opens, so it must be set before the
 * settings item is clicked.
 */
package com.belvelix.realtor.search;

import android.view.Menu;
import android.view.MenuItem;

import com.google.inject.Inject;
import com.google.inject.Provider;
import com.belvelix.realtor.R;
import com.belvelix.realtor.feedback.FeedbackDialog;
import com.belvelix.realtor.home.HomeActivity;
import com.belvelix.realtor.inject.RobustProvider;
import com.belvelix.realtor.prefs.SettingsDialog;
import com.belvelix.realtor.util.OnChange;

class SearchResultsOptionsMenuBuilder {

    @Inject
    private Provider<SearchDialog> searchDialogProvider;

    @Inject
    private Provider<FeedbackDialog> feedbackDialogProvider;

    @Inject
    private Provider<SettingsDialog> settingsDialogProvider;

    private OnChange.Listener<Void> onChangeListener;

    public boolean prepareOptionsMenu(Menu menu, final SearchResultsActivity ownerActivity) {
        // Preparing runs again on every menu display, so clearing first keeps items from being
        // added twice.
        menu.clear();

        addMenuItem(menu, ownerActivity.getString(R.string.home), R.drawable.ic_menu_home,
                new MenuItem.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        ownerActivity.startActivity(HomeActivity.intentFor());
                        return true;
                    }
                });

        // The strategy's items land between Home and Search.
        ownerActivity.strategy.prepareOptionsMenu(menu);

        addMenuItem(menu, ownerActivity.getString(R.string.search), R.drawable.ic_menu_search,
                new MenuItem.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        SearchDialog dialog = RobustProvider.get(searchDialogProvider);
                        if (dialog != null) {
                            dialog.showForNewSearch(ownerActivity);
                        }
                        // Each handler returns true to mark the click as handled, even when no
                        // dialog could be obtained.
                        return true;
                    }
                });

        addMenuItem(menu, ownerActivity.getString(R.string.feedback), R.drawable.ic_menu_feedback,
                new MenuItem.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        FeedbackDialog dialog = RobustProvider.get(feedbackDialogProvider);
                        if (dialog != null) {
                            dialog.show();
                        }
                        return true;
                    }
                });

        addMenuItem(menu, ownerActivity.getString(R.string.settings), android.R.drawable.ic_menu_preferences,
                new MenuItem.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        SettingsDialog settingsDialog = RobustProvider.get(settingsDialogProvider);
                        if (settingsDialog != null) {
                            // The listener is read when the item is clicked, so a listener set
                            // after the menu was built still reaches the dialog, and it is added
                            // on each click to whatever dialog the provider returns.
                            settingsDialog.addListener(onChangeListener);
                            settingsDialog.show();
                        }
                        return true;
                    }
                });

        return true;
    }

    public void setOnChangeListener(OnChange.Listener<Void> onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    /**
     * Static, and it returns the item so callers can adjust it further.
     */
    static MenuItem addMenuItem(Menu menu, String title, int iconRes,
            MenuItem.OnMenuItemClickListener onMenuItemClickListener) {
        MenuItem menuItem = menu.add(title);
        menuItem.setIcon(iconRes);
        menuItem.setOnMenuItemClickListener(onMenuItemClickListener);
        return menuItem;
    }
}
