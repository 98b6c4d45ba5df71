/*
 * Ties a MenuItem row, found in a parent view by id, to click handling that subclasses supply
 * through the two-argument onClick. The constructor installs a listener on the row's inner
 * menu_item view only when the layout marks that view clickable. Each click first asks
 * isClickEnabled, which the base class always answers with true. BadgeHandler adds a badge area
 * with four exclusive states: badge text, empty title, loading indicator and refresh indicator.
 * Each of its state methods also decides whether clicks go through.
 */
package com.belvelix.realtor.menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvelix.realtor.R;
import com.belvelix.realtorlib.util.ObjectHolder;
import com.belvelix.realtor.util.RealtorActivity;

public abstract class MenuItemHandler {
    private int mId;
    private ObjectHolder.View<TextView> mTitleView;
    private ObjectHolder.View<ViewGroup> mMenuItemView;
    private MenuItem mMenuItem;
    protected RealtorActivity mCurrentActivity;
    private boolean hideProgressDialog;

    /**
     * The super constructor installs the click listener while mClickEnabled is still false, so a
     * badge row ignores clicks until setBadge, setRefreshLoadIndicator or setClickEnabled turns
     * them on.
     */
    public static abstract class BadgeHandler extends MenuItemHandler {
        private ObjectHolder.View<TextView> mEmptyTitleView;
        private ObjectHolder.View<TextView> mItemBadgeView;
        private ObjectHolder.View<View> mItemBadgeLoadingIndicator;
        private ObjectHolder.View<View> mItemBadgeRefreshIndicator;
        /**
         * Only stored here and read back through hasBadgeLoadingFailed; none of the state methods
         * changes it.
         */
        private boolean mHasBadgeLoadingFailed;
        private boolean mClickEnabled;

        public BadgeHandler(View parentView, int id, RealtorActivity currentActivity) {
            super(parentView, id, currentActivity);
            mEmptyTitleView = new ObjectHolder.View<TextView>(getItemView(), R.id.menu_item_empty_title);
            mItemBadgeView = new ObjectHolder.View<TextView>(getItemView(), R.id.menu_item_badge);
            mItemBadgeLoadingIndicator = new ObjectHolder.View<View>(getItemView(), R.id.menu_item_badge_load_indicator);
            mItemBadgeRefreshIndicator = new ObjectHolder.View<View>(getItemView(), R.id.menu_item_badge_refresh_indicator);
        }

        boolean hasBadgeLoadingFailed() {
            return mHasBadgeLoadingFailed;
        }

        @Override
        boolean isClickEnabled() {
            return mClickEnabled;
        }

        public BadgeHandler setBadge(String badgeText) {
            return setBadge(badgeText, false);
        }

        /**
         * Only null counts as empty, so an empty string shows a blank badge. The empty state hides
         * both the title and the badge and shows the empty title; both indicators are hidden in
         * either case. Clicks stay on whenever text is present, and in the empty state only if
         * clickableWhenEmpty is true.
         */
        public BadgeHandler setBadge(String badgeText, boolean clickableWhenEmpty) {
            boolean isEmpty = badgeText == null;
            getTitleView().setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            mItemBadgeView.get().setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            mEmptyTitleView.get().setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            mItemBadgeLoadingIndicator.get().setVisibility(View.GONE);
            mItemBadgeRefreshIndicator.get().setVisibility(View.GONE);
            mClickEnabled = !isEmpty || clickableWhenEmpty;
            if (!isEmpty) {
                mItemBadgeView.get().setText(badgeText);
            }
            return this;
        }

        public BadgeHandler setBadge(int badge) {
            return setBadge(badge, false);
        }

        public BadgeHandler setBadge(int badge, boolean isNegativeNumEmpty) {
            return setBadge(badge, isNegativeNumEmpty, false);
        }

        /**
         * Numbers above the threshold become text, and all others become null and the empty state.
         * With isNegativeNumEmpty false the threshold is 0, so 0 and negatives are empty; with
         * true it is -1, so 0 shows as "0" and only negatives are empty.
         */
        public BadgeHandler setBadge(int badge, boolean isNegativeNumEmpty, boolean clickableWhenEmpty) {
            return setBadge(badge > (isNegativeNumEmpty ? -1 : 0) ? badge + "" : null, clickableWhenEmpty);
        }

