/*
 * Builds a collapsible mortgage section of the sliding menu. onCreate looks up the section header,
 * its expand icon and six item views under the root view given to the constructor. It wires five
 * items to open a web page and send an analytics event, and wires the header to show or hide all
 * the items. The expanded state lives in mIsExpanded, which the header listener reads and flips on
 * each click. The monthly cost item is different: it sends its event and then launches a Flutter
 * screen only when canLaunchFlutter allows it.
 */
package com.belvelix.realtor.menu;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvelix.flutterlib.infrastructure.FlutterLauncher;
import com.belvelix.flutterlib.infrastructure.FlutterUtilKt;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.ldplib.utils.WebLink;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.moveanalytictracking.ClickAction;
import com.belvelix.realtor_core.network.moveanalytictracking.ClickPosition;
import com.belvelix.realtor.R;
import com.belvelix.realtor.util.RecentSearchUtil;
import com.belvelix.settings.Settings;

import java.util.Set;

public class ExpandableMortgageMenu extends MenuSectionHandler {
    public static final String IID = "&iid=";
    public static final String GET_PRE_APPROVED_URL = "https://www.homefinder.example/mortgage/home-loan/?from=mobile&src=android_cta2&iid=android_core_sliding_menu_get_pre_app";
    public static final String CHECK_MORTGAGE_RATES = "https://www.homefinder.example/mortgage/rates/?from=mobile&iid=android_core_sliding_menu_view_rates";

    public static final String CHECK_HOME_EQUITY_RATES = "https://www.homefinder.example/mortgage/home-equity-rates?iid=android-core-sliding-menu-view-heloc-rates&reference=android_core_sliding_menu_view_heloc_rates";
    public static final String AFFORDABILITY_CALC_URL = "https://www.homefinder.example/mortgage/tools/affordability-calculator/?iframe=true&iid=\u201candroid_core_sliding_menu_affordability_calculator\u201d";
    public static final String CHECK_VETERAN_BENEFITS = "https://pubads.g.doubleclick.net/gampad/clk?id=YOUR_CLICK_ID&iu=/YOUR_NETWORK_CODE/CLICK/MAND-3780_APP_ANDROID&iid=android_core_sliding_menu_vu_benefits";
    /**
     * Starts false, matching the expand-more icon set in onCreate, so the first header click takes
     * the expand branch.
     */
    private boolean mIsExpanded;

    /**
     * Every findViewById in onCreate searches under this view, so it must contain all the
     * section's ids or the casts and listener calls fail.
     */
    View mSectionRootView;

    public ExpandableMortgageMenu(AbstractMenuDrawerController menuDrawerController, View sectionRootView) {
        super(menuDrawerController, -1);
        mSectionRootView = sectionRootView;
    }

    /**
     * Tags each event with the sliding-menu position. The web items and the header toggle use this
     * helper, while the calculator item builds the same event inline.
     */
    private void sendAnalyticEvent(Action action, ClickAction clickAction) {
        new AnalyticEventBuilder()
                .setAction(action)
                .setPosition(ClickPosition.SLIDING_MENU.getPosition())
                .setClickAction(clickAction.getAction())
                .send();
    }

