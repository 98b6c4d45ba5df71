package com.belvelix.realtorlib.view.dropdown;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvelix.realtorlib.R;

/**
 * Data for one entry. DropDownMenuPopup.addItem builds its view on the first add and keeps it in
 * itemRootView, so later adds reuse the same view and click listener.
 */
public class DropDownMenuItem {
  // Menu title.
  private String title;
  // Menu icon.
  private Drawable icon;
  // Resource id of this menu item.
  private int id;
  /**
   * Null until the item is first added to a popup. The setters that touch the view do nothing
   * before that.
   */
  private LinearLayout itemRootView;
  /**
   * Defaults to false, so a click dismisses the popup unless this is set.
   */
  private boolean sticky;
  
  private OnClickListener onClickListener;
  
  /**
   * The interface that receives notifications when a DropDownMenuItem is clicked.
   */
  public interface OnClickListener {
    void onClick(DropDownMenuPopup menuPopup, DropDownMenuItem menuItem);
  }
  
  /**
   * An id of 0 or -1 leaves the item view without an id, so clickItem and removeItem cannot find
   * it.
   */
  public DropDownMenuItem(String title, Drawable icon, int id, OnClickListener listener) {
    this.title = title;
    this.icon = icon;
    this.id = id;
    this.onClickListener = listener;
  }  
  
  /**
   * Set the title of the menu item.
   * @param title Title of the menu item.
   */
  public void setTitle(String title) {
    this.title = title;
    
    if (itemRootView != null) {
      TextView menuTitleView = (TextView)itemRootView.findViewById(R.id.drop_down_menu_title);
      menuTitleView.setText(title);      
    }
  }
  
  /**
   * Get the title.
   * @return Title of the menu item.
   */
  public String getTitle() {
    return this.title;
  }
  
  /**
   * Get the resource id of this menu item.
   * @return Resource id of this menu item.
   */
  public int getId() {
    return this.id;
  }
  
  /**
   * Set icon of the menu item.
   * @param icon Drawable representing the menu icon.
   */
  public void setIcon(Drawable icon) {
    // Only the field changes. An existing item view keeps its old icon, while
    // DropDownMenu.selectItem reads the new one.
    this.icon = icon;
  }
  
  /**
   * Get the menu icon.
   * @return Menu icon.
   */
  public Drawable getIcon() {
    return this.icon;
  }
  
  /**
   * Set whether this menu item is sticky.
   * After clicking on a sticky menu, drop down menu will not be dismissed.
   * @param sticky Set to true if this menu is sticky. False otherwise.
   */
  public void setSticky(boolean sticky) {
    this.sticky = sticky;
  }
  
  /**
   * Check whether this menu item is sticky.
   * @return true if menu item is sticky. False otherwise.
   */
  public boolean isSticky() {
    return sticky;
  }
  
  /**
   * Get the root view of the menu item.
   * @return Root view of the menu item, or null if it has not been added to a drop down track yet.
   */
  public LinearLayout getRootView() {
    return itemRootView;
  }
  
  /**
   * Set the root view for the menu item.
   * @param rootView Root view for the menu item.
   */
  void setRootView(LinearLayout rootView){
    itemRootView = rootView;
  }
  
  /**
   * Set whether the item is enabled. It should be called after AddItem.
   * There is no effect if AddItem is called after setEnabled.
   * @param enabled True to enable the item, false otherwise.
   */
  public void setEnabled(boolean enabled) {
    if (itemRootView != null)
      itemRootView.setEnabled(enabled);
  }
  
  /**
   * Set whether the item is visible. It should be called after AddItem.
   * There is no effect if AddItem is called after setVisibility.
   * @param visible True to show the item, false otherwise.
   */
  public void setVisible(boolean visible) {
    if (itemRootView != null)
      itemRootView.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /**
   * Get the click listener associated with this menu item.
   * @return Click listener associated with this menu item.
   */
  public OnClickListener getOnClickListener() {
    return onClickListener;
  }
}
