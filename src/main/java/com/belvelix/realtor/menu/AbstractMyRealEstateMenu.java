/*
 * Builds and runs the "my real estate" block of the side menu drawer: favorites, contacted, hidden
 * and recently viewed listings, saved and recent searches, notifications, updates and the camera
 * entry. The block sits in a ViewStub that is inflated once, when the drawer first opens or when a
 * caller needs a handler; inflation creates each MenuItemHandler and adds it to the set handed
 * over in onCreate. Badge counts are refreshed when the drawer opens, by OnChange listeners on
 * SavedListings and RecentListingsStore, and by EventBus messages; onResume and onPause attach and
 * detach those listeners. Each tap changes the controller's menu selection, records analytics, and
 * then opens a fragment or starts an activity.
 */
package com.belvelix.realtor.menu;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewStub;

import com.joanzapata.iconify.fonts.MaterialIcons;
import com.belvelix.androidlib.fonts.Font;
import com.belvelix.database.INotificationDatabase;
import com.belvelix.database.room.datasource.NotificationRoomDataSource;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.javalib.model.SortStyle;
import com.belvelix.javalib.model.activity.ActivityActionEnum;
import com.belvelix.javalib.model.activity.ActivityRequestEnum;
import com.belvelix.javalib.model.domain.property.PropertyIndex;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.tracking.enums.MenuSelection;
import com.belvelix.realtor_core.network.moveanalytictracking.ClickPosition;
import com.belvelix.realtor.R;
import com.belvelix.realtor.account.RealtorLoginActivity;
import com.belvelix.realtor.account.SavedListings;
import com.belvelix.realtor.icons.RedBadgeUtil;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.main.menu.MenuListArrayAdapter;
import com.belvelix.realtor.menu.fragment.ListMenuFragment;
import com.belvelix.realtor.notification.fragment.NotificationHistoryFragment;
import com.belvelix.realtor.prefs.RecentListingsStore;
import com.belvelix.realtor.prefs.SettingStore;
import com.belvelix.realtor.search.criteria.HiddenListingsSearchCriteria;
import com.belvelix.realtor.search.manager.RecentSearchManager;
import com.belvelix.realtor.search.manager.SavedSearchManager;
import com.belvelix.realtor.search.results.AbstractSearchIntents;
import com.belvelix.realtor.search.results.ui.SearchResultsActivity;
import com.belvelix.realtor.search.sort.AbstractSortStyleOptions;
import com.belvelix.realtor.signsnapstreetpeek.RealtorSignSnapStreetPeekActivity;
import com.belvelix.realtor.updates.UpdatesActivity;
import com.belvelix.realtor.util.OnChange;
import com.belvelix.realtor.util.RealtorActivity;
import com.belvelix.repositories.StatefulData;
import com.belvelix.repositories.suppressedlisting.SuppressedListingViewModel;
import com.belvelix.settings.DisplayType;
import com.belvelix.settings.Settings;
import com.belvelix.settings.UserStore;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Handler fields stay null until the view stub is inflated, so every update method checks its
 * handler for null before touching it.
 */
abstract class AbstractMyRealEstateMenu extends MenuSectionHandler {
    private static final String TAG = AbstractMyRealEstateMenu.class.getSimpleName();
    /**
     * Set in onCreate from the controller; every handler, badge update and runOnUiThread call
     * depends on it, so onCreate must run before the drawer opens or any message arrives.
     */
    private RealtorActivity mActivity;
    private MenuItemHandler.BadgeHandler mContactedListingsHandler;
    private MenuItemHandler.BadgeHandler mFavoriteListingsHandler;
    private MenuItemHandler.BadgeHandler mNotificationsHandler;
    private MenuItemHandler.BadgeHandler mRecentSearchesHandler;
    private MenuItemHandler.BadgeHandler mSavedSearchesHandler;
    private MenuItemHandler mUpdatesHandler;
    private MenuItemHandler.BadgeHandler mRecentlyViewedListingsHandler;
    private SavedListings mSavedListings;
    private View mSectionRootView;
    /**
     * Guards realizeMenuItems so the stub is inflated at most once; a second lookup and inflate
     * would fail because the stub is gone from the layout after the first.
     */
    private boolean mViewStubRealized;
    private MenuItemHandler mStreetPeekSignSnapHandler;
    /**
     * The shared set from onCreate; handlers are added to it only when the stub inflates, not at
     * construction.
     */
    private Set<MenuItemHandler> mMenuItemHandlers;
    private MenuItemHandler.BadgeHandler mHiddenListingsHandler;

    private RecentListingsStore mRecentListingsStore;

    private SuppressedListingViewModel mSuppressedListingViewModel;


