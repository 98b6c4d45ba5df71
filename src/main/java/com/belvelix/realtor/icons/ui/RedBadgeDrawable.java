/*
 * Draws the normal drawer arrow and adds a small filled circle when hasUpdates is set. The
 * constructors fix that flag, and init keeps the window manager and paint that RedBadgeUtil uses
 * to size and draw the circle.
 */
package com.belvelix.realtor.icons.ui;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.WindowManager;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.core.content.ContextCompat;

import com.belvelix.realtor.R;

public class RedBadgeDrawable extends DrawerArrowDrawable {
    /**
     * Given in dp and turned into pixels at draw time through the window manager.
     */
    private final int circleRadiusDp = 4;
    private Paint backgroundPaint;
    /**
     * Set only in the constructors, so showing or hiding the badge takes a new drawable.
     */
    private boolean hasUpdates;
    private WindowManager windowManager;

    public RedBadgeDrawable(final Activity activity) {
        super(activity);
        this.hasUpdates = false;
        init(activity);
    }

    public RedBadgeDrawable(final Activity activity, boolean hasUpdates) {
        super(activity);
        this.hasUpdates = hasUpdates;
        init(activity);
    }

    /**
     * Both constructors call this after super, so draw always finds the paint and window manager
     * set.
     */
    private void init(final Activity activity) {
        windowManager = activity.getWindowManager();
        backgroundPaint = new Paint();
        backgroundPaint.setColor(ContextCompat.getColor(activity, R.color.new_update_color)); // Circle color
        backgroundPaint.setAntiAlias(true);
    }

    @Override
    public void draw(final Canvas canvas) {
        // The arrow is drawn first, so the badge paints over it.
        super.draw(canvas);
        if (!hasUpdates) {
            return;
        }
        RedBadgeUtil.drawRedCircleToCanvas(this, canvas, windowManager, circleRadiusDp, backgroundPaint);
    }
}
