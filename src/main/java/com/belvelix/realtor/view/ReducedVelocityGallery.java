/*
 * Shows a Gallery padded with a blank view at each end and limits each fling to a single step.
 * setAdapter wraps the caller's adapter in BounceGalleryAdapter, which adds the two end views and
 * shifts every real position up by one. It then selects position 1, the first real item. onFling
 * ignores fling speed and sends one arrow key press to the base Gallery, with bounds that keep the
 * selection off both end views.
 */
package com.belvelix.realtor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

public class ReducedVelocityGallery extends Gallery {

  public ReducedVelocityGallery(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public ReducedVelocityGallery(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ReducedVelocityGallery(Context context) {
    super(context);
  }

  
  /**
   * Moves at most one item per fling, never onto the dummy start and end items.
   */
  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    float xOffset = e2.getX() - e1.getX();
    int maxOffset = getWidth()/2;
    int curPos = getSelectedItemPosition();
    int maxPos = getCount();
    // True when the drag and the velocity point the same way; a drag longer than half the width
    // gets no step.
    boolean overscroll = xOffset < 0 == velocityX < 0;

    if (overscroll && Math.abs(xOffset) <= maxOffset) {
      if (xOffset > 0) {
        // Position 0 is the blank start view, so a left step is sent only from position 2 onward.
        if (curPos > 1) {
          super.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT));
        }
      }
      else if (curPos < maxPos - 2) {
        // With 3 real items getCount() is 5 and the end view sits at 4, so a right step is sent
        // only from positions 1 or 2.
        super.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT));
      }
    }
    // super.onFling is never called, so the base Gallery's momentum scrolling never runs.
    return true;
  }

  @Override
  public void setAdapter(SpinnerAdapter adapter) {
    super.setAdapter(new BounceGalleryAdapter(adapter));
    setSelection(1);
  }

  class BounceGalleryAdapter extends BaseAdapter {

    private static final int ELASTICITY_DIP = 50;
    private SpinnerAdapter mAdapter;
    private LayoutInflater layoutInflater;
    private TextView dummyStart;
    private TextView dummyEnd;


    public BounceGalleryAdapter(SpinnerAdapter adapter) {
      mAdapter = adapter;
    }

    public int getCount() {
      return mAdapter.getCount()+2;
    }

    public Object getItem(int position) {
      // Both end positions map to underlying item 0; with 5 positions, 4 gives item 0 and 2 gives
      // item 1.
      int wrappedPosition = (position == 0 || position == getCount()-1) ? 0 : position - 1;
      return mAdapter.getItem(wrappedPosition);
    }

    public long getItemId(int position) {
      int wrappedPosition = (position == 0 || position == getCount()-1) ? 0 : position - 1;
      return mAdapter.getItemId(wrappedPosition);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
      View rtn = null;
      if(layoutInflater==null) {
        layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      }

      if (position == 0) {
        // An end view is rebuilt when no recycled view is offered; otherwise the offered view is
        // returned unchanged.
        if(convertView==null || dummyStart==null) {
          dummyStart = new TextView(getContext());
          Gallery.LayoutParams params = new Gallery.LayoutParams(ELASTICITY_DIP, LayoutParams.FILL_PARENT);
          dummyStart.setLayoutParams(params);
          rtn = dummyStart;
        }
        else {
          rtn = convertView;
        }
      }
      else if (position == getCount()-1) {
        if(convertView==null || dummyEnd==null) {
          dummyEnd = new TextView(getContext());
          Gallery.LayoutParams params = new Gallery.LayoutParams(ELASTICITY_DIP, LayoutParams.FILL_PARENT);
          dummyEnd.setLayoutParams(params);
          rtn = dummyEnd;
        }
        else {
          rtn = convertView;
        }
      }
      else {
        rtn = mAdapter.getView(position-1, convertView, parent);
      }
      return rtn;
    }
  }
}