    /**
     * Refreshes the favorites badge and, if the user already picked favorites while the drawer is
     * open, opens the list as soon as the count is above zero. This covers a tap made before the
     * count arrived, when the click handler saw zero and launched nothing. Returns true after
     * every change.
     */
    private OnChange.Listener<SavedListings> mFavoriteListingsListener = (obj) -> {
        updateFavoriteListingsNumber();

        if (getController().getMenuSelection() == AbstractMenuDrawerController.SideMenuSelection.FAVORITE_LISTINGS && mSavedListings != null && mSavedListings.getCountOfFavoriteListings() > 0 && getController().isDrawerOpen()) {
            SettingStore.getInstance().setSrpDisplayType(DisplayType.LIST);
            getController().startMenuActivity(AbstractSearchIntents.getInstance().intentForFavoriteListings(mSavedListings));
        }


        return true;
    };
    /**
     * Same pattern as the favorites listener, for contacted listings: a tap made while the count
     * was zero is followed up here once the count rises above zero.
     */
    private OnChange.Listener<SavedListings> mContactedListingsListener = (obj) -> {
        updateContactedListingsNumber();

        if (getController().getMenuSelection() == AbstractMenuDrawerController.SideMenuSelection.CONTACTED_LISTINGS && mSavedListings != null && mSavedListings.getCountOfContactedListings() > 0 && getController().isDrawerOpen()) {
            SettingStore.getInstance().setSrpDisplayType(DisplayType.LIST);
            getController().startMenuActivity(AbstractSearchIntents.getInstance().intentForContactedListings(mSavedListings));
        }

        return true;
    };
    /**
     * Only the badge is refreshed; unlike the saved-listing listeners, no list is opened.
     */
    private OnChange.Listener<RecentListingsStore> mRecentListingsListener = (obj) -> {
        updateRecentlyViewedListingsNumber();
        return true;
    };

    /**
     * Both singletons are fetched here so the listeners can be attached in onResume before the
     * stub is inflated; the activity is not available until onCreate.
     */
    AbstractMyRealEstateMenu(AbstractMenuDrawerController inMenuDrawerController, SuppressedListingViewModel suppressedListingViewModel) {
        super(inMenuDrawerController, -1);
        mSavedListings = SavedListings.getInstance();
        mViewStubRealized = false;
        mSuppressedListingViewModel = suppressedListingViewModel;
        mRecentListingsStore = RecentListingsStore.getInstance();
    }

    /**
     * A tap on a badge that failed to load retries the fetch instead of navigating. Otherwise the
     * tap proceeds only if the controller accepts the selection change, starts the search timer,
     * and opens the list when at least one contacted listing exists; with zero, nothing opens here
     * and mContactedListingsListener launches the list once the count rises above zero.
     */
    private void addContactedListingsHandler(Set<MenuItemHandler> inMenuHandlers) {
        mContactedListingsHandler = new MenuItemHandler.BadgeHandler(mSectionRootView, AbstractMenuDrawerController.SideMenuSelection.CONTACTED_LISTINGS.getResourceId(), mActivity) {
            @Override
            public void onClick(View v) {
                if (mContactedListingsHandler.hasBadgeLoadingFailed()) {
                    refreshFavoriteAndContactedListingsNumber();
                    return;
                }

                if (!getController().changeMenuSelection(AbstractMenuDrawerController.SideMenuSelection.CONTACTED_LISTINGS)) {
                    return;
                }

                MainApplication.getDangerousTimerManager().clearTimerIfExists(Action.PERFORMANCE_SEARCH).startTimer(Action.PERFORMANCE_SEARCH);

                trackMenuTap(MenuSelection.CONTACTED_LISTINGS);

                // The login screen is started for users who are neither guests nor active, but the
                // method still goes on to the count check below.
                if (!(UserStore.isGuestOrActiveUser(mActivity))) {
                    RealtorLoginActivity.create(getController().getRealtorActivity());
                }

                if (mSavedListings != null && mSavedListings.getCountOfContactedListings() > 0) {
                    SettingStore.getInstance().setSrpDisplayType(DisplayType.LIST);
                    getController().startMenuActivity(AbstractSearchIntents.getInstance().intentForContactedListings(mSavedListings));
                }
            }
        };

        mContactedListingsHandler.getMenuItem().setIcon(mActivity.getResources().getDrawable(R.drawable.ic_mail_outline_black_24dp));
        inMenuHandlers.add(mContactedListingsHandler);
    }

    /**
     * Mirrors the contacted handler but for favorites, logged under MenuSelection.SAVED_LISTINGS;
     * a zero count opens nothing and leaves the launch to mFavoriteListingsListener.
     */
    private void addFavoriteListingsHandler(Set<MenuItemHandler> inMenuHandlers) {
        mFavoriteListingsHandler = new MenuItemHandler.BadgeHandler(mSectionRootView, AbstractMenuDrawerController.SideMenuSelection.FAVORITE_LISTINGS.getResourceId(), mActivity) {
            @Override
            public void onClick(View v) {
                if (mFavoriteListingsHandler.hasBadgeLoadingFailed()) {
                    refreshFavoriteAndContactedListingsNumber();
                    return;
                }

                if (!getController().changeMenuSelection(AbstractMenuDrawerController.SideMenuSelection.FAVORITE_LISTINGS)) {
                    return;
                }

                MainApplication.getDangerousTimerManager().clearTimerIfExists(Action.PERFORMANCE_SEARCH).startTimer(Action.PERFORMANCE_SEARCH);

                trackMenuTap(MenuSelection.SAVED_LISTINGS);

                if (!(UserStore.isGuestOrActiveUser(mActivity))) {
                    RealtorLoginActivity.create(getController().getRealtorActivity());
                }

                if (mSavedListings != null && mSavedListings.getCountOfFavoriteListings() > 0) {
                    SettingStore.getInstance().setSrpDisplayType(DisplayType.LIST);
                    getController().startMenuActivity(AbstractSearchIntents.getInstance().intentForFavoriteListings(mSavedListings));
                }
            }
        };

        // Starts with the outlined black heart; updateFavoriteListingsNumber swaps in the filled
        // primary-colored heart when favorites exist.
        mFavoriteListingsHandler.getMenuItem().setIcon(Font.getFontIconDrawable(mActivity, MaterialIcons.md_favorite_border, R.color.black, R.dimen.icon));
        inMenuHandlers.add(mFavoriteListingsHandler);
    }

