/*
 * Keeps exactly one tab of a set shown. Clicking a tab's view calls select, which unmarks the old
 * tab, clears its view's selected state, hides its content and calls onDeselect, then does the
 * reverse for the new tab. Subclasses of Tab react through onSelect and onDeselect.
 */
package com.belvelix.realtor.tab;

import android.view.View;

public class TabGroup
{
  private View layout;

  private Tab selectedTab;

  /**
   * Wires a click listener on every tab's view and then selects the first tab, so at least one tab
   * must be passed or tabs[0] throws.
   */
  public TabGroup(View layout, Tab... tabs)
  {
    for (final Tab tab : tabs)
    {
      this.layout = layout;
      View tabView = this.layout.findViewById(tab.tabId);
      tabView.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          select(tab);
        }
      });
    }
    select(tabs[0]);
  }

  public void select(Tab tab)
  {
    // Selecting the tab already shown does nothing, so its onSelect is not called a second time.
    if (selectedTab != tab)
    {
      if (selectedTab != null)
      {
        selectedTab.isSelected = false;
        layout.findViewById(selectedTab.tabId).setSelected(false);
        layout.findViewById(selectedTab.tabContentId).setVisibility(View.GONE);
        selectedTab.onDeselect();
      }

      selectedTab = tab;
      selectedTab.isSelected = true;
      layout.findViewById(selectedTab.tabId).setSelected(true);
      layout.findViewById(selectedTab.tabContentId).setVisibility(View.VISIBLE);
      selectedTab.onSelect();
    }
  }

  public Tab getSelectedTab()
  {
    return selectedTab;
  }

  public static class Tab
  {
    private int tabId;

    private int tabContentId;

    private boolean isSelected;

    public Tab(int tabId, int tabContentId)
    {
      this.tabId = tabId;
      this.tabContentId = tabContentId;
    }

    public void onSelect()
    {
    }

    public void onDeselect()
    {
    }

    public boolean isSelected()
    {
      return isSelected;
    }
  }
}
