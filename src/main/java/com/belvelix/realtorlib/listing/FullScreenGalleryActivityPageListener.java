/*
 * Fires a photo-change tracking event when the gallery pager lands on a different page, and
 * records the new position on the activity for the next comparison.
 */
package com.belvelix.realtorlib.listing;

import android.support.v4.view.ViewPager;

import com.belvelix.realtorlib.tracking.Edw;
import com.belvelix.realtorlib.tracking.EdwListingId;

class FullScreenGalleryActivityPageListener extends ViewPager.SimpleOnPageChangeListener {

  final FullScreenGalleryActivity activity;

  final EdwListingId edwListingId;

  final boolean isShowcase;

  final boolean isCobroke;

  FullScreenGalleryActivityPageListener(FullScreenGalleryActivity activity,
      EdwListingId edwListingId, boolean isShowcase, boolean isCobroke) {
    super();
    this.activity = activity;
    this.edwListingId = edwListingId;
    this.isShowcase = isShowcase;
    this.isCobroke = isCobroke;
  }

  @Override
  public void onPageSelected(int position) {
    String direction = "nochange";
    // Moving back and moving forward fire the same event; e.g. going from page 2 to page 1 gives
    // "previous", fires the event, and sets mLastPosition to 1.
    if (position < activity.mLastPosition) {
      direction = "previous";
    } else if (position > activity.mLastPosition) {
      direction = "next";
    }

    if (!"nochange".equals(direction)) {

      // Without a listing id no event fires, but the position is still recorded below.
      if (edwListingId != null) {
        Edw.getInstance().fireEvent231NextPhoto(isShowcase, isCobroke, edwListingId,
            activity.getEdwPageName());
      }
    }

    activity.mLastPosition = position;
  }

}