    /**
     * Unlike the other handlers, the tap carries on whether or not the controller accepts the
     * selection change. Hidden listings need an active user, not a guest; anyone else is sent to
     * login with the SRP_HIDE_LISTING action and the search is skipped.
     */
    private void addHiddenListingsHandler(Set<MenuItemHandler> menuItemHandlers) {
        mHiddenListingsHandler = new MenuItemHandler.BadgeHandler(mSectionRootView, AbstractMenuDrawerController.SideMenuSelection.HIDDEN_LISTINGS.getResourceId(), mActivity) {
            @Override
            public void onClick(View v) {
                if (mHiddenListingsHandler.hasBadgeLoadingFailed()) {
                    // Retry here only clears the failed flag; no new fetch is requested by this
                    // class.
                    refreshHiddenListingsNumber();
                    return;
                }

                getController().changeMenuSelection(AbstractMenuDrawerController.SideMenuSelection.HIDDEN_LISTINGS);
                MainApplication.getDangerousTimerManager().clearTimerIfExists(Action.PERFORMANCE_SEARCH).startTimer(Action.PERFORMANCE_SEARCH);

                trackMenuTap(MenuSelection.HIDDEN_LISTINGS);
                if (UserStore.getUserStatus(mActivity) != UserStore.UserStatus.ACTIVE_USER) {
                    RealtorLoginActivity.create(getController().getRealtorActivity(), ActivityActionEnum.SRP_HIDE_LISTING, null);
                    return;
                }

                doHiddenListingsSearch();
            }
        };

        mHiddenListingsHandler.getMenuItem().setIcon(mActivity.getResources().getDrawable(R.drawable.ic_eye));

        // The lambda given here recomputes the hidden-listings badge and icon each time it is
        // invoked, with mActivity passed alongside it.
        mSuppressedListingViewModel.l().a(mActivity, resource -> updateHiddenListingsNumber());
        menuItemHandlers.add(mHiddenListingsHandler);
    }

    /**
     * Closes the drawer before checking the selection change, so the drawer closes even when the
     * change is refused.
     */
    private void addNotificationHandler(Set<MenuItemHandler> inMenuHandlers) {
        mNotificationsHandler = new MenuItemHandler.BadgeHandler(mSectionRootView, AbstractMenuDrawerController.SideMenuSelection.NOTIFICATIONS.getResourceId(), mActivity) {
            @Override
            public void onClick(View v) {
                getController().closeDrawer();

                if (!getController().changeMenuSelection(AbstractMenuDrawerController.SideMenuSelection.NOTIFICATIONS)) {
                    return;
                }

                trackMenuTap(MenuSelection.NOTIFICATIONS);
                openNotificationsFragment();
            }
        };

        mNotificationsHandler.getMenuItem().setIcon(getNotificationDrawable(mActivity));
        inMenuHandlers.add(mNotificationsHandler);
    }

    /**
     * Opens a ListMenuFragment set to the recent searches list inside the menu instead of starting
     * an activity.
     */
    private void addRecentSearchesHandler(Set<MenuItemHandler> inMenuHandlers) {
        mRecentSearchesHandler = new MenuItemHandler.BadgeHandler(mSectionRootView, AbstractMenuDrawerController.SideMenuSelection.RECENT_SEARCHES.getResourceId(), mActivity) {
            @Override
            public void onClick(View v) {
                getController().closeDrawer();

                if (!getController().changeMenuSelection(AbstractMenuDrawerController.SideMenuSelection.RECENT_SEARCHES)) {
                    return;
                }

                trackMenuTap(MenuSelection.RECENT_SEARCHES);

                ListMenuFragment menuFragment = new ListMenuFragment();
                menuFragment.setListType(MenuListArrayAdapter.DisplayOption.RECENT_SEARCHES);
                getController().openMenuFragment(menuFragment);
            }
        };

        mRecentSearchesHandler.getMenuItem().setIcon(Font.getFontIconDrawable(mActivity, MaterialIcons.md_schedule, R.color.icon, R.dimen.icon));
        inMenuHandlers.add(mRecentSearchesHandler);
    }

