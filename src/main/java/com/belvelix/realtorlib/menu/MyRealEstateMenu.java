/*
 * Runs the "my real estate" section of the menu drawer, which has no section view of its own.
 * onCreate builds badge handlers for saved listings, recently viewed listings, saved searches and
 * recent searches, plus a plain entry for the main screen. It also wires the sign-in and join
 * buttons and collects the views tagged to depend on sign-in. Five store singletons are captured
 * as fields. onResume subscribes one listener to each store and refreshes everything at once, and
 * onPause unsubscribes them all. Each listener then redraws only the badge or views tied to its
 * own store.
 */
package com.belvelix.realtorlib.menu;

import android.view.View;
import android.view.ViewGroup;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.account.RegisterDialog;
import com.belvelix.realtorlib.account.SavedListings;
import com.belvelix.realtorlib.account.SignInDialog;
import com.belvelix.realtorlib.prefs.CurrentUserStore;
import com.belvelix.realtorlib.prefs.RecentListingsStore;
import com.belvelix.realtorlib.prefs.RecentSearches;
import com.belvelix.realtorlib.realestate.MyRealEstateActivity;
import com.belvelix.realtorlib.search.SavedSearches;
import com.belvelix.realtorlib.search.SearchResultsActivity;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.ObjectHolder;
import com.belvelix.realtorlib.util.OnChange;
import com.belvelix.realtorlib.util.RealtorActivity;
import com.belvelix.realtorlib.util.ViewUtil;

import java.util.List;
import java.util.Set;

class MyRealEstateMenu extends MenuSectionHandler {

    /**
     * Views carrying this tag are shown only while signed out; the tag on the next line marks the
     * opposite set.
     */
    private static final String GONE_IF_SIGNED_IN = "GoneIfSignedIn";
    private static final String VISIBLE_IF_SIGNED_IN = "VisibleIfSignedIn";

    private MenuItemHandler.BadgeHandler savedListingsHandler;
    private MenuItemHandler.BadgeHandler recentlyViewedListingsHandler;
    private MenuItemHandler.BadgeHandler savedSearchesHandler;
    private MenuItemHandler.BadgeHandler recentSearchesHandler;
    private ObjectHolder<List<View>> visibleIfSignedIn;
    private ObjectHolder<List<View>> goneIfSignedIn;

    MyRealEstateMenu(MenuDrawerController controller) {
        // this section has no section view of its own
        super(controller, -1);
    }

    /**
     * The five singletons are fetched once per instance, and every handler, listener and update
     * method reads these same references.
     */
    SavedSearches savedSearches = SavedSearches.getInstance();
    SavedListings savedListings = SavedListings.getInstance();
    RecentListingsStore recentListingsStore = RecentListingsStore.getInstance();
    CurrentUserStore currentUserStore = CurrentUserStore.getInstance();
    RecentSearches recentSearches = RecentSearches.getInstance();

