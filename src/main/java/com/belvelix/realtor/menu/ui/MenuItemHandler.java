package com.belvelix.realtor.menu.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvelix.realtor.R;
import com.belvelix.realtorlib.util.ObjectHolder;
import com.belvelix.realtor.util.RealtorActivity;

/**
 * Wraps the MenuItem with the given id inside a view. Clicks on its entry reach onClick only while
 * isClickEnabled() is true.
 */
public abstract class MenuItemHandler {
    private int mId;
    private ObjectHolder.View<ViewGroup> mMenuItemView;
    private ObjectHolder.View<TextView> mTitleView;
    private MenuItem mMenuItem;
    private boolean hideProgressDialog;
    protected RealtorActivity mCurrentActivity;

    public static abstract class BadgeHandler extends MenuItemHandler {
        private ObjectHolder.View<TextView> mEmptyTitleView;
        private ObjectHolder.View<View> mItemBadgeLoadingIndicator;
        private ObjectHolder.View<View> mItemBadgeRefreshIndicator;
        private ObjectHolder.View<TextView> mItemBadgeView;
        private boolean mClickEnabled;
        private boolean mHasBadgeLoadingFailed;

        public BadgeHandler(final View currentView, final int id, RealtorActivity currentActivity) {
            super(currentView, id, currentActivity);

            mEmptyTitleView = new ObjectHolder.View<TextView>(getItemView(),
                    R.id.menu_item_empty_title);
            mItemBadgeView = new ObjectHolder.View<TextView>(getItemView(),
                    R.id.menu_item_badge);
            mItemBadgeLoadingIndicator = new ObjectHolder.View<View>(getItemView(),
                    R.id.menu_item_badge_loading_indicator);
            mItemBadgeRefreshIndicator = new ObjectHolder.View<View>(getItemView(),
                    R.id.menu_item_badge_refresh_indicator);
        }

        boolean hasBadgeLoadingFailed() {
            return mHasBadgeLoadingFailed;
        }

        @Override
        boolean isClickEnabled() {
            return mClickEnabled;
        }

        public BadgeHandler setBadge(String text) {
            return setBadge(text, false);
        }

        /**
         * Sets the menu item badge.
         *
         * @param text the new badge
         * @return this
         */
        public BadgeHandler setBadge(String text, boolean clickableWhenEmpty) {
            // Only null counts as empty. An empty string still shows the badge, blank, and enables
            // clicks.
            final boolean emptyBadge = text == null;

            getTitleView().setVisibility(emptyBadge ? View.GONE : View.VISIBLE);
            mItemBadgeView.get().setVisibility(emptyBadge ? View.GONE : View.VISIBLE);
            mEmptyTitleView.get().setVisibility(emptyBadge ? View.VISIBLE : View.GONE);
            mItemBadgeLoadingIndicator.get().setVisibility(View.GONE);
            mItemBadgeRefreshIndicator.get().setVisibility(View.GONE);
            // An empty badge disables clicks unless clickableWhenEmpty is set.
            mClickEnabled = (!emptyBadge) || clickableWhenEmpty;

            if (!emptyBadge) {
                mItemBadgeView.get().setText(text);
            }

            return this;
        }

        /**
         * Sets the menu item badge.
         *
         * @param numFound the new badge
         * @return this
         */
        public BadgeHandler setBadge(int numFound) {
            return setBadge(numFound, false);
        }

        /**
         * Sets the menu item badge.
         *
         * @param numFound  the new badge
         * @param allowZero show zero
         * @return this
         */
        public BadgeHandler setBadge(int numFound, boolean allowZero) {
            return setBadge(numFound, allowZero, false);
        }

        /**
         * Sets the menu item badge.
         *
         * @param numFound  the new badge
         * @param allowZero show zero
         * @param clickableWhenEmpty if empty badge should be clickable
         * @return this
         */
        public BadgeHandler setBadge(int numFound, boolean allowZero, boolean clickableWhenEmpty) {
            // Without allowZero the count must exceed 0, so 0 becomes an empty badge. With
            // allowZero, 0 shows as "0". A negative count is always empty.
            return setBadge(numFound > (allowZero ? -1 : 0) ? "" + numFound : null, clickableWhenEmpty);
        }

        public void setBadgeLoadingFailed(boolean hasBadgeLoadingFailed) {
            // The flag is only stored; no view changes here.
            mHasBadgeLoadingFailed = hasBadgeLoadingFailed;
        }

