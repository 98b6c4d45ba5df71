package com.belvelix.realtorlib.view.dropdown;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.util.ViewUtil;

/**
 * Wraps a PopupWindow holding a scrollable list of item views in menuTrack. It becomes the
 * window's dismiss listener only once setOnDismissListener is called.
 */
public class DropDownMenuPopup implements PopupWindow.OnDismissListener {
  public enum PopupAlignment {
    Left,
    Right
  }
  
  /**
   * Listener to receive notification when the popup menu is dismissed.
   */
  public static interface OnDismissMenuListener {
    void onDismissMenu();
  }
  
  protected PopupWindow popupWindow;
  // Alignment of the drop down menu.
  private PopupAlignment alignment;
  // The inflater to create the menu popup & items.
  private LayoutInflater inflater;
  private Context context;
  // The scrollable menu popup window.
  private ScrollView menuPopup;
  // The menu items's parent container.
  private ViewGroup menuTrack;
  // The vertical scroller for menu.
  private ScrollView menuScroller;
  // Menu dismiss listener.
  private OnDismissMenuListener menuDismissListener;
  // The root view for the menu popup.
  View menuRootView;

  public DropDownMenuPopup(Context context, PopupAlignment alignment) {
    this.context = context;
    this.alignment = alignment;
    
    inflater = (LayoutInflater)context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE);
    
    menuPopup = (ScrollView)inflater.inflate(R.layout.drop_down_menu_popup, null);
    menuTrack = (ViewGroup)menuPopup.findViewById(R.id.drop_down_menu_track);
    menuScroller = (ScrollView)menuPopup.findViewById(R.id.drop_down_menu_scroller);
    menuPopup.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    
    this.popupWindow = new PopupWindow(context);    
    popupWindow.setContentView(menuPopup);
    
    // ACTION_OUTSIDE reaches here because onPreShowPopup makes the window outside-touchable. Such
    // touches dismiss the popup and are consumed; all others return false for normal handling.
    popupWindow.setTouchInterceptor(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        boolean consumedEvent = false;
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
          popupWindow.dismiss();
          consumedEvent = true;
        } 
        