    /**
     * No login check: recently viewed listings open for any user. The store's array is copied into
     * a HashSet, so duplicate entries collapse and the original order is not kept.
     */
    private void addRecentlyViewedListingsHandler(Set<MenuItemHandler> inMenuHandlers) {
        mRecentlyViewedListingsHandler = new MenuItemHandler.BadgeHandler(mSectionRootView, AbstractMenuDrawerController.SideMenuSelection.RECENTLY_VIEWED_LISTINGS.getResourceId(), mActivity) {
            @Override
            public void onClick(View v) {
                if (!getController().changeMenuSelection(AbstractMenuDrawerController.SideMenuSelection.RECENTLY_VIEWED_LISTINGS)) {
                    return;
                }
                MainApplication.getDangerousTimerManager().clearTimerIfExists(Action.PERFORMANCE_SEARCH).startTimer(Action.PERFORMANCE_SEARCH);

                trackMenuTap(MenuSelection.RECENT_LISTINGS);

                SettingStore.getInstance().setSrpDisplayType(DisplayType.LIST);
                getController().startMenuActivity(AbstractSearchIntents.getInstance().intentForRecentlyViewedListings(new HashSet<>(Arrays.asList(mRecentListingsStore.getRecentlyViewedAsArray(250)))));
            }
        };

        mRecentlyViewedListingsHandler.getMenuItem().setIcon(Font.getFontIconDrawable(mActivity, MaterialIcons.md_schedule, R.color.icon, R.dimen.icon));
        inMenuHandlers.add(mRecentlyViewedListingsHandler);
    }

    /**
     * The tap is tracked before the selection check, so it is logged even when the controller
     * refuses the change. Users who are neither guests nor active go to login with the
     * SRP_SAVE_SEARCH action instead of the list.
     */
    private void addSavedSearchesHandler(Set<MenuItemHandler> inMenuHandlers) {
        mSavedSearchesHandler = new MenuItemHandler.BadgeHandler(mSectionRootView, AbstractMenuDrawerController.SideMenuSelection.SAVED_SEARCHES.getResourceId(), mActivity) {
            @Override
            public void onClick(View v) {
                getController().closeDrawer();
                trackMenuTap(MenuSelection.SAVED_SEARCHES);
                if (!getController().changeMenuSelection(AbstractMenuDrawerController.SideMenuSelection.SAVED_SEARCHES)) {
                    return;
                }


                if (!UserStore.isGuestOrActiveUser(v.getContext())) {
                    RealtorLoginActivity.create(mActivity, ActivityActionEnum.SRP_SAVE_SEARCH, null);
                    return;
                }

                ListMenuFragment savedSearchMenuFragment = new ListMenuFragment();
                savedSearchMenuFragment.setListType(MenuListArrayAdapter.DisplayOption.SAVED_SEARCHES);
                getController().openMenuFragment(savedSearchMenuFragment);
            }
        };

        mSavedSearchesHandler.getMenuItem().setIcon(Font.getFontIconDrawable(mActivity, MaterialIcons.md_favorite_border, R.color.black, R.dimen.icon));
        inMenuHandlers.add(mSavedSearchesHandler);
    }

    /**
     * Plain MenuItemHandler with no badge; it skips the selection change and directly launches the
     * camera activity from the current activity.
     */
    private void addStreetPeekSignSnapHandler(Set<MenuItemHandler> menuItemHandlers) {
        mStreetPeekSignSnapHandler = new MenuItemHandler(mSectionRootView, AbstractMenuDrawerController.SideMenuSelection.STREET_PEEK_SIGN_SNAP.getResourceId(), mActivity) {
            @Override
            public void onClick(View v) {
                trackMenuTap(MenuSelection.STREET_PEEK_SIGN_SNAP);

                Context context = getCurrentActivity().getApplicationContext();
                getCurrentActivity().startActivity(RealtorSignSnapStreetPeekActivity.getActivityLaunchIntent(context));
            }
        };

        mStreetPeekSignSnapHandler.getMenuItem().setIcon(mActivity.getResources().getDrawable(R.drawable.material_icons_black_camera_icon));

        menuItemHandlers.add(mStreetPeekSignSnapHandler);
    }

    /**
     * Records the time the updates screen was opened, closes the drawer, and launches
     * UpdatesActivity for a result only when the current activity is a SearchResultsActivity; from
     * any other activity the tap launches nothing.
     */
    private void addUpdatesHandler(Set<MenuItemHandler> inMenuHandlers) {
        mUpdatesHandler = new MenuItemHandler(mSectionRootView, AbstractMenuDrawerController.SideMenuSelection.UPDATES.getResourceId(), mActivity) {
            @Override
            public void onClick(View v) {
                new AnalyticEventBuilder().setAction(Action.FEED_CARD_SIDE_NAV_CLICK).send();

                UserStore.updateUpdatesLastOpened(getCurrentActivity());
                Context context = getCurrentActivity().getApplicationContext();
                getController().closeDrawer();

                if (getCurrentActivity() instanceof SearchResultsActivity)
                    ((SearchResultsActivity) getCurrentActivity()).startActivityForResult(UpdatesActivity.getActivityLaunchIntent(context), ActivityRequestEnum.UPDATES_ACTIVITY.getCode());
            }
        };

        mUpdatesHandler.getMenuItem().setIcon(getNotificationDrawable(mActivity));
        inMenuHandlers.add(mUpdatesHandler);

        // Hidden at creation when the server-side updates setting is off; setUpdatesVisibility can
        // show or hide it later.
        if (!Settings.isUserUpdatesOnServerEnabled(mActivity)) {
            mUpdatesHandler.getMenuItem().setVisibility(View.GONE);
        }
    }