        /**
         * Sets the menu item badge to show an indeterminate loading indicator and disabled
         * click support.
         */
        public void setBadgeLoadingIndicator() {
            getTitleView().setVisibility(View.VISIBLE);
            mItemBadgeView.get().setVisibility(View.GONE);
            mEmptyTitleView.get().setVisibility(View.GONE);
            mItemBadgeLoadingIndicator.get().setVisibility(View.VISIBLE);
            mItemBadgeRefreshIndicator.get().setVisibility(View.GONE);
            // Clicks stay off while loading, and only the title and spinner are shown.
            mClickEnabled = false;
        }

        public void setClickEnabled(boolean clickEnabled) {
            this.mClickEnabled = clickEnabled;
        }

        void setEmptyTitleViewVisibility(int visibility) {
            TextView emptyTitleView = mEmptyTitleView.get();

            if (emptyTitleView != null) {
                emptyTitleView.setVisibility(visibility);
            }
        }

        /**
         * Sets the menu item badge to show a clickable refresh indicator.
         */
        public void setRefreshLoadIndicator() {
            getTitleView().setVisibility(View.VISIBLE);
            mItemBadgeView.get().setVisibility(View.GONE);
            mEmptyTitleView.get().setVisibility(View.GONE);
            mItemBadgeLoadingIndicator.get().setVisibility(View.GONE);
            mItemBadgeRefreshIndicator.get().setVisibility(View.VISIBLE);
            // Unlike the loading state, the refresh state accepts clicks.
            setClickEnabled(true);
        }
    }

    /**
     * Instantiates a new menu item wrapper.
     *
     * @param currentView view containing the menu item
     * @param id          id of the menu item
     */
    public MenuItemHandler(final View currentView, int id, RealtorActivity currentActivity) {
        mId = id;
        mCurrentActivity = currentActivity;
        // A view with this id must exist under currentView, and it must be a MenuItem or the cast
        // fails.
        mMenuItem = (MenuItem) currentView.findViewById(id);
        mMenuItemView = new ObjectHolder.View<ViewGroup>(mMenuItem, R.id.menu_item_entry);
        mTitleView = new ObjectHolder.View<TextView>(getItemView(), R.id.menu_item_title);

        // The listener is attached only if the entry is clickable at construction time. Making it
        // clickable later adds no listener.
        if (mMenuItemView.get().isClickable()) {
            mMenuItemView.get().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The check runs on each click, so the current badge state decides whether the
                    // click goes through.
                    if (isClickEnabled()) {
                        // Qualified with the outer class, because an unqualified onClick here
                        // names the listener's own method.
                        MenuItemHandler.this.onClick(view);
                    }
                }
            });
        }
    }

    public RealtorActivity getCurrentActivity() {
        return mCurrentActivity;
    }

    /**
     * Gets the menu item id.
     *
     * @return the id
     */
    public int getId() {
        return mId;
    }

    /**
     * Gets the item view.
     *
     * @return the item view
     */
    public ViewGroup getItemView() {
        return mMenuItemView.get();
    }

    /**
     * Gets the menu item view.
     *
     * @return the menu item view
     */
    public MenuItem getMenuItem() {
        return mMenuItem;
    }

    /**
     * Gets the title view.
     *
     * @return the titleView
     */
    public TextView getTitleView() {
        return mTitleView.get();
    }

    boolean isClickEnabled() {
        // The base handler always accepts clicks; BadgeHandler overrides this with its own flag.
        return true;
    }

    public boolean isDefaultStarter(RealtorActivity activity) {
        return false;
    }

    boolean isHideProgressDialog() {
        return hideProgressDialog;
    }

    /**
     * Invoke this subclasses click handler.
     *
     * @param view the view
     */
    public void onClick(final View view) {
        // A plain click passes false for isLoadingGoToRealm.
        onClick(view, false);
    }

    /**
     * On click.
     *
     * @param view               the view
     */
    public abstract void onClick(final View view, boolean isLoadingGoToRealm);

    public void setCurrentActivity(final RealtorActivity currentActivity) {
        // The activity handed to the constructor is kept until this replaces it.
        this.mCurrentActivity = currentActivity;
    }

    /**
     * Sets the hide progress dialog flag.
     *
     * @param hideProgressDialog the new hide progress dialog
     */
    void setHideProgressDialog(boolean hideProgressDialog) {
        this.hideProgressDialog = hideProgressDialog;
    }

    /**
     * Sets the menu item title visibility.
     *
     * @param visibility the visibility constant
     */
    public void setTitleVisibility(int visibility) {
        TextView titleView = mTitleView.get();

        if (titleView != null) {
            titleView.setVisibility(visibility);
        }
    }
}
