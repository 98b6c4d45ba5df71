/*
 * Stand-in for the action bar widget library that the old app bundled (not in this tree, and not
 * served by any registry): a horizontal bar with the app icon action, a title, and the menus and
 * action buttons added to it. Tapping an action's view performs the action.
 */
package com.markupartist.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActionBar extends LinearLayout {

    public interface Action {
        View getView(LayoutInflater inflater, ViewGroup actionRoot);

        void performAction(View view);
    }

    public interface Menu {
        View getView(LayoutInflater inflater, ViewGroup menuRoot);
    }

    /**
     * An action shown as an image button with the given drawable.
     */
    public abstract static class ImageButtonAction implements Action {
        private final int drawable;

        public ImageButtonAction(int drawable) {
            this.drawable = drawable;
        }

        @Override
        public View getView(LayoutInflater inflater, ViewGroup actionRoot) {
            ImageButton button = new ImageButton(actionRoot.getContext());
            button.setImageResource(drawable);
            return button;
        }
    }

    private final LayoutInflater inflater;
    private final FrameLayout appIcon;
    private final View appIconSeparator;
    private final TextView title;
    private final LinearLayout actions;

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        inflater = LayoutInflater.from(context);
        appIcon = new FrameLayout(context);
        addView(appIcon);
        appIconSeparator = new View(context);
        addView(appIconSeparator, new LayoutParams(1, LayoutParams.MATCH_PARENT));
        title = new TextView(context);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        actions = new LinearLayout(context);
        addView(actions);
    }

    public void setAppIconAction(Action action) {
        appIcon.removeAllViews();
        appIcon.addView(actionView(action, appIcon));
    }

    public void setAppIconSeperatorVisibility(boolean visible) {
        appIconSeparator.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setTitle(int resId) {
        title.setText(resId);
    }

    public void addAction(Action action) {
        actions.addView(actionView(action, actions));
    }

    public void addMenu(Menu menu) {
        actions.addView(menu.getView(inflater, actions));
    }

    public void removeAllActions() {
        actions.removeAllViews();
    }

    private View actionView(final Action action, ViewGroup root) {
        View view = action.getView(inflater, root);
        view.setOnClickListener(action::performAction);
        return view;
    }
}
