/*
 * A RelativeLayout that inflates the menu_item layout as its only child and fills in the title,
 * empty title and icon from XML attributes. The setters below look up subviews inside that
 * inflated layout to change them later.
 */
package com.belvelix.realtorlib.menu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvelix.realtorlib.R;

public class MenuItem extends RelativeLayout {
    private LayoutInflater mInflater;
    private View menuItemLayout;

    public MenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and then added, so the inflated layout becomes this view's
        // single child.
        menuItemLayout = mInflater.inflate(R.layout.menu_item, null);
        addView(menuItemLayout);

        // The styleable attributes are read by index: 0 is the title, 1 the empty title and 2 the
        // icon. A missing attribute returns null and is skipped.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.com_belvelix_realtorlib_menu_MenuItem);
        String title = a.getString(0);
        if (title != null) {
            setMenuItemTitle(title);
        }

        String emptyTitle = a.getString(1);
        if (emptyTitle != null) {
            setMenuItemEmptyTitle(emptyTitle);
        }

        Drawable icon = a.getDrawable(2);
        if (icon != null) {
            setMenuItemIcon(icon);
        }
        else {
            // With no icon attribute, the icon is hidden and the no-icon filler view is shown in
            // its place.
            setMenuItemIconVisible(false);
        }

        // Recycled only after all three reads, because the TypedArray cannot be used after
        // recycle.
        a.recycle();
    }

    public void setMenuItemTitle(CharSequence menuItemTitle) {
        TextView titleView = (TextView) menuItemLayout.findViewById(R.id.menu_item_title);
        titleView.setText(menuItemTitle);
    }

    public void setMenuItemIcon(Drawable drawable) {
        ImageView icon = (ImageView) menuItemLayout.findViewById(R.id.menu_item_icon);
        icon.setImageDrawable(drawable);
        setMenuItemIconVisible(true);
    }

    public void setMenuItemEmptyTitle(CharSequence menuItemTitle) {
        TextView emptyTitle = (TextView) menuItemLayout.findViewById(R.id.menu_item_empty_title);
        emptyTitle.setText(menuItemTitle);
    }

    /**
     * The icon and the filler are toggled in opposite directions, so exactly one of them is
     * visible.
     */
    public void setMenuItemIconVisible(boolean value) {
        menuItemLayout.findViewById(R.id.menu_item_icon).setVisibility(value ? VISIBLE : GONE);
        menuItemLayout.findViewById(R.id.menu_item_no_icon_filler).setVisibility(value ? GONE : VISIBLE);
    }

    /**
     * Hides both the icon and the filler, leaving room for another view, as MyAgentMenu does with
     * the agent photo.
     */
    public void setMenuItemIconGone() {
        menuItemLayout.findViewById(R.id.menu_item_icon).setVisibility(GONE);
        menuItemLayout.findViewById(R.id.menu_item_no_icon_filler).setVisibility(GONE);
    }
}
