/*
 * Builds the "searches near me" section of the side drawer. On the first drawer open it inflates a
 * ViewStub and wires four items: start a new search, for sale, recently sold and for rent. A tap
 * does not act right away. It restarts the search performance timer and pushes its handler into
 * one shared PublishSubject, which is debounced and then handled on the main thread to send
 * analytics and either reset the search screen or launch a search. onCreate must run before the
 * first onDrawerOpen, because inflating adds handlers to the set and reads the activity that
 * onCreate stores.
 */
package com.belvelix.realtor.menu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;

import com.joanzapata.iconify.Icon;
import com.belvelix.realtor.logger.firebase.FirebaseNonFatalErrorHandler;
import com.belvelix.androidlib.fonts.Font;
import com.belvelix.androidlib.fonts.RdcFontIcons;
import com.belvelix.androidlib.presentation.ui.util.Toast;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.moveanalytictracking.ClickPosition;
import com.belvelix.realtor.R;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria;
import com.belvelix.realtor.search.criteria.FormSearchCriteria;
import com.belvelix.realtor.search.criteria.SearchCriteriaProvider;
import com.belvelix.realtor.search.results.AbstractSearchIntents;
import com.belvelix.realtor.search.results.SearchContainer;
import com.belvelix.realtor.search.results.activity.SearchResultsActivity;
import com.belvelix.realtor.util.RealtorActivity;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public abstract class AbstractSearchesNearMeMenu extends MenuSectionHandler {

    /**
     * Debounce window shared by all four items. A tap is only handled once 300 ms pass with no
     * further tap in this section.
     */
    private static final int DELAY_BETWEEN_CLICKS_MILLIS = 300;

    /**
     * Host activity stored in onCreate. It is read for its current search criteria and passed to
     * each MenuItemHandler.
     */
    private RealtorActivity mActivity;
    /**
     * Set supplied by the caller in onCreate; every handler built in initializeHandlers is added
     * to it.
     */
    private Set<MenuItemHandler> mMenuItemHandlers;

    /**
     * A ViewStub can be inflated only once, and after inflating it is no longer in the drawer.
     * This flag stops a second drawer open from looking it up and inflating it again.
     */
    private boolean mViewStubRealized = false;
    /**
     * Inflated section view, used only to post the delayed clearing of the search text.
     */
    private View mSectionRootView;

    AbstractSearchesNearMeMenu(AbstractMenuDrawerController controller) {
        super(controller, -1);
    }

    /**
     * Returns null unless the host provides criteria and they are form criteria. A null result
     * makes the three intent builders below fall back to recent or nearby searches.
     */
    private FormSearchCriteria getCurrentSearchCriteria() {

        if (mActivity instanceof SearchCriteriaProvider) {

            AbstractSearchCriteria abstractSearchCriteria = ((SearchCriteriaProvider) mActivity).getSearchCriteria();

            if (abstractSearchCriteria instanceof FormSearchCriteria) {
                return (FormSearchCriteria) abstractSearchCriteria;
            }
        }

        return null;
    }

    /**
     * With form criteria the rental search reuses them; without them it asks for a recent or
     * nearby rental intent. A null intent from either path is treated as needing a location.
     */
    private Intent getForRentIntent() {
        FormSearchCriteria searchCriteria = getCurrentSearchCriteria();
        return (searchCriteria != null) ?
                AbstractSearchIntents.getInstance().getSearchIntentForRent(searchCriteria) :
                AbstractSearchIntents.getInstance().intentForRecentOrNearbyRentals();
    }

    private Intent getForSaleIntent() {
        FormSearchCriteria searchCriteria = getCurrentSearchCriteria();
        return (searchCriteria != null) ?
                AbstractSearchIntents.getInstance().getSearchIntentForSale(searchCriteria) :
                AbstractSearchIntents.getInstance().intentForRecentOrNearbyForSale();
    }

    /**
     * Gives a font icon the shared icon colour and size; only the for-rent item uses it.
     */
    private Drawable getIcon(Icon icon) {
        return Font.getFontIconDrawable(getController().getRealtorActivity(),
                icon,
                R.color.icon,
                R.dimen.icon);
    }

    private Intent getRecentlySoldIntent() {
        FormSearchCriteria searchCriteria = getCurrentSearchCriteria();
        return (searchCriteria != null) ?
                AbstractSearchIntents.getInstance().getSearchIntentForRecentlySold(searchCriteria) :
                AbstractSearchIntents.getInstance().intentForRecentOrNearbySold();
    }

    /**
     * Runs from the ViewStub inflate listener with the newly inflated section. Each block binds a
     * handler to one item id, sets its icon and registers it. All clicks feed the same subject, so
     * the debounce applies across items.
     */
    private void initializeHandlers(View rootView) {
        // One subject for all items: tapping For Sale and then For Rent 200 ms later handles only
        // For Rent.
        PublishSubject<MenuItemHandler> subject = PublishSubject.create();

        {
            MenuItemHandler menuItemHandler = new MenuItemHandler(rootView, AbstractMenuDrawerController.SideMenuSelection.START_NEW_SEARCH.getResourceId(), mActivity) {

                @Override
                public boolean isDefaultStarter(RealtorActivity activity) {
                    return activity instanceof SearchResultsActivity;
                }

                @Override
                public void onClick(View v) {
                    // The timer restarts on every tap, including taps the debounce later drops.
                    MainApplication.getDangerousTimerManager().clearAndRestartTimer(Action.PERFORMANCE_SEARCH);
                    subject.onNext(this);
                }
            };

            menuItemHandler.getMenuItem().setIcon(Font.getFontIconDrawable(getController().mRdcActivity,
                    RdcFontIcons.rdc_new_search,
                    R.color.icon,
                    R.dimen.icon));
            mMenuItemHandlers.add(menuItemHandler);
        }

        {
            MenuItemHandler menuItemHandler = new MenuItemHandler(rootView, AbstractMenuDrawerController.SideMenuSelection.FOR_SALE.getResourceId(), mActivity) {

                @Override
                public boolean isDefaultStarter(RealtorActivity activity) {
                    return activity instanceof SearchResultsActivity;
                }

                @Override
                public void onClick(View v) {
                    // If the controller refuses the selection change, the tap is dropped: no timer
                    // restart and no emission. Start new search never asks the controller.
                    if (!getController().changeMenuSelection(AbstractMenuDrawerController.SideMenuSelection.FOR_SALE)) {
                        return;
                    }

                    MainApplication.getDangerousTimerManager().clearAndRestartTimer(Action.PERFORMANCE_SEARCH);

                    subject.onNext(this);
                }
            };

            menuItemHandler.getMenuItem().setIcon(Font.getFontIconDrawable(getController().mRdcActivity,
                    RdcFontIcons.rdc_forsale,
                    R.color.icon,
                    R.dimen.icon));
            mMenuItemHandlers.add(menuItemHandler);
        }

        {
            // Recently sold and for rent do not override isDefaultStarter, so they keep the
            // MenuItemHandler behaviour.
            MenuItemHandler menuItemHandler = new MenuItemHandler(rootView, AbstractMenuDrawerController.SideMenuSelection.RECENTLY_SOLD.getResourceId(), mActivity) {
                @Override
                public void onClick(View v) {

                    if (!getController().changeMenuSelection(AbstractMenuDrawerController.SideMenuSelection.RECENTLY_SOLD)) {
                        return;
                    }

                    MainApplication.getDangerousTimerManager().clearAndRestartTimer(Action.PERFORMANCE_SEARCH);
                    subject.onNext(this);
                }
            };

            menuItemHandler.getMenuItem().setIcon(Font.getFontIconDrawable(getController().mRdcActivity,
                    RdcFontIcons.rdc_sold,
                    R.color.icon,
                    R.dimen.icon));
            mMenuItemHandlers.add(menuItemHandler);
        }

        {
            MenuItemHandler menuItemHandler = new MenuItemHandler(rootView, AbstractMenuDrawerController.SideMenuSelection.FOR_RENT.getResourceId(), mActivity) {
                @Override
                public void onClick(View v) {

                    if (!getController().changeMenuSelection(AbstractMenuDrawerController.SideMenuSelection.FOR_RENT)) {
                        return;
                    }

                    MainApplication.getDangerousTimerManager().clearAndRestartTimer(Action.PERFORMANCE_SEARCH);

                    subject.onNext(this);
                }
            };

            menuItemHandler.getMenuItem().setIcon(getIcon(RdcFontIcons.rdc_rent));
            mMenuItemHandlers.add(menuItemHandler);
        }

        // only the last of several rapid taps is handled
        subject
                .debounce(DELAY_BETWEEN_CLICKS_MILLIS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(menuItemHandler -> {

                    // The emitted handler is matched by its item id against each SideMenuSelection
                    // resource id.
                    if (menuItemHandler.getId() == AbstractMenuDrawerController.SideMenuSelection.START_NEW_SEARCH.getResourceId()) {

                        trackMenuTap(AbstractMenuDrawerController.SideMenuSelection.START_NEW_SEARCH);

                        // The drawer is closed before the host check, so it closes even when the
                        // host is not a results screen.
                        getController().closeDrawer();

                        // Only valid while the drawer's host is a SearchResultsActivity. Any other
                        // host is skipped, so the subscription keeps handling later taps.
                        if (!(getController().mRdcActivity instanceof SearchResultsActivity)) {
                            return;
                        }
                        SearchResultsActivity searchResultsActivity = (SearchResultsActivity) getController().mRdcActivity;
                        searchResultsActivity.getSrpSearchPanel().slideUpDownSearchPanel().clearFiltersForNextSearch();

                        // The search text is cleared 100 ms later through the section view's
                        // message queue, not in the same step as the filter reset.
                        mSectionRootView.postDelayed(() -> {
                            searchResultsActivity.getSrpToolbarHandler().setSearchText("");
                        }, 100);

                    } else if (menuItemHandler.getId() == AbstractMenuDrawerController.SideMenuSelection.FOR_SALE.getResourceId()) {
                        trackMenuTap(AbstractMenuDrawerController.SideMenuSelection.FOR_SALE);
                        // A null intent goes to checkLocationNeeded instead of being started.
                        startActivityIfLocationNotNeeded(getForSaleIntent());

                    } else if (menuItemHandler.getId() == AbstractMenuDrawerController.SideMenuSelection.RECENTLY_SOLD.getResourceId()) {
                        trackMenuTap(AbstractMenuDrawerController.SideMenuSelection.RECENTLY_SOLD);
                        startActivityIfLocationNotNeeded(getRecentlySoldIntent());

                    } else if (menuItemHandler.getId() == AbstractMenuDrawerController.SideMenuSelection.FOR_RENT.getResourceId()) {
                        trackMenuTap(AbstractMenuDrawerController.SideMenuSelection.FOR_RENT);
                        startActivityIfLocationNotNeeded(getForRentIntent());
                    }
                }, FirebaseNonFatalErrorHandler.onError);
    }

    /**
     * A null intent means no search could be built, so the user is prompted for a location where
     * the host supports it. The boolean from checkLocationNeeded is ignored.
     */
    private void startActivityIfLocationNotNeeded(Intent intent) {
        if (intent == null) {
            checkLocationNeeded();
        } else {
            getController().startMenuActivity(intent);
        }
    }

    /**
     * Maps a selection to one analytics event: its own action and menu item, plus the sliding-menu
     * click position.
     */
    private void trackMenuTap(AbstractMenuDrawerController.SideMenuSelection selection) {

        AnalyticEventBuilder analyticEventBuilder = new AnalyticEventBuilder();
        switch (selection) {
            case START_NEW_SEARCH:
                analyticEventBuilder.setAction(Action.MENU_TAP_START_NEW_SEARCH)
                        .setPosition(ClickPosition.SLIDING_MENU.getPosition())
                        .setMenuItem(com.belvelix.network.moveanalytictracking.MenuItem.START_A_NEW_SEARCH.getMenuItem());
                break;
            case FOR_SALE:
                analyticEventBuilder.setAction(Action.MENU_TAP_FOR_SALE)
                        .setPosition(ClickPosition.SLIDING_MENU.getPosition())
                        .setMenuItem(com.belvelix.network.moveanalytictracking.MenuItem.FOR_SALE.getMenuItem());
                break;
            case FOR_RENT:
                analyticEventBuilder.setAction(Action.MENU_TAP_FOR_RENT)
                        .setPosition(ClickPosition.SLIDING_MENU.getPosition())
                        .setMenuItem(com.belvelix.network.moveanalytictracking.MenuItem.FOR_RENT.getMenuItem());
                break;
            case RECENTLY_SOLD:
                analyticEventBuilder.setAction(Action.MENU_TAP_RECENTLY_SOLD)
                        .setPosition(ClickPosition.SLIDING_MENU.getPosition())
                        .setMenuItem(com.belvelix.network.moveanalytictracking.MenuItem.RECENTLY_SOLD.getMenuItem());
                break;
            default:
                break;
        }
        // Sent after the switch for every selection passed in.
        analyticEventBuilder.send();
    }

    /**
     * check to see if the current activity is a search container and will handle asking
     * the user for a location if it is needed
     *
     * @return if a location is needed
     */
    protected boolean checkLocationNeeded() {
        // Does nothing and returns false when there is no activity or the activity is not a
        // SearchContainer.
        Activity activity = getController().mRdcActivity;
        if (activity != null) {
            if (activity instanceof SearchContainer) {
                // if the drawer is open, close it
                getController().closeDrawer();

                // display a toast
                Toast toast = Toast.makeText(activity, activity.getResources().getString(R.string.please_enter_your_location_above), 1);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

                // open the location query
                ((SearchContainer) activity).onLocationNeededFromUser();
                return true;
            }
        }

        return false;
    }

    @Override
    public void onCreate(Set<MenuItemHandler> menuItemHandlers) {
        // Must run before the first drawer open, since inflating adds to this set.
        mMenuItemHandlers = menuItemHandlers;
        mActivity = getController().getRealtorActivity();
    }

    @Override
    public void onDrawerOpen() {
        super.onDrawerOpen();
        // Inflation is deferred until the drawer first opens and is then skipped by the flag.
        realizeMenuItems();
    }

    protected void realizeMenuItems() {
        if (mViewStubRealized) {
            return;
        }

        ViewStub viewStub = (ViewStub) getController().getDrawerView().findViewById(R.id.menu_searches_near_me_view_stub);
        // The listener is set before inflate because it fires during inflate, so the handlers
        // exist before inflate returns.
        viewStub.setOnInflateListener((stub, inflated) -> {
            initializeHandlers(inflated);
        });

        mSectionRootView = viewStub.inflate();
        // Set only after a successful inflate, so an exception from inflate leaves the section to
        // be tried again on the next open.
        mViewStubRealized = true;
    }
}
