/*
 * Builds the company section of the side drawer. On the first drawer open it inflates a ViewStub
 * and wires five items: accessibility, feedback, rate the app, list a rental and settings. Each
 * tap sends its own analytics event and opens a screen, a fragment or an external link right away,
 * with no debounce. onCreate must run before the first onDrawerOpen, because inflating adds
 * handlers to the set and reads the activity stored there.
 */
package com.belvelix.realtor.menu;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewStub;

import com.joanzapata.iconify.fonts.MaterialIcons;
import com.belvelix.androidlib.fonts.Font;
import com.belvelix.androidlib.fonts.RdcFontIcons;
import com.belvelix.flutterlib.infrastructure.FlutterLauncher;
import com.belvelix.flutterlib.infrastructure.FlutterUtilKt;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.legacyAnalytics.Edw;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.moveanalytictracking.ClickPosition;
import com.belvelix.realtor.R;
import com.belvelix.realtor.accessibility.AccessibilityActivity;
import com.belvelix.realtor.settings.SettingsFragment;
import com.belvelix.realtor.util.RealtorActivity;
import com.belvelix.settings.Settings;

import java.util.Set;

public class CompanyMenu extends MenuSectionHandler {

    /**
     * Store URI prefix; the app's package name is appended to it in the rate-app handler.
     */
    private static final String GOOGLE_PLAY_URI = "market://details?id=";

    /**
     * Host activity stored in onCreate and passed to each MenuItemHandler.
     */
    private RealtorActivity mActivity;

    /**
     * Set supplied by the caller in onCreate; every handler built in initializeHandlers is added
     * to it.
     */
    private Set<MenuItemHandler> mMenuItemHandlers;

    /**
     * Stops a second drawer open from looking up and inflating the ViewStub, which can be inflated
     * only once.
     */
    private boolean mViewStubRealized = false;

    CompanyMenu(AbstractMenuDrawerController controller) {
        super(controller, -1);
    }