    /**
     * Builds a hidden-listings search sorted by descending price with the for-sale sort options.
     * The search starts only when the resource is present, reports SUCCESS and is non-empty; in
     * every other case the tap ends silently. Indices are copied into a HashSet, so duplicates
     * collapse.
     */
    private void doHiddenListingsSearch() {
        StatefulData<List<PropertyIndex>> resource = mSuppressedListingViewModel.l().a();
        if (resource != null && resource.a == StatefulData.Status.SUCCESS && !resource.b.isEmpty()) {
            Set<PropertyIndex> propertyIndices = new HashSet<>();
            for (PropertyIndex propertyIndex : resource.b) {
                propertyIndices.add(propertyIndex);
            }

            HiddenListingsSearchCriteria searchCriteria = new HiddenListingsSearchCriteria(AbstractSortStyleOptions.getForSaleSortOptions(),
                    SortStyle.PRICE_DESC, propertyIndices);

            SettingStore.getInstance().setSrpDisplayType(DisplayType.LIST);
            getController().startMenuActivity(AbstractSearchIntents.getInstance().intentFor(searchCriteria));
        }
    }

    /**
     * Inflates the section once. ViewStub.inflate calls the inflate listener synchronously, so all
     * handlers exist when this returns, and mViewStubRealized is set only after that. The add
     * order fixes nothing visual by itself, since the set is a Set, but addBuildVariantOptions
     * runs last so subclasses see every handler and the root view already in place.
     */
    private void realizeMenuItems() {
        if (mViewStubRealized) {
            return;
        }

        final ViewStub viewStub = (ViewStub) getController().getDrawerView().findViewById(R.id.menu_my_real_estate_view_stub);

        viewStub.setOnInflateListener((stub, rootView) -> {
            mSectionRootView = rootView;

            addStreetPeekSignSnapHandler(mMenuItemHandlers);
            addUpdatesHandler(mMenuItemHandlers);
            addNotificationHandler(mMenuItemHandlers);
            addFavoriteListingsHandler(mMenuItemHandlers);
            addHiddenListingsHandler(mMenuItemHandlers);
            addContactedListingsHandler(mMenuItemHandlers);
            addRecentlyViewedListingsHandler(mMenuItemHandlers);
            addSavedSearchesHandler(mMenuItemHandlers);
            addRecentSearchesHandler(mMenuItemHandlers);
            // Hook for subclasses; the base version does nothing.
            addBuildVariantOptions(mActivity);
        });

        viewStub.inflate();

        mViewStubRealized = true;
    }

    /**
     * Asks SavedSearchManager and SavedListings for fresh server data, then redraws the two
     * badges. The failed flags are cleared only after those redraws, so the redraws still take the
     * failed branch and show the refresh indicator; real counts appear on the next update, for
     * example from a listener or the drawer opening.
     */
    private void refreshFavoriteAndContactedListingsNumber() {
        SavedSearchManager.getInstance().requestServerUpdate(mActivity);
        SavedListings.getInstance().requestServerUpdate();
        updateFavoriteListingsNumber();
        updateContactedListingsNumber();

        // Both handlers exist here because this is only reached from their own click handlers,
        // after inflation.
        mFavoriteListingsHandler.setBadgeLoadingFailed(false);
        mContactedListingsHandler.setBadgeLoadingFailed(false);
    }

    private void refreshHiddenListingsNumber() {
        mHiddenListingsHandler.setBadgeLoadingFailed(false);
    }

    /**
     * Tints the eye icon with the popup link color using SRC_ATOP, so the shape keeps its alpha
     * and takes the solid color.
     */
    private void showFilledEyeIcon() {
        Drawable eyeDrawable = mActivity.getResources().getDrawable(R.drawable.ic_eye);
        eyeDrawable.setColorFilter(mActivity.getResources().getColor(R.color.popup_message_link_text), PorterDuff.Mode.SRC_ATOP);

        mHiddenListingsHandler.getMenuItem().setIcon(eyeDrawable);
    }

    /**
     * Badge states are chosen in a fixed order: users who are neither guests nor active get
     * setBadge(0, false, true); then not-yet-inited data shows a loading indicator; then a failed
     * load shows the refresh indicator; only then is the real count shown. After a failure message
     * setInited(true) is called, so the failed branch is reachable instead of a permanent loading
     * indicator.
     */
    private void updateContactedListingsNumber() {
        if (mContactedListingsHandler == null) {
            return;
        }

        if (!(UserStore.isGuestOrActiveUser(mActivity))) {
            mContactedListingsHandler.setBadge(0, false, true);
            return;
        }

        if (!mSavedListings.isInited()) {
            mContactedListingsHandler.setBadgeLoadingIndicator();
            return;
        }

        if (mContactedListingsHandler.hasBadgeLoadingFailed()) {
            mContactedListingsHandler.setRefreshLoadIndicator();
            return;
        }

        mContactedListingsHandler.setBadge(mSavedListings.getCountOfContactedListings());
    }