    @Override
    public void onCreate(Set<MenuItemHandler> menuItemHnadlerList) {

        savedListingsHandler = new MenuItemHandler.BadgeHandler(this, R.id.menu_item_saved_listings) {
            @Override
            public void onClick(View v) {
                getController().startMenuActivity(
                        SearchResultsActivity.intentForSavedListings(savedListings), this);
            }
        };
        menuItemHnadlerList.add(savedListingsHandler);

        recentlyViewedListingsHandler = new MenuItemHandler.BadgeHandler(this, R.id.menu_item_recently_viewed_listings) {
            @Override
            public void onClick(View v) {
                getController().startMenuActivity(
                        SearchResultsActivity.intentForRecentlyViewedListings(recentListingsStore.getIdItems()), this);
            }
        };
        menuItemHnadlerList.add(recentlyViewedListingsHandler);

        savedSearchesHandler = new MenuItemHandler.BadgeHandler(this, R.id.menu_item_saved_searches) {
            @Override
            public void onClick(View v) {
                getController().startMenuActivity(
                        MyRealEstateActivity.intentForSavedSearches(), this);
            }
        };
        menuItemHnadlerList.add(savedSearchesHandler);

        recentSearchesHandler = new MenuItemHandler.BadgeHandler(this, R.id.menu_item_recent_searches) {
            @Override
            public void onClick(View v) {
                getController().startMenuActivity(
                        MyRealEstateActivity.intentForRecentSearches(), this);
            }
        };
        menuItemHnadlerList.add(recentSearchesHandler);

        // Not kept in a field, because it has no badge to update; it also answers isDefaultStarter
        // with true only for a MyRealEstateActivity instance.
        menuItemHnadlerList.add(new MenuItemHandler(this, R.id.menu_item_my_real_estate) {
            @Override
            public void onClick(View v) {
                getController().startMenuActivity(MyRealEstateActivity.intentFor(), this);
            }

            @Override
            public boolean isDefaultStarter(RealtorActivity activity) {
                return activity instanceof MyRealEstateActivity;
            }
        });

        // findViewById returns null if a button id is missing from the menu view, which would
        // throw when setting its listener.
        final ViewGroup mv = (ViewGroup) MyRealEstateMenu.this.getController().menuDrawer.getMenuView();
        mv.findViewById(R.id.menu_sign_in_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SignInDialog signInDialog = new SignInDialog(MyRealEstateMenu.this.getController().rdcActivity.getActivity());
                // The finish listener is attached before show, so a completed sign-in closes the
                // drawer.
                signInDialog.setOnSignInFinishedListener(signInFinishedListener);
                Dialogs.registerDialog(signInDialog);
                // A null page name is passed for both dialogs opened from the drawer.
                signInDialog.setCallerPageName(null);
                signInDialog.show();
            }
        });

        mv.findViewById(R.id.menu_join_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterDialog registerdialog = new RegisterDialog(MyRealEstateMenu.this.getController().rdcActivity.getActivity());
                // Uses the same finish listener as sign-in, so a completed registration also
                // closes the drawer.
                registerdialog.setOnSignInFinishedListener(signInFinishedListener);
                Dialogs.registerDialog(registerdialog);
                registerdialog.setCallerPageName(null);
                registerdialog.show();
            }
        });

        visibleIfSignedIn = new ObjectHolder<List<View>>();
        // As with the other tag, this lookup runs only once, during creation.
        this.visibleIfSignedIn.set(ViewUtil.getViewsByTag(mv, VISIBLE_IF_SIGNED_IN));

        goneIfSignedIn = new ObjectHolder<List<View>>();
        this.goneIfSignedIn.set(ViewUtil.getViewsByTag(mv, GONE_IF_SIGNED_IN));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are attached first and the five updates follow, so a change arriving in
        // between is still drawn.
        currentUserStore.addListener(userStoreListener);
        savedSearches.addListener(savedSearchesListener);
        savedListings.addListener(savedListingsListener);
        recentListingsStore.addListener(recentListingsListener);
        recentSearches.addListener(recentSearchesListener);

        // These calls repeat what the listeners do, covering any store changes made while the
        // section was paused.
        updateSignInContext();
        updateSavedListingsNumber();
        updateRecentlyViewedListingsNumber();
        updateSavedSearchesNumber();
        updateRecentSearchesNumber();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each removal mirrors an add in onResume, and both lists must stay paired when stores are
        // added.
        currentUserStore.removeListener(userStoreListener);
        savedSearches.removeListener(savedSearchesListener);
        savedListings.removeListener(savedListingsListener);
        recentListingsStore.removeListener(recentListingsListener);
        recentSearches.removeListener(recentSearchesListener);
    }

    /**
     * Each listener ignores its argument and reads the captured field instead, which refers to the
     * same singleton.
     */
    OnChange.Listener<CurrentUserStore> userStoreListener = new OnChange.Listener<CurrentUserStore>() {
        @Override
        public void onChange(CurrentUserStore object) {
            updateSignInContext();
        }
    };

    OnChange.Listener<SavedSearches> savedSearchesListener = new OnChange.Listener<SavedSearches>() {
        @Override
        public void onChange(SavedSearches object) {
            updateSavedSearchesNumber();
        }
    };

    OnChange.Listener<SavedListings> savedListingsListener = new OnChange.Listener<SavedListings>() {
        @Override
        public void onChange(SavedListings object) {
            updateSavedListingsNumber();
        }
    };

    OnChange.Listener<RecentSearches> recentSearchesListener = new OnChange.Listener<RecentSearches>() {
        @Override
        public void onChange(RecentSearches object) {
            updateRecentSearchesNumber();
        }
    };

    OnChange.Listener<RecentListingsStore> recentListingsListener = new OnChange.Listener<RecentListingsStore>() {
        @Override
        public void onChange(RecentListingsStore object) {
            updateRecentlyViewedListingsNumber();
        }
    };

    /**
     * For example, signedIn true passes true for the VisibleIfSignedIn views and false for the
     * GoneIfSignedIn views; signing out flips both.
     */
    void updateSignInContext() {
        boolean signedIn = currentUserStore.isSignedIn();
        ViewUtil.setVisibility(signedIn, visibleIfSignedIn.get());
        ViewUtil.setVisibility(!signedIn, goneIfSignedIn.get());
    }

    void updateSavedListingsNumber() {
        // Until the store is initialised, the badge shows a loading indicator instead of a
        // possibly wrong size.
        if (!savedListings.isInited()) {
            savedListingsHandler.setBadgeLoadingIndicator();
        } else {
            savedListingsHandler.setBadge(savedListings.size());
        }
    }

    void updateRecentlyViewedListingsNumber() {
        // No initialisation check here, so the count is shown as soon as the section resumes.
        recentlyViewedListingsHandler.setBadge(recentListingsStore.getCount());
    }

    void updateSavedSearchesNumber() {
        // Follows the same loading rule as saved listings, but the badge value comes from getCount
        // rather than size.
        if (!savedSearches.isInited()) {
            savedSearchesHandler.setBadgeLoadingIndicator();
        } else {
            savedSearchesHandler.setBadge(savedSearches.getCount());
        }
    }

    void updateRecentSearchesNumber() {
        recentSearchesHandler.setBadge(recentSearches.getCount());
    }

    SignInDialog.OnSignInFinishedListener signInFinishedListener = new SignInDialog
            .OnSignInFinishedListener() {
        @Override
        public void onSignInFinished() {
            // The drawer closes only when sign-in or registration completes.
            getController().menuDrawer.closeMenu();
        }

        @Override
        public void onSignInCancelled() {
        }
    };

}
