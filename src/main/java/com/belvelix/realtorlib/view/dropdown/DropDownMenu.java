/*
 * Wraps an inflated title row in a LinearLayout that shows the selected item's icon and title and
 * opens a DropDownMenuPopup anchored to that row when it is tapped. Adding, clicking and
 * highlighting items is handed to the popup. selectItem keeps the title row and the popup
 * highlight in step.
 */
package com.belvelix.realtorlib.view.dropdown;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvelix.realtorlib.R;

public class DropDownMenu extends LinearLayout {
  // The inflater to create the layout views.
  private LayoutInflater inflater;
  // TextView to display the menu item title.
  TextView menuTitleView;
  // The root view for the drop down menu.
  View menuRootView;
  // Drop down menu popup.
  DropDownMenuPopup dropDownPopup;

  public DropDownMenu(Context context, AttributeSet attrs) {
    super(context, attrs);
    
    inflater = (LayoutInflater)context.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE);
    
    menuRootView = inflater.inflate(R.layout.drop_down_menu, null);
    menuTitleView = (TextView)menuRootView.findViewById(R.id.drop_down_menu_title);
    addView(menuRootView);
    
    // An id given to this layout is moved onto the inflated row and cleared here, so a lookup by
    // that id finds the clickable row instead of this wrapper.
    int id = getId();
    if (id != -1) {
      menuRootView.setId(id);
      setId(-1);
    } 
    
    menuRootView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dropDownPopup.showPopup(menuRootView, 0, ViewGroup.LayoutParams.WRAP_CONTENT);
      }
    });
    
    // The popup is created after the click listener is set, which is fine because the listener
    // reads this field only when the row is tapped.
    dropDownPopup = new DropDownMenuPopup(context, DropDownMenuPopup.PopupAlignment.Left);
  }
  
  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    menuRootView.setEnabled(enabled);
  }
  
  public void addItem(DropDownMenuItem menuItem, boolean select) {
    dropDownPopup.addItem(menuItem, select);
  }
  
  public boolean clickItem(int id) {
    return dropDownPopup.clickItem(id);
  }
  
  public void selectItem(DropDownMenuItem menuItem) {
    String title = menuItem.getTitle();
    Drawable icon = menuItem.getIcon();
    // Index 2 is the right-hand drawable, the arrow, which is kept while the left icon is swapped
    // for the item's icon.
    Drawable arrowIcon = menuTitleView.getCompoundDrawables()[2];
    menuTitleView.setCompoundDrawables(icon, null, arrowIcon, null);
    
    // A null title hides the text view entirely instead of showing empty text.
    if(title != null) {
      menuTitleView.setText(title);
      menuTitleView.setVisibility(View.VISIBLE);
    } else {
      menuTitleView.setVisibility(View.GONE);
    }
    
    dropDownPopup.selectItem(menuItem);
  }
}
