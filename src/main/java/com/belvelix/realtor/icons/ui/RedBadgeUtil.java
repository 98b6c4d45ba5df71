/*
 * Draws the red update circle for RedBadgeDrawable: it converts the dp radius to pixels and places
 * the circle against the drawable's bounds.
 */
package com.belvelix.realtor.icons.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.WindowManager;

import com.belvelix.androidlib.presentation.ui.util.Display;

public class RedBadgeUtil {

    static void drawRedCircleToCanvas(RedBadgeDrawable redBadgeDrawable, Canvas canvas, WindowManager windowManager, int circleRadiusDp, Paint backgroundPaint) {
        Rect bounds = redBadgeDrawable.getBounds();
        // The centre x is bounds.width(), not bounds.right, so it lands on the right edge only
        // when bounds.left is 0. The centre y, one radius below top, makes the circle touch the
        // top edge.
        float radius = (float) Display.dpToPxCeil(windowManager, circleRadiusDp);
        // Position the badge on the corner
        canvas.drawCircle(bounds.width(), bounds.top + radius, radius, backgroundPaint);
    }

}