    /**
     * Runs from the ViewStub inflate listener with the inflated section; each block binds a
     * handler to one item id, sets its icon and registers it.
     */
    private void initializeHandlers(View rootView) {
        {
            MenuItemHandler menuItemHandler = new MenuItemHandler(rootView, R.id.menu_item_accessibility, mActivity) {
                @Override
                public void onClick(View v) {
                    // Started from the tapped view's context, not through the controller; the tap
                    // is tracked after the launch.
                    Intent intent = new Intent(v.getContext(), AccessibilityActivity.class);
                    v.getContext().startActivity(intent);

                    trackMenuTap(com.belvelix.network.moveanalytictracking.MenuItem.ACCESSIBILITY);
                }
            };

            menuItemHandler.getMenuItem().setIcon(Font.getFontIconDrawable(getController().mRdcActivity,
                    MaterialIcons.md_accessibility,
                    R.color.icon,
                    R.dimen.icon));
            mMenuItemHandlers.add(menuItemHandler);
        }

        {
            MenuItemHandler menuItemHandler = new MenuItemHandler(rootView, R.id.menu_item_feedback, mActivity) {
                @Override
                public void onClick(View v) {

                    trackMenuTap(com.belvelix.network.moveanalytictracking.MenuItem.FEEDBACK);
                    // The tap is tracked whether or not Flutter is available, but feedback only
                    // opens when it is. A null search id or device id is passed as an empty
                    // string.
                    if (FlutterUtilKt.isFlutterAvailable(v.getContext())) {
                        new FlutterLauncher().openUserFeedback(
                                v.getContext(),
                                (Edw.getSearchId() != null) ? Edw.getSearchId() : "",
                                Settings.getDeviceId(v.getContext()) != null ? Settings.getDeviceId(v.getContext()) : ""
                        );
                    }
                }
            };

            menuItemHandler.getMenuItem().setIcon(Font.getFontIconDrawable(getController().mRdcActivity,
                    MaterialIcons.md_feedback,
                    R.color.icon,
                    R.dimen.icon));
            mMenuItemHandlers.add(menuItemHandler);
        }

        {
            MenuItemHandler menuItemHandler = new MenuItemHandler(rootView, R.id.menu_item_rate_app, mActivity) {
                @Override
                public void onClick(View v) {

                    trackMenuTap(com.belvelix.network.moveanalytictracking.MenuItem.RATE_THIS_APP);

                    Uri uri = Uri.parse(GOOGLE_PLAY_URI + getController().mRdcActivity.getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    // resolveActivity returns null when no installed app handles the store URI.
                    // The tap is then only tracked, and nothing opens.
                    if (goToMarket.resolveActivity(getController().getRealtorActivity().getPackageManager()) != null) {
                        getController().startMenuActivity(goToMarket);
                    }
                }
            };

            menuItemHandler.getMenuItem().setIcon(Font.getFontIconDrawable(getController().mRdcActivity,
                    MaterialIcons.md_thumb_up,
                    R.color.icon,
                    R.dimen.icon));
            mMenuItemHandlers.add(menuItemHandler);
        }

        {
            MenuItemHandler menuItemHandler = new MenuItemHandler(rootView, R.id.menu_item_list_rental, mActivity) {
                @Override
                public void onClick(View v) {

                    // The link comes from a string resource. It is opened through mCurrentActivity
                    // directly, not the controller, and only if some app can handle it.
                    String postRentalLink = mCurrentActivity.getString(R.string.post_rental_link);
                    trackMenuTap(com.belvelix.network.moveanalytictracking.MenuItem.LIST_A_RENTAL);
                    Uri uri = Uri.parse(postRentalLink);

                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
                    if (browserIntent.resolveActivity(mCurrentActivity.getPackageManager()) != null) {
                        mCurrentActivity.startActivity(browserIntent);
                    }
                }
            };

            menuItemHandler.getMenuItem().setIcon(Font.getFontIconDrawable(getController().mRdcActivity,
                    RdcFontIcons.rdc_rent,
                    R.color.icon,
                    R.dimen.icon));
            mMenuItemHandlers.add(menuItemHandler);
        }

        {
            MenuItemHandler menuItemHandler = new MenuItemHandler(rootView, R.id.menu_item_settings, mActivity) {
                @Override
                public void onClick(View v) {

                    trackMenuTap(com.belvelix.network.moveanalytictracking.MenuItem.SETTINGS);

                    // The drawer is closed before the settings fragment is opened through the
                    // controller.
                    getController().closeDrawer();

                    SettingsFragment settingsFragment = new SettingsFragment();

                    getController().openMenuFragment(settingsFragment);
                }
            };

            menuItemHandler.getMenuItem().setIcon(Font.getFontIconDrawable(getController().mRdcActivity,
                    MaterialIcons.md_settings,
                    R.color.icon,
                    R.dimen.icon));
            mMenuItemHandlers.add(menuItemHandler);
        }

    }

    private void realizeViewStub() {
        if (mViewStubRealized) {
            return;
        }

        ViewStub viewStub = (ViewStub) getController().getDrawerView().findViewById(R.id.menu_company_view_stub);
        // Set before inflate because the listener fires during inflate, so the handlers exist
        // before inflate returns.
        viewStub.setOnInflateListener((stub, inflated) -> {
            initializeHandlers(inflated);
        });

        viewStub.inflate();
        mViewStubRealized = true;
    }


    /**
     * Maps a menu item to one analytics event with its own action, the same menu item and the
     * sliding-menu position. The event is sent after the switch.
     */
    private void trackMenuTap(com.belvelix.network.moveanalytictracking.MenuItem menuItem) {

        AnalyticEventBuilder analyticEventBuilder = new AnalyticEventBuilder();
        switch (menuItem) {
            case RATE_THIS_APP:
                analyticEventBuilder.setAction(Action.CLICKED_RATE_APP)
                        .setPosition(ClickPosition.SLIDING_MENU.getPosition())
                        .setMenuItem(com.belvelix.network.moveanalytictracking.MenuItem.RATE_THIS_APP.getMenuItem());
                break;
            case FEEDBACK:
                analyticEventBuilder.setAction(Action.CLICKED_SUBMIT_FEEDBACK)
                        .setPosition(ClickPosition.SLIDING_MENU.getPosition())
                        .setMenuItem(com.belvelix.network.moveanalytictracking.MenuItem.FEEDBACK.getMenuItem());
                break;
            case ACCESSIBILITY:
                analyticEventBuilder.setAction(Action.CLICKED_ACCESSIBILITY)
                        .setPosition(ClickPosition.SLIDING_MENU.getPosition())
                        .setMenuItem(com.belvelix.network.moveanalytictracking.MenuItem.ACCESSIBILITY.getMenuItem());
                break;
            case LIST_A_RENTAL:
                analyticEventBuilder.setAction(Action.CLICKED_LIST_A_RENTAL)
                        .setPosition(ClickPosition.SLIDING_MENU.getPosition())
                        .setMenuItem(com.belvelix.network.moveanalytictracking.MenuItem.LIST_A_RENTAL.getMenuItem());
                break;
            case SETTINGS:
                analyticEventBuilder.setAction(Action.CLICKED_SETTINGS)
                        .setPosition(ClickPosition.SLIDING_MENU.getPosition())
                        .setMenuItem(com.belvelix.network.moveanalytictracking.MenuItem.SETTINGS.getMenuItem());
                break;
            default:
                break;
        }
        analyticEventBuilder.send();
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
        // Inflation happens on the first open only; later opens return early.
        realizeViewStub();
    }


}