        public void setBadgeLoadingFailed(boolean hasBadgeLoadingFailed) {
            mHasBadgeLoadingFailed = hasBadgeLoadingFailed;
        }

        /**
         * Leaves the title visible and shows only the loading indicator, with clicks turned off
         * while it is showing.
         */
        public void setBadgeLoadingIndicator() {
            getTitleView().setVisibility(View.VISIBLE);
            mItemBadgeView.get().setVisibility(View.GONE);
            mEmptyTitleView.get().setVisibility(View.GONE);
            mItemBadgeLoadingIndicator.get().setVisibility(View.VISIBLE);
            mItemBadgeRefreshIndicator.get().setVisibility(View.GONE);
            mClickEnabled = false;
        }

        public void setClickEnabled(boolean clickEnabled) {
            mClickEnabled = clickEnabled;
        }

        /**
         * Unlike the state methods, this one tolerates the holder returning null.
         */
        void setEmptyTitleViewVisibility(int visibility) {
            TextView title = mEmptyTitleView.get();
            if (title != null) {
                title.setVisibility(visibility);
            }
        }

        /**
         * Same layout as the loading state but with the refresh indicator, and clicks are enabled
         * so taps reach onClick.
         */
        public void setRefreshLoadIndicator() {
            getTitleView().setVisibility(View.VISIBLE);
            mItemBadgeView.get().setVisibility(View.GONE);
            mEmptyTitleView.get().setVisibility(View.GONE);
            mItemBadgeLoadingIndicator.get().setVisibility(View.GONE);
            mItemBadgeRefreshIndicator.get().setVisibility(View.VISIBLE);
            setClickEnabled(true);
        }
    }

    /**
     * Called by the installed listener, and it always passes false for isMainMenuClick.
     */
    public void onClick(View view) {
        onClick(view, false);
    }

    public abstract void onClick(View view, boolean isMainMenuClick);

    public MenuItemHandler(View parentView, int id, RealtorActivity currentActivity) {
        mId = id;
        mCurrentActivity = currentActivity;
        // The cast throws ClassCastException if the view with this id is not a MenuItem.
        mMenuItem = (MenuItem) parentView.findViewById(mId);
        mMenuItemView = new ObjectHolder.View<ViewGroup>(mMenuItem, R.id.menu_item);
        mTitleView = new ObjectHolder.View<TextView>(getItemView(), R.id.menu_item_title);

        // Clickability is read only here, so making the view clickable later does not attach the
        // listener.
        if (mMenuItemView.get().isClickable()) {
            mMenuItemView.get().setOnClickListener((view) -> {
                if (isClickEnabled()) {
                    onClick(view);
                }
            });
        }
    }

    public RealtorActivity getCurrentActivity() {
        return mCurrentActivity;
    }

    public int getId() {
        return mId;
    }

    public ViewGroup getItemView() {
        return mMenuItemView.get();
    }

    public MenuItem getMenuItem() {
        return mMenuItem;
    }

    public TextView getTitleView() {
        return mTitleView.get();
    }

    /**
     * BadgeHandler overrides this, and the listener checks it on every click rather than once.
     */
    boolean isClickEnabled() {
        return true;
    }

    /**
     * Returns false for every activity unless a subclass overrides it.
     */
    public boolean isDefaultStarter(RealtorActivity activity) {
        return false;
    }

    boolean isHideProgressDialog() {
        return hideProgressDialog;
    }

    /**
     * Replaces the activity that subclasses reach through mCurrentActivity.
     */
    public void setCurrentActivity(RealtorActivity mCurrentActivity) {
        this.mCurrentActivity = mCurrentActivity;
    }

    void setHideProgressDialog(boolean hideProgressDialog) {
        this.hideProgressDialog = hideProgressDialog;
    }

    public void setTitleVisibility(int visibility) {
        TextView title = mTitleView.get();
        if (title != null) {
            title.setVisibility(visibility);
        }
    }
}