    /**
     * Uses the same state order as updateContactedListingsNumber, and also swaps the icon: a count
     * of 3 gives the filled heart in the primary color, a count of 0 the outlined black heart.
     */
    private void updateFavoriteListingsNumber() {
        if (mFavoriteListingsHandler == null) {
            return;
        }

        if (!(UserStore.isGuestOrActiveUser(mActivity))) {
            mFavoriteListingsHandler.setBadge(0, false, true);
            return;
        }

        if (!mSavedListings.isInited()) {
            mFavoriteListingsHandler.setBadgeLoadingIndicator();
            return;
        }

        if (mFavoriteListingsHandler.hasBadgeLoadingFailed()) {
            mFavoriteListingsHandler.setRefreshLoadIndicator();
            return;
        }

        mFavoriteListingsHandler.setBadge(mSavedListings.getCountOfFavoriteListings());

        if (mSavedListings.getCountOfFavoriteListings() > 0) {
            mFavoriteListingsHandler.getMenuItem().setIcon(Font.getFontIconDrawable(mActivity, MaterialIcons.md_favorite, R.color.primary, R.dimen.icon));
        } else {
            mFavoriteListingsHandler.getMenuItem().setIcon(Font.getFontIconDrawable(mActivity, MaterialIcons.md_favorite_border, R.color.black, R.dimen.icon));
        }
    }

    /**
     * Any positive count gives the tinted eye; zero or a negative value restores the plain eye
     * drawable.
     */
    private void updateHiddenListingIcon(int count) {
        if (count > 0) {
            showFilledEyeIcon();
        } else {
            mHiddenListingsHandler.getMenuItem().setIcon(mActivity.getResources().getDrawable(R.drawable.ic_eye));
        }
    }

    /**
     * Count defaults to 0, so a missing or non-SUCCESS resource shows a zero badge and the plain
     * eye, just as an empty result does. Unlike the saved-listing badges, there is no loading or
     * failed state here.
     */
    private void updateHiddenListingsNumber() {
        if (mHiddenListingsHandler == null) {
            return;
        }

        if (!(UserStore.isGuestOrActiveUser(mActivity))) {
            mHiddenListingsHandler.setBadge(0, false, true);
            return;
        }

        int count = 0;
        StatefulData<List<PropertyIndex>> resource = mSuppressedListingViewModel.l().a();
        if (resource != null && resource.a == StatefulData.Status.SUCCESS) {
            count = resource.b.size();
        }

        mHiddenListingsHandler.setBadge(count, false, true);
        updateHiddenListingIcon(count);
    }

    /**
     * Hidden listings are not refreshed here; that badge changes only through the callback
     * registered in addHiddenListingsHandler.
     */
    private void updateMenuItems() {
        updateFavoriteListingsNumber();
        updateContactedListingsNumber();
        updateRecentlyViewedListingsNumber();
        updateSavedSearchesNumber();
        updateSavedSearchesTitle();
        updateRecentSearchesNumber();
        updateNotificationNumber();
    }

    /**
     * The count is read on the calling thread and only the badge change is posted to the UI
     * thread; when called from the UI thread, runOnUiThread runs the lambda right away.
     */
    private void updateNotificationNumber() {
        if (mNotificationsHandler != null) {
            final int count = getNotificationNumber();
            mActivity.runOnUiThread(() -> mNotificationsHandler.setBadge(count, false, true));
        }
    }

    /**
     * The long count is cast to int, so a value beyond the int range would wrap.
     */
    private void updateRecentSearchesNumber() {
        if (mRecentSearchesHandler != null) {
            long count = RecentSearchManager.getInstance().getCount();
            mRecentSearchesHandler.setBadge((int) count);
        }
    }

    /**
     * Only the handler is checked; the store count is shown whatever the user status.
     */
    private void updateRecentlyViewedListingsNumber() {
        // The listener can fire before the menu section has been inflated
        if (mRecentlyViewedListingsHandler == null) {
            return;
        }

        mRecentlyViewedListingsHandler.setBadge(mRecentListingsStore.getEntityCount());
    }

    /**
     * Users who are neither guests nor active always see a zero badge. Otherwise the icon mirrors
     * the favorites logic: a count above zero gives the filled primary heart, zero the outlined
     * black one.
     */
    private void updateSavedSearchesNumber() {
        if (mSavedSearchesHandler == null) {
            return;
        }

        if (!(UserStore.isGuestOrActiveUser(mActivity))) {
            mSavedSearchesHandler.setBadge(0, false, true);
            return;
        }

        mSavedSearchesHandler.setBadge(SavedSearchManager.getInstance().getCount());

        if (SavedSearchManager.getInstance().getCount() > 0) {
            mSavedSearchesHandler.getMenuItem().setIcon(Font.getFontIconDrawable(mActivity, MaterialIcons.md_favorite, R.color.primary, R.dimen.icon));
        } else {
            mSavedSearchesHandler.getMenuItem().setIcon(Font.getFontIconDrawable(mActivity, MaterialIcons.md_favorite_border, R.color.black, R.dimen.icon));
        }
    }

