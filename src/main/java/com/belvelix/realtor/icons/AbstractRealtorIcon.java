package com.belvelix.realtor.icons;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.belvelix.realtor.R;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;

/**
 * The app's icons drawn from the icon font: a clock for a recent search and a bookmark for a
 * saved search, in the icon colour.
 */
public abstract class AbstractRealtorIcon {

    public static Drawable getIconRecentSearch(Context context) {
        return new IconDrawable(context, MaterialIcons.md_history).colorRes(R.color.icon);
    }

    public static Drawable getIconSearchSaved(Context context) {
        return new IconDrawable(context, MaterialIcons.md_bookmark).colorRes(R.color.icon);
    }
}
