package com.belvelix.androidlib.presentation.ui.util;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public abstract class Display
{
    /**
     * Rounds up. With density 2.625, 3dp gives 7.875, which becomes 8.0.
     */
    public static double dpToPxCeil(WindowManager windowManager, int dp)
    {
        DisplayMetrics metrics = new DisplayMetrics();

        android.view.Display display = windowManager.getDefaultDisplay();
        display.getMetrics(metrics);

        return Math.ceil(metrics.density * dp);
    }

    /**
     * This method converts density independent pixels to device specific pixels.
     *
     * @param context
     *            A {@link android.content.Context Context} object to retrieve the screen density.
     * @param dp
     *            A value in dp (density independent pixels) unit, which we need to convert into px
     * @return An int value to represent px equivalent to dp value
     */
    public static int dpToPx(Context context, float dp)
    {
        // Values within 0.001 of zero return 0 without reading resources. A null context also
        // gives 0.
        if (context == null || ViewUtil.compareDoubles(0, dp) == 0)
        {
            return 0;
        }

        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Adding 0.5 before truncation rounds to nearest for positive values. With density 2.625,
        // 10dp gives 26.25 + 0.5, which truncates to 26.
        return (int) (dp * metrics.density + 0.5f);
    }

    public static int getActionBarSize(Context context)
    {
        int actionBarSize = 0;

        // Resolves the theme's actionBarSize attribute. It falls back to 0 if the theme does not
        // define it.
        TypedArray typedArray = context
                .getTheme()
                .obtainStyledAttributes(
                        new int[]
                                {
                                        android.R.attr.actionBarSize
                                });

        actionBarSize = (int) typedArray.getDimension(0, 0);

        // The TypedArray must be recycled once read and not used after this.
        typedArray.recycle();

        return actionBarSize;
    }

    /**
     * The screen's size in pixels as "width x height", e.g. "1080x1920".
     */
    public static String getResolution(Context context)
    {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }
}