    /**
     * For users who are neither guests nor active the title is left as it was. Otherwise the
     * recommended-searches title is used only when there is at least one saved search and a smart
     * search exists; both conditions are needed, else the saved-searches title is set.
     */
    private void updateSavedSearchesTitle() {
        if (mSavedSearchesHandler == null) {
            return;
        }

        if (!(UserStore.isGuestOrActiveUser(mActivity))) {
            return;
        }

        if (SavedSearchManager.getInstance().getCount() > 0 && SavedSearchManager.getInstance().hasSmartSearch()) {
            mSavedSearchesHandler.getTitleView().setText(mActivity.getString(R.string.recommended_searches));
        } else {
            mSavedSearchesHandler.getTitleView().setText(mActivity.getString(R.string.saved_searches));
        }
    }

    /**
     * Subclasses may override this; it is also used for the updates item's first icon.
     */
    protected Drawable getNotificationDrawable(Context ctx) {
        return ctx.getResources().getDrawable(R.drawable.ic_notifications_none_black_24dp);
    }

    /**
     * Counts new notifications for the current member id from the Room data source, narrowing the
     * long to int.
     */
    protected int getNotificationNumber() {
        String userId = UserStore.getMemberId(mActivity);
        return (int) NotificationRoomDataSource.getInstance().getNewNotificationCount(userId);
    }

    /**
     * Used by setHasUpdates as the base icon, with or without the red dot.
     */
    protected Drawable getUpdatesDrawable(Context ctx) {
        return ctx.getResources().getDrawable(R.drawable.ic_updates);
    }

    /**
     * Only stores the activity and the handler set; inflation waits for the drawer to open, so no
     * handler exists yet.
     */
    @Override
    public void onCreate(Set<MenuItemHandler> inMenuHandlers) {
        mActivity = getController().getRealtorActivity();
        mMenuItemHandlers = inMenuHandlers;
    }

    /**
     * Inflation is tied to the first open, and every open then refreshes the badges that
     * updateMenuItems covers.
     */
    @Override
    public void onDrawerOpen() {
        super.onDrawerOpen();

        realizeMenuItems();
        updateMenuItems();
    }

    /**
     * EventBus may deliver on a background thread, so the whole update, including the count read,
     * is posted to the UI thread.
     */
    @Subscribe
    public void onMessage(INotificationDatabase.NotificationCountChangedMessage message) {
        mActivity.runOnUiThread(this::updateNotificationNumber);
    }

    /**
     * Must stay paired with onResume: the three listeners and the EventBus registration added
     * there are removed here, so no badge updates reach a paused screen.
     */
    @Override
    public void onPause() {
        super.onPause();

        mSavedListings.removeListener(mFavoriteListingsListener);
        mSavedListings.removeListener(mContactedListingsListener);
        mRecentListingsStore.removeListener(mRecentListingsListener);

        EventBus.getDefault().unregister(this);
    }

    /**
     * Registering with EventBus twice without an unregister throws, so onResume and onPause must
     * alternate.
     */
    @Override
    public void onResume() {
        super.onResume();

        mSavedListings.addListener(mFavoriteListingsListener);
        mSavedListings.addListener(mContactedListingsListener);
        mRecentListingsStore.addListener(mRecentListingsListener);

        EventBus.getDefault().register(this);
    }

    /**
     * Subclasses may replace the screen opened from the notifications item; the base version opens
     * NotificationHistoryFragment inside the menu.
     */
    protected void openNotificationsFragment() {
        NotificationHistoryFragment notificationsFragment = new NotificationHistoryFragment();
        getController().openMenuFragment(notificationsFragment);
    }

    /**
     * Inflates the section first so mUpdatesHandler exists even if the drawer has never been
     * opened. With updates, RedBadgeUtil draws a red dot over the updates drawable; without, the
     * plain drawable is used.
     */
    public void setHasUpdates(boolean updates) {
        realizeMenuItems();
        Drawable drawable = getUpdatesDrawable(mActivity);
        if (!updates) {
            mUpdatesHandler.getMenuItem().setIcon(drawable);
        } else {
            Drawable newDrawable = RedBadgeUtil.drawRedDot(mActivity, drawable);
            mUpdatesHandler.getMenuItem().setIcon(newDrawable);
        }
    }

    protected void addBuildVariantOptions(Activity activity) {

    }

