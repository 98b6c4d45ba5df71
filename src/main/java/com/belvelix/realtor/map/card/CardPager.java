/*
 * Draws a shadow strip across the top of the pager after the pages are drawn. The strip spans the
 * visible width, and its height comes from a dimension resource.
 */
package com.belvelix.realtor.map.card;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class CardPager extends ViewPager
{
    private static final String TAG = CardPager.class.getSimpleName();

    /**
     * Loaded once per instance from a fixed drawable resource; onDraw skips the shadow when this
     * is null.
     */
    private final Drawable shadowDrawable = getResources().getDrawable(2130837587);

    private final int shadowHeight =
            (int) (getResources().getDimensionPixelSize(2131296445) + 0.5f);


    public CardPager(Context context)
    {
        this(context, null);
    }


    public CardPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void onDraw(final Canvas canvas)
    {
        super.onDraw(canvas);

        if (shadowDrawable != null && getVisibility() == View.VISIBLE)
        {
            // The left and right bounds are offset by the current scroll so the shadow stays over
            // the page on screen while the pager scrolls, rather than staying at the first page's
            // position.
            shadowDrawable.setBounds(getScrollX(), 0, getScrollX() + canvas.getWidth(), shadowHeight);
            shadowDrawable.draw(canvas);
        }
    }
}