        return consumedEvent;
      }
    });  
  }
  
  /**
   * Add a new item to drop down menu popup.
   * @param menuItem The menu item to be added to popup.
   * @param selectItem True to select the item after adding it.
   */
  public void addItem(DropDownMenuItem menuItem, boolean selectItem) {
    // An item keeps its view once built, so re-adding it after removal reuses that view. The view
    // must not still be in the track, since addView rejects a child that already has a parent.
    LinearLayout menuItemView = menuItem.getRootView();
    
    if (menuItemView == null) {
      menuItemView = (LinearLayout)inflater.inflate(R.layout.drop_down_menu_item, null);
      final DropDownMenuItem item = menuItem;
      
      String title = menuItem.getTitle();
      Drawable icon = menuItem.getIcon();
      // The tag links the view back to its item. selectItem colours only children tagged this way.
      menuItemView.setTag(menuItem);
      menuItem.setRootView(menuItemView);
      
      TextView menuTitleView = (TextView)menuItemView.findViewById(R.id.drop_down_menu_title);
      menuTitleView.setCompoundDrawables(icon, null, null, null);
      
      if(title != null) {
        menuTitleView.setText(title);
      } else {
        menuTitleView.setVisibility(View.GONE);
      }
      
      int id = menuItem.getId();
      if(id != 0 && id != -1) {
        menuItemView.setId(id);
      }
      
      menuItemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          DropDownMenuItem.OnClickListener listener = item.getOnClickListener();
          if (listener != null) {
              listener.onClick(DropDownMenuPopup.this, item);
          }
            
          if (!item.isSticky())
            popupWindow.dismiss();          
        }
      });
    }
    
    View sep = menuItemView.findViewById(R.id.drop_down_menu_seperator);
    // The separator shows on every item added after the first, so none appears above the top
    // entry.
    sep.setVisibility((menuTrack.getChildCount() != 0) ? View.VISIBLE : View.GONE);
    menuTrack.addView(menuItemView);
    
    if (selectItem)
      selectItem(menuItem);
  }
  
  /**
   * Remove a menu item from popup by menu item view id.
   * @param id Resource id of the menu item.
   */
  public void removeItem(int id) {
    View menuItemView = menuTrack.findViewById(id);
    if (menuItemView != null)
      menuTrack.removeView(menuItemView);
  }
  
  /**
   * Remove all menu items.
   */
  public void removeAllItem() {
    menuTrack.removeAllViews();
  }
  
  /**
   * Get count of menu items inside the popup menu.
   * @return Count of menu items inside popup menu.
   */
  public int getItemCount() {
    return menuTrack.getChildCount();
  }
  
  /**
   * Perform click for a menu item by menu item id.
   * @param id Resource id of a menu item.
   * @return true if menu exists, false otherwise.
   */
  public boolean clickItem(int id) {
    // performClick returns true only when the view has a click listener. The item's listener runs
    // synchronously and may dismiss the popup.
    boolean clicked = false;
    
    View menuItemView = menuTrack.findViewById(id);
    if (menuItemView != null)
      clicked = menuItemView.performClick();
    
    return clicked;
  }
  
  /**
   * Method to change the font color of the previously selected item
   * and to change the font of newly item selected.
   * @param menuItem The menu item to be selected.
   */
  public void selectItem(DropDownMenuItem menuItem) {
    View menuItemView;    
    for (int iSubView = 0; iSubView < menuTrack.getChildCount(); iSubView ++){
      menuItemView = menuTrack.getChildAt(iSubView);
            
      Object tag = menuItemView.getTag();
      if ((tag instanceof DropDownMenuItem)) {
        // Items are compared by identity: the given item turns white and every other item light
        // grey.
        int defaultColor = menuTrack.getContext().getResources().getColor(
            tag == menuItem ? R.color.white : R.color.new_light_grey);
            
        TextView menuTitleView = (TextView)menuItemView.findViewById(R.id.drop_down_menu_title);
        menuTitleView.setTextColor(defaultColor);        
      }
    }
  }
  
  void onPreShowPopup() {
    if (null == menuPopup) {
      throw new IllegalStateException("setContentView was not called with a view to display.");
    }

    // These settings are reapplied on every show. A non-null background with outside-touchable and
    // focusable set lets the window see outside touches and the back key.
    popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
    popupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
    popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
    popupWindow.setTouchable(true);
    popupWindow.setFocusable(true);
    popupWindow.setOutsideTouchable(true);
    popupWindow.setContentView(menuPopup);
  }
  
  /**
   * Show the popup menu using anchor view.
   * @param parent Anchor view
   */
  public void showPopup(final View parent) {
    showPopup(parent ,0,0);
  }
  
  /**
   * Show the popup menu using anchor view.
   * @param parent Anchor view from where the popup is triggered.
   * @param xOffset Horizontal offset from the anchor view to popup.
   * @param yOffset Vertical offset from the anchor view to popup.
   */
  public void showPopup(final View parent, int xOffset, int yOffset) {
    onPreShowPopup(); 
    
    int[] coords = new int[2];
    parent.getLocationOnScreen(coords);
    Rect boundsToCenter = new Rect(coords[0], coords[1], coords[0] + parent.getWidth(),
        coords[1] + parent.getHeight());
    
    int unspecifiedSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    menuPopup.measure(unspecifiedSpec, unspecifiedSpec);
    int popupHeight = menuPopup.getMeasuredHeight();
    int popupWidth = menuPopup.getMeasuredWidth();
    
    Display display = ViewUtil.getDisplay(context);
    Point dispSize = ViewUtil.getDisplaySize(display);
    int screenWidth = dispSize.x;
    int screenHeight = dispSize.y;
    
    // Bump offset to fully display popup menu on screen.
    int showRightShift = ViewUtil.dpToPx(context, 2); 
    
    int xPos;
    if (this.alignment == PopupAlignment.Right) {
      // The right edge meets the anchor's right edge, clamped so the left edge stays at least 2dp
      // in. For example, anchor right 300, popup width 400 and 2dp = 4px give -100, clamped to 4.
      xPos = boundsToCenter.right - popupWidth;
      if (xPos < showRightShift)
        xPos = showRightShift;
    } else {
      // Align with the anchor's left edge.
      // If it spreads beyond the right edge, shift it left by the overflow.
      xPos = boundsToCenter.left;
      // For example, screen 720, 2dp = 4px, anchor left 500 and popup width 300 give overflow 500
      // + 300 - 716 = 84. So xPos is 416 and the right edge sits at 716.
      int overflow = boundsToCenter.left + popupWidth - (screenWidth - showRightShift);
      
      if (overflow > 0) {
        xPos = xPos - overflow;
      }
    }
    
    int vdiff = boundsToCenter.top;
    int vdiff2 = screenHeight - boundsToCenter.bottom;
    // The popup goes on whichever side of the anchor has more room; a tie puts it below.
    boolean fShowUpper = vdiff > vdiff2;
    
    int popHeight = popupHeight;
    int yPos;
    if (fShowUpper) {
      // Show dropDown window in top-side of the anchor view.
      if (popHeight > vdiff) {
        yPos = 15;

        ViewGroup.LayoutParams params = menuScroller.getLayoutParams();
        // When the popup is too tall for the space above, the scroller is capped at that space
        // minus the anchor's height. These caps stay in the scroller's layout params for later
        // shows.
        params.height = vdiff - parent.getHeight();
      } else {
        // The popup's bottom edge meets the anchor's top edge.
        yPos = boundsToCenter.top - popHeight;
      }    
    } else {
      // Show dropDown window in bottom-side of the anchor view.
      yPos = boundsToCenter.bottom - showRightShift;
      // The popup's top overlaps the anchor's bottom by 2dp. If the popup is taller than the space
      // below, the scroller is capped to that space.
      if (popHeight > vdiff2) {
        ViewGroup.LayoutParams params = menuScroller.getLayoutParams();
        params.height = vdiff2;
      }
    }
        
    this.popupWindow.setAnimationStyle(R.style.animations_drop_down_menu);
    // Offsets are added after clamping, so they can move the popup past the edges computed above.
    this.popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, xPos
        + xOffset, yPos + yOffset);
  }
  
  /**
   * Method to dismiss the popup.
   */
  public void dismiss(){
    if(this.popupWindow != null){
      this.popupWindow.dismiss();
    }
  }
  
  /**
   * Set a listener to receive notification when the popup menu is dismissed.
   * @param listener Listener to receive notification when the popup menu is dismissed.
   */
  public void setOnDismissListener(OnDismissMenuListener listener) {
    // This replaces any dismiss listener set earlier on the window. A null listener is allowed,
    // since onDismiss checks it.
    this.popupWindow.setOnDismissListener(DropDownMenuPopup.this);
    this.menuDismissListener = listener;
  }
  
  @Override
  public void onDismiss() {
    if (this.menuDismissListener != null)
      this.menuDismissListener.onDismissMenu();
  }
}
