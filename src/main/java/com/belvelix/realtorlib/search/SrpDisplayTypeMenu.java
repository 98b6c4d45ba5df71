/*
 * Action-bar drop-down that switches search results between list, map and photo views. getView
 * inflates the menu once and adds the three items. Picking an item highlights it, records it, sets
 * the activity's display type, redisplays the results and tracks a load event. setDisplayType only
 * moves the highlight to match an outside change. The menu starts disabled until
 * updateAfterDisplayResults enables it. getView must run before the other methods, since they use
 * displayTypeMenu, and setSearchResultsActivity must run before any item is clicked.
 */
package com.belvelix.realtorlib.search;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.markupartist.android.widget.ActionBar;
import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.view.dropdown.DropDownMenu;
import com.belvelix.realtorlib.view.dropdown.DropDownMenuItem;
import com.belvelix.realtorlib.view.dropdown.DropDownMenuPopup;

import java.util.HashMap;
import java.util.Map;

public class SrpDisplayTypeMenu implements ActionBar.Menu {

    public DropDownMenu displayTypeMenu;
    SearchResultsActivity sra;
    /**
     * Null until an item is picked or setDisplayType runs. addDisplayMenuItem marks an item
     * selected only when it matches this value.
     */
    SearchResultsDisplayManager.DisplayType selectedDisplayType;
    /**
     * Lets setDisplayType find the menu item for a display type.
     */
    Map<SearchResultsDisplayManager.DisplayType, DropDownMenuItem>
        displayMenuItemMap = new HashMap<>();

    @Override
    public View getView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated only on the first call; later calls return the same menu, so the items are
        // added once.
        if (displayTypeMenu == null) {
            displayTypeMenu = (DropDownMenu) layoutInflater.inflate(
                    R.layout.search_results_display_drop_down_menu, viewGroup, false);
            Resources resources = viewGroup.getResources();
            addDisplayMenuItem(resources.getString(R.string.action_bar_srp_display_list),
                            SearchResultsDisplayManager.DisplayType.LIST,
                            R.id.actionbar_srp_display_list);
            addDisplayMenuItem(resources.getString(R.string.action_bar_srp_display_map),
                            SearchResultsDisplayManager.DisplayType.MAP,
                            R.id.actionbar_srp_display_map);
            addDisplayMenuItem(resources.getString(R.string.action_bar_srp_display_photo),
                            SearchResultsDisplayManager.DisplayType.PHOTOS,
                            R.id.actionbar_srp_display_photo);
            // Disabled at creation; updateAfterDisplayResults turns it on once results are shown.
            displayTypeMenu.setEnabled(false);
        }
        return displayTypeMenu;
    }

    void addDisplayMenuItem(String label,
                                   final SearchResultsDisplayManager.DisplayType
                                           displayType,
                                   int id) {
        DropDownMenuItem menuItem = new DropDownMenuItem(label,
                        null,
                        id,
                        new DropDownMenuItem.OnClickListener() {
                    public void onClick(DropDownMenuPopup menuPopup,
                                        DropDownMenuItem drowDownMenuItem) {
                        displayTypeMenu.selectItem(drowDownMenuItem);
                        selectedDisplayType = displayType;
                        sra.getDisplayManager().setDisplayType(displayType);
                        sra.displaySearchResults();

                        // For analytics.
                        sra.trackSrpLoadEvent();
                    }
                });
        displayMenuItemMap.put(displayType, menuItem);
        // The item starts selected only when its type equals selectedDisplayType at the time it is
        // added.
        displayTypeMenu.addItem(menuItem,
                        displayType == selectedDisplayType);
    }

    void setSearchResultsActivity(SearchResultsActivity sra) {
        this.sra = sra;
    }

    void setDisplayType(SearchResultsDisplayManager.DisplayType displayType) {
        // Moves only the menu highlight and records it in selectedDisplayType; the display manager
        // is not told.
        if (displayType != selectedDisplayType) {
            DropDownMenuItem menuItem = displayMenuItemMap.get(displayType);
            displayTypeMenu.selectItem(menuItem);
            selectedDisplayType = displayType;
        }
    }

    public void updateAfterDisplayResults(boolean isEnabled) {
        // Toggles whether the user can open the menu.
        displayTypeMenu.setEnabled(isEnabled);
    }
}
