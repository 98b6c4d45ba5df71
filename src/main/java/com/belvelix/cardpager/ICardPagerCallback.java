package com.belvelix.cardpager;

import android.view.View;
import android.widget.BaseAdapter;

/**
 * CardPager reports a page change, a click on the current card and a swipe down through this.
 */
public interface ICardPagerCallback {
    void onPageChange(int position);

    void onCardClick(View cardView, BaseAdapter adapter);

    void onSwipeDown();
}
