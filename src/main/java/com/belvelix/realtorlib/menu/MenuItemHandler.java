/*
 * Base behaviour for one drawer entry. It binds a handler to the MenuItem view that has the same
 * id in the drawer and exposes that item's entry, title and icon subviews. The controller calls
 * onClick only while isClickEnabled is true. BadgeHandler adds a count badge, a loading indicator
 * and an empty title, and its state also drives that click gate.
 */
package com.belvelix.realtorlib.menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.util.ObjectHolder;
import com.belvelix.realtorlib.util.RealtorActivity;

public abstract class MenuItemHandler {
    private MenuSectionHandler sectionHandler;
    private int id;
    private MenuItem menuItem;
    private ObjectHolder.View<ViewGroup> menuItemView;
    private ObjectHolder.View<TextView> titleView;
    private ObjectHolder.View<ImageView> iconView;

    public MenuItemHandler(MenuSectionHandler sectionHandler, int id) {
        this.sectionHandler = sectionHandler;
        this.id = id;
        // The drawer's view with this id must be a MenuItem, or the cast throws. The id doubles as
        // the handler's identity in MENU_ITEM_ID extras.
        this.menuItem = (MenuItem) this.sectionHandler.getController().menuDrawer.findViewById(id);
        this.menuItemView = new ObjectHolder.View<>(menuItem, R.id.menu_item_entry);
        // getItemView reads menuItemView, so that holder has to be assigned before the title and
        // icon holders are built.
        this.titleView = new ObjectHolder.View<>(getItemView(), R.id.menu_item_title);
        this.iconView = new ObjectHolder.View<>(getItemView(), R.id.menu_item_icon);
    }

    public abstract void onClick(View view);

    public int getId() {
        return id;
    }

    public MenuSectionHandler getSectionHandler() {
        return sectionHandler;
    }

    public MenuItem getMenuItem() {
        return menuItem;
    }

    public ViewGroup getItemView() {
        return menuItemView.get();
    }

    public TextView getTitleView() {
        return titleView.get();
    }

    public ImageView getIconView() {
        return iconView.get();
    }

    /**
     * Default false. A subclass returns true to be highlighted when the activity was not opened
     * from a menu item.
     */
    public boolean isDefaultStarter(RealtorActivity activity) {
        return false;
    }

    /**
     * Package-private gate checked by the controller's click listener before onClick.
     */
    boolean isClickEnabled() {
        return true;
    }

    public static abstract class BadgeHandler extends MenuItemHandler {
        /**
         * Field initializers run after the super constructor, so getItemView already works here.
         */
        private ObjectHolder.View<TextView> mEmptyTitleView = new ObjectHolder.View<>(getItemView(), R.id.menu_item_empty_title);
        private ObjectHolder.View<TextView> mItemBadgeView = new ObjectHolder.View<>(getItemView(), R.id.menu_item_badge);
        private ObjectHolder.View<View> mItemBadgeLoadingIndicator  = new ObjectHolder.View<>(getItemView(), R.id.menu_item_badge_loading_indicator);
        /**
         * Starts false, so a badge item ignores clicks until setBadge receives non-null text or
         * setClickEnabled(true) is called.
         */
        private boolean mClickEnabled;

        public BadgeHandler(MenuSectionHandler sectionHandler, int id) {
            super(sectionHandler, id);
        }

        /**
         * Shows the title and spinner, hides the badge and empty title, and disables clicks while
         * loading.
         */
        public void setBadgeLoadingIndicator() {
            getTitleView().setVisibility(View.VISIBLE);

            mItemBadgeView.get().setVisibility(View.GONE);
            mEmptyTitleView.get().setVisibility(View.GONE);
            mItemBadgeLoadingIndicator.get().setVisibility(View.VISIBLE);
            mClickEnabled = false;
        }

        /**
         * Take already formatted input and display as-is on badge
         */
        public BadgeHandler setBadge(String text) {
            // Only null counts as empty. An empty string still shows the badge view and keeps
            // clicks enabled.
            boolean empty = text == null;
            getTitleView().setVisibility(empty ? View.GONE : View.VISIBLE);
            mItemBadgeView.get().setVisibility(empty ? View.GONE : View.VISIBLE);
            mEmptyTitleView.get().setVisibility(empty ? View.VISIBLE : View.GONE);
            mItemBadgeLoadingIndicator.get().setVisibility(View.GONE);
            mClickEnabled = !empty;
            if (!empty) {
                mItemBadgeView.get().setText(text);
            }
            return this;
        }

        public void setClickEnabled(boolean clickEnabled) {
			mClickEnabled = clickEnabled;
		}

		/**
		 * For example, 3 becomes "3", showing the badge and enabling clicks. 0 or a negative
		 * number becomes null, showing the empty title and disabling clicks.
		 */
		public BadgeHandler setBadge(int number) {
            // pass plain String to setBadge so it displays as-is
            return setBadge(number > 0? "" + number : null);
		}

        public BadgeHandler setBadgeBackground(int backgroundResourceId) {
			// Despite the variable's name, this is the badge view, and only its background
			// changes.
			TextView titleView = mItemBadgeView.get();
			titleView.setBackgroundDrawable(titleView.getContext().getResources().getDrawable(backgroundResourceId));
			return this;
		}

		@Override
		boolean isClickEnabled() {
			return mClickEnabled;
		}
    }
}