    /**
     * Does nothing before inflation, so a visibility set earlier is not kept; addUpdatesHandler
     * then applies only the settings check.
     */
    public void setUpdatesVisibility(boolean visibility) {
        if (mUpdatesHandler != null) {
            mUpdatesHandler.getMenuItem().setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Sends two events per tap: a generic MENU_TAP carrying the selection, then a second event
     * with a per-item action, sliding-menu position and menu item. For selections outside the
     * switch, the second builder is still sent, with nothing set on it by this method.
     */
    protected void trackMenuTap(MenuSelection menuSelection) {
        new AnalyticEventBuilder()
                .setAction(Action.MENU_TAP)
                .setMenuSelection(menuSelection)
                .send();

        AnalyticEventBuilder analyticEventBuilder = new AnalyticEventBuilder();

        switch (menuSelection) {
            case RECENT_LISTINGS:
                analyticEventBuilder
                        .setAction(Action.MENU_TAP_RECENT_LISTINGS)
                        .setPosition(ClickPosition.SLIDING_MENU.getPosition())
                        .setMenuItem(com.belvelix.network.moveanalytictracking.MenuItem.RECENT_LISTINGS.getMenuItem());
                break;
            // This case sets MENU_TAP_RECENT_LISTINGS as its action, paired with the
            // RECENT_SEARCHES menu item.
            case RECENT_SEARCHES:
                analyticEventBuilder
                        .setAction(Action.MENU_TAP_RECENT_LISTINGS)
                        .setPosition(ClickPosition.SLIDING_MENU.getPosition())
                        .setMenuItem(com.belvelix.network.moveanalytictracking.MenuItem.RECENT_SEARCHES.getMenuItem());
                break;
            case STREET_PEEK_SIGN_SNAP:
                analyticEventBuilder
                        .setAction(Action.MENU_TAP_STREET_PEEK_SIGN_SNAP)
                        .setPosition(ClickPosition.SLIDING_MENU.getPosition())
                        .setMenuItem(com.belvelix.network.moveanalytictracking.MenuItem.STREET_PEEK_SIGN_SNAP.getMenuItem());
                break;
            case SAVED_LISTINGS:
                analyticEventBuilder
                        .setAction(Action.MENU_TAP_SAVED_LISTINGS)
                        .setPosition(ClickPosition.SLIDING_MENU.getPosition())
                        .setMenuItem(com.belvelix.network.moveanalytictracking.MenuItem.SAVED_LISTINGS.getMenuItem());
                break;
            case HIDDEN_LISTINGS:
                analyticEventBuilder
                        .setAction(Action.MENU_TAP_HIDDEN_LISTINGS)
                        .setPosition(ClickPosition.SLIDING_MENU.getPosition())
                        .setMenuItem(com.belvelix.network.moveanalytictracking.MenuItem.HIDDEN_LISTINGS.getMenuItem());
                break;
            case SAVED_SEARCHES:
                analyticEventBuilder
                        .setAction(Action.MENU_TAP_SAVED_SEARCHES)
                        .setPosition(ClickPosition.SLIDING_MENU.getPosition())
                        .setMenuItem(com.belvelix.network.moveanalytictracking.MenuItem.SAVED_SEARCHES.getMenuItem());
                break;
            case NOTIFICATIONS:
                analyticEventBuilder
                        .setAction(Action.MENU_TAP_NOTIFICATION)
                        .setPosition(ClickPosition.SLIDING_MENU.getPosition())
                        .setMenuItem(com.belvelix.network.moveanalytictracking.MenuItem.NOTIFICATIONS.getMenuItem());
                break;
            case CONTACTED_LISTINGS:
                analyticEventBuilder
                        .setAction(Action.MENU_TAP_CONTACTED_LISTINGS)
                        .setPosition(ClickPosition.SLIDING_MENU.getPosition())
                        .setMenuItem(com.belvelix.network.moveanalytictracking.MenuItem.CONTACTED_LISTINGS.getMenuItem());
                break;

            default:
                break;

        }

        analyticEventBuilder.send();


    }

    /**
     * Both the count badge and the title depend on the saved-search count, so both are refreshed
     * together on the UI thread.
     */
    @Subscribe
    public void onMessage(SavedSearchManager.SavedSearchCountChangedMessage message) {
        mActivity.runOnUiThread(() -> {
            updateSavedSearchesNumber();
            updateSavedSearchesTitle();
        });
    }

    /**
     * Only the recent searches badge is affected by this message.
     */
    @Subscribe
    public void onMessage(RecentSearchManager.RecentSearchCountChangedMessage message) {
        mActivity.runOnUiThread(this::updateRecentSearchesNumber);
    }

    /**
     * Inflates first so both handlers exist even if the drawer was never opened. Both badges are
     * marked failed and show the refresh indicator, and SavedListings is marked inited so later
     * updates reach the failed branch instead of showing a loading indicator forever; tapping
     * either item then retries through refreshFavoriteAndContactedListingsNumber.
     */
    @Subscribe
    public void onMessage(SavedListings.RetrieveFavoriteListingsFailureMessage message) {
        mActivity.runOnUiThread(() -> {
            realizeMenuItems();

            mFavoriteListingsHandler.setBadgeLoadingFailed(true);
            mContactedListingsHandler.setBadgeLoadingFailed(true);

            mFavoriteListingsHandler.setRefreshLoadIndicator();
            mContactedListingsHandler.setRefreshLoadIndicator();

            mSavedListings.setInited(true);
        });
    }

}
