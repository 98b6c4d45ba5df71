/*
 * A LinearLayout that, on every touch passing through it, closes any open drop-down through the
 * fragment interface and consumes the touch only if one was visible. setLayoutFragmentInterface
 * must be called before the first touch.
 */
package com.belvelix.searcheditor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class SearchEditorTabCustomLinearLayout extends LinearLayout {
  AbstractSelectorSearchEditorLayoutFragmentInterface layoutFragmentInterface;

  public SearchEditorTabCustomLinearLayout(Context context) {
    super(context);
  }

  public SearchEditorTabCustomLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SearchEditorTabCustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public boolean onInterceptTouchEvent(final MotionEvent event) {
    // Visibility is read before it is cleared; returning true takes the gesture from the children,
    // so a tap outside an open drop-down only dismisses it.
    boolean visible = layoutFragmentInterface.isDropDownVisible();
    //dismiss the drop down
    layoutFragmentInterface.setDropDownShowing(false);
    return visible;
  }


  public void setLayoutFragmentInterface(
      final AbstractSelectorSearchEditorLayoutFragmentInterface fragmentInterface) {
    layoutFragmentInterface = fragmentInterface;
  }


}