    /**
     * Wires listeners only and reads nothing from the handler set. Each lambda captures the local
     * views and the context, so no view fields are kept.
     */
    @Override
    public void onCreate(Set<MenuItemHandler> set) {
        ViewGroup mortgageRoot = (ViewGroup) mSectionRootView.findViewById(R.id.menu_mortgage);
        // This view is the affordability calculator item, and the toggle below shows and hides it
        // together with the other items.
        TextView mortgageTextMenuItems = (TextView) mSectionRootView.findViewById(R.id.menu_item_affordability_calc);
        TextView menu_item_get_pre_approved = (TextView) mSectionRootView.findViewById(R.id.menu_item_get_pre_approved);
        TextView menu_item_check_mortgage_rates = (TextView) mSectionRootView.findViewById(R.id.menu_item_check_mortgage_rates);
        TextView menu_item_veteran_benefits = (TextView) mSectionRootView.findViewById(R.id.menu_item_veteran_benefits);
        // The home equity item is found by the menu_item_mortgage_rates id and, below, opens
        // CHECK_HOME_EQUITY_RATES with the HELOC click action.
        TextView menu_item_home_equity_rates = (TextView) mSectionRootView.findViewById(R.id.menu_item_mortgage_rates);
        TextView menu_item_mortgage_calculator = (TextView) mSectionRootView.findViewById(R.id.menu_item_mortgage_calculator);
        ImageView mortgageExpandIcon = (ImageView) mSectionRootView.findViewById(R.id.menu_mortgage_expand_icon);

        final Context context = mSectionRootView.getContext();
        // Sets the icon to expand-more to match the collapsed state held in mIsExpanded.
        mortgageExpandIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_expand_more_black_24dp));
        // Each web item passes its own URL, Action and ClickAction to onMortgageMenuItemClicked.
        // For example, the pre-approved item sends GET_PRE_APPROVED_URL with
        // SLIDE_MENU_GET_PRE_APPROVED.
        mortgageTextMenuItems.setOnClickListener(v -> onMortgageMenuItemClicked(
            context,
            AFFORDABILITY_CALC_URL,
            Action.SLIDE_MENU_AFFORDABILITY_CALCULATOR,
            ClickAction.AFFORDABILITY_CALC
        ));
        menu_item_get_pre_approved.setOnClickListener(v -> onMortgageMenuItemClicked(
            context,
            GET_PRE_APPROVED_URL,
            Action.SLIDE_MENU_GET_PRE_APPROVED,
            ClickAction.GET_PRE_APPROVED
        ));
        menu_item_check_mortgage_rates.setOnClickListener(v -> onMortgageMenuItemClicked(
            context,
            CHECK_MORTGAGE_RATES,
            Action.SLIDE_MENU_VIEW_RATES,
            ClickAction.VIEW_RATES
        ));
        menu_item_veteran_benefits.setOnClickListener(v -> onMortgageMenuItemClicked(
            context,
            CHECK_VETERAN_BENEFITS,
            Action.SLIDE_MENU_VETERAN_BENEFITS,
            ClickAction.VETERAN_BENEFITS
        ));
        menu_item_home_equity_rates.setOnClickListener(v -> onMortgageMenuItemClicked(
            context,
            CHECK_HOME_EQUITY_RATES,
            Action.SLIDE_MENU_HOME_EQUITY_RATES,
            ClickAction.HELOC_RATES
        ));
        // The analytics event is sent before the Flutter check, so it is recorded even when the
        // calculator cannot be launched.
        menu_item_mortgage_calculator.setOnClickListener(v -> {
            // Send Analytics
            new AnalyticEventBuilder()
                .setAction(Action.SLIDE_MENU_MONTHLY_COST_CALCULATOR)
                .setPosition(ClickPosition.SLIDING_MENU.getPosition())
                .setClickAction(ClickAction.MONTHLY_COST_CALCULATOR.getAction())
                .send();

            if (FlutterUtilKt.canLaunchFlutter(context)) {
                // The zip code of the most recent search is passed to the calculator.
                String zipCode = RecentSearchUtil.getZip();
                FlutterLauncher flutterLauncher = new FlutterLauncher();
                // The two flags are combined with a bitwise OR. SINGLE_TOP stops a new copy of an
                // activity already at the top of the task from being stacked.
                flutterLauncher.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                flutterLauncher.openMortgageCalculator(context, zipCode);
            }
        });

        // Each header click flips mIsExpanded, swaps the icon between expand-more and expand-less,
        // and sets every item's visibility.
        mortgageRoot.setOnClickListener(v -> {
            if (mIsExpanded) {
                mortgageExpandIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_expand_more_black_24dp));
                mIsExpanded = false;
                mortgageTextMenuItems.setVisibility(View.GONE);
                menu_item_get_pre_approved.setVisibility(View.GONE);
                menu_item_check_mortgage_rates.setVisibility(View.GONE);
                menu_item_veteran_benefits.setVisibility(View.GONE);
                menu_item_home_equity_rates.setVisibility(View.GONE);
                menu_item_mortgage_calculator.setVisibility(View.GONE);
            } else {
                mortgageExpandIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_expand_less_black_24dp));
                mIsExpanded = true;
                mortgageTextMenuItems.setVisibility(View.VISIBLE);
                menu_item_get_pre_approved.setVisibility(View.VISIBLE);
                menu_item_check_mortgage_rates.setVisibility(View.VISIBLE);
                menu_item_veteran_benefits.setVisibility(View.VISIBLE);
                menu_item_home_equity_rates.setVisibility(View.VISIBLE);

                // Collapsing always hides the calculator item, but expanding shows it only when
                // this setting is on. With the setting off, an expand shows five items and leaves
                // the calculator item's visibility untouched.
                if (Settings.isFlutterCalculatorEnabled(context)) {
                    menu_item_mortgage_calculator.setVisibility(View.VISIBLE);
                }
            }
            // Sent on both expand and collapse, so one toggle event is recorded per header click.
            sendAnalyticEvent(Action.SLIDE_MENU_MORTGAGE_LINKS_TOGGLE, ClickAction.MORTGAGE_TOGGLE);
        });
    }

    /**
     * Opens the link first and then sends the event, so the event goes out only after openWebLink
     * returns.
     */
    public void onMortgageMenuItemClicked(Context context, String url, Action action, ClickAction clickAction) {
        openWebLink(context, url);
        sendAnalyticEvent(action, clickAction);
    }

    /**
     * Protected so that a subclass can change how the URL is opened, while the click and analytics
     * order in onMortgageMenuItemClicked stays the same.
     */
    protected void openWebLink(Context context, String url) {
        WebLink.openWebLink(context, url, null);
    }

}
