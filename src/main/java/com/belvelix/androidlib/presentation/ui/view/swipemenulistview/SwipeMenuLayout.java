package com.belvelix.androidlib.presentation.ui.view.swipemenulistview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A list row with its swipe menu: the menu's items lie at the row's end under the content, which
 * slides left to show them.
 */
public class SwipeMenuLayout extends FrameLayout {

    private final View contentView;
    private final LinearLayout menuView;
    private final int menuWidth;
    private boolean swipeEnable = true;
    private boolean open;
    int position;

    public SwipeMenuLayout(View contentView, SwipeMenu menu, int position,
                           SwipeMenuListView.OnMenuItemClickListener itemClickListener) {
        super(contentView.getContext());
        this.contentView = contentView;
        this.position = position;
        Context context = contentView.getContext();
        menuView = new LinearLayout(context);
        menuView.setOrientation(LinearLayout.HORIZONTAL);
        int width = 0;
        for (int index = 0; index < menu.getMenuItems().size(); index++) {
            SwipeMenuItem item = menu.getMenuItems().get(index);
            View itemView = createItemView(context, item);
            final int itemIndex = index;
            itemView.setOnClickListener(v -> {
                if (itemClickListener == null || !itemClickListener.onMenuItemClick(this.position, menu, itemIndex)) {
                    close();
                }
            });
            menuView.addView(itemView, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
            width += item.getWidth();
        }
        menuWidth = width;
        addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        menuView.setVisibility(View.INVISIBLE);
    }

    private static View createItemView(Context context, SwipeMenuItem item) {
        View view;
        if (item.getTitle() != null) {
            TextView title = new TextView(context);
            title.setText(item.getTitle());
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
            title.setTextColor(item.getTitleColor());
            view = title;
        } else {
            ImageView icon = new ImageView(context);
            icon.setImageDrawable(item.getIcon());
            icon.setScaleType(ImageView.ScaleType.CENTER);
            view = icon;
        }
        view.setBackground(item.getBackground());
        return view;
    }

    public View getContentView() {
        return contentView;
    }

    public boolean isSwipeEnable() {
        return swipeEnable;
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    public boolean isOpen() {
        return open;
    }

    /** Slides the content left by the given distance, no further than the menu is wide. */
    void swipe(float distance) {
        float offset = Math.max(-menuWidth, Math.min(0f, -distance));
        menuView.setVisibility(offset < 0 ? View.VISIBLE : View.INVISIBLE);
        contentView.setTranslationX(offset);
    }

    /** Ends a swipe: opens when more than half the menu shows, else closes. Returns whether it opened. */
    boolean settle() {
        if (-contentView.getTranslationX() > menuWidth / 2f && menuWidth > 0) {
            open();
        } else {
            close();
        }
        return open;
    }

    public void open() {
        swipe(menuWidth);
        open = true;
    }

    public void close() {
        swipe(0);
        open = false;
    }
}
